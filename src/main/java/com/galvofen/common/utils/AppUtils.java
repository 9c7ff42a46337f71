package com.galvofen.common.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application, set once from Application.onCreate, for code that has no Context.
 */
public final class AppUtils {
    /**
     * Null until init runs. There is no guard against a second init.
     */
    private static Application app;

    private AppUtils() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static Context getContext() {
        return app;
    }
}
