/*
 * Handles every Retrofit result by turning it into one of the subclass hooks. onResponse first
 * records the server Date header and calls onComplete to close the wait and loading dialogs. For a
 * 2xx response it reads the body as a DataResponse and routes on its code: OK, BIND and UNBIND go
 * to the abstract onResponse(call, data); UNAUTHORIZED logs out; ACCOUNT_LOCK goes to
 * onAccountLocked; any other code goes to onFailure(-1). Non-2xx responses end in onFailure with
 * the HTTP status, and transport errors end in onFailure with 500.
 */
package com.galvofen.ubox.api;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.galvofen.common.receiver.NetworkReceiver;
import com.galvofen.ubox.App;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LoadingDialog;
import com.galvofen.ubox.bean.enums.HttpStatusCodeEnum;
import com.galvofen.ubox.bean.enums.StatusCodeEnum;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.UserSession;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import config.HelpLinks;

public abstract class BaseCallback<T> implements Callback<T> {
    /**
     * This flag only controls the error toast in the non-2xx branch. Toasts for business codes and
     * transport errors are shown whatever its value.
     */
    protected boolean isShowMsg = true;
    public BaseCallback() {
    }
    // 子类可以通过构造函数指定是否显示消息
    public BaseCallback(boolean isShowMsg) {
        this.isShowMsg = isShowMsg;
    }
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // This runs before any status check, so every response, including errors, updates the
        // value. If the header is absent, null is stored.
        HelpLinks.serverDate = response.headers().get("date");
        onComplete();
        if (response.isSuccessful()) {
            T body = response.body();
            // This cast requires every T handled here to be a DataResponse.
            DataResponse dataResponse = (DataResponse) body;
            if (dataResponse.code == StatusCodeEnum.OK.getCode()  ||
                    dataResponse.code == StatusCodeEnum.BIND.getCode() ||
                    dataResponse.code ==  StatusCodeEnum.UNBIND.getCode()) {
                onResponse(call,body);
            } else if (dataResponse.code  == StatusCodeEnum.UNAUTHORIZED.getCode()) {
                // On this code no hook runs, so the subclass gets neither onResponse nor
                // onFailure.
                App.getInstance().logout();
                UserSession.getInstance().clearUserInfo();
            }else if(dataResponse.code == StatusCodeEnum.ACCOUNT_LOCK.getCode()){
                ToastUtils.showText(dataResponse.msg);
                onAccountLocked();
            } else {
                ToastUtils.showText(dataResponse.msg);
                onFailure(-1);
            }
        }else {
            // This default text stays when no message is found in the body.
            String errorMsg="请求失败,请检查网络";
            try {
                if (response.code() == HttpStatusCodeEnum.UNAUTHORIZED.getCode()) {
                    ToastUtils.showText("登录失效");
                    App.getInstance().logout();
                    UserSession.getInstance().clearUserInfo();
                } else if (response.code() == HttpStatusCodeEnum.NOT_FOUND.getCode()) {
                    ToastUtils.showText("页面不存在或已被删除");
                }
                // Retrofit leaves body() null for non-2xx responses, so errorMsg normally keeps
                // the default text.
                DataResponse dataResponse = (DataResponse) response.body();
                if (dataResponse != null) {
                    errorMsg =dataResponse.msg;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } finally {
                // 显示错误提示
                if (isShowMsg && !TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showText(errorMsg);
                }
                onFailure(response.code());
            }

        }
    }

    /**
     * This is a no-op by default. The code passed is -1 for a business error, the HTTP status for
     * a non-2xx response, and 500 for a transport error.
     */
    public void onFailure(int code) {
    }


    /**
     *
     *账号被锁
     */
    public void onAccountLocked() {
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A cancelled call returns here, before onComplete and before any hook.
        if (call.isCanceled()) {
            return;
        }
        t.printStackTrace();
        onComplete();
        // 根据异常类型
        if (t instanceof ConnectException) {
            ToastUtils.showText("连接失败");
        } else if (t instanceof SocketException ||
                t instanceof SocketTimeoutException) {
            ToastUtils.showText("请求超时");
        } else if (t instanceof IllegalStateException) {
            ToastUtils.showText("解析异常");
        }
        // This check runs after the type-specific toast, so when the device is offline two toasts
        // can appear.
        if(!NetworkReceiver.isNetworkAvailable(App.getInstance().getCurrentActivity())) {
            ToastUtils.showText("网络连接异常，请检查您的网络");
        }
        // 网络异常、超时等统一以 500 回调给业务层
        onFailure(HttpStatusCodeEnum.INTERNAL_SERVER_ERROR.getCode());
    }
    /**
     * This is called before dispatch, so both dialogs are closed before any subclass hook runs.
     */
    public void onComplete() {
        WaitDialog.getInstance().doDismiss();
        LoadingDialog.get().hideLoading();
    }
    // 抽象方法用于子类实现
    public abstract void onResponse(Call<T> call, T data);
}
