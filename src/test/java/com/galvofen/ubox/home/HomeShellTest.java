/*
 * Covers the app's entry paths under Robolectric: SplashAct passing push extras and deep links on
 * to HomeAct, the guide banner, and HomeAct's tabs and login gating. It also covers the two-press
 * back exit, the update dialog checked on resume, and the title back button that returns home. The
 * package-visible helpers `started` and `startedLast` are also used by HomeFeedTest and PushTest,
 * so that the intent one screen started can be handed to the next launch. Timed steps either idle
 * the main looper over a span of its clock or, in `pause`, sleep for real and then idle it.
 */
package com.galvofen.ubox.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvofen.ubox.JobTestBase;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.ui.SplashAct;
import com.galvofen.ubox.ui.guide.GuideActivity;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.home.HomeFrm;
import com.galvofen.ubox.ui.login.LoginAct;
import com.galvofen.ubox.ui.mine.MineFrm;
import com.galvofen.ubox.ui.scan.ScanTypeSelectActivity;
import com.galvofen.ubox.ui.setting.SettingActivity;
import com.galvofen.ubox.ui.webview.WebsAct;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Splash routing, the guide pages, HomeAct's tabs, version check and scan menu. */
public class HomeShellTest extends JobTestBase {

    private static Intent splashIntent() {
        // An explicit SplashAct intent built on the application context, so no activity is needed
        // to create it.
        return new Intent(RuntimeEnvironment.getApplication(), SplashAct.class);
    }

    /** Runs the splash past its 1 s countdown and returns the HomeAct intent it started. */
    private static Intent runSplash(Intent intent) {
        SplashAct splash = launch(SplashAct.class, intent);
        // Idling for 2 s covers the 1 s countdown. After it the splash must have finished and
        // started HomeAct.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return startedLast(HomeAct.class);
    }

    /** The latest started intent for that screen (the queue is emptied). */
    static Intent startedLast(Class<?> cls) {
        Intent found = null;
        // nextStarted is called until it returns null, so the queue is empty for later checks. The
        // first matching intent it yields is kept.
        for (Intent next; (next = nextStarted()) != null; ) {
            if (found == null && cls.getName().equals(started(next))) found = next;
        }
        // Fails when the screen was never started.
        assertNotNull(found);
        return found;
    }

    private static void tab(HomeAct home, int index) {
        ((LinearLayout) home.findViewById(R.id.llHomeTab)).getChildAt(index).performClick();
        // Lets the fragment switch or the login start finish before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    static String started(Intent intent) {
        // A null intent, or one without a component, gives null instead of throwing, so a
        // comparison with a class name fails with a readable message.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashPassesOnlyKnownPushTypesAndKeepsTheDeepLinkId() {
        Intent home = runSplash(splashIntent().putExtra("type", "MESSAGE").putExtra("messageId", "77"));
        // A MESSAGE push keeps both its type and its message id on the HomeAct intent.
        assertEquals("MESSAGE", home.getStringExtra("type"));
        assertEquals("77", home.getStringExtra("messageId"));

        home = runSplash(splashIntent().putExtra("type", "PROMO").putExtra("messageId", "78"));
        // An unknown push type is dropped together with its message id.
        assertNull(home.getStringExtra("type"));
        assertNull(home.getStringExtra("messageId"));

        runSplash(splashIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse("ubox://open/post?id=4521")));
        // A deep link's id query value is kept in the static SplashAct.queryId, not on the HomeAct
        // intent.
        assertEquals("4521", SplashAct.queryId);
    }

    @Test
    public void splashBroughtToFrontOpensThePushDirectlyWithoutHome() {
        SplashAct splash = launch(SplashAct.class, splashIntent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                .putExtra("type", "MESSAGE").putExtra("messageId", "9"));
        // Brought to the front, the splash finishes during launch and opens the message in WebsAct
        // itself.
        assertTrue(splash.isFinishing());
        Intent web = nextStarted();
        assertEquals(WebsAct.class.getName(), started(web));
        assertTrue(web.getStringExtra("url").endsWith("messageId=9"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Nothing is started after the countdown would have ended, so HomeAct is never opened.
        assertNull(nextStarted());
    }

    @Test
    public void guideShowsSkipOnlyOnItsLastPageAndSkipCloses() {
        GuideActivity guide = launch(GuideActivity.class);
        Banner banner = guide.findViewById(R.id.guide_banner);
        View skip = guide.findViewById(R.id.tv_skip);
        // The guide has 3 pages, and the skip button stays hidden until the last one, index 2.
        assertEquals(3, banner.getRealCount());
        assertEquals(View.GONE, skip.getVisibility());
        banner.setCurrentItem(2, true);
        // The scroll is animated, so the looper is idled for 1 s to let it finish and fire the
        // page callback.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertTrue(guide.isFinishing());
        // Skip only finishes the guide; nothing is started.
        assertNull(nextStarted());
    }

    @Test
    public void mineTabAndScanNeedLoginAndSettingIntentReturnsHome() {
        ActivityController<HomeAct> controller = Robolectric.buildActivity(HomeAct.class).setup();
        HomeAct home = controller.get();
        shadowOf(home.getApplication()).clearNextStartedActivities();
        // While logged out, the Mine tab starts LoginAct and its fragment stays hidden.
        tab(home, 3);
        assertEquals(LoginAct.class.getName(), started(nextStarted()));
        assertFalse(home.findFragment(MineFrm.class).isVisible());
        click(home, R.id.tv_scan);
        assertEquals(LoginAct.class.getName(), started(nextStarted()));

        logIn("demo@ubox.test", "Demo@2024");
        // A fresh HomeAct is built from the intent that logging in started.
        controller = Robolectric.buildActivity(HomeAct.class, startedLast(HomeAct.class)).setup();
        home = controller.get();
        shadowOf(home.getApplication()).clearNextStartedActivities();
        tab(home, 3);
        assertNull(nextStarted());
        assertTrue(home.findFragment(MineFrm.class).isVisible());
        assertFalse(home.findFragment(HomeFrm.class).isVisible());
        assertTrue(((LinearLayout) home.findViewById(R.id.llHomeTab)).getChildAt(3).isSelected());

        // The type "other" leaves the current tab unchanged.
        controller.newIntent(new Intent(home, HomeAct.class).putExtra("type", "other"));
        assertTrue(home.findFragment(MineFrm.class).isVisible());
        // The type "setting" brings back the first tab, HomeFrm, and selects it in the bar.
        controller.newIntent(new Intent(home, HomeAct.class).putExtra("type", "setting"));
        ShadowLooper.idleMainLooper();
        assertTrue(home.findFragment(HomeFrm.class).isVisible());
        assertFalse(home.findFragment(MineFrm.class).isVisible());
        assertTrue(((LinearLayout) home.findViewById(R.id.llHomeTab)).getChildAt(0).isSelected());

        click(home, R.id.tv_scan); // the scan menu's entries are covered by ScanJobsTest
        Intent menu = nextStarted();
        assertEquals(ScanTypeSelectActivity.class.getName(), started(menu));
        ScanTypeSelectActivity select = launch(ScanTypeSelectActivity.class, menu);
        // Cancel closes the scan menu without starting anything.
        click(select, R.id.tv_cancel);
        assertTrue(select.isFinishing());
    }

    @Test
    public void backWarnsFirstAndExitsOnlyOnASecondPressWithinTheInterval() {
        HomeAct home = launch(HomeAct.class);
        // The first press only warns with a toast.
        back(home);
        assertFalse(home.isFinishing());
        assertEquals("Press again to exit", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        // After 1600 ms the earlier press no longer counts, so this press warns again.
        pause(1600);
        back(home);
        assertFalse(home.isFinishing());
        // Set so the exit below can be shown to clear it.
        SplashAct.queryId = "4521";
        // Pressing 50 ms later falls inside the interval and finishes HomeAct.
        pause(50);
        back(home);
        assertTrue(home.isFinishing());
        assertNull(SplashAct.queryId);
    }

    @Test
    public void titleBackOnAScreenOpenedWithTheBackHomeExtraReturnsHome() {
        // The BACK_HOME extra set to true makes the title's back button start HomeAct while it
        // finishes.
        SettingActivity settings = launch(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra(BaseMvpAct.BACK_HOME, true));
        shadowOf(settings.getApplication()).clearNextStartedActivities();
        click(settings, R.id.head_left);
        assertTrue(settings.isFinishing());
        assertEquals(HomeAct.class.getName(), started(nextStarted()));
    }

    private static void back(Activity activity) {
        // A full press is sent, key down and then key up, the same as a hardware back key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void versionCheckOnResumeOffersSkippableOnceAndForcedEveryTime() {
        ActivityController<HomeAct> controller = Robolectric.buildActivity(HomeAct.class).setup();
        HomeAct home = controller.get();
        // The server has no newer version configured yet, so no update dialog appears.
        waitFor(() -> true);
        assertNull(shownUpdate());

        // Version 2.1.0 with 2.0.0 as the second value gives a dialog that can be ignored. Equal
        // values, 2.2.0 and 2.2.0 below, give a forced dialog without tvLeft.
        server.setAppVersion("Android", "2.1.0", "2.0.0", "Faster scans");
        controller.pause().resume();
        waitFor(() -> shownUpdate() != null);
        Dialog skippable = shownUpdate();
        assertEquals(home.getString(R.string.new_version) + "(2.1.0)", text(skippable, R.id.tv_title));
        assertEquals("Faster scans", text(skippable, R.id.tvContent));
        assertEquals(home.getString(R.string.ignore), text(skippable, R.id.tvLeft));
        shadowOf(home.getApplication()).clearNextStartedActivities();
        // Ignoring closes the dialog and opens nothing.
        skippable.findViewById(R.id.tvLeft).performClick();
        assertFalse(skippable.isShowing());
        assertNull(nextStarted());
        controller.pause().resume();
        // After another resume and 500 ms, the latest dialog is still the one that was ignored, so
        // that version is not offered again.
        pause(500);
        assertSame(skippable, ShadowDialog.getLatestDialog());

        server.setAppVersion("Android", "2.2.0", "2.2.0", "Required fix");
        // A second HomeAct is used for the forced case, and its dialog is told apart from the
        // earlier one by identity.
        ActivityController<HomeAct> second = Robolectric.buildActivity(HomeAct.class).setup();
        waitFor(() -> shownUpdate() != null && shownUpdate() != skippable);
        Dialog forced = shownUpdate();
        assertEquals(View.GONE, forced.findViewById(R.id.tvLeft).getVisibility());
        shadowOf(home.getApplication()).clearNextStartedActivities();
        forced.findViewById(R.id.tvRight).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The update button opens the store redirect page with ACTION_VIEW.
        assertEquals("https://portal.example/redirectToAppStore.html", store.getDataString());
        second.pause().resume();
        // A forced update is shown again on every resume.
        waitFor(() -> shownUpdate() != null && shownUpdate() != forced);
    }

    /** The update dialog now showing, or null. */
    private static Dialog shownUpdate() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts. It must be showing and have a tvRight button, which the
        // update dialogs have.
        return d != null && d.isShowing() && d.findViewById(R.id.tvRight) != null ? d : null;
    }

    private static void pause(long millis) {
        try {
            // This is a real sleep, not a looper-clock advance, before the main looper runs
            // whatever became due.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
