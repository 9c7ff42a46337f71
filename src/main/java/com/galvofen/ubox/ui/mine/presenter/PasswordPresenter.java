/*
 * Changes the password through an emailed verification code, in three steps the view calls in
 * order: send the code, check it, then submit the new password. Each step passes its successful
 * result to the view, which shows a countdown, moves on after verification, or finishes.
 */
package com.galvofen.ubox.ui.mine.presenter;

import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.enums.UserTypeEnum;
import com.galvofen.ubox.bean.enums.VerifyCodeTypeEnum;
import com.galvofen.ubox.bean.form.UpdatePwdForm;
import com.galvofen.ubox.bean.form.ValidCodeForm;
import com.galvofen.ubox.bean.form.VerifyCodeForm;
import com.galvofen.ubox.bean.vo.ValidCodeVo;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.UserSession;

import mineview.ChangePasswordView;
import retrofit2.Call;

public class PasswordPresenter extends LifePresenter<ChangePasswordView> {

    // 发送验证码到邮箱
    public void sendVerifyCode() {
        // The address is the logged-in user's email from the session; the form marks it as an
        // email account and the code as meant for an update.
        String email = UserSession.getInstance().getUserInfo().email;

        VerifyCodeForm verifyCodeForm = new VerifyCodeForm(email,
            UserTypeEnum.EMAIL.getAccountType(),
            VerifyCodeTypeEnum.UPDATE.getVerifyCodeType());

        ApiClient.peekService().getVerifyCode(verifyCodeForm)
            .enqueue(new BaseCallback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, DataResponse result) {
                    getView().showCountdown();
                }
            });
    }

    // 校验验证码
    public void validateCode() {
        // The view supplies the entered code and login name, and that login name is what gets
        // passed on when the code checks out.
        ValidCodeForm validCodeForm = getView().buildValidCodeForm();

        ApiClient.peekService().checkValidCode(validCodeForm)
            .enqueue(new BaseCallback<DataResponse<ValidCodeVo>>() {
                @Override
                public void onResponse(Call<DataResponse<ValidCodeVo>> call, DataResponse<ValidCodeVo> result) {
                    if (result.data.isValid()) {
                        getView().onCodeVerified(validCodeForm.getLoginName());
                    } else {
                        // A wrong code only shows a toast, using a string from the app's current
                        // activity, and the view stays on this step.
                        ToastUtils.showText(App.getInstance().getCurrentActivity().getString(R.string.code_false));
                    }
                }
            });
    }

    // 修改密码
    public void updatePassword(UpdatePwdForm updatePwdForm) {
        ApiClient.peekService().updatePassword(updatePwdForm)
            .enqueue(new BaseCallback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, DataResponse result) {
                    getView().onPasswordUpdated();
                }
            });
    }

}
