/*
 * Mosby view told when sign-up succeeds, along with the token it returned.
 */
package views;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SetPasswordView extends MvpView {
    void onSignUpSuccess(String token);
}
