// Stand-in for PRDownloader (not served): pause callback (never called: downloads here are not paused).
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
