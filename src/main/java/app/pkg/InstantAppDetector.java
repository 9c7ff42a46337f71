/*
 * Detects whether the app runs as an instant app and caches the answer in static fields keyed by
 * the application context, all under the class lock.
 */
package app.pkg;

import android.content.Context;

import androidx.annotation.Keep;
import app.compat.SdkVersion;

/**
 * 即时应用检测器
 */
@Keep
public class InstantAppDetector {
    private static Boolean cachedIsInstantApp = null;
    private static Context cachedContext = null;

    /**
     * 是否即时应用
     */
    @Keep
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // A cache hit needs the very same application context object; a different one forces a
        // fresh check.
        if (cachedContext != null && cachedIsInstantApp != null && cachedContext == applicationContext) {
            return cachedIsInstantApp.booleanValue();
        }
        // Clearing first means that if the lookup below throws, no stale answer survives for the
        // next call.
        cachedIsInstantApp = null;
        if (SdkVersion.isAtLeastOreo()) {
            cachedIsInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Before Oreo, finding the instant apps runtime class on the class loader is taken as
            // the answer.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedIsInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedIsInstantApp = false;
            }
        }
        cachedContext = applicationContext;
        return cachedIsInstantApp.booleanValue();
    }
}
