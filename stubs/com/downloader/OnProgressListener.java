// Stand-in for PRDownloader (not served): bytes received, told on the main thread.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
