package com.galvofen.ubox.api;

import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.LoadingDialog;

/**
 * The app server's API, built like RetrofitClient's; its base URL is R.string.api_base_url.
 */
public class ApiClient {

    /**
     * Shows the loading dialog first; BaseCallback.onComplete hides it again.
     */
    public static PartnerApiService getService() {
        LoadingDialog.get().showLoading();
        return SingletonHolder.service;
    }

    /**
     * Same service as getService, but no loading dialog is shown, so no onComplete has to hide
     * one.
     */
    public static PartnerApiService peekService() {
        return SingletonHolder.service;
    }

    /**
     * The holder class initialises on first use, so App.onCreate must have set the instance before
     * the first call.
     */
    private static class SingletonHolder {
        private static final PartnerApiService service =
                new RetrofitClient(App.getInstance().getString(R.string.api_base_url)).retrofit.create(PartnerApiService.class);
    }
}
