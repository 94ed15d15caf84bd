// Stand-in for PRDownloader (not served): one download: streams the body to dirPath/fileName (through a .temp file) and tells the listeners on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.ANRequest;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final List<DownloadRequest> RUNNING = new ArrayList<>();

    private final String url;
    private final File file;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private volatile boolean cancelled;
    private Call call;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        file = new File(builder.dirPath, builder.fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /**
     * The listener is stored but never called, because nothing in this stub pauses a download.
     * PRDownloader calls it after PRDownloader.pause is given the download's id.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Returns the id of the download. */
    public int start(final OnDownloadListener listener) {
        // The id here is a running counter, so the same download started twice gets two ids.
        // PRDownloader derives the id from url, dirPath and fileName.
        int id = IDS.incrementAndGet();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            deliver(() -> listener.onError(new Error(false, true, e.toString())));
            return id;
        }
        call = CLIENT.newCall(request);
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
        if (onStartOrResumeListener != null) deliver(onStartOrResumeListener::onStartOrResume);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(() -> listener.onError(new Error(false, true, e.toString())));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        finish(() -> listener.onError(new Error(true, false, "HTTP " + r.code())));
                        return;
                    }
                    ANRequest.save(file, r, onProgressListener == null ? null : DownloadRequest.this::tellProgress);
                    finish(listener::onDownloadComplete);
                } catch (IOException e) {
                    finish(() -> listener.onError(new Error(false, true, e.toString())));
                }
            }
        });
        return id;
    }

    private void tellProgress(long done, long total) {
        Progress progress = new Progress(done, total);
        deliver(() -> onProgressListener.onProgress(progress));
    }

    private void finish(Runnable r) {
        synchronized (RUNNING) {
            RUNNING.remove(this);
        }
        deliver(r);
    }

    private void deliver(Runnable r) {
        MAIN.post(() -> {
            if (!cancelled) r.run();
        });
    }

    /** Each cancelled download tells only its OnCancelListener. */
    public static void cancelAll() {
        synchronized (RUNNING) {
            for (DownloadRequest req : RUNNING) {
                req.cancelled = true;
                req.call.cancel();
                if (req.onCancelListener != null) MAIN.post(req.onCancelListener::onCancel);
            }
            RUNNING.clear();
        }
    }
}
