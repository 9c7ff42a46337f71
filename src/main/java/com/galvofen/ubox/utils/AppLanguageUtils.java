package com.galvofen.ubox.utils;

import android.content.Context;
import android.util.Log;

public class AppLanguageUtils {
    private static final String TAG = "AppLanguageUtils";

    public static boolean isChinese(Context context) {
        // Only the first locale counts. "zh" matches every Chinese variant, such as zh-CN or
        // zh-TW. getLocales exists from API 24.
        return "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * True once the user has picked a language (the language dialog stores it under "language").
     * Reads the preferences only, as activities call it before their base context is attached.
     */
    public static boolean isLanguageSet(Context context) {
        return StringUtils.isNotEmpty(PrefsUtils.getString("language"));
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Records a URL the web view is about to open.
     */
    public static void processUrl(String url) {
        // Only logs the URL. Nothing is changed or blocked.
        log("url = " + url);
    }
}
