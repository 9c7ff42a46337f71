/*
 * Runs the first sign-up step: the user enters an email, account name and password, and the screen
 * builds a new register-type "0" SignUpForm and hands it to SignUpPresenter. initEvent must run
 * first, to set up the form, the input filters, the starting masking state and the stored push
 * token. The next tap validates all inputs, hashes the password with a random salt, fills in the
 * default profile fields and calls signUpIfEmailAvailable. Success comes back through
 * onSignUpSuccess, which stores the token and opens the home screen as a fresh task.
 */
package com.galvofen.ubox.ui.register;

import android.content.Intent;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import views.SetPasswordView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.bean.UserInfo;
import com.galvofen.ubox.bean.enums.SexEnum;
import com.galvofen.ubox.bean.form.SignUpForm;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.login.presenter.LoginPresenter;
import com.galvofen.ubox.ui.register.presenter.SignUpPresenter;
import com.galvofen.ubox.utils.Md5Utils;
import com.galvofen.ubox.utils.PrefsUtils;
import com.galvofen.ubox.utils.StringUtils;
import com.galvofen.ubox.utils.TitleBarUtils;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.UserSession;

import filter.PasswordInputFilter;
import filter.EmojiInputFilter;

import java.util.UUID;
import java.util.regex.Pattern;

public class SetPasswordAct extends BaseMvpAct<SetPasswordView, SignUpPresenter> implements SetPasswordView {
    @BindView(R.id.iv_watch)
    ImageView watchButton;
    @BindView(R.id.iv_confirm_watch)
    ImageView confirmWatchButton;
    @BindView(R.id.tv_next)
    TextView nextButton;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_email)
    EditText email;
    @BindView(R.id.et_password)
    EditText password;
    @BindView(R.id.et_confirm_password)
    EditText confirmPassword;
    @BindView(R.id.tv_step)
    TextView step;

    /**
     * Read once in initEvent from preferences under "FCM_TOKEN"; it may be empty, and the next
     * handler checks for that.
     */
    String registrationId;
    SignUpForm signUpForm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initEvent() {
        TitleBarUtils.setupBackTitle(this);
        // A fresh form is created each time the screen starts, so nothing from an earlier attempt
        // carries over.
        signUpForm = new SignUpForm();
        signUpForm.setRegisterType("0");
        // 添加过滤规则
        password.setFilters(new InputFilter[]{new PasswordInputFilter(), new EmojiInputFilter()});
        confirmPassword.setFilters(new InputFilter[]{new PasswordInputFilter(), new EmojiInputFilter()});
        // Makes each field's masking match its eye icon's selected state from the layout, so the
        // first tap on the icon flips them together.
        if (watchButton.isSelected()) {
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (confirmWatchButton.isSelected()) {
            confirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        registrationId = PrefsUtils.getString("FCM_TOKEN");
        // The email field is prefilled from the "email" intent extra and stays editable.
        email.setText(getIntent().getStringExtra("email"));
    }

    @Override
    @NonNull
    public SignUpPresenter createPresenter() {
        return new SignUpPresenter();
    }

    @OnClick({R.id.iv_watch, R.id.iv_confirm_watch, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_watch:
                // The selected state of the icon records whether the text is shown, and the
                // transformation follows it.
                watchButton.setSelected(!watchButton.isSelected());
                if (watchButton.isSelected()) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation resets the cursor, so it is moved back to the end of
                // the text.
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
            case R.id.tv_next:
                if (validateInput()) {
                    // When no stored token is present, the fixed value "123456" is sent in its
                    // place.
                    signUpForm.setRegistrationId(StringUtils.isEmpty(registrationId) ?
                            "123456" : registrationId);
                    signUpForm.setEmail(email.getText().toString());
                    signUpForm.setUserName(account.getText().toString());
                    String pwd = password.getText().toString();
                    // Salt: the first 8 hex digits of a random UUID with dashes removed. The form
                    // gets md5(password + salt) together with the salt itself.
                    String saltCode = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
                    String pwdByMD5 = Md5Utils.md5(pwd + saltCode);
                    signUpForm.setNewPassword(pwdByMD5);
                    signUpForm.setNewSaltCode(saltCode);
                    // A second hash, md5 of the password alone with no salt, goes into the ucs
                    // field.
                    signUpForm.setUcsNewPassword(Md5Utils.md5(pwd));
                    // Default nickname is "ubox_" plus 6 hex digits from a new UUID, e.g.
                    // "ubox_3f9a0c". Sex is set to unknown and the avatar to the fixed head image
                    // path.
                    signUpForm.setNickName("ubox_" + UUID.randomUUID().toString().replaceAll("-", "").substring(0, 6));
                    signUpForm.setSex(SexEnum.UNKNOWN.getId());
                    signUpForm.setAvatar("/apiFile/image/headImage.jpg");
                    getPresenter().signUpIfEmailAvailable(signUpForm);
                }
                break;
        }
    }

    /**
     * Each check shows its own toast and stops at the first failure. The email is checked first,
     * then the account name, then both passwords, then whether they match.
     */
    private boolean validateInput() {
        String emailContent = email.getText().toString();
        if (StringUtils.isEmpty(emailContent)) {
            ToastUtils.showText(getString(R.string.email) + " " + getString(R.string.format_error));
            return false;
        }
        if (!Pattern.matches("^([A-Za-z0-9_\\-\\.\\&])+@([A-Za-z0-9_\\-\\.])+\\.([A-Za-z]{2,})$", emailContent)) {
            ToastUtils.showText(getString(R.string.email) + " " + getString(R.string.format_error));
            return false;
        }
        // Account name: a letter followed by 5 to 39 letters, digits or listed symbols, so 6 to 40
        // characters in all; "ab123" (5) fails, "ab1234" passes.
        if (!Pattern.matches("^[A-Za-z][A-Za-z0-9!@#$%^&*()_+\\-=\\[\\]{}|;:',.<>/?`~]{5,39}$", account.getText().toString())) {
            ToastUtils.showText(getString(R.string.user_name) + " " + getString(R.string.format_error));
            return false;
        }
        // Each lookahead rejects a string that lacks one kind of character, so a valid password
        // needs an uppercase letter, a lowercase letter, a digit and a character that is neither
        // letter nor digit, in 8 to 20 characters. "Abcdef1!" passes, "Abcdefg1" fails.
        if (!Pattern.matches("^(?![A-Za-z0-9]+$)(?![a-z0-9_\\W]+$)(?![A-Za-z_\\W]+$)(?![A-Z0-9_\\W]+$)[\\w\\W]{8,20}$", password.getText().toString()) ||
                !Pattern.matches("^(?![A-Za-z0-9]+$)(?![a-z0-9_\\W]+$)(?![A-Za-z_\\W]+$)(?![A-Z0-9_\\W]+$)[\\w\\W]{8,20}$", confirmPassword.getText().toString())) {
            ToastUtils.showText(getString(R.string.password_format_error));
            return false;
        }

        // Equality is only checked after both fields pass the format rule, so a mismatch toast
        // always refers to two well-formed passwords.
        if (!password.getText().toString().equals(confirmPassword.getText().toString())) {
            ToastUtils.showText(getString(R.string.pwd_diffreent_check));
            return false;
        }
        return true;

    }

    @Override
    public void onSignUpSuccess(String token) {
        UserInfo userInfo = new UserInfo();
        userInfo.token = token;
        // The token is saved before the user-info fetch, which relies on it. After the fetch, home
        // starts with NEW_TASK | CLEAR_TASK so the register screens leave the back stack.
        UserSession.getInstance().saveUserInfo(userInfo);
        LoginPresenter.fetchUserInfo(() -> startActivity(new Intent(App.getInstance().getCurrentActivity(), HomeAct.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)));
    }

}
