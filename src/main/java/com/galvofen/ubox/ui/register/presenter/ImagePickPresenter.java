/*
 * Lets the user supply images during sign-up, either by picking from the gallery or by shooting
 * with the camera, then uploads them, and it also submits the sign-up form. pickImage and
 * takePhoto start other screens with the two request codes below, so the results come back to the
 * calling activity, which must match on those codes. takePhoto returns the path the camera will
 * write to, and the caller must keep that path to find the photo. uploadImage sends one file and
 * reports its URL together with the local path to the view, and uploadImages does this for each
 * item.
 */
package com.galvofen.ubox.ui.register.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.galvofen.ubox.R;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.ChevroLocalMedia;
import com.galvofen.ubox.bean.enums.FileTypeEnum;
import com.galvofen.ubox.bean.form.SignUpForm;
import com.galvofen.ubox.bean.vo.RegisterVo;
import com.galvofen.ubox.utils.GlideImageEngine;
import com.galvofen.ubox.utils.OssUploader;
import com.galvofen.ubox.utils.ToastUtils;

import views.ImagePickView;

import java.io.File;
import java.util.List;

import retrofit2.Call;

public class ImagePickPresenter extends LifePresenter<ImagePickView> {

    /**
     * Request codes that tell the activity's result callback which launcher a result came from.
     */
    public static final int GALLERY_REQUEST_CODE = 20;
    public static final int CAMERA_REQUEST_CODE = 30;

    public void pickImage(Activity activity) {
        // Allows a single image with preview and zoom, and hides the camera tile inside the
        // picker.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideImageEngine.getInstance())
                .isPreviewImage(true)
                .isPreviewZoomEffect(true)
                .isDisplayCamera(false)
                .forResult(GALLERY_REQUEST_CODE);
    }

    public void signUp(SignUpForm signUpForm) {
        ApiClient.getService().register(signUpForm).enqueue(new BaseCallback<DataResponse<RegisterVo>>() {
            @Override
            public void onResponse(Call<DataResponse<RegisterVo>> call, DataResponse<RegisterVo> result) {
                getView().onSignUpSuccess(result.data.getToken());
            }
        });
    }

    public String takePhoto(Activity activity) {
        File rootDir = activity.getFilesDir();
        String rootDirPath = rootDir.getAbsolutePath();
        // The file name is the current time in whole seconds, so 12345678 ms gives "12345.jpg".
        File imageFile = new File(rootDirPath, System.currentTimeMillis() / 1000 + ".jpg");
        // The authority is the package name plus ".fileprovider", so it must match the provider
        // the app declares. The file sits in the app's private files directory, and the camera app
        // reaches it only through this content URI.
        Uri contentUri = FileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName() + ".fileprovider",
                imageFile);
        Intent mIntent = new Intent();
        mIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        mIntent.putExtra("orientation", 0);
        activity.startActivityForResult(mIntent, CAMERA_REQUEST_CODE);
        // The path is returned right away, before any photo exists, because the camera result does
        // not carry it.
        return imageFile.getAbsolutePath();
    }

    public void uploadImages(Activity activity, List<ChevroLocalMedia> images) {
        for (int i = 0; i < images.size(); i++) {
            // One upload is started per item, using each item's real path on the device.
            uploadImage(activity, images.get(i).localMedia.getRealPath());
        }
    }

    public void uploadImage(Activity activity, String imagePath) {
        OssUploader.uploadFile(activity, imagePath, FileTypeEnum.IMAGE, new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                // The local path is passed back so the view can match the returned URL to the
                // image it came from.
                getView().onImageUploaded(url, imagePath);
            }

            @Override
            public void onFailure() {
                // On failure the view is not called, so the caller gets only this toast.
                ToastUtils.showText(activity.getString(R.string.upload_failed));
            }
        });
    }

}
