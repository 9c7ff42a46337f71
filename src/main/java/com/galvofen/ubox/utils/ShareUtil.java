/*
 * Builds share and view intents: a text share of a link, an image share from a bitmap written to
 * the cache, and a file-open intent. File URIs go through FileProvider, with read permission
 * granted to the receiving app.
 */
package com.galvofen.ubox.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares through the system share sheet; targets 1 (WeChat) and 3 (DingTalk) go to that app when it
 * is installed.
 */
public class ShareUtil {

    private static final String WECHAT = "com.tencent.mm";
    private static final String DINGTALK = "com.alibaba.android.rimet";

    public static void share(Context context, String url, int target) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        // Any target other than 1 or 3 leaves the intent open to every app that handles it.
        intent.setPackage(target == 1 ? WECHAT : target == 3 ? DINGTALK : null);
        // The context may not be an activity, and starting an activity from one that is not
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When the chosen app is missing, the package is cleared and the system chooser is
            // started instead, with the same flag.
            context.startActivity(Intent.createChooser(intent.setPackage(null), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void share(Activity activity, String title, String subTitle, String webUrl) {
        // With no subtitle only the link is sent; subtitle A and link B give "A\nB".
        String text = subTitle == null || subTitle.isEmpty() ? webUrl : subTitle + "\n" + webUrl;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /** Shares the bitmap as a PNG kept in the cache folder. */
    public static void shareImage(Activity activity, Bitmap bitmap) {
        // The file name is fixed, so each share overwrites the previous image.
        String path = new File(activity.getCacheDir(), "share.png").getAbsolutePath();
        // If the save fails, nothing is started.
        if (FileUtils.saveBitmap(path, bitmap)) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, uriOf(activity, path)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }

    /** A VIEW intent for the file, typed by its extension, readable through the app's FileProvider. */
    public static Intent getOpenFileIntent(Activity activity, String path) {
        // Uri.fromFile percent-encodes characters such as spaces before the extension is read.
        // Lowercasing makes "Report.PDF" give "pdf".
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString()).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return new Intent(Intent.ACTION_VIEW).setDataAndType(uriOf(activity, path), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static Uri uriOf(Context context, String path) {
        // The authority must match a FileProvider declared in the manifest, and the path must lie
        // under one of its roots, or getUriForFile throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }
}
