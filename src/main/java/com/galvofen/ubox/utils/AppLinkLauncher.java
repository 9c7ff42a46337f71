package com.galvofen.ubox.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.galvofen.ubox.App;
import com.galvofen.ubox.bean.enums.PushMessageEnum;
import com.galvofen.ubox.ui.webview.WebsAct;

/**
 * Opens what a push, a link or a function tile points at.
 */
public class AppLinkLauncher {

    private static final String NOTICE_URL = "https://h5.app-host.example/apph5/#/pages/notice/noticeIndex/noticeIndex";

    /** Opens the screen of a pushed message; unknown types are ignored. */
    public static void launch(String type, String messageId) {
        Activity activity = App.getInstance().getCurrentActivity();
        // With no current activity, the push is dropped.
        if (activity != null && PushMessageEnum.getMessage(type) == PushMessageEnum.MESSAGE) {
            // Encoding keeps & or # in the id from breaking the link. The query follows "#", so it
            // belongs to the page's hash route. A null id opens the notice list.
            WebsAct.start(activity, messageId == null ? NOTICE_URL : NOTICE_URL + "?messageId=" + Uri.encode(messageId));
        }
    }

    public static void openUrl(String url) {
        try {
            // NEW_TASK is required when starting from the application context. With no app to
            // handle the URL, it is only logged.
            App.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Log.e("AppLinkLauncher", "no app for " + url);
        }
    }

    /** Starts the installed app, else opens its store page. */
    public static void launchApp(String packageName) {
        Intent intent = App.getInstance().getPackageManager().getLaunchIntentForPackage(packageName);
        // null means the package is not installed or cannot be seen by this app.
        if (intent == null) {
            openUrl("https://play.google.com/store/apps/details?id=" + packageName);
        } else {
            App.getInstance().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
