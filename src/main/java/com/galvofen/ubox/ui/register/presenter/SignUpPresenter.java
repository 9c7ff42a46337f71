/*
 * Registers a new account only after the server reports that its email is free.
 * signUpIfEmailAvailable sends a duplicate check built from the form's email and, when the email
 * is free, chains into signUp. signUp posts the same form and passes the returned token to the
 * view. A taken email stops the chain with a toast.
 */
package com.galvofen.ubox.ui.register.presenter;

import android.app.Activity;

import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.enums.UserTypeEnum;
import com.galvofen.ubox.bean.form.DuplicateAccountForm;
import com.galvofen.ubox.bean.form.SignUpForm;
import com.galvofen.ubox.bean.vo.DuplicateAccountVo;
import com.galvofen.ubox.bean.vo.RegisterVo;
import com.galvofen.ubox.utils.ToastUtils;

import views.SetPasswordView;

import retrofit2.Call;

public class SignUpPresenter extends LifePresenter<SetPasswordView> {

    public void signUpIfEmailAvailable(SignUpForm signUpForm) {
        // The duplicate check is sent as an email check with no third value.
        ApiClient.peekService()
                .isDuplicateAccount(new DuplicateAccountForm(signUpForm.getEmail(), UserTypeEnum.EMAIL.getAccountType(), null))
                .enqueue(new BaseCallback<DataResponse<DuplicateAccountVo>>() {
                    @Override
                    public void onResponse(Call<DataResponse<DuplicateAccountVo>> call, DataResponse<DuplicateAccountVo> result) {
                        if (result.data.isDuplicate()) {
                            //存在
                            Activity curActivity = App.getInstance().getCurrentActivity();
                            ToastUtils.showText(curActivity.getString(R.string.email_address) + " " + curActivity.getString(R.string.exists));
                        } else {
                            // The same form object is registered, so the email that was checked is
                            // the one that gets signed up.
                            signUp(signUpForm);
                        }
                    }
                });
    }

    public void signUp(SignUpForm signUpForm) {
        ApiClient.getService().register(signUpForm).enqueue(new BaseCallback<DataResponse<RegisterVo>>() {
            @Override
            public void onResponse(Call<DataResponse<RegisterVo>> call, DataResponse<RegisterVo> result) {
                // The view receives only the token, taken from the registration response.
                getView().onSignUpSuccess(result.data.getToken());
            }
        });
    }



}
