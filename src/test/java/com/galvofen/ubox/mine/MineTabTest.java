/*
 * Drives the home screen's fourth tab against the test server after logging in, and checks what
 * the profile fragment shows and where its buttons lead. openMineTab launches the home activity,
 * keeps it in home for later start checks, taps the tab and returns the fragment, which the static
 * helpers then read views from. Lists change only when server answers arrive, so postTab re-taps
 * and waits for a stable list, and firstCard forces a layout pass before reading a card. Each
 * start check first clears earlier starts, so nextStarted returns the start that the click caused.
 */
package com.galvofen.ubox.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvofen.ubox.JobTestBase;
import com.galvofen.ubox.R;
import com.galvofen.ubox.bean.MineCardBean;
import com.galvofen.ubox.ui.authentication.activity.AuthProfileActivity;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.mine.CodeActivity;
import com.galvofen.ubox.ui.mine.MineFrm;
import com.galvofen.ubox.ui.webview.WebsAct;
import com.galvofen.ubox.utils.UserSession;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

/** The Mine tab of HomeAct, its post lists, the unread badge and the QR card. */
public class MineTabTest extends JobTestBase {

    /**
     * Set by openMineTab, and the start checks read the application from it, so a test that opens
     * the tab twice uses the second activity.
     */
    private HomeAct home;

    private MineFrm openMineTab() {
        home = launch(HomeAct.class);
        // Children of the bottom tab bar are counted from 0, so 3 is the fourth tab.
        tab(3);
        return home.findFragment(MineFrm.class);
    }

    private void tab(int index) {
        ((LinearLayout) home.findViewById(R.id.llHomeTab)).getChildAt(index).performClick();
        // The condition holds at its first check, so the wait ends as soon as waitFor first looks.
        waitFor(() -> true);
    }

    private static View view(MineFrm frm, int id) {
        return frm.getView().findViewById(id);
    }

    private static String text(MineFrm frm, int id) {
        return ((TextView) view(frm, id)).getText().toString();
    }

    private static List<String> titles(MineFrm frm) {
        // Reads the adapter's data rather than the visible rows, so a list counts as shown before
        // any layout pass.
        return frm.getAdapter().getData().stream().map(MineCardBean::getTitle).collect(Collectors.toList());
    }

    /**
     * Taps the header tab at index (0 NOTE, 1 COLLECT, 2 LIKE), again every 500 ms, until it lists the expected posts
     * (none: the empty view shows) for a second on end: answers to earlier taps may still arrive.
     */
    private static void postTab(MineFrm frm, int index, String... expected) {
        View tab = ((LinearLayout) view(frm, R.id.ll_tab)).getChildAt(index);
        tab.performClick();
        // These are arrays because the lambda can capture only effectively final locals. next is
        // when the tab may be tapped again, and since is when the list last began to match, with 0
        // meaning it does not match now.
        long[] next = {System.currentTimeMillis() + 500}, since = {0};
        waitFor(() -> {
            long now = System.currentTimeMillis();
            // When nothing is expected, the titles must be empty and the empty view must also be
            // visible; an empty list alone is not enough.
            if (!titles(frm).equals(List.of(expected))
                    || (expected.length == 0 && view(frm, R.id.ll_empty).getVisibility() != View.VISIBLE)) {
                // Any mismatch restarts the one-second stretch, and the tab is re-tapped at most
                // once per 500 ms.
                since[0] = 0;
                if (now > next[0]) {
                    tab.performClick();
                    next[0] = now + 500;
                }
                return false;
            }
            since[0] = since[0] == 0 ? now : since[0];
            // Example: the list first matches at t=1200 ms, so since becomes 1200 and the wait
            // ends at the first check at or after 2200 ms, unless a late answer changes the list
            // in between.
            return now - since[0] >= 1000;
        });
    }

    private static View firstCard(MineFrm frm) {
        RecyclerView list = (RecyclerView) view(frm, R.id.recyclerView);
        // Without a measure and layout pass the RecyclerView has bound no view holders; a 720 by
        // 4000 pixel box leaves room for the header and the first card.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // Header rows come first in adapter positions, so the first card sits at the header count;
        // with one header, that is position 1.
        return list.findViewHolderForAdapterPosition(frm.getAdapter().getHeaderLayoutCount()).itemView;
    }

    @Test
    public void mineHeaderShowsProfileCountsPointsAndLevel() {
        logIn("demo@ubox.test", "Demo@2024");
        MineFrm mine = openMineTab();
        // Both texts are awaited before the counts are read; the counts are then checked once,
        // without waiting.
        waitFor(() -> "Demo Partner".equals(text(mine, R.id.tv_name)) && "130".equals(text(mine, R.id.tv_points)));
        assertEquals("1", text(mine, R.id.tv_follow));
        assertEquals("1", text(mine, R.id.tv_fans));
        assertEquals("1", text(mine, R.id.tv_likes));
        assertEquals("2", text(mine, R.id.tv_level));
        assertEquals("8", text(mine, R.id.tv_gold_coins));
        // demo never applied: the auth badge leads to the application
        shadowOf(home.getApplication()).clearNextStartedActivities();
        view(mine, R.id.iv_auth_level).performClick();
        assertEquals(AuthProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void postListsFollowTheTabsAndLikeAndUnlikeReachTheServer() {
        logIn("demo@ubox.test", "Demo@2024");
        MineFrm mine = openMineTab();
        // The NOTE list and then the LIKE list must settle on these posts before the like is
        // touched.
        postTab(mine, 0, "Our first 64-channel project");
        postTab(mine, 2, "Mounting a dome camera on a pole");
        View like = firstCard(mine).findViewById(R.id.ll_like);
        // The post comes from the LIKE list, so its like control starts out selected.
        assertTrue(like.isSelected());
        like.performClick();
        // The count on the card changes right after the tap, with no wait for the server.
        assertEquals("0", ((TextView) like.findViewById(R.id.tv_like_num)).getText().toString());
        postTab(mine, 0, "Our first 64-channel project");
        // With no titles expected, the LIKE list must turn empty once the unlike has reached the
        // server, while the NOTE list stays unchanged.
        postTab(mine, 2);

        // The same post is still listed under COLLECT, now not liked; liking it there must put it
        // back in the LIKE list.
        postTab(mine, 1, "Mounting a dome camera on a pole");
        View likeAgain = firstCard(mine).findViewById(R.id.ll_like);
        assertFalse(likeAgain.isSelected());
        likeAgain.performClick();
        assertEquals("1", ((TextView) likeAgain.findViewById(R.id.tv_like_num)).getText().toString());
        postTab(mine, 0, "Our first 64-channel project");
        postTab(mine, 2, "Mounting a dome camera on a pole");
    }

    @Test
    public void unreadBadgeFollowsTheServerCountAndOpensTheNoticeCentre() {
        logIn("lena@ubox.test", "Lena@2024");
        // This account is expected to have no unread notices, so the badge stays gone once its
        // profile has loaded.
        MineFrm none = openMineTab();
        waitFor(() -> "Lena".equals(text(none, R.id.tv_name)));
        assertEquals(View.GONE, view(none, R.id.tvMsgPot).getVisibility());

        // Clears the stored login before the second account logs in; openMineTab then launches a
        // new home activity and fragment.
        UserSession.getInstance().clearUserInfo();
        logIn("demo@ubox.test", "Demo@2024");
        MineFrm mine = openMineTab();
        waitFor(() -> view(mine, R.id.tvMsgPot).getVisibility() == View.VISIBLE);

        shadowOf(home.getApplication()).clearNextStartedActivities();
        view(mine, R.id.iv_message).performClick();
        Intent notice = nextStarted();
        assertEquals(WebsAct.class.getName(), notice.getComponent().getClassName());
        // toUri(0) writes the extras into the string, so the check finds the notice marker in
        // whichever extra carries it.
        assertTrue(notice.toUri(0).contains("noticeIndex"));
    }

    @Test
    public void qrCardEncodesTheServersUserCode() throws Exception {
        logIn("demo@ubox.test", "Demo@2024");
        MineFrm mine = openMineTab();
        shadowOf(home.getApplication()).clearNextStartedActivities();
        view(mine, R.id.iv_qr_code).performClick();
        Intent intent = nextStarted();
        assertEquals(CodeActivity.class.getName(), intent.getComponent().getClassName());

        // Launches the card with the very intent the tap produced, so all of its extras reach the
        // activity.
        CodeActivity card = launch(CodeActivity.class, intent);
        ImageView qr = card.findViewById(R.id.iv_qr_code);
        // The image and the nickname are awaited together, so neither is checked before both are
        // in place.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable
                && "Demo Partner".equals(((TextView) card.findViewById(R.id.tv_nickname)).getText().toString()));
        assertEquals(server.account("demo@ubox.test").get("id"), ((TextView) card.findViewById(R.id.tv_id)).getText().toString());
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing reads the ARGB pixels as luminance, HybridBinarizer turns them black and white,
        // and QRCodeReader decodes them; a failed read throws and fails the test.
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The code holds a JSON object whose one field is the account's userCode on the server.
        assertEquals("{\"code\":\"" + server.account("demo@ubox.test").get("userCode") + "\"}", content);

        // A long press saves the code image. Exactly one readable image file must then sit in the
        // app's folder under the public Pictures directory, so that folder must start out empty.
        assertTrue(qr.performLongClick());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ubox").listFiles();
        assertEquals(1, saved.length);
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));

        shadowOf(home.getApplication()).clearNextStartedActivities();
        card.findViewById(R.id.head_right_img).performClick();
        Intent share = nextStarted();
        // The share button wraps the send intent in a chooser, and the wrapped intent must carry a
        // PNG type.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
    }
}
