/*
 * Mosby view for login: it supplies the form and is told of success.
 */
package loginview;

import com.galvofen.ubox.bean.form.LoginForm;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface LoginView extends MvpView {
    LoginForm getLoginForm();

    void onLoginSuccess();
}
