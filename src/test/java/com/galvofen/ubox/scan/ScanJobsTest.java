/*
 * Exercises the code scanner in each mode it is opened in (from the scan menu, with a type extra,
 * or from a web page's bridge call with a JSON form) and checks the pages it opens and the state
 * the test server records. Codes reach it four ways: as pictures rendered here with ZXing and
 * picked from the album, as results passed straight to handleDecodeResult, as text typed into the
 * manual-entry dialog, and as synthetic camera preview frames. The native graphics mode makes
 * Robolectric draw and compress the bitmaps for real.
 */
package com.galvofen.ubox.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.galvofen.ubox.JobTestBase;
import com.galvofen.ubox.R;
import com.galvofen.ubox.ui.scan.QRCodeScanActivity;
import com.galvofen.ubox.ui.scan.ScanTypeSelectActivity;
import com.galvofen.ubox.ui.scan.qr_codescan.CameraManager;
import com.galvofen.ubox.ui.webview.JsBridge;
import com.galvofen.ubox.ui.webview.WebsAct;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** There is no camera, so codes reach the scanner as the album pick or the decode callback hand them over. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanJobsTest extends JobTestBase {

    /**
     * Base of the warranty pages the scanner opens; the tests append a page path and, for a
     * result, the SN.
     */
    private static final String H5 = "https://app.example/apph5/#/pages/support/warrantySearch/";
    /**
     * Has the length of a real SN but is unknown to the server, so it passes the local checks and
     * is refused only after the lookup.
     */
    private static final String UNKNOWN_SN = "UBBX100A01K999F09999";

    private static QRCodeScanActivity scanner(String type) {
        // The type extra selects the scanner's mode; the tests use MAINTAIN, RENEWWARRANTY and
        // DEVICEBIND.
        return launch(QRCodeScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class).putExtra("type", type));
    }

    private static WebsAct page() {
        // A web page screen whose WebView carries the bridge that scanFromPage calls.
        return launch(WebsAct.class, new Intent(RuntimeEnvironment.getApplication(), WebsAct.class).putExtra("url", "https://ubox.example/h5/"));
    }

    /** The scanner the page's bridge call starts. */
    private static QRCodeScanActivity scanFromPage(WebsAct page, String form) {
        ((JsBridge) shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getJavascriptInterface("android")).scanCode(form);
        // The bridge starts the scanner with an intent, which is taken with nextStarted and
        // launched, so the form reaches the scanner as that intent carries it.
        return launch(QRCodeScanActivity.class, nextStarted());
    }

    /** Renders the text with ZXing (null: a picture without a code) and picks it from the album. */
    private static void pick(QRCodeScanActivity act, BarcodeFormat format, String text) throws Exception {
        // QR codes are drawn 300 by 300 pixels and one-dimensional codes 600 by 120; a null text
        // gives a blank white picture of 300 by 120.
        boolean qr = format == BarcodeFormat.QR_CODE;
        BitMatrix m = text == null ? new BitMatrix(300, 120) : new MultiFormatWriter().encode(text, format, qr ? 300 : 600, qr ? 300 : 120);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        // Each matrix cell becomes one opaque black or white pixel.
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        // The nanoTime suffix gives each pick its own file, so a test that picks twice never
        // reuses a file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code" + System.nanoTime() + ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // Runs pending main-thread work left by earlier steps before the album button is tapped.
        ShadowLooper.idleMainLooper();
        act.findViewById(R.id.ib_album).performClick();
        Intent album = shadowOf(act).getNextStartedActivityForResult().intent;
        // Also takes the album start off the queue that nextStarted reads, so later nextStarted
        // calls see only what the scanner starts afterwards, as the null check in the refusal test
        // needs.
        nextStarted();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Answers the album request with the file's URI as the picked data.
        shadowOf(act).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Types into the manual-entry dialog the scanner's "input" button opens and confirms it. */
    private static void enterManually(QRCodeScanActivity act, String sn) {
        act.findViewById(R.id.tv_input).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_sn_code)).setText(sn);
        // The dialog's right button confirms the typed text.
        d.findViewById(R.id.tvRight).performClick();
    }

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    private String userId(String login) {
        return (String) server.account(login).get("id");
    }

    // The scan menu's warranty entry reads a barcode picture and opens the result page for that SN.
    @Test
    public void warrantyLookupOpensResultPage() throws Exception {
        ScanTypeSelectActivity menu = launch(ScanTypeSelectActivity.class);
        // The menu's maintenance entry starts the scanner, and its intent is launched as it is.
        click(menu, R.id.ll_maintain);
        QRCodeScanActivity act = launch(QRCodeScanActivity.class, nextStarted());
        // The server's known SNs are read by index, and the index a test picks decides the product
        // shown, as the bind tests check.
        String sn = server.snCodes().get(0);
        pick(act, BarcodeFormat.CODE_128, sn);
        waitFor(act::isFinishing);
        // The result page URL carries the SN as its query.
        assertEquals(H5 + "scanResult/scanResult?SN=" + sn, nextStarted().getStringExtra("url"));
    }

    // An unknown SN is refused on the spot; a picture with no code offers manual input.
    @Test
    public void warrantyLookupRefusesUnknownAndUnreadableCodes() throws Exception {
        QRCodeScanActivity act = scanner("MAINTAIN");
        pick(act, BarcodeFormat.CODE_128, UNKNOWN_SN);
        // The refusal is only a toast: nothing is started and the screen stays open for another
        // pick.
        waitFor(() -> act.getString(R.string.invalid_code).equals(toast()));
        assertFalse(act.isFinishing());
        assertNull(nextStarted());

        pick(act, BarcodeFormat.CODE_128, null);
        // The blank picture decodes to nothing, so the scanner asks through a dialog; its right
        // button closes the scanner and opens the manual input page.
        assertEquals(act.getString(R.string.no_code), dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        assertTrue(act.isFinishing());
        assertEquals(H5 + "manualInput/manualInput", nextStarted().getStringExtra("url"));
    }

    // The repair page's scan hands a known SN back to that page (setSnCode); an unknown one is refused.
    @Test
    public void repairScanFillsThePage() throws Exception {
        WebsAct page = page();
        QRCodeScanActivity act = scanFromPage(page, "{\"type\":\"repair\"}");
        pick(act, BarcodeFormat.CODE_128, UNKNOWN_SN);
        waitFor(() -> act.getString(R.string.invalid_code).equals(toast()));
        assertFalse(act.isFinishing());

        String sn = server.snCodes().get(1);
        pick(act, BarcodeFormat.CODE_128, sn);
        waitFor(act::isFinishing);
        // The scanner finishes and the page receives the SN through a JavaScript URL loaded into
        // its WebView.
        assertEquals("javascript:setSnCode ( \"" + sn + "\" )", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // Scanned and typed SNs are listed (bad and repeated ones refused), a row can be removed, and the
    // list is renewed for one more year.
    @Test
    public void renewWarrantyForListedCodes() {
        logIn("demo@ubox.test", "Demo@2024");
        List<String> sns = server.snCodes();
        QRCodeScanActivity act = scanFromPage(page(), "{\"type\":\"renewWarranty\"}");
        // One result carries three codes separated by CRLF. The two known SNs are listed, and the
        // middle one is refused, with its text put in place of SN1 in the message.
        act.handleDecodeResult(new Result(sns.get(0) + "\r\nABC123\r\n" + sns.get(1), null, null, BarcodeFormat.CODE_128), null, 1f);
        assertEquals(act.getString(R.string.sn_invalid).replace("SN1", "ABC123"), toast());
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_sn_code).getVisibility());
        // Typing an SN that is already listed is refused as a duplicate, a four-character code
        // fails outright, and a new known SN is added, bringing the count to 3.
        enterManually(act, sns.get(0));
        assertEquals(act.getString(R.string.sn_duplicate).replace("SN1", sns.get(0)), toast());
        enterManually(act, "2102");
        assertEquals(act.getString(R.string.scan_failed), toast());
        enterManually(act, sns.get(2));
        assertEquals(act.getString(R.string.scan_successful), toast());
        assertEquals("3", text(act, R.id.tv_number));

        androidx.recyclerview.widget.RecyclerView list = act.findViewById(R.id.recyclerView);
        // Zero specs mean UNSPECIFIED with no size; the layout then gives the list room to bind
        // its rows, so the second row's delete button can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 1 holds the second SN listed, which is therefore left out of the renewal.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
        assertEquals("2", text(act, R.id.tv_number));
        click(act, R.id.tv_apply);
        waitFor(act::isFinishing);
        String demo = userId("demo@ubox.test");
        // The first and third SNs are renewed by the logged-in user, while the removed second one
        // has no renewer.
        Map<String, String> renewed = server.snState(sns.get(0)), kept = server.snState(sns.get(1));
        assertEquals(demo, renewed.get("renewedBy"));
        assertEquals("2027-03-01", renewed.get("warrantyEnd"));
        assertEquals(demo, server.snState(sns.get(2)).get("renewedBy"));
        assertNull(kept.get("renewedBy"));

        // A second scanner that renews the same SN is refused by the server, and the end date
        // stays as the first renewal left it.
        QRCodeScanActivity again = scanner("RENEWWARRANTY");
        enterManually(again, sns.get(0));
        click(again, R.id.tv_apply);
        waitFor(() -> ("Warranty already renewed: " + sns.get(0)).equals(toast()));
        assertFalse(again.isFinishing());
        assertEquals(LocalDate.parse("2027-03-01"), LocalDate.parse(server.snState(sns.get(0)).get("warrantyEnd")));
    }

    // A scanned SN shows its product card and binding it ties the device to the user.
    @Test
    public void bindScannedDevice() throws Exception {
        logIn("demo@ubox.test", "Demo@2024");
        QRCodeScanActivity act = scanFromPage(page(), "{\"type\":\"deviceBind\"}");
        String sn = server.snCodes().get(2);
        pick(act, BarcodeFormat.CODE_128, sn);
        // The product card shows once the server's answer for the SN has filled it in.
        waitFor(() -> sn.equals(text(act, R.id.tv_product_sncode)));
        assertEquals("Dome Camera 4", text(act, R.id.tv_product_name));
        assertEquals(View.VISIBLE, act.findViewById(R.id.iv_product).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.ll_no_data).getVisibility());
        click(act, R.id.tv_binding);
        waitFor(act::isFinishing);
        // The server must now mark the device as bound to the logged-in user.
        assertEquals(userId("demo@ubox.test"), server.snState(sn).get("boundTo"));
    }

    // Binding by hand: a code of the wrong length or unknown to the server is refused with the SN error; a known
    // one shows its card; a device already bound is not bound again.
    @Test
    public void bindTypedDeviceAndRefusals() {
        logIn("demo@ubox.test", "Demo@2024");
        QRCodeScanActivity act = scanner("DEVICEBIND");
        String sncodeError = act.getString(R.string.sncode_error);
        enterManually(act, "21023");
        // The wrong-length error dialog is already showing when enterManually returns, while the
        // unknown SN below needs a wait for the server's answer.
        assertEquals(sncodeError, dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        enterManually(act, UNKNOWN_SN);
        waitFor(() -> sncodeError.equals(dialogTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();

        String sn = server.snCodes().get(0);
        enterManually(act, sn);
        waitFor(() -> sn.equals(text(act, R.id.tv_product_sncode)));
        assertEquals("Box Recorder 8", text(act, R.id.tv_product_name));
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_product).getVisibility());
        click(act, R.id.tv_binding);
        waitFor(act::isFinishing);

        QRCodeScanActivity again = scanner("DEVICEBIND");
        // Feeds the decoded result straight in; the card fills as before, but the server refuses a
        // second bind and the screen stays open.
        again.handleDecodeResult(new Result(sn, null, null, BarcodeFormat.CODE_128), null, 1f);
        waitFor(() -> sn.equals(text(again, R.id.tv_product_sncode)));
        click(again, R.id.tv_binding);
        waitFor(() -> "Device is already bound to you".equals(toast()));
        assertFalse(again.isFinishing());
    }

    // A page's event scan records the scanned user's card code for that page's target and event.
    @Test
    public void eventScanRecordsScannedUser() throws Exception {
        logIn("demo@ubox.test", "Demo@2024");
        // The form's params give the target and event that the server stores with the scan.
        QRCodeScanActivity act = scanFromPage(page(), "{\"type\":\"qrcode\",\"params\":{\"target\":\"EXPO24\",\"event\":\"checkin\"}}");
        // The same JSON that a QR card holds, built from the other account's userCode.
        String card = "{\"code\":\"" + server.account("lena@ubox.test").get("userCode") + "\"}";
        pick(act, BarcodeFormat.QR_CODE, card);
        waitFor(() -> !server.scans().isEmpty());
        Map<String, String> scan = server.scans().get(0);
        assertEquals(userId("demo@ubox.test"), scan.get("scannerId"));
        assertEquals(userId("lena@ubox.test"), scan.get("userId"));
        assertEquals("EXPO24", scan.get("target"));
        assertEquals("checkin", scan.get("event"));
        // The success toast is awaited only after the recorded scan has been checked.
        waitFor(() -> act.getString(R.string.success).equals(toast()));
    }

    // A QR scan from the scan menu: a user card without a target is refused; a SKIP code opens its page.
    @Test
    public void menuQrScanRefusesCardAndFollowsSkip() throws Exception {
        logIn("demo@ubox.test", "Demo@2024");
        ScanTypeSelectActivity menu = launch(ScanTypeSelectActivity.class);
        click(menu, R.id.ll_sign);
        QRCodeScanActivity act = launch(QRCodeScanActivity.class, nextStarted());
        // From the menu the scanner has no target or event, so a user card is refused at once and
        // no scan is recorded.
        pick(act, BarcodeFormat.QR_CODE, "{\"code\":\"" + server.account("lena@ubox.test").get("userCode") + "\"}");
        assertEquals(act.getString(R.string.code_error), toast());
        assertTrue(server.scans().isEmpty());

        // A SKIP code opens its path in a web page and closes the scanner.
        pick(act, BarcodeFormat.QR_CODE, "{\"type\":\"SKIP\",\"path\":\"https://ubox.example/h5/#/event?id=4\"}");
        assertTrue(act.isFinishing());
        Intent web = nextStarted();
        assertNotNull(web);
        assertEquals("https://ubox.example/h5/#/event?id=4", web.getStringExtra("url"));
    }

    /** Shows the camera one preview frame (the QR code of the text amid white) and uses up its one-shot callback. */
    private static void frame(String text) throws Exception {
        Camera camera = CameraManager.getCamera();
        // The buffer follows the camera's preview size: NV21 holds a full-size luminance plane
        // followed by half as many bytes of chroma.
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // Setting every byte to 0xFF makes the frame white; the code's dark cells are then written
        // as 0 into the luminance plane only.
        Arrays.fill(nv21, (byte) 0xFF);
        BitMatrix m = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // For example, a 640 by 480 preview needs 460800 bytes, and the 200-pixel code then starts
        // at column 220, row 140.
        int left = (size.width - 200) / 2, top = (size.height - 200) / 2;
        // The index in the luminance plane is the column plus the row times the width.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) if (m.get(x, y)) nv21[left + x + (top + y) * size.width] = 0;
        shadowOf(camera).invokePreviewCallback(nv21);
        // Clears the callback after the one frame, as a real one-shot callback is cleared, so a
        // later frame is decoded only if the scanner asks again.
        camera.setOneShotPreviewCallback(null);
    }

    // A QR scan with the camera: a code the scanner refuses (text that is not JSON) is told, and the camera reads the
    // next code.
    @Test
    public void cameraQrScanReadsOnAfterARefusedCode() throws Exception {
        logIn("demo@ubox.test", "Demo@2024");
        ScanTypeSelectActivity menu = launch(ScanTypeSelectActivity.class);
        click(menu, R.id.ll_sign);
        // Built through a controller so that the activity can be paused at the end.
        ActivityController<QRCodeScanActivity> controller = Robolectric.buildActivity(QRCodeScanActivity.class, nextStarted()).setup();
        QRCodeScanActivity act = controller.get();
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Nothing creates the surface here, so surfaceCreated is called by hand after the
        // permission is granted; frame then takes the camera from CameraManager.
        act.surfaceCreated(((SurfaceView) act.findViewById(R.id.sv_camera)).getHolder());
        try {
            frame("UBox partner day 2024");
            waitFor(() -> act.getString(R.string.code_error).equals(toast()));
            // Clears the recorded toasts so that the refusal's toast cannot satisfy a later check.
            ShadowToast.reset();
            // Lets main-thread work delayed by up to three seconds run, so the scanner can ask for
            // a frame again before the next one is sent.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            frame("{\"type\":\"SKIP\",\"path\":\"https://ubox.example/h5/#/event?id=4\"}");
            waitFor(act::isFinishing);
            assertEquals("https://ubox.example/h5/#/event?id=4", nextStarted().getStringExtra("url"));
        } finally {
            controller.pause();
        }
    }
}
