package com.galvofen.ubox.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import com.galvofen.ubox.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves images where the gallery sees them (Pictures/ubox, or the app's own pictures folder when the
 * shared one cannot be written) and opens downloaded files.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /** Creates an empty file named fileName in the save folder; returns its path, or "" if it could not be made. */
    public static String createSaveFile(Activity activity, String fileName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ubox");
        // Falls back when the shared folder neither exists nor can be made.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        try {
            File file = new File(dir, fileName);
            // An existing file is reused, and its path is returned so it gets overwritten.
            return file.exists() || file.createNewFile() ? file.getAbsolutePath() : "";
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "createSaveFile: " + e);
            return "";
        }
    }

    /** Writes the bitmap as PNG; false when there is no bitmap or the write fails. */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        // An empty path is what createSaveFile returns on failure.
        if (bitmap == null || path == null || path.isEmpty()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 is ignored.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap: " + e);
            return false;
        }
    }

    public static void notifyGallery(Context context, String path) {
        // Lets the gallery list the file without waiting for a system rescan.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Blocking: downloads the image, saves it and tells the gallery; call it off the main thread. */
    public static void saveImageFromUrl(Activity activity, String url) {
        Bitmap bitmap;
        try (InputStream in = new URL(url).openStream()) {
            // Returns null for data that is not an image. saveBitmap then fails and no toast is
            // shown.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "saveImageFromUrl: " + e);
            return;
        }
        // Naming by the current time in ms keeps each saved image separate.
        String path = createSaveFile(activity, System.currentTimeMillis() + ".png");
        if (saveBitmap(path, bitmap)) {
            notifyGallery(activity, path);
            // Posted to the UI thread because this method runs off it.
            activity.runOnUiThread(() -> ToastUtils.showText(activity.getString(R.string.save_success)));
        }
    }

    public static void openFile(Activity activity, String path) {
        try {
            // With no app to open the file type, the error is only logged.
            activity.startActivity(ShareUtil.getOpenFileIntent(activity, path));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "openFile: no app for " + path);
        }
    }
}
