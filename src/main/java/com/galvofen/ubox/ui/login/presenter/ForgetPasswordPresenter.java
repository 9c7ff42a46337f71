/*
 * Drives the forgotten-password flow against the API: send a code, check it, then reset the
 * password. Each method enqueues an asynchronous request through ApiClient.peekService() and, when
 * a response arrives, calls back into the attached ForgetPasswordView. The view supplies the
 * send-code and check-code forms and reacts with a countdown, the verified login name or the reset
 * notice, so a screen steps through send, verify and reset by way of these callbacks.
 */
package com.galvofen.ubox.ui.login.presenter;

import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.form.ForgetPwdForm;
import com.galvofen.ubox.bean.form.ValidCodeForm;
import com.galvofen.ubox.bean.vo.ValidCodeVo;
import com.galvofen.ubox.utils.ToastUtils;

import retrofit2.Call;

import loginview.ForgetPasswordView;

public class ForgetPasswordPresenter extends LifePresenter<ForgetPasswordView> {

    public ForgetPasswordPresenter() {
    }

    public void sendForgetPwdCode() {
        // The form comes from the view at call time, so it carries whatever account the user has
        // typed when the button is pressed.
        ApiClient.peekService().getVerifyCode(getView().buildSendCodeForm()).enqueue(new BaseCallback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, DataResponse result) {
                getView().showCountdown();
            }
        });
    }

    public void verifyForgetPwdCode() {
        // Kept in a local so the callback can read the login name from the same form that was
        // checked.
        ValidCodeForm validCodeForm = getView().buildValidCodeForm();
        ApiClient.peekService().checkValidCode(validCodeForm).enqueue(new BaseCallback<DataResponse<ValidCodeVo>>() {
            @Override
            public void onResponse(Call<DataResponse<ValidCodeVo>> call, DataResponse<ValidCodeVo> result) {
                // Only a valid code moves the flow on; an invalid one just shows a toast, with the
                // text taken from the current activity.
                if (result.data.isValid()) {
                    getView().onCodeVerified(validCodeForm.getLoginName());
                } else {
                    ToastUtils.showText(App.getInstance().getCurrentActivity().getString(R.string.code_false));
                }
            }
        });
    }

    public void resetPassword(ForgetPwdForm forgetPwdForm) {
        ApiClient.peekService().forgetPassword(forgetPwdForm).enqueue(new BaseCallback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, DataResponse result) {
                // Runs on any response BaseCallback passes to onResponse, with the result itself
                // not inspected.
                getView().onPasswordReset();
            }
        });
    }
}
