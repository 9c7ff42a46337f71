/*
 * Drives the account screens against the stub server: logging in, the policy agreement on the
 * login screen, the lock after repeated wrong passwords, resetting a password with a mailed code,
 * and registering in two steps. Each test types into real views, clicks, then waits for the
 * server's answer before checking the session singleton, the toasts and the started activities.
 * The server's records of accounts and codes are read back to prove what was stored. Verification
 * codes are taken from the server's record for the address rather than typed as constants.
 */
package com.galvofen.ubox.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvofen.ubox.JobTestBase;
import com.galvofen.ubox.R;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.login.ForgetPasswordAct;
import com.galvofen.ubox.ui.mine.ChangePasswordActivity;
import com.galvofen.ubox.ui.mine.CodeActivity;
import com.galvofen.ubox.ui.login.LoginAct;
import com.galvofen.ubox.ui.register.AccountVerifyAct;
import com.galvofen.ubox.ui.register.SetPasswordAct;
import com.galvofen.ubox.ui.setting.PrivacyPolicyActivity;
import com.galvofen.ubox.ui.setting.UserPolicyActivity;
import com.galvofen.ubox.utils.UserSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, forgot password, register. */
public class AccountJobsTest extends JobTestBase {

    /**
     * Login state is read only from the session singleton, so every check below asks the same
     * source.
     */
    private static boolean loggedIn() {
        return UserSession.getInstance().isLoggedIn();
    }

    @Test
    public void loginWithSaltedPasswordOpensHomeWithTheUserStored() {
        logIn("demo@ubox.test", "Demo@2024");
        Intent home = nextStarted();
        assertEquals(HomeAct.class.getName(), home.getComponent().getClassName());
        // CLEAR_TASK on the home intent means login leaves no screen behind it to go back to.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(server.account("demo@ubox.test").get("id"), UserSession.getInstance().getUserId());
        assertEquals("demo_partner", UserSession.getInstance().getUserInfo().userName);
        assertTrue(loggedIn());
        assertEquals("demo@ubox.test", UserSession.getInstance().getAccount());
        // Recording the login is polled rather than asserted, since it may be set after home has
        // already started.
        waitFor(() -> Boolean.TRUE.equals(server.account("demo@ubox.test").get("loginRecorded")));
        // A freshly launched login screen comes up with the last account filled in, proving the
        // account is remembered.
        assertEquals("demo@ubox.test", ((TextView) launch(LoginAct.class).findViewById(R.id.et_account)).getText().toString());
    }

    @Test
    public void loginAsksForThePoliciesFirstAndGoesOnWhenAgreed() {
        LoginAct login = launch(LoginAct.class);
        click(login, R.id.tv_login);
        // With empty fields the input prompt is shown locally, before any dialog or request.
        assertEquals(login.getString(R.string.input), toast());
        type(login, R.id.et_account, "lena_install");
        type(login, R.id.et_password, "Lena@2024");
        click(login, R.id.tv_login);
        // With both fields filled but the agreement not yet given, the tap shows the policy dialog
        // instead of logging in.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(loggedIn());
        TextView content = dialog.findViewById(R.id.tvContent);
        // The dialog text carries two clickable spans in this order: user agreement, then privacy
        // policy. Calling onClick runs the same handler a tap on the span would.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        assertEquals(UserPolicyActivity.class.getName(), nextStarted().getComponent().getClassName());
        links[1].onClick(content);
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Agreeing on the right button ticks the box and carries on with the login, which answers
        // asynchronously.
        dialog.findViewById(R.id.tvRight).performClick();
        waitFor(() -> UserSession.getInstance().getUserInfo() != null && "lena_install".equals(UserSession.getInstance().getUserInfo().userName));
        assertTrue(login.findViewById(R.id.iv_agree).isSelected());
        assertEquals(HomeAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordsAreRefusedAndTheFifthLocksTheAccount() {
        // Each of the first four failures gives the same refusal. Resetting the toast record
        // between rounds makes each wait see only its own answer.
        for (int i = 1; i <= 4; i++) {
            tryLogin("demo@ubox.test", "Wrong@2024");
            waitFor(() -> "Wrong account or password".equals(toast()));
            ShadowToast.reset();
        }
        assertFalse(loggedIn());
        // The fifth failure crosses the limit and the answer becomes a lock message.
        tryLogin("demo@ubox.test", "Wrong@2024");
        waitFor(() -> toast() != null && toast().contains("locked"));
        ShadowToast.reset();
        // Even the right password is refused while locked, so no screen is started and the login
        // screen stays open.
        LoginAct login = tryLogin("demo@ubox.test", "Demo@2024");
        waitFor(() -> toast() != null && toast().contains("locked"));
        assertFalse(loggedIn());
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordResetsItWithTheMailedCode() {
        ForgetPasswordAct act = launch(ForgetPasswordAct.class);
        type(act, R.id.et_email, "lena@ubox.test");
        click(act, R.id.tv_get_code);
        // The get-code button disables once the request was accepted, so a code exists on the
        // server before it is read.
        waitFor(() -> !act.findViewById(R.id.tv_get_code).isEnabled());
        type(act, R.id.et_code, server.verificationCode("lena@ubox.test"));
        type(act, R.id.et_password, "Fresh#2025");
        type(act, R.id.et_confirm_password, "Fresh#2025");
        click(act, R.id.tv_save);
        // The screen finishes only after the server accepted the code and the new password.
        waitFor(act::isFinishing);
        assertEquals(act.getString(R.string.success), toast());

        // Logging in with the new password proves the reset was stored.
        logIn("lena@ubox.test", "Fresh#2025");
        assertEquals(server.account("lena@ubox.test").get("id"), UserSession.getInstance().getUserId());
    }

    @Test
    public void forgotPasswordRefusesAWrongCodeAndBadPasswords() {
        ForgetPasswordAct act = launch(ForgetPasswordAct.class);
        type(act, R.id.et_email, "lena@ubox.test");
        click(act, R.id.tv_get_code);
        waitFor(() -> server.verificationCode("lena@ubox.test") != null);
        // Local checks come before any request: first the password format, then the match with the
        // confirmation, each with its own toast.
        type(act, R.id.et_password, "alllowercase1");
        click(act, R.id.tv_save);
        assertEquals(act.getString(R.string.password_format_error), toast());
        type(act, R.id.et_password, "Fresh#2025");
        type(act, R.id.et_confirm_password, "Fresh#2026");
        click(act, R.id.tv_save);
        assertEquals(act.getString(R.string.pwd_diffreent_check), toast());
        String code = server.verificationCode("lena@ubox.test");
        // Picks six digits that cannot equal the issued code, so the server must refuse it.
        type(act, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(act, R.id.et_confirm_password, "Fresh#2025");
        click(act, R.id.tv_save);
        waitFor(() -> act.getString(R.string.code_false).equals(toast()));
        assertFalse(act.isFinishing());

        // The old password still works, so the refused reset changed nothing.
        tryLogin("lena@ubox.test", "Lena@2024");
        waitFor(UserSession.getInstance()::isLoggedIn);
    }

    @Test
    public void registerVerifiesTheEmailThenSetsThePasswordAndLandsHomeLoggedIn() {
        AccountVerifyAct verify = launch(AccountVerifyAct.class);
        type(verify, R.id.et_email, "new@ubox.test");
        click(verify, R.id.tv_get_code);
        waitFor(() -> !verify.findViewById(R.id.tv_get_code).isEnabled());
        type(verify, R.id.et_code, server.verificationCode("new@ubox.test"));
        click(verify, R.id.tv_next);
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda pass the started intent out of the wait.
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(SetPasswordAct.class.getName(), next[0].getComponent().getClassName());

        SetPasswordAct set = launch(SetPasswordAct.class, next[0]);
        // The verified email is handed on in the intent and shown already filled in.
        assertEquals("new@ubox.test", ((TextView) set.findViewById(R.id.et_email)).getText().toString());
        type(set, R.id.et_account, "newpartner");
        type(set, R.id.et_password, "Newbie#2025");
        type(set, R.id.et_confirm_password, "Newbie#2025");
        click(set, R.id.tv_next);
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(HomeAct.class.getName(), next[0].getComponent().getClassName());
        assertTrue(loggedIn());
        assertEquals("newpartner", server.account("new@ubox.test").get("userName"));
        // without logging in again: the session holds the user (Photography's ?email=, the QR card, Change password)
        assertEquals("new@ubox.test", UserSession.getInstance().getUserInfo().email);
        ImageView qr = launch(CodeActivity.class).findViewById(R.id.iv_qr_code);
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        ChangePasswordActivity change = launch(ChangePasswordActivity.class);
        click(change, R.id.tv_get_code);
        waitFor(() -> !change.findViewById(R.id.tv_get_code).isEnabled());

        // Clearing the session and logging in by the new user name proves the registration stored
        // credentials under that name.
        UserSession.getInstance().clearUserInfo();
        logIn("newpartner", "Newbie#2025");
        assertEquals(server.account("new@ubox.test").get("id"), UserSession.getInstance().getUserId());
    }

    @Test
    public void registerRefusesATakenEmailAndAWrongCode() {
        AccountVerifyAct verify = launch(AccountVerifyAct.class);
        type(verify, R.id.et_email, "demo@ubox.test");
        click(verify, R.id.tv_get_code);
        // An address already registered is refused before any code is issued, so the server holds
        // none for it.
        waitFor(() -> "email is exist".equals(toast()));
        assertNull(server.verificationCode("demo@ubox.test"));

        type(verify, R.id.et_email, "new@ubox.test");
        click(verify, R.id.tv_get_code);
        waitFor(() -> server.verificationCode("new@ubox.test") != null);
        String code = server.verificationCode("new@ubox.test");
        type(verify, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.tv_next);
        waitFor(() -> "Verify code is false".equals(toast()));
        assertNull(nextStarted());

        // Opened directly with a taken address as its extra, the password step is refused by the
        // server, and no account exists under the chosen name.
        SetPasswordAct set = launch(SetPasswordAct.class, new Intent().putExtra("email", "lena@ubox.test")
                .setClassName("com.galvofen.ubox", SetPasswordAct.class.getName()));
        type(set, R.id.et_account, "lena2nd");
        type(set, R.id.et_password, "Newbie#2025");
        type(set, R.id.et_confirm_password, "Newbie#2025");
        click(set, R.id.tv_next);
        waitFor(() -> (set.getString(R.string.email_address) + " " + set.getString(R.string.exists)).equals(toast()));
        assertNull(server.account("lena2nd"));
        assertFalse(loggedIn());
    }
}
