/*
 * Lets a logged-in user set a new password after confirming a verification code tied to the
 * session's email. Get code asks the presenter to send one, and the presenter's reply starts a
 * countdown on the button. Save first checks both password fields locally, then has the presenter
 * check the code built by buildValidCodeForm. On success onCodeVerified hashes the new password
 * into updatePwdForm and submits it, and onPasswordUpdated shows a toast and closes the screen.
 * The eye icons switch each field between hidden and plain text.
 */
package com.galvofen.ubox.ui.mine;

import mineview.ChangePasswordView;

import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.bean.enums.UserTypeEnum;
import com.galvofen.ubox.bean.enums.VerifyCodeTypeEnum;
import com.galvofen.ubox.bean.form.UpdatePwdForm;
import com.galvofen.ubox.bean.form.ValidCodeForm;
import com.galvofen.ubox.ui.mine.presenter.PasswordPresenter;
import com.galvofen.ubox.utils.CountdownUtils;
import com.galvofen.ubox.utils.Md5Utils;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.UserSession;

import filter.PasswordInputFilter;
import filter.EmojiInputFilter;

import java.util.UUID;

public class ChangePasswordActivity extends BaseMvpAct<ChangePasswordView, PasswordPresenter> implements ChangePasswordView {
    /**
     * Created once with the activity and reused; each successful code check overwrites its fields
     * before submitting.
     */
    private UpdatePwdForm updatePwdForm;
    @BindView(R.id.iv_watch)
    ImageView watchButton;
    @BindView(R.id.iv_confirm_watch)
    ImageView confirmWatchButton;
    @BindView(R.id.tv_save)
    TextView saveButton;
    @BindView(R.id.et_password)
    EditText password;
    @BindView(R.id.et_confirm_password)
    EditText confirmPassword;
    @BindView(R.id.tv_get_code)
    TextView getCodeButton;
    @BindView(R.id.et_code)
    EditText verifyCode;

    public ChangePasswordActivity() {
        updatePwdForm = new UpdatePwdForm();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initEvent() {
        // Selected means the text is shown in plain; the click handler flips the state first and
        // then applies it.
        watchButton.setSelected(true);
        confirmWatchButton.setSelected(true);
        // Both fields get the same filters, so the two inputs accept the same characters.
        password.setFilters(new InputFilter[]{
                new PasswordInputFilter(),
                new EmojiInputFilter()
        });
        confirmPassword.setFilters(new InputFilter[]{
                new PasswordInputFilter(),
                new EmojiInputFilter()
        });
    }

    @NonNull
    @Override
    public PasswordPresenter createPresenter() {
        return new PasswordPresenter();
    }

    @OnClick({R.id.iv_watch, R.id.iv_confirm_watch, R.id.tv_save, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_watch:
                watchButton.setSelected(!watchButton.isSelected());
                if (watchButton.isSelected()) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                password.setSelection(password.getText().toString().length());
                break;
            case R.id.iv_confirm_watch:
                confirmWatchButton.setSelected(!confirmWatchButton.isSelected());
                if (confirmWatchButton.isSelected()) {
                    confirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                confirmPassword.setSelection(confirmPassword.getText().toString().length());
                break;
            case R.id.tv_get_code:
                getPresenter().sendVerifyCode();
                break;
            case R.id.tv_save:
                // The code is checked only once both fields pass the format and match checks.
                if (validatePasswords()) {
                    getPresenter().validateCode();
                }
                break;
        }
    }

    @Override
    public void showCountdown() {
        CountdownUtils.start(App.getInstance(), getCodeButton);
    }

    @Override
    public ValidCodeForm buildValidCodeForm() {
        // The code is checked against the session user's email with the UPDATE code type.
        String email = UserSession.getInstance().getUserInfo().email;
        return new ValidCodeForm(verifyCode.getText().toString(), email, VerifyCodeTypeEnum.UPDATE.getVerifyCodeType());
    }

    @Override
    public void onCodeVerified(String account) {
        // The account type is always EMAIL here; the account argument passed in is not used.
        this.updatePwdForm.setAccountType(UserTypeEnum.EMAIL.getAccountType());
        String pwd = password.getText().toString();
        // An eight-character salt: a random UUID such as "3f2a9c1e-7b4d-..." loses its hyphens and
        // keeps its first eight hex digits, "3f2a9c1e".
        String saltCode = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        // The salted hash md5(password + salt) and the salt itself go in the form together, while
        // ucsNewPassword carries an unsalted md5 of the same password.
        String pwdByMD5 = Md5Utils.md5(pwd + saltCode);
        this.updatePwdForm.setNewPassword(pwdByMD5);
        this.updatePwdForm.setNewSaltCode(saltCode);
        this.updatePwdForm.setUcsNewPassword(Md5Utils.md5(pwd));
        getPresenter().updatePassword(updatePwdForm);
    }

    @Override
    public void onPasswordUpdated() {
        ToastUtils.showText(getString(R.string.success));
        finish();
    }

    // 8-20 characters containing upper and lower case letters, digits and symbols
    private boolean validatePasswords() {
        // Each lookahead rejects a password built from only three of the four groups: the first
        // needs a symbol, the second an upper-case letter, the third a digit, the fourth a
        // lower-case letter, and underscore counts as a symbol. Then any 8 to 20 characters are
        // taken, so "Abcdef1!" passes and "Abcdefg1" fails for lacking a symbol.
        if (password.getText().toString().matches("^(?![A-Za-z0-9]+$)(?![a-z0-9_\\W]+$)(?![A-Za-z_\\W]+$)(?![A-Z0-9_\\W]+$)[\\w\\W]{8,20}$") &&
            confirmPassword.getText().toString().matches("^(?![A-Za-z0-9]+$)(?![a-z0-9_\\W]+$)(?![A-Za-z_\\W]+$)(?![A-Z0-9_\\W]+$)[\\w\\W]{8,20}$")
        ){

            // Equality is tested only after both fields pass the format check, so two valid but
            // different passwords get the mismatch toast, and any invalid field gets the format
            // toast.
            if (password.getText().toString().equals(confirmPassword.getText().toString())) {
                return true;
            } else {
                ToastUtils.showText(getString(R.string.pwd_diffreent_check));
                return false;
            }

        } else {
            ToastUtils.showText(getString(R.string.password_format_error));
            return false;
        }
    }

}
