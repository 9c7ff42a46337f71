package com.galvofen.common.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvofen.common.utils.AppUtils;

/**
 * Tells whether the device has a connected network.
 */
public final class NetworkReceiver {

    private NetworkReceiver() {
    }

    /**
     * A null context falls back to the application.
     */
    public static boolean isNetworkAvailable(Context context) {
        // With a null context, AppUtils.init must already have run. Otherwise ctx is null here.
        Context ctx = context != null ? context : AppUtils.getApp();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as unavailable.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
