// Stand-in for PRDownloader (not served): end of a download, told on the main thread.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
