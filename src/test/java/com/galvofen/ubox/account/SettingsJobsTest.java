/*
 * Drives the settings screen and what it opens: logging out, the version check with its optional
 * and forced update dialogs and a server failure, the two policy pages, the language picker, the
 * shared confirm dialog, and an expired token. A language choice is kept both in preferences and
 * by the MultiLanguages library, so an @After step clears both; without it, later tests would run
 * in the chosen locale. The version cases change the stub server's release between clicks, so each
 * click's answer is waited for before the next change.
 */
package com.galvofen.ubox.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView;

import com.galvofen.ubox.JobTestBase;
import com.galvofen.ubox.R;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.ResultCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.bean.UserInfo;
import com.galvofen.ubox.bean.form.VersionForm;
import com.galvofen.ubox.bean.vo.VersionVo;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.login.LoginAct;
import com.galvofen.ubox.ui.setting.PrivacyPolicyActivity;
import com.galvofen.ubox.ui.setting.SettingActivity;
import com.galvofen.ubox.ui.setting.UserPolicyActivity;
import com.galvofen.ubox.utils.DialogUtils;
import com.galvofen.ubox.utils.LanguageUtils;
import com.galvofen.ubox.utils.PrefsUtils;
import com.galvofen.ubox.utils.UserSession;

import com.hjq.language.MultiLanguages;
import com.kongzue.dialogx.style.MaterialStyle;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Call;

/** Settings (log out, version, policies), app language, session expiry. */
public class SettingsJobsTest extends JobTestBase {

    @Test
    public void logoutEndsTheSessionAndReturnsHome() {
        // The intent login started is taken off first, so the next one read is the one logout
        // starts.
        logIn("demo@ubox.test", "Demo@2024");
        nextStarted();
        SettingActivity settings = launch(SettingActivity.class);
        // Logout is shown only with a session; the version test below sees it hidden without one.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_logout).getVisibility());
        click(settings, R.id.tv_logout);
        waitFor(settings::isFinishing);
        assertFalse(UserSession.getInstance().isLoggedIn());
        Intent home = nextStarted();
        assertEquals(HomeAct.class.getName(), home.getComponent().getClassName());
        // The type extra tells home it was reached from settings.
        assertEquals("setting", home.getStringExtra("type"));
    }

    @Test
    public void versionCheckShowsLatestOrOffersASkippableOrForcedUpdate() {
        SettingActivity settings = launch(SettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.tv_logout).getVisibility());
        // Before any change, the server's release matches the app, so once the check answers the
        // label reads as latest.
        waitFor(() -> settings.getString(R.string.login_latest_version).equals(text(settings, R.id.tv_version)));
        click(settings, R.id.tv_version);
        waitFor(() -> settings.getString(R.string.login_latest_version).equals(toast()));

        // With a minimum of 2.0.0 the update is optional and the dialog keeps its left button to
        // skip it. With the minimum raised to 2.1.0 it becomes forced and the left button is gone.
        server.setAppVersion("Android", "2.1.0", "2.0.0", "Faster scans");
        click(settings, R.id.tv_version);
        String title = settings.getString(R.string.new_version) + "(2.1.0)";
        waitFor(() -> title.equals(text(settings, R.id.tv_version)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog body is the release note the server sent.
        assertEquals("Faster scans", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvLeft).getVisibility());
        dialog.findViewById(R.id.tvLeft).performClick();
        assertFalse(dialog.isShowing());

        server.setAppVersion("Android", "2.1.0", "2.1.0", "Required fix");
        click(settings, R.id.tv_version);
        // The earlier dialog stays the latest until the new one appears, so the wait is on the
        // object changing.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.tvLeft).getVisibility());
        // Accepting the forced update opens an https page through a VIEW intent.
        forced.findViewById(R.id.tvRight).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://"));

        // a server error: the replacement answers HTTP 500 to a release it cannot compare (no minimum version);
        // the user is told, and a ResultCallback gets its failure as onResponse with null data
        server.setAppVersion("Android", "2.1.0", null, "Required fix");
        click(settings, R.id.tv_version);
        waitFor(() -> "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc".equals(toast()));
        boolean[] failed = new boolean[1];
        // Calls the service directly to check the callback's failure contract apart from the UI.
        ApiClient.peekService().checkUpdate(new VersionForm("Android", "2.0.2")).enqueue(new ResultCallback<DataResponse<VersionVo>>() {
            @Override
            public void onResponse(Call<DataResponse<VersionVo>> call, DataResponse<VersionVo> data) {
                failed[0] = call == null && data == null;
            }
        });
        waitFor(() -> failed[0]);
    }

    @Test
    public void policiesOpenFromSettingsWithTheirText() {
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.tv_user_policy);
        Intent user = nextStarted();
        assertEquals(UserPolicyActivity.class.getName(), user.getComponent().getClassName());
        // Each policy screen shows its whole text resource.
        assertEquals(settings.getString(R.string.login_user_agreement_text), text(launch(UserPolicyActivity.class, user), R.id.tv_policy));
        click(settings, R.id.tv_privacy_policy);
        Intent privacy = nextStarted();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(settings.getString(R.string.login_privacy_policy_text), text(launch(PrivacyPolicyActivity.class, privacy), R.id.tv_policy));
    }

    /** Opens the language dialog from settings. */
    private static RecyclerView languageList(SettingActivity settings) {
        click(settings, R.id.tv_language);
        RecyclerView[] list = new RecyclerView[1];
        // The dialog's list is found from the activity's decor view. More than three children
        // means the adapter has bound its rows.
        waitFor(() -> (list[0] = settings.getWindow().getDecorView().findViewById(R.id.recycleView)) != null
                && list[0].getChildCount() > 3);
        return list[0];
    }

    private static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched by label text, so labels must be unique. A missing label fails the
            // test rather than returning null.
            if (label.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvBody)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void choosingALanguageAppliesItAndRestartsHome() {
        SettingActivity settings = launch(SettingActivity.class);
        row(languageList(settings), "繁體中文").performClick();
        waitFor(settings::isFinishing);
        // Traditional Chinese is stored as language zh and region TW, which combine into the code
        // zh_TW.
        assertEquals("zh", PrefsUtils.getString("language"));
        assertEquals("TW", PrefsUtils.getString("region"));
        assertEquals("zh_TW", LanguageUtils.getLanguageCode());
        Intent home = nextStarted();
        assertEquals(HomeAct.class.getName(), home.getComponent().getClassName());
        // The restart clears the task so screens are rebuilt in the new locale, and the relaunched
        // home carries Locale.TAIWAN.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(Locale.TAIWAN, launch(HomeAct.class, home).getResources().getConfiguration().getLocales().get(0));

        SettingActivity again = launch(SettingActivity.class);
        RecyclerView list = languageList(again);
        // Reopened, the list tags only the current choice.
        assertEquals(View.VISIBLE, row(list, "繁體中文").findViewById(R.id.tv_select_tag).getVisibility());
        assertEquals(View.GONE, row(list, "English").findViewById(R.id.tv_select_tag).getVisibility());
        // The auto row follows the system language, which under the test configuration gives
        // en_US.
        row(list, again.getString(R.string.auto)).performClick();
        waitFor(again::isFinishing);
        assertEquals("en_US", LanguageUtils.getLanguageCode());
    }

    @Test
    public void confirmDialogShowsItsTextsRunsTheActionAndCloses() {
        SettingActivity settings = launch(SettingActivity.class);
        boolean[] confirmed = new boolean[1];
        DialogUtils.showConfirmDialog(MaterialStyle.style(), "Clear cache", "Saved pages are removed", "Cancel", "Clear",
                v -> confirmed[0] = true);
        View decor = settings.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(R.id.tvContent) != null);
        assertEquals("Clear cache", ((TextView) decor.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Saved pages are removed", ((TextView) decor.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("Cancel", ((TextView) decor.findViewById(R.id.tvLeft)).getText().toString());
        // The right button runs the action. The left one then closes the dialog, whose views leave
        // the window only after a second of looper time.
        decor.findViewById(R.id.tvRight).performClick();
        assertTrue(confirmed[0]);
        decor.findViewById(R.id.tvLeft).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(decor.findViewById(R.id.tvContent));
    }

    @After
    public void followTheSystemLanguageAgain() {
        // Runs after each test so a saved language and region do not carry into the next test.
        MultiLanguages.clearAppLanguage(RuntimeEnvironment.getApplication());
        PrefsUtils.removeValue("language");
        PrefsUtils.removeValue("region");
    }

    @Test
    public void anExpiredSessionSendsTheUserBackToLogin() {
        // A user record whose token the server will reject. Saving it makes the session count as
        // logged in until a request fails.
        UserInfo stale = new UserInfo();
        stale.id = "10001";
        stale.token = "expired-token";
        UserSession.getInstance().saveUserInfo(stale);
        SettingActivity settings = launch(SettingActivity.class);
        // Logging out needs the server. Its rejection of the token clears the session and opens
        // login, while settings stays open.
        click(settings, R.id.tv_logout);
        waitFor(() -> !UserSession.getInstance().isLoggedIn());
        Intent login = nextStarted();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        assertFalse(settings.isFinishing());
    }
}
