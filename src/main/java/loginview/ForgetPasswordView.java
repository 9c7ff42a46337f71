/*
 * Mosby view for password recovery: it builds the code forms and is told of the countdown, the
 * verified code and the reset.
 */
package loginview;

import com.galvofen.ubox.bean.form.ValidCodeForm;
import com.galvofen.ubox.bean.form.VerifyCodeForm;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ForgetPasswordView extends MvpView {
    VerifyCodeForm buildSendCodeForm();

    void showCountdown();

    ValidCodeForm buildValidCodeForm();

    void onCodeVerified(String loginName);

    void onPasswordReset();
}
