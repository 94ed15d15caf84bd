/*
 * Starts an AndroidNetworking download tagged "DownloadData" at medium priority and maps its
 * listeners onto CallBack. Each progress tick goes to getProcess, success to getResult, and any
 * ANError to getError, without the error itself.
 */
package com.gardevex.androidnetworking;

import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

/**
 * Downloads one URL into dirPath/fileName and reports progress, failure or completion.
 */
public class DownloadData {

    public interface CallBack {
        void getError();

        void getProcess(long bytesDownloaded, long totalSize);

        void getResult();
    }

    /**
     * Returns at once and the callbacks arrive later, so the file must not be assumed present on
     * return. The shared tag lets the library address these requests as a group.
     */
    public static void DownloadData(Context context, String url, String dirPath, String fileName, CallBack callBack) {
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("DownloadData")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(callBack::getProcess)
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        callBack.getResult();
                    }

                    @Override
                    public void onError(ANError anError) {
                        callBack.getError();
                    }
                });
    }
}
