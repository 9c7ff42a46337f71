/*
 * Lets the user replace their avatar. The user either picks an image from the gallery or takes one
 * with the camera, and the activity gets the result under one of the two request codes. The chosen
 * file is then uploaded to object storage. Each returned URL is sent as a head-image update
 * through updateUserInfo, whose success hands the submitted form back to the view.
 */
package com.galvofen.ubox.ui.mine.presenter;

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
import com.galvofen.ubox.bean.enums.FieldTypeEnum;
import com.galvofen.ubox.bean.enums.FileTypeEnum;
import com.galvofen.ubox.bean.form.UpdateUserInfoForm;
import com.galvofen.ubox.bean.vo.UserInfoVo;
import com.galvofen.ubox.utils.GlideImageEngine;
import com.galvofen.ubox.utils.OssUploader;
import com.galvofen.ubox.utils.ToastUtils;

import java.io.File;
import java.util.List;

import mineview.AvatarView;
import retrofit2.Call;

public class AvatarPresenter extends LifePresenter<AvatarView> {

    /**
     * Gallery results come back to the caller's onActivityResult under this code and camera
     * results under REQUEST_CODE_UPLOAD_HEAD, so the activity must tell the two apart by these
     * values.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 20;
    public static final int REQUEST_CODE_UPLOAD_HEAD = 30;

    // 打开相册
    public void openGallery(Activity activity) {
        // Allows a single image with preview and zoom, and shows no camera tile in the grid, so
        // this path only yields an existing picture.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())// 只选图片
            .setSelectionMode(SelectModeConfig.SINGLE)// 单选
            .setImageEngine(GlideImageEngine.getInstance())// 图片加载引擎
            .isPreviewImage(true) //是否可预览图片
            .isPreviewZoomEffect(true) // 图片列表点击 缩放效果
            .isDisplayCamera(false)  //是否显示拍照按钮
            .forResult(REQUEST_CODE_PICK_IMAGE);
    }

    // 更新用户信息
    public void updateUserInfo(UpdateUserInfoForm updateUserInfoForm) {
        // Only a successful response is handled here; the view receives the same form it sent, not
        // data from the server.
        ApiClient.peekService().updateUserInfo(updateUserInfoForm).enqueue(new BaseCallback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, DataResponse result) {
                getView().showUpdatedField(updateUserInfoForm);
            }
        });
    }

    // 查询用户信息
    public void loadUserInfo() {
        ApiClient.peekService().getUserInfo()
            .enqueue(new BaseCallback<DataResponse<UserInfoVo>>() {
                @Override
                public void onResponse(Call<DataResponse<UserInfoVo>> call, DataResponse<UserInfoVo> result) {
                    getView().showUserInfo(result.data);
                }
            });
    }

    public String takePhoto(Activity activity) {
        // 生成图片的虚拟路径
        File appDirectory = activity.getFilesDir();
        String appDirectoryPath = appDirectory.getAbsolutePath();
        // The name is the current time in whole seconds, so a time of 12345678 s gives
        // 12345678.jpg; two calls in the same second produce the same path.
        String tempFileName = (System.currentTimeMillis() / 1000) + ".jpg";
        File tempFile = new File(appDirectoryPath, tempFileName);
        // The authority is the package name plus ".fileprovider"; it has to match a provider
        // declared for the app that covers the files directory, or getUriForFile throws.
        Uri uriForFile = FileProvider.getUriForFile(activity,
            activity.getApplicationContext().getPackageName() + ".fileprovider", tempFile);

        Intent mIntent = new Intent();
        mIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the photo into this file, which is why the path
        // is returned for the caller to keep and upload once the result arrives.
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        mIntent.putExtra("orientation", 0);
        activity.startActivityForResult(mIntent, REQUEST_CODE_UPLOAD_HEAD);
        return tempFile.getAbsolutePath();
    }

    /**
     * Each image is uploaded on its own, and every successful upload sends its own head-image
     * update; an empty list does nothing.
     */
    public void uploadImages(Activity activity, List<ChevroLocalMedia> images) {
        for (int i = 0; i < images.size(); i++) {
            uploadImage(activity, images.get(i).localMedia.getRealPath());
        }
    }

    public void uploadImage(Activity activity, String imagePath) {
        // On success the storage URL becomes the new head image through updateUserInfo, so the
        // view is refreshed the same way as for any other field update; a failure only shows a
        // toast.
        OssUploader.uploadFile(activity, imagePath, FileTypeEnum.IMAGE, new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(String imgUrl) {
                // 更新个人头像
                UpdateUserInfoForm updateUserInfoForm = new UpdateUserInfoForm(imgUrl, FieldTypeEnum.HEAD_IMAGE.getFieldType());
                updateUserInfo(updateUserInfoForm);
            }

            @Override
            public void onFailure() {
                ToastUtils.showText(activity.getString(R.string.upload_failed));
            }
        });
    }

}
