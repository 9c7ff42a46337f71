/*
 * Reworks BaseCallback's response handling so that a subclass implements only onResponse(call,
 * data). Only the OK code counts as success; any other business code, including UNAUTHORIZED after
 * logout, ends in onFailure(-1). Messages are shown through ImageViewer, and non-2xx responses
 * show the raw error body text. onFailure(int) then calls onResponse with a null call and null
 * data, so null data means failure.
 */
package com.galvofen.ubox.api;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.galvofen.common.widget.ImageViewer;
import com.galvofen.ubox.App;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.bean.enums.HttpStatusCodeEnum;
import com.galvofen.ubox.bean.enums.StatusCodeEnum;
import com.galvofen.ubox.utils.UserSession;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import config.HelpLinks;

public abstract class ResultCallback<T> extends BaseCallback<T> {
    public ResultCallback() {
    }

    public ResultCallback(boolean isShowMsg) {
        super(isShowMsg);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        HelpLinks.serverDate = response.headers().get("date");
        onComplete();
        if (response.isSuccessful()) {
            T body = response.body();
            DataResponse dataResponse = (DataResponse) body;
            if (dataResponse.code == StatusCodeEnum.OK.getCode()) {
                onResponse(call, body);
            } else if (dataResponse.code == StatusCodeEnum.UNAUTHORIZED.getCode()) {
                App.getInstance().logout();
                UserSession.getInstance().clearUserInfo();
                onFailure(-1);
            } else {
                ImageViewer.showMessage(dataResponse.msg);
                onFailure(-1);
            }
        } else {
            String errorMsg = "请求失败,请检查网络";
            try {
                // 处理特定错误码
                if (response.code() == HttpStatusCodeEnum.UNAUTHORIZED.getCode()) {
                    ImageViewer.showMessage("登录失效");
                    App.getInstance().logout();
                    UserSession.getInstance().clearUserInfo();
                } else if (response.code() == HttpStatusCodeEnum.NOT_FOUND.getCode()) {
                    ImageViewer.showMessage("页面不存在或已被删除");
                }

                // This reads the raw error body text, which may be JSON. If reading fails,
                // errorMsg keeps the default text.
                errorMsg = response.errorBody().string();
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            } finally {
                // 显示错误提示
                if (isShowMsg && !TextUtils.isEmpty(errorMsg)) {
                    ImageViewer.showErrorMessage(errorMsg);
                }
                onFailure(response.code());
            }
        }

    }

    @Override
    public void onFailure(int code) {
        // Failures are passed on as null data, so subclasses must check for null before using the
        // data.
        onResponse(null, (T) null);
    }
}
