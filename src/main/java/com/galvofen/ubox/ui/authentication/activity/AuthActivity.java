/*
 * Collects a user's authentication details through a data-bound form backed by AuthViewModel, and
 * lets the user attach one business licence image. The user type comes from the launching intent,
 * and the text fields get input filters. Tapping the licence image opens the picture selector.
 * onActivityResult wraps the picked items and uploads each one through OssUploader; on success it
 * stores the returned URL in the view model's auth info and previews the local file. The delete
 * button restores the placeholder and clears the stored URL.
 */
package com.galvofen.ubox.ui.authentication.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.galvofen.ubox.BR;
import com.galvofen.ubox.R;
import com.galvofen.ubox.bean.ChevroLocalMedia;
import com.galvofen.ubox.bean.enums.FileTypeEnum;
import com.galvofen.ubox.databinding.ActivityAuthBinding;
import com.galvofen.ubox.ui.authentication.vm.AuthViewModel;
import com.galvofen.ubox.ui.authentication.vm.ViewModelFactories;
import com.galvofen.ubox.utils.ClickAndVersionUtils;
import com.galvofen.ubox.utils.GlideImageEngine;
import com.galvofen.ubox.utils.ImageLoaderUtils;
import com.galvofen.ubox.utils.OssUploader;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.widget.CommonTitleView;
import com.unvbox.base_mvvm.base.mvvm.v.BaseMvvmActivity;

import filter.CharInputFilter;
import filter.LengthInputFilter;

import java.util.ArrayList;
import java.util.List;

public class AuthActivity extends BaseMvvmActivity<ActivityAuthBinding, AuthViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    public void initView() {
        // Null when the intent carries no "type" extra; the value is passed on unchanged.
        String type = getIntent().getStringExtra("type");
        getViewModel().setUserType(type);
        binding.commonTitle.setOnTitleItemClickListener(new CommonTitleView.DefaultTitleClickListener());
        binding.businessLicenseImage.setOnClickListener(this::onSelectImageClick);
        binding.delImage.setOnClickListener(this::onDeleteImageClick);

        // Free-text fields get CharInputFilter; only the employee count uses LengthInputFilter.
        binding.firstNameEdit.setFilters(new InputFilter[]{new CharInputFilter()});
        binding.lastNameEdit.setFilters(new InputFilter[]{new CharInputFilter()});
        binding.companyNameEdit.setFilters(new InputFilter[]{new CharInputFilter()});
        binding.companyAddressEdit.setFilters(new InputFilter[]{new CharInputFilter()});
        binding.vatNumberEdit.setFilters(new InputFilter[]{new CharInputFilter()});

        binding.companyWebsiteEdit.setFilters(new InputFilter[]{new CharInputFilter()});
        binding.businessRangeEdit.setFilters(new InputFilter[]{new CharInputFilter()});
        binding.employeesNumbersEdit.setFilters(new InputFilter[]{new LengthInputFilter()});
    }

    private void onSelectImageClick(View v) {
        // Guards against rapid repeat taps so the gallery is not opened twice.
        if (ClickAndVersionUtils.isClickAllowed(500)) {
            // ofAll admits images, videos and audio, but setMaxSelectNum(1) returns at most one
            // item; request code 30 is not checked in onActivityResult.
            PictureSelector.create(this)
                    //执行图片视频音频
                    .openGallery(SelectMimeType.ofAll())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setImageEngine(GlideImageEngine.getInstance())
                    .isPreviewImage(true)
                    .isPreviewZoomEffect(true)
                    .setMaxSelectNum(1)
                    .isDisplayCamera(false)
                    .forResult(30);
        }
    }

    private void onDeleteImageClick(View v) {
        // Restores the placeholder, hides the delete button and clears the licence URL;
        // getAuthInfo().getValue() must be non-null here.
        ImageLoaderUtils.loadHeadImageResource(binding.businessLicenseImage, R.mipmap.icon_bg_holder);
        binding.delImage.setVisibility(View.GONE);
        getViewModel().getAuthInfo().getValue().setBusinessLicense(null);
    }

    @Override
    protected int getVariableId() {
        return BR.authViewModel;
    }

    @Override
    protected Object getViewModelFactory() {
        return ViewModelFactories.getFactory();
    }

    @Override
    protected void initObservers(AuthViewModel viewModel) {
    }

    @Override
    protected void onViewModelCreated(AuthViewModel viewModel) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that comes back with RESULT_OK and non-null data is handled as a picker
        // result.
        if (data != null) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
                    List<ChevroLocalMedia> chevroLocalMedia = new ArrayList<>();
                    // An empty or null selection uploads nothing.
                    if (localMedia != null && localMedia.size() > 0) {
                        for (LocalMedia media : localMedia) {
                            chevroLocalMedia.add(new ChevroLocalMedia(media));
                        }
                        handleSelectedImages(this, chevroLocalMedia);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts one upload per item, so with a one-item selection there is at most one upload.
     */
    public void handleSelectedImages(Activity activity, List<ChevroLocalMedia> images) {
        for (int i = 0; i < images.size(); i++) {
            // Uploads from each picked item's real file path.
            uploadImage(activity, images.get(i).localMedia.getRealPath());
        }
    }

    /**
     * On success the callback shows the delete button, stores the uploaded URL as the business
     * licence and previews the local file at imagePath, not the remote URL. On failure only a
     * toast is shown and any earlier licence stays in place.
     */
    public void uploadImage(Activity activity, String imagePath) {
        OssUploader.uploadFile(activity, imagePath, FileTypeEnum.IMAGE, new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(String imgUrl) {
                binding.delImage.setVisibility(View.VISIBLE);
                getViewModel().getAuthInfo().getValue().setBusinessLicense(imgUrl);
                ImageLoaderUtils.loadImageRaw(binding.businessLicenseImage, imagePath);
            }

            @Override
            public void onFailure() {
                ToastUtils.showText(activity.getString(R.string.upload_failed));
            }
        });
    }
}
