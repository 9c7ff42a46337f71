/*
 * Drives the home screen under Robolectric against the `server` held by JobTestBase. A logged-in
 * user without a country picks one from a searchable wheel, and a logged-out header shows banners
 * and four built-in tiles that send the user to login. Functions edited in MoreFunctionActivity
 * come back as tiles that open web pages or a store link, and the featured feed pages, refreshes
 * with new like counts and opens a post. The row helpers lay a RecyclerView out at a fixed size
 * and let queued work run so that a bound row can be read. Tests clear the started-activity queue
 * before the tap whose intent they check.
 */
package com.galvofen.ubox.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvofen.ubox.JobTestBase;
import com.galvofen.ubox.R;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.bean.FunctionBean;
import com.galvofen.ubox.bean.HomeCardBean;
import com.galvofen.ubox.bean.form.PostIdForm;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.home.HomeFrm;
import com.galvofen.ubox.ui.home.MoreFunctionActivity;
import com.galvofen.ubox.ui.login.LoginAct;
import com.galvofen.ubox.ui.webview.WebsAct;
import com.youth.banner.Banner;

import com.galvofen.ubox.bean.BannerBean;
import com.galvofen.ubox.ui.actlist.ListAct;
import com.galvofen.ubox.ui.frmlist.FrmlistFrm;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The home country picker, banners and function tiles, the featured feed and editing functions. */
public class HomeFeedTest extends JobTestBase {

    /**
     * Gives the view an exact 720 by 6000 pixel size so a RecyclerView has room to create holders
     * for many positions, including a load-more footer below several rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 6000);
    }

    /**
     * The list is laid out, queued main-thread work runs once, and the list is laid out again so
     * that data posted in between is bound. A position with no holder makes the chained itemView
     * call throw NullPointerException. Binding a footer position can itself request the next page.
     */
    private static View row(RecyclerView list, int position) {
        layout(list);
        waitFor(() -> true);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView tiles(HomeFrm frm) {
        // The function grid sits inside the feed adapter's header layout, not in the fragment's
        // own view, so it is looked up there.
        return frm.getAdapter().getHeaderLayout().findViewById(R.id.rv_function);
    }

    @SuppressWarnings("unchecked")
    private static List<String> tileNames(HomeFrm frm) {
        // Names come back in grid order, so indexes here match adapter positions for `row`.
        return ((BaseQuickAdapter<FunctionBean, ?>) tiles(frm).getAdapter()).getData().stream()
                .map(FunctionBean::getName).collect(Collectors.toList());
    }

    private static List<String> builtIn(Activity a) {
        // These four built-in tiles lead the grid in this order for logged-out and logged-in users
        // alike. The tests compare them with the first four tile names.
        return List.of(a.getString(R.string.tool), a.getString(R.string.support), a.getString(R.string.club), a.getString(R.string.how_to));
    }

    private static void tapTile(HomeFrm frm, String name) {
        // The image inside the tile takes the click, not the row. A name missing from the grid
        // gives index -1, which finds no holder, so the call fails.
        row(tiles(frm), tileNames(frm).indexOf(name)).findViewById(R.id.iv_function_image).performClick();
    }

    private static List<String> cardTitles(HomeFrm frm) {
        // Only the cards in the adapter data are read; the header is not part of that data, so
        // card titles start at index 0.
        return frm.getAdapter().getData().stream().map(HomeCardBean::getTitle).collect(Collectors.toList());
    }

    /** Runs the main looper on a moving clock (headers animate); pulls after 1.6 s, when an earlier refresh has closed. */
    static void pullToRefresh(PtrFrameLayout ptr, BooleanSupplier condition) {
        // The main looper is stepped by hand instead of idled so that the header animations see
        // the clock move between tasks.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The deadline is 15 seconds ahead of the current time. The assertion at the end of each
        // tick fails the test once it has passed.
        long end = System.currentTimeMillis() + 15000;
        // Each tick stands for 16 ms, so the first 100 ticks give 1.6 s for an earlier refresh to
        // close before the pull starts.
        for (int tick = 0; ; tick++) {
            if (tick == 100) {
                ptr.autoRefresh();
                // A pull that does not take, for example because the layout is still busy, fails
                // here rather than waiting out the deadline.
                assertTrue(ptr.isRefreshing());
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // At most 20 due tasks run per tick, so animation tasks that keep posting more work
            // cannot stall the loop and the clock keeps advancing.
            for (int i = 0; i < 20 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            // The condition is only checked after the pull and with the looper idle. This means a
            // value that was already true before the refresh cannot end the loop. In the sample
            // lists the size is 25 before the pull, so `size() == 20` becomes true only after the
            // first page reloads.
            if (tick > 100 && looper.isIdle() && condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not reached", System.currentTimeMillis() < end);
            // Gives background threads, such as network callbacks, a chance to run between ticks.
            Thread.yield();
        }
    }

    private static String startedClass() {
        // Gives the class name of the next started intent, or null when none is queued or the
        // intent has no component.
        return HomeShellTest.started(nextStarted());
    }

    @Test
    public void countryPickerSavesTheFilteredChoiceForAUserWithoutCountry() {
        // The account logged in here has no country yet, so HomeAct shows the region picker.
        logIn("lena@ubox.test", "Lena@2024");
        // HomeAct is launched with the intent that logging in started, so it gets the same extras.
        HomeAct home = launch(HomeAct.class, HomeShellTest.startedLast(HomeAct.class));
        // The confirm button only exists once the picker is inflated, and the wheel fills after
        // the region list arrives, so the test waits for both.
        waitFor(() -> home.findViewById(R.id.iv_confirm) != null
                && ((ListView) home.findViewById(R.id.options1)).getCount() == 6);
        ListView wheel = home.findViewById(R.id.options1);
        // Position 0 is a prompt that starts with the select string, not a region. Confirming
        // while it is the choice is refused with choose_region_tip.
        assertTrue(String.valueOf(wheel.getItemAtPosition(0)).startsWith(home.getString(R.string.select)));

        home.findViewById(R.id.iv_confirm).performClick();
        assertEquals(home.getString(R.string.choose_region_tip), toast());

        // a search that matches no region leaves nothing to confirm
        ((TextView) home.findViewById(R.id.et_search)).setText("zz");
        home.findViewById(R.id.tv_search).performClick();
        // The empty search result removes the prompt too, so the wheel holds nothing.
        assertEquals(0, wheel.getCount());
        // Clearing toasts first means the next assertion proves that a new tip was shown, not the
        // earlier one read again.
        ShadowToast.reset();
        home.findViewById(R.id.iv_confirm).performClick();
        assertEquals(home.getString(R.string.choose_region_tip), toast());

        ((TextView) home.findViewById(R.id.et_search)).setText("e");
        home.findViewById(R.id.tv_search).performClick();
        // The search "e" leaves 3 rows, with France at position 1.
        assertEquals(3, wheel.getCount());
        assertTrue(String.valueOf(wheel.getItemAtPosition(1)).startsWith("France"));
        // The checked item is the choice that the confirm button reads.
        wheel.setItemChecked(1, true);
        home.findViewById(R.id.iv_confirm).performClick();
        // Confirming opens a dialog whose text starts with "Confirm France "; its tvRight button
        // accepts.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tvContent)).getText().toString().startsWith("Confirm France "));
        confirm.findViewById(R.id.tvRight).performClick();
        // The picker views are removed once the choice is saved, and then the server account holds
        // code FR and name France.
        waitFor(() -> home.findViewById(R.id.iv_confirm) == null);
        assertEquals("FR", server.account("lena@ubox.test").get("countryCode"));
        assertEquals("France", server.account("lena@ubox.test").get("countryName"));
    }

    @Test
    public void loggedOutHomeShowsListedBannersInOrderAndBuiltInTilesThatAskForLogin() {
        // Launched without logging in.
        HomeAct home = launch(HomeAct.class);
        HomeFrm frm = home.findFragment(HomeFrm.class);
        Banner<?, ?> banner = frm.getAdapter().getHeaderLayout().findViewById(R.id.homepage_banner);
        // A logged-out user gets only the 4 built-in tiles and no More tile, unlike the 7 tiles a
        // logged-in user sees.
        waitFor(() -> banner.getAdapter() != null && tileNames(frm).size() == 4);
        assertEquals(2, banner.getRealCount());
        assertEquals(builtIn(home), tileNames(frm));

        // Launch intents are cleared so that the checks below read only what the taps started.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        tapTile(frm, home.getString(R.string.support));
        assertEquals(LoginAct.class.getName(), startedClass());
        bannerItem(banner).performClick();
        // While logged out, a banner tap sends the user to LoginAct, just as a tile tap does.
        assertEquals(LoginAct.class.getName(), startedClass());
    }

    private static View bannerItem(Banner<?, ?> banner) {
        // ViewPager2 keeps its pages in its first child, a RecyclerView, so the page at the
        // current item is read with `row`.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        return row(pages, banner.getViewPager2().getCurrentItem());
    }

    @Test
    public void editedFunctionsAreSavedAndTheirTilesOpenTheirTargets() {
        logIn("demo@ubox.test", "Demo@2024");
        // A controller is kept so the home can be paused while the editor is open and resumed
        // afterwards. Resuming is what brings in the new tiles.
        ActivityController<HomeAct> controller = Robolectric.buildActivity(HomeAct.class).setup();
        HomeAct home = controller.get();
        HomeFrm frm = home.findFragment(HomeFrm.class);
        String more = home.getString(R.string.more);
        // The 7 tiles are the 4 built-ins, the 2 saved functions and More, and positions 4 to 6
        // are checked next.
        waitFor(() -> tileNames(frm).size() == 7);
        assertEquals(List.of("Warranty Query", "Storage Calculator", more), tileNames(frm).subList(4, 7));

        shadowOf(home.getApplication()).clearNextStartedActivities();
        tapTile(frm, "Warranty Query");
        Intent web = nextStarted();
        assertEquals(WebsAct.class.getName(), web.getComponent().getClassName());
        // A web function opens WebsAct with its page passed in the "url" extra.
        assertEquals("https://app.example/apph5/#/pages/support/warrantySearch/index", web.getStringExtra("url"));
        tapTile(frm, more);
        Intent edit = nextStarted();
        // The same intent is launched at the next step, so the editor gets what the tile sent.
        assertEquals(MoreFunctionActivity.class.getName(), edit.getComponent().getClassName());

        controller.pause();
        MoreFunctionActivity act = launch(MoreFunctionActivity.class, edit);
        RecyclerView mine = act.findViewById(R.id.rv_my_function);
        // The editor starts with the 2 saved functions. ll_groups holds 6 children, which are 3
        // groups, each a title followed by its list.
        waitFor(() -> mine.getAdapter().getItemCount() == 2 && ((LinearLayout) act.findViewById(R.id.ll_groups)).getChildCount() == 6);
        row(mine, 0).performClick(); // drops Warranty Query; Storage Calculator (Tools 0) is mine already
        // Adds row 1 of the Learning group.
        row(group(act, "Learning"), 1).performClick();
        // Tapping a function that is already chosen adds no duplicate: the saved ids hold 101 only
        // once.
        row(group(act, "Tools"), 0).performClick();
        row(group(act, "Tools"), 1).performClick();
        click(act, R.id.tv_save);
        // The test waits for the save_success toast before reading the server, because the save is
        // asynchronous.
        waitFor(() -> act.getString(R.string.save_success).equals(toast()));
        // The saved order follows the taps. Storage Calculator (101) stays first, Photography
        // (302) comes from Learning and Partner Link (102) comes from Tools.
        assertEquals(List.of("101", "302", "102"), server.account("demo@ubox.test").get("funcIds"));

        // Resuming the home reloads its tiles from the saved functions, and More stays last.
        controller.resume();
        waitFor(() -> tileNames(frm).subList(4, tileNames(frm).size()).equals(List.of("Storage Calculator", "Photography", "Partner Link", more)));
        assertEquals(builtIn(home), tileNames(frm).subList(0, 4));
        shadowOf(home.getApplication()).clearNextStartedActivities();
        tapTile(frm, "Photography");
        // The Photography page carries the signed-in account's email, Base64 encoded without line
        // breaks.
        assertEquals("https://app.example/apph5/#/pages/photography/index?email="
                + Base64.encodeToString("demo@ubox.test".getBytes(), Base64.NO_WRAP), nextStarted().getStringExtra("url"));
        tapTile(frm, "Partner Link");
        // Partner Link opens an outside store page as the intent data rather than through the
        // "url" extra.
        assertEquals("https://play.google.com/store/apps/details?id=com.soft.partner.link", nextStarted().getDataString());
        // each banner opens its own target, listed banners in order index
        Banner<?, ?> banner = frm.getAdapter().getHeaderLayout().findViewById(R.id.homepage_banner);
        // The banner's starting page opens forum post 1.
        bannerItem(banner).performClick();
        assertEquals("https://app.example/apph5/#/pages/forum/forumPostDetail/forumPostDetail?postId=1", nextStarted().getStringExtra("url"));
        // Moving to page 2 without animation shows the next listed banner, which opens the club
        // index.
        banner.setCurrentItem(2, false);
        bannerItem(banner).performClick();
        assertEquals("https://app.example/apph5/#/pages/club/clubIndex/clubIndex", nextStarted().getStringExtra("url"));
    }

    private static RecyclerView group(Activity act, String title) {
        ViewGroup groups = act.findViewById(R.id.ll_groups);
        // Children alternate between a title TextView and its RecyclerView, so the loop steps by 2
        // and returns the list that follows the matching title.
        for (int i = 0; i < groups.getChildCount(); i += 2) {
            if (title.equals(((TextView) groups.getChildAt(i)).getText().toString())) {
                return (RecyclerView) groups.getChildAt(i + 1);
            }
        }
        // An unknown title fails the test with the group name.
        throw new AssertionError("no group " + title);
    }

    @Test
    public void featuredFeedPagesRefreshesWithNewCountsAndOpensAPost() throws Exception {
        logIn("demo@ubox.test", "Demo@2024");
        HomeAct home = launch(HomeAct.class);
        HomeFrm frm = home.findFragment(HomeFrm.class);
        List<String> featured = List.of("Mounting a dome camera on a pole", "NVR storage planning in five minutes",
                "Night vision settings that work");
        // The first page holds exactly these three cards, in this order.
        waitFor(() -> cardTitles(frm).equals(featured));
        RecyclerView list = home.findViewById(R.id.recyclerView);
        row(list, 4); // the footer below the header and 3 cards asks for page 2
        // The load-end view shows that page 2 brought no more cards. The next assertion confirms
        // that nothing was appended twice.
        waitFor(() -> row(list, 4).findViewById(R.id.load_more_load_end_view).getVisibility() == View.VISIBLE);
        assertEquals(featured, cardTitles(frm));

        // The like is sent on a worker thread and awaited with get(), so the server holds it
        // before the pull starts.
        Executors.newSingleThreadExecutor().submit(() -> ApiClient.peekService().likePost(new PostIdForm("2", "LIKE")).execute()).get();
        // Data index 1 is the card for post 2. Because the header comes first, that card is list
        // position 2, which is clicked below.
        pullToRefresh(frm.getPtrFrameLayout(), () -> "1".equals(frm.getAdapter().getData().get(1).getLikeNum()));
        assertEquals(featured, cardTitles(frm));

        shadowOf(home.getApplication()).clearNextStartedActivities();
        row(list, 2).performClick();
        assertTrue(nextStarted().getStringExtra("url").endsWith("forumPostDetail?postId=2"));
        // Only the WebsAct intent was started, and the home stays open.
        assertNull(nextStarted());
        assertFalse(home.isFinishing());
    }

    /** The sample lists page on (20 rows, then 5) and a pull reloads the first page. */
    @Test
    public void sampleListsLoadMoreAndRefresh() {
        ListAct act = launch(ListAct.class);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // After paging through there are 25 rows, so the 20-row condition of the pull below holds
        // only after the reload.
        pageThrough(list, act.getAdapter());
        pullToRefresh(act.getPtrFrameLayout(), () -> act.getAdapter().getData().size() == 20);

        // A plain FragmentActivity hosts FrmlistFrm. commitNow attaches it at once, so getView is
        // ready for the lookups below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrmlistFrm frm = new FrmlistFrm();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frm).commitNow();
        waitFor(() -> frm.getAdapter() != null && frm.getAdapter().getData().size() == 20);
        pageThrough(frm.getView().findViewById(R.id.recyclerView), frm.getAdapter());
        pullToRefresh(frm.getPtrFrameLayout(), () -> frm.getAdapter().getData().size() == 20);
        shadowOf(host.getApplication()).clearNextStartedActivities();
        row(frm.getView().findViewById(R.id.recyclerView), 0).performClick();
        // Tapping a row of the fragment's list starts ListAct.
        assertEquals(ListAct.class.getName(), startedClass());
    }

    private static void pageThrough(RecyclerView list, BaseQuickAdapter<BannerBean, ?> adapter) {
        // The first page holds 20 rows.
        waitFor(() -> adapter.getData().size() == 20);
        assertEquals("0--", adapter.getData().get(0).bannerImg);
        // Binding position 20, the footer after 20 rows, asks for the next page.
        row(list, 20);
        // The second page adds 5 rows (20 + 5), so the last one is at index 24.
        waitFor(() -> adapter.getData().size() >= 25);
        assertEquals("4--", adapter.getData().get(24).bannerImg);
    }
}
