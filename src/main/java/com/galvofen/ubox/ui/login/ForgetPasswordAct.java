/*
 * Resets a password by email through ForgetPasswordPresenter. This view supplies the forms for
 * sending and checking the email code. onCodeVerified builds the reset request from the typed
 * password. Save asks for the code check only after the new password passes the format rule and
 * matches its confirmation.
 */
package com.galvofen.ubox.ui.login;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.bean.enums.UserTypeEnum;
import com.galvofen.ubox.bean.enums.VerifyCodeTypeEnum;
import com.galvofen.ubox.bean.form.ForgetPwdForm;
import com.galvofen.ubox.bean.form.ValidCodeForm;
import com.galvofen.ubox.bean.form.VerifyCodeForm;
import com.galvofen.ubox.ui.login.presenter.ForgetPasswordPresenter;
import com.galvofen.ubox.utils.CountdownUtils;
import com.galvofen.ubox.utils.Md5Utils;
import com.galvofen.ubox.utils.TitleBarUtils;
import com.galvofen.ubox.utils.ToastUtils;

import filter.PasswordInputFilter;
import filter.EmojiInputFilter;
import loginview.ForgetPasswordView;

import java.util.UUID;

/**
 * Forgot password: an email code is sent and checked, then the new password is set.
 */
public class ForgetPasswordAct extends BaseMvpAct<ForgetPasswordView, ForgetPasswordPresenter> implements ForgetPasswordView {
    @BindView(R.id.et_email)
    EditText email;
    @BindView(R.id.et_code)
    EditText verifyCode;
    @BindView(R.id.tv_get_code)
    TextView getCodeButton;
    @BindView(R.id.et_password)
    EditText password;
    @BindView(R.id.et_confirm_password)
    EditText confirmPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initEvent() {
        TitleBarUtils.setupBackTitle(this);
        getTitleView().setTitle(R.string.login_forget);
        // Both password fields get the same two input filters, so the confirmation accepts exactly
        // what the password accepts.
        password.setFilters(new InputFilter[]{new PasswordInputFilter(), new EmojiInputFilter()});
        confirmPassword.setFilters(new InputFilter[]{new PasswordInputFilter(), new EmojiInputFilter()});
    }

    @NonNull
    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_save})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_get_code) {
            getPresenter().sendForgetPwdCode();
        } else if (!password.getText().toString().matches("^(?![A-Za-z0-9]+$)(?![a-z0-9_\\W]+$)(?![A-Za-z_\\W]+$)(?![A-Z0-9_\\W]+$)[\\w\\W]{8,20}$")) {
            ToastUtils.showText(getString(R.string.password_format_error));
        } else if (!password.getText().toString().equals(confirmPassword.getText().toString())) {
            ToastUtils.showText(getString(R.string.pwd_diffreent_check));
        } else {
            getPresenter().verifyForgetPwdCode();
        }
    }

    @Override
    public VerifyCodeForm buildSendCodeForm() {
        // The email is trimmed and sent as an email account with the FORGET code type.
        return new VerifyCodeForm(email.getText().toString().trim(), UserTypeEnum.EMAIL.getAccountType(),
                VerifyCodeTypeEnum.FORGET.getVerifyCodeType());
    }

    @Override
    public void showCountdown() {
        CountdownUtils.start(App.getInstance(), getCodeButton);
    }

    @Override
    public ValidCodeForm buildValidCodeForm() {
        return new ValidCodeForm(verifyCode.getText().toString().trim(), email.getText().toString().trim(),
                VerifyCodeTypeEnum.FORGET.getVerifyCodeType());
    }

    @Override
    public void onCodeVerified(String loginName) {
        // The password is read when this callback runs, not when save was tapped.
        String pwd = password.getText().toString();
        // A fresh 8-character salt is taken from the first hex digits of a random UUID with its
        // dashes removed. The password is hashed once with the salt appended and once alone, and
        // the salt is sent with both.
        String saltCode = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        getPresenter().resetPassword(new ForgetPwdForm(loginName, UserTypeEnum.EMAIL.getAccountType(),
                Md5Utils.md5(pwd + saltCode), Md5Utils.md5(pwd), saltCode));
    }

    @Override
    public void onPasswordReset() {
        ToastUtils.showText(getString(R.string.success));
        finish();
    }
}
