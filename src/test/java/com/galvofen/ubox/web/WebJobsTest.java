/*
 * Drives the app's web screens (WebsAct, WebAct, WebKFAct and ProgressWebview) under Robolectric.
 * The tests call the page bridge, the WebViewClient and the WebChromeClient directly, then check
 * what reached the page, the server's object store, shared storage, dialogs, toasts and started
 * intents. A shadowed WebView records each javascript: load in one static list, which tests
 * expecting several calls clear first and then read in order. Before each test, external storage
 * is rooted at the parent of the Downloads directory, so saved and downloaded files land where the
 * assertions look. Some tests sleep between bridge calls because repeated calls within a short
 * interval are dropped.
 */
package com.galvofen.ubox.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galvofen.ubox.JobTestBase;
import com.galvofen.ubox.R;
import com.galvofen.ubox.bean.eventbus.ScanResultEvent;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.login.LoginAct;
import com.galvofen.ubox.ui.mine.CodeActivity;
import com.galvofen.ubox.ui.webview.JsBridge;
import com.galvofen.ubox.ui.webview.ProgressWebview;
import com.galvofen.ubox.ui.webview.WebAct;
import com.galvofen.ubox.ui.webview.WebKFAct;
import com.galvofen.ubox.ui.webview.WebViewHelper;
import com.galvofen.ubox.ui.webview.WebsAct;
import com.galvofen.ubox.utils.PrefsUtils;
import com.galvofen.ubox.utils.UserSession;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zlylib.fileselectorlib.FileSelector;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Registering the shadow here routes every WebView built during these tests through
 * RecordingWebView, including the ones the activities create themselves.
 */
@Config(shadows = WebJobsTest.RecordingWebView.class)
public class WebJobsTest extends JobTestBase {

    /** Keeps every javascript: call the app makes on a WebView, in order. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static, so it is shared by all tests and activities and keeps growing until a test
         * clears it. The copy-on-write list lets waitFor read its size and elements while loads
         * may still be added from another thread.
         */
        static final List<String> loads = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Only javascript: URLs are kept, so page navigations do not disturb counts such as
            // the two expected saveVideo calls. Calling super keeps the shadow's last-loaded URL
            // current for getLastLoadedUrl.
            if (url.startsWith("javascript:")) loads.add(url);
            super.loadUrl(url);
        }
    }

    /** Shared storage laid out as on a device (Download/ inside the external storage directory). */
    @Before
    public void deviceStorage() {
        // The parent of the public Download folder becomes the storage root, so Pictures/ubox and
        // Download/ubox, used by the save and download tests, resolve under one directory.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
    }

    /**
     * Starts WebsAct with only a url extra. By the time this returns, the activity has already
     * handed its WebView the URL with the extra query parameters appended.
     */
    private static WebsAct openPage(String url) {
        return launch(WebsAct.class, new Intent(RuntimeEnvironment.getApplication(), WebsAct.class).putExtra("url", url));
    }

    private static WebView webView(Activity act) {
        return act.findViewById(R.id.webView);
    }

    /**
     * Reads the shadow's record of the latest loadUrl, whether that was a page address or a
     * javascript: call.
     */
    private static String lastUrl(Activity act) {
        return shadowOf(webView(act)).getLastLoadedUrl();
    }

    /**
     * Returns the object the activity registered under the JavaScript name "android". A
     * ClassCastException here means that interface is not a JsBridge.
     */
    private static JsBridge bridge(Activity act) {
        return (JsBridge) shadowOf(webView(act)).getJavascriptInterface("android");
    }

    /**
     * Writes the text as UTF-8 into the app cache directory, overwriting any earlier file of the
     * same name. The upload tests later compare these bytes with what the server stored.
     */
    private static File file(String name, String text) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    // Own pages get the session in their URL, other sites get neither token nor user id.
    @Test
    public void openPageAddsSessionOnlyForOwnPages() {
        // Logging in first gives the session a token and a user id that can appear in the page
        // URL.
        logIn("demo@ubox.test", "Demo@2024");
        String token = UserSession.getInstance().getUserInfo().token;
        String id = (String) server.account("demo@ubox.test").get("id");
        WebsAct own = openPage("https://ubox.example/h5/#/news?id=7");
        String url = lastUrl(own);
        // The own page already has a query after its hash route, so the added parameters continue
        // with & after id=7 instead of starting a new query with ?.
        assertTrue(url, url.startsWith("https://ubox.example/h5/#/news?id=7&globalHeight="));
        assertTrue(url, url.contains("&globalToken=" + token + "&userId=" + id + "&ua=AndroidUA&globalLanguage="));
        // Own pages hide the native title bar, while the partner page below keeps it visible.
        assertEquals(View.GONE, own.findViewById(R.id.title_view).getVisibility());

        WebsAct other = openPage("https://partner.example/page");
        // A URL with no query gets its parameters after ?. Token and user id are empty here even
        // though a user is logged in.
        assertTrue(lastUrl(other), lastUrl(other).contains("?globalHeight=")
                && lastUrl(other).contains("&globalToken=&userId=&ua=AndroidUA"));
        assertEquals(View.VISIBLE, other.findViewById(R.id.title_view).getVisibility());

        // WebAct, opened with a title extra, also appends the session to own pages and registers
        // the same bridge.
        WebAct tab = launch(WebAct.class, new Intent(RuntimeEnvironment.getApplication(), WebAct.class)
                .putExtra("url", "https://ubox.example/h5/").putExtra("title", "News"));
        assertTrue(lastUrl(tab), lastUrl(tab).contains("&globalToken=" + token + "&userId=" + id));
        assertNotNull(bridge(tab));
    }

    // The page's file input gets the picked file, or null when the picker is cancelled; the progress bar
    // follows loading.
    @Test
    public void fileInputAndProgressBar() {
        WebsAct act = openPage("https://ubox.example/h5/");
        WebView view = webView(act);
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        List<Uri[]> got = new ArrayList<>();
        // got::add serves as the ValueCallback, so each answer, whether an array or null, becomes
        // one list entry. FileChooserParams is passed as null.
        chrome.onShowFileChooser(view, got::add, null);
        // The chooser was started for a result, and receiveResult feeds the picked URI back
        // through the activity's result handling.
        Intent chooser = shadowOf(act).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(act).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, got.get(0));
        chrome.onShowFileChooser(view, got::add, null);
        // A cancelled result carries no data, yet the callback must still be called, with null.
        // That makes the second entry null rather than absent.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, got.size());
        assertNull(got.get(1));

        ProgressBar bar = act.findViewById(R.id.pb_web_base);
        // At 40 the bar shows that progress; at 100 it is hidden rather than merely full.
        chrome.onProgressChanged(view, 40);
        assertEquals(40, bar.getProgress());
        chrome.onProgressChanged(view, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    // Long-pressing an image offers "Save", which stores a remote or inline image in Pictures/ubox.
    @Test
    public void longPressSavesImages() {
        WebsAct act = openPage("https://ubox.example/h5/");
        // Saved images are expected in Pictures/ubox under the storage root set before each test.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ubox");
        // The first image is a remote URL on the test server, so it has to be downloaded.
        saveByLongPress(act, server.baseUrl() + "/files/banner.png");
        waitFor(() -> "Saved".equals(toast()) && dir.list().length == 1);
        // Clearing the toast makes the second wait see a fresh "Saved" rather than the first one.
        ShadowToast.reset();
        // The second image is a data: URI holding the base64 of the server's icon bytes, so this
        // path decodes inline content without any network request.
        saveByLongPress(act, "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(server.object("/files/icon.png")));
        waitFor(() -> "Saved".equals(toast()));
        // Two files in the folder show the second save did not overwrite the first.
        assertEquals(2, dir.list().length);
    }

    /**
     * Fakes an IMAGE_TYPE hit test with the given image URL and fires the WebView's long-click
     * listener, which must consume the press. It then idles the main looper so the options dialog
     * is shown.
     */
    private static void saveByLongPress(WebsAct act, String image) {
        shadowOf(webView(act)).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        assertTrue(shadowOf(webView(act)).getOnLongClickListener().onLongClick(webView(act)));
        ShadowLooper.idleMainLooper();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The dialog's list is measured and laid out by hand at 360 by 640 so that its first row
        // exists as a child view that can be read and clicked.
        options.measure(0, 0);
        options.layout(0, 0, 360, 640);
        // The first option must read "Save" before it is clicked, so a reordered menu fails here
        // rather than triggering the wrong action.
        assertEquals("Save", ((TextView) options.getChildAt(0).findViewById(R.id.tvBody)).getText().toString());
        options.getChildAt(0).performClick();
    }

    /**
     * Where the app's downloads are expected: a ubox folder inside the public Download directory.
     */
    private static File downloaded(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ubox/" + name);
    }

    /** Calls a picker bridge method and answers the picker with these files as PictureSelector does. */
    private static void pickMedia(WebsAct act, Runnable call, String mime, File... files) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the picker ignores taps within 0.6 s of its last one
        call.run();
        // The picker was started for a result; its intent is what receiveResult matches when
        // answering.
        Intent picker = shadowOf(act).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> list = new ArrayList<>();
        // Each file becomes one LocalMedia with its real path and the given MIME type, kept in
        // argument order.
        for (File f : files) {
            LocalMedia m = LocalMedia.create();
            m.setRealPath(f.getPath());
            m.setMimeType(mime);
            list.add(m);
        }
        // putIntentResult packs the list the way PictureSelector returns it, so the activity
        // parses a genuine picker result.
        shadowOf(act).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    // Picked pictures and videos go to OSS and their keys back to the page (saveImg / saveVideo).
    @Test
    public void pickedMediaIsUploadedAndHandedToThePage() throws Exception {
        WebsAct act = openPage("https://ubox.example/h5/");
        File img = file("photo.jpg", "jpeg-bytes");
        // Picks one JPEG through the picture bridge call.
        pickMedia(act, () -> bridge(act).ysSelectPicture("3"), "image/jpeg", img);
        waitFor(() -> lastUrl(act).startsWith("javascript:saveImg"));
        // Cuts the key out of a call of the form saveImg( '<key>' ). For example saveImg(
        // '/ubox/image/<32 hex>.jpg' ) leaves /ubox/image/<32 hex>.jpg.
        String key = lastUrl(act).replaceAll("javascript:saveImg\\( '(.*)' \\)", "$1");
        assertTrue(key, key.matches("/ubox/image/[0-9a-f]{32}\\.jpg"));
        // The server stores the object under the "/ubox-media/image" prefix followed by the key,
        // whose own leading slash separates the two.
        assertArrayEquals(Files.readAllBytes(img.toPath()), server.object("/ubox-media/image" + key));
        // Once the key reaches the page, the uploading dialog must already be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // pickMedia's idle advances only the main looper clock, so this sleep also lets 0.6 s pass
        // on the wall clock before the next pick.
        Thread.sleep(600);
        // 20 << 10 is 20480 bytes and 60 << 10 is 61440 bytes. Divided by 1048576 they round to
        // the 0.02 and 0.06 expected below.
        File small = file("small.mp4", "s".repeat(20 << 10)), large = file("large.mp4", "l".repeat(60 << 10));
        // Clearing first ensures that only this batch's two saveVideo calls are counted.
        RecordingWebView.loads.clear();
        pickMedia(act, () -> bridge(act).ysSelectVideo("2"), "video/mp4", small, large);
        waitFor(() -> RecordingWebView.loads.size() == 2);
        File[] videos = {small, large};
        String[] sizes = {"0.02", "0.06"};
        for (int i = 0; i < 2; i++) { // each video with its own size, in the order picked
            // Rewrites saveVideo( '<key>' ,'<size>') to key|size and splits on the bar. Entry i
            // must match video i, so the order of the calls to the page follows the order of the
            // picks.
            String[] parts = RecordingWebView.loads.get(i).replaceAll("javascript:saveVideo\\( '(.*)' ,'(.*)'\\)", "$1|$2").split("\\|");
            assertArrayEquals(Files.readAllBytes(videos[i].toPath()), server.object("/ubox-media/image" + parts[0]));
            assertEquals(sizes[i], parts[1]);
        }
    }

    // A batch with an item that cannot be uploaded closes the "uploading" dialog, tells the
    // user and hands the page nothing; the next pick still reaches the page.
    @Test
    public void failedUploadClosesTheDialogAndTheNextPickWorks() throws Exception {
        WebsAct act = openPage("https://ubox.example/h5/");
        RecordingWebView.loads.clear();
        // Counting stored objects first lets the wait tell that exactly one file, the readable
        // one, was uploaded.
        int stored = server.objectPaths().size();
        // The first path does not exist and cannot be read; the second file is real. The batch
        // therefore has one upload that fails and one that succeeds.
        pickMedia(act, () -> bridge(act).ysSelectPicture("2"), "image/jpeg", new File("/nonexistent/gone.jpg"), file("ok.jpg", "ok"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog must close even though one item failed, and the good file still reaches the
        // store.
        waitFor(() -> !dialog.isShowing() && server.objectPaths().size() == stored + 1);
        // The user is told through a toast, matched only by its leading text.
        waitFor(() -> toast() != null && toast().startsWith("\u4e0a\u4f20\u5931\u8d25"));
        // Advancing the looper a second lets any delayed call to the page run before checking that
        // none came.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // No saveImg for the batch at all, not even for ok.jpg, which was uploaded.
        assertTrue(RecordingWebView.loads.toString(), RecordingWebView.loads.isEmpty());

        Thread.sleep(600);
        // After a failed batch, a fresh pick must still end in a saveImg call with the right
        // stored bytes.
        pickMedia(act, () -> bridge(act).ysSelectPicture("1"), "image/jpeg", file("next.jpg", "next"));
        waitFor(() -> lastUrl(act).startsWith("javascript:saveImg"));
        assertArrayEquals("next".getBytes(), server.object("/ubox-media/image" + lastUrl(act).replaceAll("javascript:saveImg\\( '(.*)' \\)", "$1")));
    }

    // Documents from the attachment picker (takeAccessory) and the system chooser (ysSelectFile) reach
    // OSS; the page gets the list of all keys uploaded so far (saveFile).
    @Test
    public void pickedDocumentsAreUploadedAndListedToThePage() throws Exception {
        WebsAct act = openPage("https://ubox.example/h5/");
        // takeAccessory opens the attachment selector with request code 4, which the result is
        // routed by.
        bridge(act).takeAccessory("");
        ShadowActivity.IntentForResult selector = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(4, selector.requestCode);
        File pdf = file("offer.pdf", "pdf-bytes");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(pdf.getPath());
        // The selector answers with a list of file paths under FileSelector.RESULT_SELECTION.
        shadowOf(act).receiveResult(selector.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(FileSelector.RESULT_SELECTION, paths));
        waitFor(() -> lastUrl(act).startsWith("javascript:saveFile"));
        // The page receives a JSON array inside single quotes; this strips saveFile( '["<key>"]' )
        // down to its one key.
        String first = lastUrl(act).replaceAll("javascript:saveFile\\( '\\[\"(.*)\"\\]' \\)", "$1");
        assertTrue(first, first.matches("/ubox/file/[0-9a-f]{32}\\.pdf"));
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), server.object("/ubox-media/image" + first));

        // Granting both storage permissions up front lets ysSelectFile open the system chooser
        // directly instead of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bridge(act).ysSelectFile("");
        ShadowActivity.IntentForResult chooser = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File doc = file("notes.txt", "some notes");
        // The document gets a content URI through the app's FileProvider authority. Registering an
        // input stream makes the content resolver return the file's bytes for that URI.
        Uri uri = FileProvider.getUriForFile(act, "com.galvofen.ubox.fileprovider", doc);
        shadowOf(act.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(Files.readAllBytes(doc.toPath())));
        shadowOf(act).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Waits for the list that includes the .txt key, since the page receives the whole list
        // again.
        waitFor(() -> lastUrl(act).contains(".txt"));
        // Splits the array on "," between quoted keys. The first key is still the PDF, which shows
        // the list keeps earlier uploads.
        String[] keys = lastUrl(act).replaceAll("javascript:saveFile\\( '\\[\"(.*)\"\\]' \\)", "$1").split("\",\"");
        assertEquals(first, keys[0]);
        assertTrue(keys[1], keys[1].matches("/ubox/file/[0-9a-f]{32}\\.txt"));
        assertArrayEquals(Files.readAllBytes(doc.toPath()), server.object("/ubox-media/image" + keys[1]));
    }

    // downLoadFile saves into Download/ubox and says so; a failed download says so and leaves no file.
    @Test
    public void downloadSavesTheFileOrReportsTheError() throws Exception {
        WebsAct act = openPage("https://ubox.example/h5/");
        // The file name comes from the URL's last segment; the copy is expected in Download/ubox.
        bridge(act).downLoadFile(server.baseUrl() + "/files/ubox-guide.txt");
        // Success is detected by the toast's leading text only.
        waitFor(() -> toast() != null && toast().startsWith("\u4e0b\u8f7d\u6210\u529f"));
        assertArrayEquals(server.object("/files/ubox-guide.txt"), Files.readAllBytes(downloaded("ubox-guide.txt").toPath()));

        // A path the server does not have, so the download fails.
        bridge(act).downLoadFile(server.baseUrl() + "/files/missing.pdf");
        waitFor(() -> "\u4e0b\u8f7d\u51fa\u9519".equals(toast()));
        // The failed download must leave no partial file behind.
        assertFalse(downloaded("missing.pdf").exists());
    }

    // saveMediaFiles downloads all files under a progress dialog, then tells the page success or fail;
    // with one of the storage permissions refused it downloads nothing.
    @Test
    public void saveMediaFilesReportsSuccessOrFailureToThePage() throws Exception {
        WebsAct act = openPage("https://ubox.example/h5/");
        String base = server.baseUrl() + "/files/";
        // Remembering the latest dialog before the call lets the test prove that no new dialog
        // appeared.
        Dialog none = ShadowDialog.getLatestDialog();
        // The bridge takes the URLs as one comma-separated string.
        bridge(act).saveMediaFiles(base + "banner.png," + base + "product.png");
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        // Answers the request with the first permission granted and the second denied.
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        // The same latest dialog means no progress dialog was opened, and no file was written.
        assertSame(none, ShadowDialog.getLatestDialog());
        assertFalse(downloaded("banner.png").exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both permissions already held there is no request; the downloads start under a
        // progress dialog.
        bridge(act).saveMediaFiles(base + "banner.png," + base + "product.png");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Waits until the page has been told success and the dialog has closed.
        waitFor(() -> "javascript:saveMedia( 'success' )".equals(lastUrl(act)) && !progress.isShowing());
        assertArrayEquals(server.object("/files/banner.png"), Files.readAllBytes(downloaded("banner.png").toPath()));
        assertArrayEquals(server.object("/files/product.png"), Files.readAllBytes(downloaded("product.png").toPath()));

        // gone.png is not on the server, so the batch reports fail to the page even though
        // icon.png downloads.
        bridge(act).saveMediaFiles(base + "icon.png," + base + "gone.png");
        Dialog second = ShadowDialog.getLatestDialog();
        waitFor(() -> "javascript:saveMedia( 'fail' )".equals(lastUrl(act)) && !second.isShowing());
    }

    // sdkShare hands title, subtitle and link to the system share sheet.
    @Test
    public void shareOpensTheShareSheet() {
        WebsAct act = openPage("https://ubox.example/h5/");
        // The bridge takes a JSON object with title, subTitle and webUrl.
        bridge(act).sdkShare("{\"title\":\"Night vision\",\"subTitle\":\"Settings that work\",\"webUrl\":\"https://ubox.example/p/4\"}");
        // The share sheet is a chooser whose EXTRA_INTENT wraps the actual SEND intent.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Night vision", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Subtitle and link are joined with a newline into EXTRA_TEXT; the title goes into
        // EXTRA_SUBJECT.
        assertEquals("Settings that work\nhttps://ubox.example/p/4", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // Navigation calls open pages and native screens, close the page, and checkUser opens pages only for
    // the logged-in user whose authentication is confirmed.
    @Test
    public void navigationCallsOpenAndCloseScreens() {
        WebsAct act = openPage("https://ubox.example/h5/");
        JsBridge b = bridge(act);
        // startUi opens another WebsAct carrying the URL as its url extra.
        b.startUi("https://ubox.example/h5/#/detail");
        Intent page = nextStarted();
        assertEquals(WebsAct.class.getName(), page.getComponent().getClassName());
        assertEquals("https://ubox.example/h5/#/detail", page.getStringExtra("url"));
        String dealer = "https://ubox.example/h5/#/dealer";
        b.checkUser(dealer); // nobody logged in
        assertNull(nextStarted());
        logIn("demo@ubox.test", "Demo@2024"); // never applied
        // Clears intents started by the login so nextStarted sees only what checkUser starts.
        shadowOf(act.getApplication()).clearNextStartedActivities();
        b.checkUser(dealer);
        assertNull(nextStarted());
        UserSession.getInstance().clearUserInfo();
        logIn("lena@ubox.test", "Lena@2024"); // authenticated dealer
        shadowOf(act.getApplication()).clearNextStartedActivities();
        // For the authenticated account, checkUser opens the page with the URL unchanged.
        b.checkUser(dealer);
        assertEquals(dealer, nextStarted().getStringExtra("url"));
        // After the session is cleared, the same call again opens nothing.
        UserSession.getInstance().clearUserInfo();
        b.checkUser(dealer);
        assertNull(nextStarted());
        // startNative with an empty argument opens CodeActivity.
        b.startNative("");
        assertEquals(CodeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Two history entries give goBack one step to take inside the WebView.
        shadowOf(webView(act)).pushEntryToHistory("https://ubox.example/h5/");
        shadowOf(webView(act)).pushEntryToHistory("https://ubox.example/h5/#/second");
        // With two entries, the first call goes back in the WebView and keeps the activity open.
        // The second, now at the first entry, finishes the activity instead.
        b.goBack("{}");
        assertEquals(1, shadowOf(webView(act)).getGoBackInvocations());
        assertFalse(act.isFinishing());
        b.goBack("{}");
        assertTrue(act.isFinishing());
        WebsAct other = openPage("https://ubox.example/h5/");
        // UIFinish closes the page whatever its history holds.
        bridge(other).UIFinish();
        assertTrue(other.isFinishing());
    }

    // Session calls lead to log-in or home; the page's token update and native storage.
    @Test
    public void sessionCallsAndNativeStorage() throws Exception {
        // A stored language lets the test see that tokenOut clears it.
        PrefsUtils.saveString("language", "de");
        WebsAct act = openPage("https://ubox.example/h5/");
        Thread.sleep(1000); // the bridge ignores a call within its click interval (real time) of the last one
        // tokenOut opens the login screen, finishes the page and empties the stored language.
        bridge(act).tokenOut("{}");
        assertEquals(LoginAct.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(act.isFinishing());
        assertEquals("", PrefsUtils.getString("language"));

        WebsAct home = openPage("https://ubox.example/h5/");
        // afterLogin opens the home screen and finishes the page.
        bridge(home).afterLogin("{}");
        assertEquals(HomeAct.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());

        WebsAct page = openPage("https://ubox.example/h5/");
        // The token goes inside single quotes, so its own quote is escaped with a backslash: t'1
        // becomes 't\'1'.
        WebViewHelper.updateToken(page, "t'1", webView(page));
        assertEquals("javascript:updateToken( 't\\'1' )", lastUrl(page));
        // keyValue is stored as JSON text under keyName. Reading it back from a new page instance
        // shows the value outlives the page that stored it.
        bridge(page).setNativeStorage("{\"keyName\":\"cart\",\"keyValue\":{\"items\":2}}");
        assertEquals("{\"items\":2}", bridge(openPage("https://ubox.example/h5/")).getNativeStorage("cart"));
    }

    // Dialer, external browser (or a hint when there is none) and the status bar font.
    @Test
    public void deviceActions() {
        WebsAct act = openPage("https://ubox.example/h5/");
        // The number arrives as a tel: URI on a DIAL intent, so nothing is called without the
        // user.
        bridge(act).telephoneCall("+4930123456");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+4930123456", dial.getDataString());

        String url = "https://www.example.com/manual";
        bridge(act).openBrowsers(url);
        // With no app able to view the URL, nothing is started and a toast is shown instead; its
        // text is compared as is.
        assertNull(nextStarted());
        assertEquals("\u8bf7\u4e0b\u8f7d\u6d4f\u89c8\u5668", ShadowToast.getTextOfLatestToast());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        // Registers a browser for VIEW on this exact URL, so the intent now resolves.
        shadowOf(act.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        bridge(act).openBrowsers(url);
        // The VIEW intent comes wrapped in a chooser's EXTRA_INTENT.
        Intent view = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());

        View decor = act.getWindow().getDecorView();
        // "Light" clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and "Dark" sets it. The flag selects dark
        // status bar content, so the argument names the text colour.
        bridge(act).updateStatusBar("Light");
        // The change is applied through the main looper, so it is idled before the flag is read.
        ShadowLooper.idleMainLooper();
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        bridge(act).updateStatusBar("Dark");
        ShadowLooper.idleMainLooper();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    // Office links in a tab page open the online viewer in WebKFAct; links to files already downloaded
    // open in a viewer app; other links load in the page.
    @Test
    public void officeLinksPreviewAndDownloadedFilesOpen() throws Exception {
        WebAct tab = launch(WebAct.class, new Intent(RuntimeEnvironment.getApplication(), WebAct.class)
                .putExtra("url", "https://ubox.example/h5/docs"));
        WebView view = webView(tab);
        WebViewClient client = shadowOf(view).getWebViewClient();
        String doc = "https://files.example/docs/2024/q3/report.pdf";
        // A PDF link returns true, so the tab does not load it, and WebKFAct is started instead.
        assertTrue(client.shouldOverrideUrlLoading(view, doc));
        Intent preview = nextStarted();
        assertEquals(WebKFAct.class.getName(), preview.getComponent().getClassName());
        WebKFAct kf = launch(WebKFAct.class, preview);
        // The viewer's WebView sits two levels below lin_web, as the first child of its first
        // child.
        WebView kfView = (WebView) ((ViewGroup) ((ViewGroup) kf.findViewById(R.id.lin_web)).getChildAt(0)).getChildAt(0);
        // The document URL is appended unencoded after the online viewer's src= parameter.
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=" + doc, shadowOf(kfView).getLastLoadedUrl());

        // Before anything is downloaded, a link whose last segment is ubox-guide.txt is handled by
        // loading it in the tab itself.
        String link = server.baseUrl() + "/share/a/b/c/ubox-guide.txt";
        assertTrue(client.shouldOverrideUrlLoading(view, link));
        assertNull(nextStarted());
        assertEquals(link, lastUrl(tab));
        bridge(tab).downLoadFile(server.baseUrl() + "/files/ubox-guide.txt");
        waitFor(() -> downloaded("ubox-guide.txt").length() > 0);
        // After ubox-guide.txt exists in Download/ubox, the same link opens through a viewer app.
        // The match is by file name, since the link's path differs from the download URL's.
        assertTrue(client.shouldOverrideUrlLoading(view, link));
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());
        // The file is handed over as a FileProvider URI with the text/plain type, not as a file
        // path.
        assertEquals(FileProvider.getUriForFile(tab, "com.galvofen.ubox.fileprovider", downloaded("ubox-guide.txt")), open.getData());
    }

    // Links in the pages navigate: a page link, a link whose address holds the letters "tel", and a link in the
    // document viewer.
    @Test
    public void linksInThePagesNavigate() {
        WebsAct act = openPage("https://ubox.example/h5/");
        String hotel = "https://partner.example/hotels/berlin";
        // "hotels" contains the letters "tel", yet the link loads in the page and does not open
        // the dialer.
        shadowOf(webView(act)).getWebViewClient().shouldOverrideUrlLoading(webView(act), hotel);
        assertEquals(hotel, lastUrl(act));

        WebAct tab = launch(WebAct.class, new Intent(RuntimeEnvironment.getApplication(), WebAct.class)
                .putExtra("url", "https://ubox.example/h5/"));
        String news = "https://ubox.example/h5/#/news?id=7";
        // In a tab page, a same-site link loads in the tab.
        shadowOf(webView(tab)).getWebViewClient().shouldOverrideUrlLoading(webView(tab), news);
        assertEquals(news, lastUrl(tab));

        WebView kfView = viewerWebView();
        // The viewer returns false, so the WebView loads the link itself.
        assertFalse(shadowOf(kfView).getWebViewClient().shouldOverrideUrlLoading(kfView, "https://www.example.com/terms"));
    }

    /** The WebView of the document viewer (WebKFAct) opened on a PDF. */
    private static WebView viewerWebView() {
        WebKFAct kf = launch(WebKFAct.class, new Intent(RuntimeEnvironment.getApplication(), WebKFAct.class)
                .putExtra("url", "https://view.officeapps.live.com/op/view.aspx?src=https://files.example/a.pdf"));
        // Same lookup as for the preview: the first child of the first child of lin_web.
        return (WebView) ((ViewGroup) ((ViewGroup) kf.findViewById(R.id.lin_web)).getChildAt(0)).getChildAt(0);
    }

    /** Records whether a certificate error was cancelled or let through. */
    static class SslAnswer extends SslErrorHandler {
        /**
         * Null until the client answers, and it stays null if the client neither proceeds nor
         * cancels.
         */
        String answer;

        @Override
        public void proceed() {
            answer = "proceed";
        }

        @Override
        public void cancel() {
            answer = "cancel";
        }
    }

    // A page whose certificate is not valid does not load, in the tab pages, the document viewer and
    // ProgressWebview; nothing asks the user to go on.
    @Test
    public void certificateErrorsCancelTheLoad() {
        WebAct tab = launch(WebAct.class, new Intent(RuntimeEnvironment.getApplication(), WebAct.class)
                .putExtra("url", "https://ubox.example/h5/"));
        WebView kfView = viewerWebView();
        // ProgressWebview is built directly with the tab as context, and its own WebViewClient is
        // checked as well.
        WebView[] views = {webView(tab), kfView, new ProgressWebview(tab)};
        for (WebView view : views) {
            SslAnswer handler = new SslAnswer();
            // The SslError is null, so each client must decide without reading the error's
            // details.
            shadowOf(view).getWebViewClient().onReceivedSslError(view, handler, null);
            // Idling lets an answer posted to the main thread land before it is checked.
            ShadowLooper.idleMainLooper();
            assertEquals("cancel", handler.answer);
        }
        // No dialog at all, so nobody is asked to proceed past the error.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // A tab page whose image host cannot be reached still shows the page, without a failure toast; a page
    // whose own host cannot be reached shows the empty view.
    @Test
    public void failedSubresourceKeepsThePage() {
        WebAct tab = launch(WebAct.class, new Intent(RuntimeEnvironment.getApplication(), WebAct.class)
                .putExtra("url", "https://ubox.example/h5/"));
        WebView view = webView(tab);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A host lookup failure on an image request that is not for the main frame.
        client.onReceivedError(view, request("https://img.example/banner.png", false), hostLookupError());
        // The page still finishes; the empty view stays hidden and no toast appears.
        client.onPageFinished(view, "https://ubox.example/h5/");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, tab.findViewById(R.id.web_empty).getVisibility());
        assertNull(toast());

        // The same error for the main frame request replaces the page with web_empty.
        client.onReceivedError(view, request("https://ubox.example/h5/", true), hostLookupError());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.web_empty).getVisibility());
    }

    /**
     * A minimal request where only the URL and the main-frame flag vary: a GET with no redirect,
     * no gesture and empty headers.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return mainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return java.util.Collections.emptyMap();
            }
        };
    }

    /**
     * ERROR_HOST_LOOKUP with the description text WebView reports for an unresolved name.
     */
    private static WebResourceError hostLookupError() {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
    }

    /** A page's request for camera or microphone, recording the answer. */
    static class Capture extends PermissionRequest {
        /**
         * The requested resources, echoed by getResources. granted stays null unless grant is
         * called, and denied is set only by deny.
         */
        final String[] resources;
        String[] granted;
        boolean denied;

        Capture(String... resources) {
            this.resources = resources;
        }

        @Override
        public Uri getOrigin() {
            return Uri.parse("https://ubox.example/");
        }

        @Override
        public String[] getResources() {
            return resources;
        }

        @Override
        public void grant(String[] resources) {
            granted = resources;
        }

        @Override
        public void deny() {
            denied = true;
        }
    }

    // A page gets the camera or microphone only once the user has allowed the app the matching permission;
    // until then the app asks for it (camera for video, microphone for audio).
    @Test
    public void pageCaptureNeedsTheUsersPermission() {
        WebsAct act = openPage("https://ubox.example/h5/");
        WebChromeClient chrome = shadowOf(webView(act)).getWebChromeClient();
        Capture video = new Capture(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        // Without CAMERA, a video request is denied at once and the app asks for CAMERA.
        chrome.onPermissionRequest(video);
        assertNull(video.granted);
        assertTrue(video.denied);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(act).getLastRequestedPermission().requestedPermissions);
        Capture audio = new Capture(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
        // An audio request is likewise not granted, and the app asks for RECORD_AUDIO.
        chrome.onPermissionRequest(audio);
        assertNull(audio.granted);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, shadowOf(act).getLastRequestedPermission().requestedPermissions);

        // Once both app permissions are held, a request for both resources is granted exactly as
        // asked.
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Capture both = new Capture(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE);
        chrome.onPermissionRequest(both);
        assertArrayEquals(both.resources, both.granted);
    }

    // A scanned code reaches the page's setSnCode as the same text, quote included.
    @Test
    public void scannedCodeWithAQuoteReachesThePage() {
        WebsAct act = openPage("https://ubox.example/h5/");
        // The page must already have the code right after post, so delivery happens within the
        // post call on this thread.
        EventBus.getDefault().post(new ScanResultEvent("REPAIR", "Lena's NVR 7"));
        // The code goes inside double quotes, so its single quote passes unescaped, unlike the
        // single-quoted token in updateToken.
        assertEquals("javascript:setSnCode ( \"Lena's NVR 7\" )", lastUrl(act));
    }
}
