/*
 * Streams a URL to a file in 8 KB chunks on a new thread for each call. Every callback is posted
 * through mainHandler, so listener methods run on the main thread in posting order. Progress is
 * posted only when the whole percent changes and is below 100. Success posts 100 and then the
 * path; any failure deletes the partial file and posts the message. The shared instance keeps no
 * per-download state.
 */
package com.galvofen.ubox.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.galvofen.ubox.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads into Download/ubox (or the app's own downloads folder when that cannot be made), each on
 * its own thread; the listener is called on the main thread, progress in whole percent.
 */
public class FileDownloader {

    private static final FileDownloader INSTANCE = new FileDownloader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface DownloadListener {
        void onSuccess(String path);

        void onProgress(int progress);

        void onError(String error);
    }

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, String fileName, DownloadListener listener) {
        new Thread(() -> {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ubox");
            // mkdirs returns false when the folder already exists, so isDirectory is checked too;
            // only when both fail does the code fall back to the app's own folder.
            if (!dir.mkdirs() && !dir.isDirectory()) {
                dir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            }
            File file = new File(dir, fileName);
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                // Any non-2xx status, for example 404, counts as failure and goes through the
                // catch, which deletes the file.
                if (conn.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                // The server reports -1 when it sends no length; progress then stays at 0 until
                // the final 100.
                long total = conn.getContentLengthLong();
                long done = 0;
                int last = -1;
                byte[] buf = new byte[8192];
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // For example, total 2 000 000 and done 819 200 gives 40. The
                        // multiplication is done in long, so it does not overflow for large files.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Skips repeats and 100, so 100 is sent only after the stream has closed.
                        if (percent != last && percent < 100) {
                            last = percent;
                            // Each posted lambda captures its own percent from this iteration.
                            mainHandler.post(() -> listener.onProgress(percent));
                        }
                    }
                }
                mainHandler.post(() -> {
                    listener.onProgress(100);
                    listener.onSuccess(file.getAbsolutePath());
                });
            } catch (Exception e) {
                // Removes whatever part was written; if the file was never created, this does
                // nothing.
                file.delete();
                // valueOf turns a null message into the text "null", so onError never receives
                // null.
                mainHandler.post(() -> listener.onError(String.valueOf(e.getMessage())));
            } finally {
                if (conn != null) {
                    // Runs on both success and failure paths, so the connection is always
                    // released.
                    conn.disconnect();
                }
            }
        }).start();
    }
}
