/*
 * Runs the first register step over AccountVerifyPresenter, with one callback, goNext, shared by
 * both buttons. onClick records which button was pressed in verifying before it calls the
 * presenter. goNext reads that flag and either sends the code or moves on to SetPasswordAct. Each
 * form getter reads the email from the field anew, trimmed.
 */
package com.galvofen.ubox.ui.register;

import android.content.Intent;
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
import com.galvofen.ubox.bean.form.DuplicateAccountForm;
import com.galvofen.ubox.bean.form.ValidCodeForm;
import com.galvofen.ubox.bean.form.VerifyCodeForm;
import com.galvofen.ubox.ui.register.presenter.AccountVerifyPresenter;
import com.galvofen.ubox.utils.CountdownUtils;
import com.galvofen.ubox.utils.TitleBarUtils;

import views.AccountVerifyView;

/**
 * Register step 1: "get code" checks the email is free, then sends the code; "next" checks the
 * code and opens SetPasswordAct with the email.
 */
public class AccountVerifyAct extends BaseMvpAct<AccountVerifyView, AccountVerifyPresenter> implements AccountVerifyView {
    @BindView(R.id.et_email)
    EditText email;
    @BindView(R.id.et_code)
    EditText verifyCode;
    @BindView(R.id.tv_get_code)
    TextView getCodeButton;

    /** Whether the pending check is the code check ("next") rather than the email check. */
    private boolean verifying;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_verify;
    }

    @Override
    protected void initEvent() {
        TitleBarUtils.setupBackTitle(this);
        getTitleView().setTitle(R.string.login_register);
    }

    @NonNull
    @Override
    public AccountVerifyPresenter createPresenter() {
        return new AccountVerifyPresenter();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    public void onClick(View view) {
        // Set on every tap; goNext reads it when called, so it reflects the button pressed last.
        verifying = view.getId() == R.id.tv_next;
        if (verifying) {
            getPresenter().verifyValidCode();
        } else {
            getPresenter().checkEmailAvailable();
        }
    }

    /**
     * The single source of the trimmed email, so all three forms and the SetPasswordAct extra use
     * the same value.
     */
    private String email() {
        return email.getText().toString().trim();
    }

    @Override
    public DuplicateAccountForm getDuplicateAccountForm() {
        // The third argument is null; the account type marks the account as an email.
        return new DuplicateAccountForm(email(), UserTypeEnum.EMAIL.getAccountType(), null);
    }

    @Override
    public void goNext() {
        if (verifying) {
            // The trimmed email travels under the "email" extra key, and SetPasswordAct must read
            // it by that name.
            startActivity(new Intent(this, SetPasswordAct.class).putExtra("email", email()));
        } else {
            // After the email check, sending the code is a second presenter call; its countdown
            // starts in onValidCodeSent.
            getPresenter().sendValidCode();
        }
    }

    @Override
    public VerifyCodeForm getSendCodeForm() {
        return new VerifyCodeForm(email(), UserTypeEnum.EMAIL.getAccountType(), VerifyCodeTypeEnum.REGISTER.getVerifyCodeType());
    }

    @Override
    public void onValidCodeSent() {
        CountdownUtils.start(App.getInstance(), getCodeButton);
    }

    @Override
    public ValidCodeForm getVerifyCodeForm() {
        return new ValidCodeForm(verifyCode.getText().toString().trim(), email(), VerifyCodeTypeEnum.REGISTER.getVerifyCodeType());
    }
}
