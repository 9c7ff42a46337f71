package com.galvofen.ubox.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvofen.ubox.JobTestBase;
import com.galvofen.ubox.R;
import com.galvofen.ubox.bean.enums.PermissionEnum;
import com.galvofen.ubox.ui.mine.BaseInfoActivity;
import com.galvofen.ubox.ui.mine.ChangePasswordActivity;
import com.galvofen.ubox.ui.mine.UpdateNameAct;
import com.galvofen.ubox.utils.UserSession;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Avatar and gender, nickname, password change with an email code. */
public class ProfileEditTest extends JobTestBase {

    private static final String EMAIL = "demo@ubox.test";

    /** Picks a row of the bottom select dialog the screen has just shown. */
    private static void choose(String item) {
        // Reads the newest dialog, so it must run right after the tap that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The list has no view holders until it is measured and laid out; AT_MOST lets it size
        // itself to its rows, up to 1000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (item.equals(((TextView) row.findViewById(R.id.tvBody)).getText().toString())) {
                row.performClick();
                waitFor(() -> true);
                return;
            }
        }
        // No row has that text, so the test fails and names the text it sought.
        throw new AssertionError("no row " + item);
    }

    private String account(String key) {
        // The server returns an untyped map, so each field read here is cast to String.
        return (String) server.account(EMAIL).get(key);
    }

    @Test
    public void profileScreenShowsTheUserAndSavesTheChosenGender() {
        logIn(EMAIL, "Demo@2024");
        BaseInfoActivity info = launch(BaseInfoActivity.class);
        waitFor(() -> "Demo Partner".equals(text(info, R.id.tv_nickname)));
        assertEquals("Male", text(info, R.id.tv_gender));
        assertEquals("demo_partner", text(info, R.id.tv_username));
        assertEquals(EMAIL, text(info, R.id.tv_email));

        click(info, R.id.tv_gender);
        choose("Female");
        waitFor(() -> "Female".equals(text(info, R.id.tv_gender)));
        // The server keeps the gender picked here as "1", not as its label.
        assertEquals("1", account("sex"));
    }

    /**
     * Fixed bytes written as the picked or captured picture; only their identity matters, since
     * the stored object is compared with them byte for byte.
     */
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4};

    private static void pickFromAlbum(BaseInfoActivity info, String path) {
        click(info, R.id.rl_head);
        choose(info.getString(R.string.choose_from_album));
        // The album row starts the picker for a result; its intent is taken so that the answer can
        // be sent back to it.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setRealPath(path);
        // Answers the picker request the way the picker library packs its result: one LocalMedia
        // carrying the real path of the file.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }

    @Test
    public void avatarFromTheAlbumIsUploadedToOssAndSavedAsHeadImage() throws Exception {
        logIn(EMAIL, "Demo@2024");
        BaseInfoActivity info = launch(BaseInfoActivity.class);
        // Read before the pick, so the wait can tell when the server holds a new value.
        String oldHead = account("headImg");
        File image = new File(info.getFilesDir(), "avatar.png");
        Files.write(image.toPath(), IMAGE);
        pickFromAlbum(info, image.getAbsolutePath());
        waitFor(() -> !oldHead.equals(account("headImg")));
        assertTrue(account("headImg").endsWith(".png"));
        // The stored object's key is the storage prefix joined to the saved head image path, and
        // its bytes must equal the file's bytes.
        assertArrayEquals(IMAGE, server.object("/ubox-media/image" + account("headImg")));
    }

    @Test
    public void photoTakenWithTheCameraBecomesTheHeadImage() throws Exception {
        logIn(EMAIL, "Demo@2024");
        BaseInfoActivity info = launch(BaseInfoActivity.class);
        String oldHead = account("headImg");
        // Granting the camera permission up front keeps a permission request from taking the place
        // of the capture start.
        shadowOf(info.getApplication()).grantPermissions(PermissionEnum.CAMERA.getPermissions());
        click(info, R.id.rl_head);
        choose(info.getString(R.string.take_photos));
        ShadowActivity.IntentForResult shot = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The screen names where the photo should go, and the test stands in for the camera by
        // writing that file itself.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the last path segment is used, so the file lands in the app's files directory under
        // that name, where the screen is expected to read it back.
        Files.write(new File(info.getFilesDir(), output.getLastPathSegment()).toPath(), IMAGE);
        // Sends no result data, as a camera that writes straight to the output URI would.
        shadowOf(info).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitFor(() -> !oldHead.equals(account("headImg")));
        assertArrayEquals(IMAGE, server.object("/ubox-media/image" + account("headImg")));
    }

    @Test
    public void nicknameIsSavedOnlyWhenNotBlank() {
        logIn(EMAIL, "Demo@2024");
        UpdateNameAct act = launch(UpdateNameAct.class);
        // Spaces alone count as blank, so the save is refused with a toast and the screen stays
        // open.
        type(act, R.id.etName, "   ");
        click(act, R.id.tvSave);
        assertEquals(act.getString(R.string.input), toast());
        assertFalse(act.isFinishing());

        type(act, R.id.etName, "Demo Two");
        click(act, R.id.tvSave);
        waitFor(act::isFinishing);
        assertEquals("Demo Two", account("nickName"));
        // The new name must reach both the server and the cached user info.
        assertEquals("Demo Two", UserSession.getInstance().getUserInfo().nickName);
    }

    @Test
    public void passwordChangesOnlyWithTheEmailedCodeAndAValidNewPassword() {
        logIn(EMAIL, "Demo@2024");
        ChangePasswordActivity act = launch(ChangePasswordActivity.class);
        click(act, R.id.tv_get_code);
        // Waits until the server has issued a code and the button is disabled, then takes that
        // code.
        waitFor(() -> server.verificationCode(EMAIL) != null && !act.findViewById(R.id.tv_get_code).isEnabled());
        String code = server.verificationCode(EMAIL);

        type(act, R.id.et_password, "New@Pass2025");
        type(act, R.id.et_confirm_password, "New@Pass2026");
        click(act, R.id.tv_save);
        // The mismatch check comes first; the format check runs only once the two fields agree.
        assertEquals(act.getString(R.string.pwd_diffreent_check), toast());
        type(act, R.id.et_password, "newpass2025");
        type(act, R.id.et_confirm_password, "newpass2025");
        click(act, R.id.tv_save);
        // The two fields match but the password fails the format rule.
        assertEquals(act.getString(R.string.password_format_error), toast());

        type(act, R.id.et_password, "New@Pass2025");
        type(act, R.id.et_confirm_password, "New@Pass2025");
        // Picks a code that is sure to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(act, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(act, R.id.tv_save);
        // The wrong code fails on the server, so the toast is awaited and the screen must stay
        // open.
        waitFor(() -> act.getString(R.string.code_false).equals(toast()));
        assertFalse(act.isFinishing());

        type(act, R.id.et_code, code);
        click(act, R.id.tv_save);
        waitFor(act::isFinishing);
        assertNotEquals(null, account("ucsPwd"));

        // Logging out and back in with the new password must yield the same user id, which shows
        // that the server took the change.
        UserSession.getInstance().clearUserInfo();
        logIn(EMAIL, "New@Pass2025");
        assertEquals(server.account(EMAIL).get("id"), UserSession.getInstance().getUserId());
    }
}
