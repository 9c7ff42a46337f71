/*
 * Drives an account verification step against the server: it checks that an email is not already
 * registered, emails a verification code, and checks the code the user typed. Each method reads
 * its request form from the attached view, enqueues an asynchronous call, and on a response either
 * calls the view's goNext or shows a toast. The presenter keeps no state of its own, so the order
 * of the three steps is left to the view.
 */
package com.galvofen.ubox.ui.register.presenter;

import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.vo.DuplicateAccountVo;
import com.galvofen.ubox.bean.vo.ValidCodeVo;
import com.galvofen.ubox.utils.ToastUtils;

import views.AccountVerifyView;

import retrofit2.Call;

public class AccountVerifyPresenter extends LifePresenter<AccountVerifyView> {

    //验证email是否可用
    public void checkEmailAvailable() {
        ApiClient.peekService()
                .isDuplicateAccount(getView().getDuplicateAccountForm())
                .enqueue(new BaseCallback<DataResponse<DuplicateAccountVo>>() {
                    @Override
                    public void onResponse(Call<DataResponse<DuplicateAccountVo>> call, DataResponse<DuplicateAccountVo> result) {
                        // A taken email stops the flow with a toast, and only a free address lets
                        // the view advance.
                        if (result.data.isDuplicate()) {
                            //存在
                            ToastUtils.showText("email is exist");
                        } else {
                            getView().goNext();

                        }
                    }
                });
    }

    //发送验证码 邮件
    public void sendValidCode() {
        ApiClient.peekService()
                .getVerifyCode(getView().getSendCodeForm())
                .enqueue(new BaseCallback<DataResponse>() {
                    @Override
                    public void onResponse(Call<DataResponse> call, DataResponse result) {
                        // The response body is not read, so any response that reaches this
                        // callback counts as a sent code.
                        getView().onValidCodeSent();
                    }
                });
    }

    // 验证邮箱验证码是否正确
    public void verifyValidCode() {
        ApiClient.peekService()
                .checkValidCode(getView().getVerifyCodeForm())
                .enqueue(new BaseCallback<DataResponse<ValidCodeVo>>() {
                    @Override
                    public void onResponse(Call<DataResponse<ValidCodeVo>> call, DataResponse<ValidCodeVo> result) {
                        // A wrong code leaves the user on this step with a toast, and a valid one
                        // advances exactly as a free email does.
                        if (result.data.isValid()) {
                            getView().goNext();
                        } else {
                            ToastUtils.showText("Verify code is false");
                        }
                    }
                });
    }
}
