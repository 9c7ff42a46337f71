/*
 * Mosby view for changing a password: it builds the code form and is told of the countdown, the
 * verification and the update.
 */
package mineview;

import com.galvofen.ubox.bean.form.ValidCodeForm;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ChangePasswordView extends MvpView {
    void showCountdown();

    ValidCodeForm buildValidCodeForm();

    void onCodeVerified(String account);

    void onPasswordUpdated();
}
