/*
 * Mosby view for account verification: it supplies the duplicate-account, send-code and check-code
 * forms, and is told to move on or that a code was sent.
 */
package views;

import com.galvofen.ubox.bean.form.DuplicateAccountForm;
import com.galvofen.ubox.bean.form.ValidCodeForm;
import com.galvofen.ubox.bean.form.VerifyCodeForm;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface AccountVerifyView extends MvpView {
    DuplicateAccountForm getDuplicateAccountForm();

    void goNext();

    VerifyCodeForm getSendCodeForm();

    void onValidCodeSent();

    ValidCodeForm getVerifyCodeForm();
}
