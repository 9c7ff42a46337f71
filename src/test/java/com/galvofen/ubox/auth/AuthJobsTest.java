/*
 * Drives dealer authentication. The profile's two pages each open the form with the other page's
 * type. The form is filled through text fields, wheel pickers fed by the server, a searchable
 * two-level region picker and a licence picture returned from the picture selector, and it is sent
 * through a confirmation dialog. The stored record is then read from the stub server, and the
 * licence bytes from its object store. The info screen then shows the record with its
 * authorisation letter. Pickers open by clicking a form field and are found in the activity's own
 * view tree.
 */
package com.galvofen.ubox.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galvofen.ubox.JobTestBase;
import com.galvofen.ubox.R;
import com.galvofen.ubox.ui.authentication.activity.AuthActivity;
import com.galvofen.ubox.ui.authentication.activity.AuthInfoActivity;
import com.galvofen.ubox.ui.authentication.activity.AuthProfileActivity;
import com.galvofen.ubox.ui.authentication.fragment.UDPFragment;
import com.galvofen.ubox.ui.authentication.fragment.USPFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** Dealer authentication through the profile, form, confirm and success screens, then the saved info. */
public class AuthJobsTest extends JobTestBase {

    /**
     * Reads every entry through the adapter rather than the bound children, so rows out of view
     * are included too.
     */
    private static List<String> rows(ListView wheel) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < wheel.getAdapter().getCount(); i++) l.add(String.valueOf(wheel.getAdapter().getItem(i)));
        return l;
    }

    /** Opens a picker from the form field, waits for its list from the server, picks the row; returns the rows. */
    private static List<String> pick(Activity a, int field, String row) {
        click(a, field);
        waitFor(() -> a.findViewById(R.id.tvConfirm) != null);
        ListView wheel = a.findViewById(R.id.options1);
        List<String> rows = rows(wheel);
        // indexOf gives -1 for an absent row, so the row must be one the server listed.
        wheel.performItemClick(null, rows.indexOf(row), 0);
        click(a, R.id.tvConfirm);
        // Confirming closes the picker and writes the chosen row into the field, which is what the
        // wait checks.
        waitFor(() -> row.equals(text(a, field)));
        return rows;
    }

    /** The form the profile's page opens (the UDP page applies as USP and the other way round). */
    private static AuthActivity applyFrom(AuthProfileActivity profile, Class<? extends Fragment> page, String expectedType) {
        // The profile holds both pages as fragments. The one of the given class is taken, and
        // get() fails the test if it is missing.
        Fragment f = profile.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get();
        f.getView().findViewById(R.id.tv_apply).performClick();
        Intent form = nextStarted();
        assertEquals(AuthActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(expectedType, form.getStringExtra("type"));
        return launch(AuthActivity.class, form);
    }

    /** Picks the licence picture in the form's picker; it is uploaded to OSS. */
    private static void pickLicence(AuthActivity a, File picture) throws Exception {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the picker opens once per 0.6 s
        click(a, R.id.iv_business_license);
        // The picker is started for a result, and its intent is kept to answer it. nextStarted
        // then removes the same start from the plain list, so it is not read later as another
        // screen.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        nextStarted();
        LocalMedia m = LocalMedia.create();
        m.setRealPath(picture.getPath());
        m.setMimeType("image/png");
        // The result is built with the selector's own helper from one LocalMedia pointing at the
        // file.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(m))));
        // The delete button appears once the form has taken the picture.
        waitFor(() -> a.findViewById(R.id.iv_del).getVisibility() == View.VISIBLE);
    }

    private static void fillTexts(AuthActivity a) {
        type(a, R.id.et_first_name, "Anna");
        type(a, R.id.et_last_name, "Weber");
        type(a, R.id.et_company_name, "Weber Security SL");
        type(a, R.id.et_company_address, "Calle Mayor 1");
        type(a, R.id.et_vat_number, "ES12345678");
        type(a, R.id.et_distribute, "Iberia Distribution");
        type(a, R.id.et_employees_numbers, "12");
    }

    // Entry: the profile starts on the UDP tab; each page applies with the other page's type.
    @Test
    public void profilePagesOpenTheForm() {
        AuthProfileActivity profile = launch(AuthProfileActivity.class);
        assertTrue(profile.findViewById(R.id.tv_udp).isSelected());
        applyFrom(profile, UDPFragment.class, "USP");
        click(profile, R.id.tv_usp);
        assertTrue(profile.findViewById(R.id.tv_usp).isSelected());
        assertFalse(profile.findViewById(R.id.tv_udp).isSelected());
        applyFrom(profile, USPFragment.class, "UDP");
    }

    // The form is filled through its pickers (dealer types of the form's kind, region search) and
    // the uploaded licence, confirmed, saved, and the saved info then shows with its authorisation letter.
    @Test
    public void authenticateThenViewInfoAndLetter() throws Exception {
        logIn("demo@ubox.test", "Demo@2024");
        AuthProfileActivity profile = launch(AuthProfileActivity.class);
        AuthActivity a = applyFrom(profile, UDPFragment.class, "USP");
        fillTexts(a);
        // A USP form's dealer-type wheel offers exactly these two types.
        assertEquals(Arrays.asList("Installer", "Retailer"), pick(a, R.id.tv_user_type, "Retailer"));
        pick(a, R.id.tv_product_for_sale, "Access Control");

        click(a, R.id.tv_country);
        waitFor(() -> a.findViewById(R.id.et_search) != null);
        EditText search = a.findViewById(R.id.et_search);
        // Searching SPA narrows the countries to Spain alone. Index 1 of the second wheel then
        // gives Barcelona.
        search.setText("SPA");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("Spain"), rows(a.findViewById(R.id.options1)));
        ((ListView) a.findViewById(R.id.options2)).performItemClick(null, 1, 1);
        click(a, R.id.tv_confirm);
        waitFor(() -> "Spain Barcelona".equals(text(a, R.id.tv_country)));
        click(a, R.id.tv_country); // opened again, the picker lists every country
        waitFor(() -> a.findViewById(R.id.et_search) != null);
        ((ListView) a.findViewById(R.id.options1)).performItemClick(null, 1, 1);
        ((ListView) a.findViewById(R.id.options2)).performItemClick(null, 1, 1);
        click(a, R.id.tv_confirm);
        waitFor(() -> "France Lyon".equals(text(a, R.id.tv_country)));

        File licence = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        // A real 40 by 30 PNG, so its bytes can be compared after upload and it can be drawn on
        // the info screen.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", licence);
        pickLicence(a, licence);
        click(a, R.id.tv_submit);
        // Submit only opens the confirmation; its confirm button sends the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(a::isFinishing);
        assertEquals("com.galvofen.ubox.ui.authentication.activity.AuthSuccessActivity", nextStarted().getComponent().getClassName());
        // Success also finishes the profile screen that opened the form.
        assertTrue(profile.isFinishing());

        @SuppressWarnings("unchecked")
        Map<String, String> auth = (Map<String, String>) server.account("demo@ubox.test").get("auth");
        assertEquals("Retailer", auth.get("dealerTypeName"));
        assertEquals("USP", auth.get("classification"));
        assertEquals("Access Control", auth.get("productSaleName"));
        assertEquals("France", auth.get("countryName"));
        assertEquals("Lyon", auth.get("stateName"));
        assertEquals("Iberia Distribution", auth.get("otherParentDealerName"));
        assertEquals("12", auth.get("employeeNum"));
        // The stored licence path, prefixed with the media folder, addresses the uploaded object,
        // whose bytes must equal the file's.
        assertArrayEquals(Files.readAllBytes(licence.toPath()), server.object("/ubox-media/image" + auth.get("businessLicense")));

        AuthInfoActivity info = launch(AuthInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_user_type_content).length() > 0);
        // the licence's load begins with the letter; the uploaded picture then shows
        waitFor(() -> info.findViewById(R.id.ll_auth_image).getVisibility() == View.VISIBLE);
        waitFor(() -> ((ImageView) info.findViewById(R.id.iv_business_license)).getDrawable() instanceof BitmapDrawable);
        assertEquals("Retailer", text(info, R.id.tv_user_type_content));
        assertEquals("France Lyon", text(info, R.id.tv_country_content));
        assertEquals("Weber Security SL", text(info, R.id.tv_company_name_content));
        assertEquals("Iberia Distribution", text(info, R.id.tv_distribute_content));
        assertNotNull(((ImageView) info.findViewById(R.id.iv_auth_letter)).getDrawable());
        // The letter's term is one year: the date part of the end equals the date part of the
        // start plus one year.
        assertEquals(LocalDate.parse(auth.get("signStartTime").split(" ")[0]).plusYears(1).toString(), auth.get("signEndTime").split(" ")[0]);

        click(info, R.id.iv_auth_letter);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // A long press saves the letter and closes the preview. Exactly one non-empty file must
        // then be in the ubox folder under Pictures.
        preview.findViewById(R.id.image_view).performLongClick();
        assertFalse(preview.isShowing());
        assertEquals(info.getString(R.string.save_success), toast());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ubox").listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
    }

    // Rules: a region search without a match asks for a choice; required fields are checked in order
    // (the licence last, also after it was removed); cancelling the confirmation sends nothing.
    @Test
    public void incompleteOrCancelledFormIsNotSent() throws Exception {
        logIn("demo@ubox.test", "Demo@2024");
        // Opened directly with type UDP, without the profile screen.
        AuthActivity a = launch(AuthActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra("type", "UDP"));
        click(a, R.id.tv_submit);
        // An empty form is refused at its first field, shown as that field's label followed by the
        // not-empty text.
        assertEquals(a.getString(R.string.first_name) + a.getString(R.string.not_empty), toast());
        fillTexts(a);
        pick(a, R.id.tv_user_type, "System Integrator");
        pick(a, R.id.tv_product_for_sale, "Video Surveillance");
        click(a, R.id.tv_country);
        waitFor(() -> a.findViewById(R.id.et_search) != null);
        EditText search = a.findViewById(R.id.et_search);
        search.setText("Atlantis");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(a, R.id.tv_confirm);
        // A search with no match leaves nothing to pick, so confirm asks for a choice and the
        // field stays empty.
        assertEquals(a.getString(R.string.select), toast());
        assertEquals("", text(a, R.id.tv_country));
        // An empty search lists every country again. With no row clicked, confirm takes the first
        // entries, Germany and Berlin.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(a, R.id.tv_confirm);
        waitFor(() -> "Germany Berlin".equals(text(a, R.id.tv_country)));
        File licence = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        // This file's content is not checked, so three bytes are enough.
        Files.write(licence.toPath(), new byte[]{1, 2, 3});
        pickLicence(a, licence);
        // Removing the picture hides the delete button and makes the licence missing again. Submit
        // then fails on it, the last required field.
        click(a, R.id.iv_del);
        assertEquals(View.GONE, a.findViewById(R.id.iv_del).getVisibility());
        click(a, R.id.tv_submit);
        assertEquals(a.getString(R.string.business_license) + a.getString(R.string.not_empty), toast());

        pickLicence(a, licence);
        click(a, R.id.tv_submit);
        // Cancelling the confirmation keeps the form open and leaves no auth record on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(a.isFinishing());
        assertNull(server.account("demo@ubox.test").get("auth"));
    }

    // The form closed while its region list is on the way; the late answer is dropped.
    @Test
    public void formClosedBeforeTheRegionsArrive() throws Exception {
        logIn("demo@ubox.test", "Demo@2024");
        // Built through a controller so the test can take the activity through pause, stop and
        // destroy itself.
        ActivityController<AuthActivity> form = Robolectric.buildActivity(AuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra("type", "UDP")).setup();
        form.get().findViewById(R.id.tv_country).performClick();
        assertNotNull(form.get().findViewById(R.id.dialog_root)); // the loading overlay, hidden by the answer
        // Destroyed while the region request is still pending.
        form.pause().stop().destroy();
        // Each poll advances the main looper 200 ms so posted work runs. The overlay's removal
        // marks that the late answer arrived and was handled after destroy.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return form.get().findViewById(R.id.dialog_root) == null;
        });
    }
}
