// Stand-in for PRDownloader (not served): one download: streams the body to dirPath/fileName (through a .temp file) and tells the listeners on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
                    save(r);
                    finish(listener::onDownloadComplete);
                } catch (IOException e) {
                    finish(() -> listener.onError(new Error(false, true, e.toString())));
                }
            }
        });
        return id;
    }

    private void save(Response response) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File temp = new File(file.getPath() + ".temp");
        long total = response.body().contentLength();
        long done = 0;
        long lastTell = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                long now = SystemClock.uptimeMillis();
                if (onProgressListener != null && now - lastTell >= 50) {
                    lastTell = now;
                    tellProgress(done, total);
                }
            }
        } catch (IOException e) {
            temp.delete();
            throw e;
        }
        if (onProgressListener != null) tellProgress(done, total);
        if (file.exists() && !file.delete() || !temp.renameTo(file)) throw new IOException("cannot write " + file);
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
