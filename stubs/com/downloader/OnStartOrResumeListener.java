// Stand-in for PRDownloader (not served): start of a download, told on the main thread.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
