/*
 * Sends the settings screen's network requests and hands their results back to its view. logout
 * clears the stored user session and tells the view when the server returns code 200. checkVersion
 * passes the server's version data to the view, together with whether the user asked for the
 * check. Both calls are queued asynchronously, so their results arrive later through
 * BaseCallback.onResponse.
 */
package com.galvofen.ubox.ui.setting.presenter;

import view.SettingView;

import com.galvofen.common.utils.AppUtils;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.form.VersionForm;
import com.galvofen.ubox.bean.vo.VersionVo;
import com.galvofen.ubox.utils.ClickAndVersionUtils;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.UserSession;

import retrofit2.Call;

public class SettingPresenter extends LifePresenter<SettingView> {

    /**
     * Response code that logout treats as success; any other code only shows an "error" toast and
     * keeps the session.
     */
    public static final int SUCCESS_CODE = 200;

    public void logout() {
        ApiClient.peekService().logout()
                .enqueue(new BaseCallback<DataResponse>() {
                    @Override
                    public void onResponse(Call<DataResponse> call, DataResponse result) {
                        if (SUCCESS_CODE == result.code) {
                            //登出
                            UserSession.getInstance().clearUserInfo();
                            // The session is cleared before the view is told, so whatever the view
                            // does next already sees no stored user info.
                            getView().onLogoutSuccess();

                        } else {
                            ToastUtils.showText("error");
                        }
                    }
                });
    }

    /**
     * userAsked is not used in the request; it is passed unchanged to onVersionResult with the
     * data. The form carries the platform name and the installed version name.
     */
    public void checkVersion(boolean userAsked) {
        ApiClient.peekService().checkUpdate(new VersionForm("Android", ClickAndVersionUtils.getVersionName(AppUtils.getApp())))
                .enqueue(new BaseCallback<DataResponse<VersionVo>>() {
                    @Override
                    public void onResponse(Call<DataResponse<VersionVo>> call, DataResponse<VersionVo> result) {
                        getView().onVersionResult(result.data,userAsked);
                    }
                });
    }
}
