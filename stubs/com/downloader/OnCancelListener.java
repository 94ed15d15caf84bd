// Stand-in for PRDownloader (not served): the download was cancelled, told on the main thread.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
