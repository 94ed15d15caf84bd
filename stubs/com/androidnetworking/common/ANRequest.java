// Stand-in for Fast Android Networking (not served): one download: streams the body to dirPath/fileName (through a .temp file) and tells the listeners on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static final List<ANRequest> RUNNING = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final File file;
    private final Object tag;
    private DownloadProgressListener progressListener;
    private volatile boolean cancelled;
    private Call call;

    ANRequest(DownloadBuilder builder) {
        url = builder.url;
        file = new File(builder.dirPath, builder.fileName);
        tag = builder.tag;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void startDownload(final DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            deliver(() -> listener.onError(new ANError(ANError.CONNECTION_ERROR, 0, e)));
            return;
        }
        call = AndroidNetworking.getClient().newCall(request);
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(() -> listener.onError(new ANError(ANError.CONNECTION_ERROR, 0, e)));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        finish(() -> listener.onError(new ANError(ANError.RESPONSE_ERROR, r.code(), null)));
                        return;
                    }
                    save(file, r, progressListener == null ? null : ANRequest.this::tellProgress);
                    finish(listener::onDownloadComplete);
                } catch (IOException e) {
                    finish(() -> listener.onError(new ANError(ANError.CONNECTION_ERROR, 0, e)));
                }
            }
        });
    }

    /**
     * Writes the body to file through a .temp file, telling progress (if given) every 50 ms and at
     * the end. PRDownloader's stand-in saves the same way.
     */
    public static void save(File file, Response response, BiConsumer<Long, Long> progress) throws IOException {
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
                if (progress != null && now - lastTell >= 50) {
                    lastTell = now;
                    progress.accept(done, total);
                }
            }
        } catch (IOException e) {
            temp.delete();
            throw e;
        }
        if (progress != null) progress.accept(done, total);
        if (file.exists() && !file.delete() || !temp.renameTo(file)) throw new IOException("cannot write " + file);
    }

    private void tellProgress(long done, long total) {
        deliver(() -> progressListener.onProgress(done, total));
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

    /** tag null with all true cancels every request. */
    public static void cancel(Object tag, boolean all) {
        synchronized (RUNNING) {
            for (ANRequest req : new ArrayList<>(RUNNING)) {
                if (all || Objects.equals(tag, req.tag)) {
                    req.cancelled = true;
                    if (req.call != null) req.call.cancel();
                    RUNNING.remove(req);
                }
            }
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private Object tag;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The priority is ignored in this stub, so every download starts at once. Fast Android
         * Networking uses it to order requests waiting in its queue.
         */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
