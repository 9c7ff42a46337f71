package com.galvofen.ubox.ui.setting.presenter;

import android.content.pm.PackageManager;

import view.SettingView;

import com.galvofen.common.utils.AppUtils;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.form.VersionForm;
import com.galvofen.ubox.bean.vo.VersionVo;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.UserSession;

import retrofit2.Call;

public class SettingPresenter extends LifePresenter<SettingView> {

    public static final int SUCCESS_CODE = 200;

    public void logout() {
        ApiClient.peekService().logout()
                .enqueue(new BaseCallback<DataResponse>() {
                    @Override
                    public void onResponse(Call<DataResponse> call, DataResponse result) {
                        if (SUCCESS_CODE == result.code) {
                            //登出
                            UserSession.getInstance().clearUserInfo();
                            getView().onLogoutSuccess();

                        } else {
                            ToastUtils.showText("error");
                        }
                    }
                });
    }

    public void checkVersion(boolean flag) {
        String versionName = "2.0.2";
        try {
            versionName = AppUtils.getApp().getPackageManager()
                    .getPackageInfo(AppUtils.getApp().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always found; the default only satisfies the compiler.
        }
        ApiClient.peekService().checkUpdate(new VersionForm("Android", versionName))
                .enqueue(new BaseCallback<DataResponse<VersionVo>>() {
                    @Override
                    public void onResponse(Call<DataResponse<VersionVo>> call, DataResponse<VersionVo> result) {
                        getView().onVersionResult(result.data,flag);
                    }
                });
    }
}
