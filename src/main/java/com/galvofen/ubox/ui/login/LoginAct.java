/*
 * Signs the user in by email; the account stored in UserSession is filled in on start. onClick
 * handles the password visibility toggle, the agreement toggle and login, and links to the reset
 * and register screens. Login goes on to fetchSaltCode only when both fields are filled and the
 * agreement is selected. getLoginForm supplies the credentials on request, and onLoginSuccess
 * stores the account and opens HomeAct as a fresh task.
 */
package com.galvofen.ubox.ui.login;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.bean.enums.UserTypeEnum;
import com.galvofen.ubox.bean.enums.VerifyCodeTypeEnum;
import com.galvofen.ubox.bean.form.LoginForm;
import com.galvofen.ubox.ui.DialogUtils;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.login.presenter.LoginPresenter;
import com.galvofen.ubox.ui.register.AccountVerifyAct;
import com.galvofen.ubox.utils.StringUtils;
import com.galvofen.ubox.utils.TitleBarUtils;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.UserSession;

import loginview.LoginView;

/**
 * Email + password login; the policies must be agreed first (checkbox or the agreement dialog).
 */
public class LoginAct extends BaseMvpAct<LoginView, LoginPresenter> implements LoginView {
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_password)
    EditText password;
    @BindView(R.id.iv_watch)
    ImageView watchButton;
    @BindView(R.id.iv_agree)
    ImageView agreeButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEvent() {
        TitleBarUtils.setupBackTitle(this);
        getTitleView().setTitle(R.string.login_title);
        account.setText(UserSession.getInstance().getAccount());
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.iv_watch, R.id.iv_agree, R.id.tv_login, R.id.tv_forget_password, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_watch:
                // watchButton's selected state is the only record of visibility here: selected
                // shows the password as plain text.
                watchButton.setSelected(!watchButton.isSelected());
                password.setTransformationMethod(watchButton.isSelected() ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end after the transformation is swapped.
                password.setSelection(password.length());
                break;
            case R.id.iv_agree:
                // agreeButton's selected state is what login checks; nothing else in this class
                // stores the agreement.
                agreeButton.setSelected(!agreeButton.isSelected());
                break;
            case R.id.tv_login:
                // The account is trimmed before the empty check but the password is not, so a
                // password of only spaces passes this check.
                if (StringUtils.isEmpty(account.getText().toString().trim()) || StringUtils.isEmpty(password.getText().toString())) {
                    ToastUtils.showText(getString(R.string.input));
                } else if (!agreeButton.isSelected()) {
                    // agreeButton is handed to the dialog, and login is not retried from here.
                    DialogUtils.showAgreementDialog(this, agreeButton);
                } else {
                    getPresenter().fetchSaltCode(VerifyCodeTypeEnum.LOGIN.getVerifyCodeType());
                }
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordAct.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, AccountVerifyAct.class));
                break;
        }
    }

    @Override
    public LoginForm getLoginForm() {
        // The third argument is null, and the password goes in as typed, untrimmed.
        return new LoginForm(account.getText().toString().trim(), UserTypeEnum.EMAIL.getAccountType(), null,
                password.getText().toString());
    }

    @Override
    public void onLoginSuccess() {
        UserSession.getInstance().setAccount(account.getText().toString().trim());
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from home does not return to
        // login.
        startActivity(new Intent(this, HomeAct.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
