package com.galvofen.ubox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.galvofen.ubox.ui.login.LoginAct;
import com.galvofen.ubox.utils.ClickAndVersionUtils;
import com.galvofen.ubox.utils.UserSession;
import com.luck.picture.lib.utils.DoubleUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.UboxServer;

/** Runs each job test against a fresh server replacement, with the app as the manifest joins it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w360dp-h640dp")
public abstract class JobTestBase {

    protected UboxServer server;
    private Locale locale;

    @Before
    public void startServer() throws Exception {
        // The server takes the port of api_base_url, so the app's requests reach it without any
        // change to the app.
        server = UboxServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
        // a fresh install in a fresh process for each test: these statics still hold the previous test's
        // preferences, toast and last clicks
        for (String[] f : new String[][] {{"com.galvofen.ubox.utils.PrefsUtils", "prefs"}, {"com.hjq.language.MultiLanguages", "sPrefs"},
                {"com.galvofen.ubox.utils.ToastUtils", "currentToast"}, {"com.galvofen.ubox.utils.ToastUtils", "messageView"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Zeroing lastClickTime keeps a test's first click from counting as a quick repeat of the
        // previous test's last one.
        for (Class<?> c : new Class<?>[] {DoubleUtils.class, ClickAndVersionUtils.class}) {
            Field last = c.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        }
        Field interval = ClickAndVersionUtils.class.getDeclaredField("clickInterval");
        interval.setAccessible(true);
        // Brings the interval back to 1000 ms, whatever an earlier test set.
        interval.setInt(null, 1000);
        // a device up for a while: PictureSelector takes calls within 600 ms of boot for double taps
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Saved here so stopServer can restore it.
        locale = Locale.getDefault();
        // FileProvider keeps the data folders of the first test that used it as its roots
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Every test starts with nobody logged in.
        UserSession.getInstance().clearUserInfo();
        // butterknife ignores clicks until its main-looper post re-enables them; a post dropped when the last test
        // ended would block every click of this one
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
        Locale.setDefault(locale); // the language setting changes the JVM's default
    }

    /** Runs the main looper (where the app's network callbacks arrive) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The 15 s limit is wall-clock time, not looper time, because the answers come from real
        // threads.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling before the check lets callbacks that are already posted count.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                // The pause gives the network threads time between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        // Each call removes the intent it returns, so the next call gives the one after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (ToastUtils' message, or a scan result's tips), or null. */
    protected static String toast() {
        // Returns null when there is no toast, or when the toast has no custom view.
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return null;
        View v = ShadowToast.getLatestToast().getView();
        // The view must hold message or tv_tips; otherwise t is null and this throws.
        TextView t = v.findViewById(R.id.message) != null ? v.findViewById(R.id.message) : v.findViewById(R.id.tv_tips);
        return t.getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Idling here runs the work the click posted before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    /** Sends a login through the real LoginAct, policies ticked. */
    protected static LoginAct tryLogin(String account, String password) {
        LoginAct login = launch(LoginAct.class);
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        // Without this tick, login shows the policies dialog instead of logging in.
        click(login, R.id.iv_agree);
        click(login, R.id.tv_login);
        return login;
    }

    /** Logs in and waits until the user's info is stored. */
    protected static void logIn(String account, String password) {
        tryLogin(account, password);
        // The user id is stored together with the user info, so its presence marks the login as
        // done.
        waitFor(() -> !TextUtils.isEmpty(UserSession.getInstance().getUserId()));
    }
}
