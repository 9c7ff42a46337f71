/*
 * Shows and edits the user's basic profile: head image, gender, nickname, user name, country and
 * email. On every resume it asks the AvatarPresenter to load the profile, whose answer arrives in
 * showUserInfo; taps on the head row, nickname, gender and password views open a bottom picker or
 * another screen. A new head image comes from the camera or the gallery: the picker's result
 * returns in onActivityResult and is passed to the presenter for upload. A gender choice is sent
 * as an UpdateUserInfoForm, and showUpdatedField redraws the changed field. tempImagePath links
 * opening the camera to receiving its result.
 */
package com.galvofen.ubox.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import mineview.AvatarView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galvofen.common.widget.CircleImageView;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.bean.ChevroLocalMedia;
import com.galvofen.ubox.bean.UserInfo;
import com.galvofen.ubox.bean.enums.PermissionEnum;
import com.galvofen.ubox.bean.enums.SexEnum;
import com.galvofen.ubox.bean.form.UpdateUserInfoForm;
import com.galvofen.ubox.bean.vo.UserInfoVo;
import com.galvofen.ubox.ui.DialogUtils;
import com.galvofen.ubox.ui.mine.presenter.AvatarPresenter;
import com.galvofen.ubox.utils.ImageLoaderUtils;
import com.galvofen.ubox.utils.UserSession;
import com.galvofen.ubox.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own AvatarView, so presenter callbacks write straight into the bound views below.
 */
public class BaseInfoActivity extends BaseMvpAct<AvatarView, AvatarPresenter> implements AvatarView {

    @BindView(R.id.iv_head_image)
    CircleImageView headImage;

    @BindView(R.id.tv_gender)
    TextView gender;

    @BindView(R.id.tv_nickname)
    TextView nickName;

    @BindView(R.id.tv_username)
    TextView userName;

    @BindView(R.id.tv_country)
    TextView country;

    @BindView(R.id.tv_email)
    TextView email;

    /**
     * Path returned by takePhoto, read again when the camera result arrives; it keeps its old
     * value if the gallery is used instead.
     */
    String tempImagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_info;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once at creation means the profile is requested again each time
        // the user comes back, for example from the nickname screen.
        getPresenter().loadUserInfo();
    }

    @NonNull
    @Override
    public AvatarPresenter createPresenter() {
        return new AvatarPresenter();
    }

    @OnClick({R.id.rl_head, R.id.tv_nickname, R.id.tv_gender, R.id.tv_password_modify})
    public void onClick(View view) {
        ArrayList<String> selectArray;

        switch (view.getId()) {
            case R.id.rl_head:
                // These labels are compared back by string in onSelect, so the dialog must report
                // the chosen item with exactly this text.
                selectArray = new ArrayList<>(Arrays.asList(new String[]{getString(R.string.take_photos), getString(R.string.choose_from_album)}));

                DialogUtils.showBottomSelectDialog(this, selectArray, new DialogUtils.SelectCallback<String>() {
                    @Override
                    public void onSelect(View view, String item) {
                        if (getString(R.string.take_photos).equals(item)) {
                            // openCamera is handed to the permission request as the action to run,
                            // not called directly.
                            PermissionUtils.requestPermissions(() -> openCamera(), PermissionEnum.CAMERA.getPermissions());
                        } else if (getString(R.string.choose_from_album).equals(item)) {
                            getPresenter().openGallery(App.getInstance().getCurrentActivity());
                        }
                    }

                    private void openCamera() {
                        // The path is stored now because the camera result in onActivityResult
                        // carries no file of its own to upload.
                        tempImagePath = getPresenter().takePhoto(App.getInstance().getCurrentActivity());
                    }
                });

                break;
            case R.id.tv_nickname:
                startActivity(new Intent(App.getInstance().getCurrentActivity(), UpdateNameAct.class));
                break;
            case R.id.tv_gender:
                selectArray = new ArrayList<>(Arrays.asList(new String[]{getString(R.string.male), getString(R.string.female), getString(R.string.unknown)}));
                // The lambda only forwards to onGenderSelected with the clicked view and label.
                DialogUtils.showBottomSelectDialog(this, selectArray, (view1, str) -> onGenderSelected(view1, str));
                break;
            case R.id.tv_password_modify:
                startActivity(new Intent(App.getInstance().getCurrentActivity(), ChangePasswordActivity.class));
                break;
        }
    }

    /**
     * Maps the chosen label to a SexEnum id; any label that is neither male nor female, such as
     * the unknown option, becomes UNKNOWN.
     */
    private void onGenderSelected(View view, String str) {
        String id;
        if (str.equals(getString(R.string.male))) {
            id = SexEnum.MALE.getId();
        } else if (str.equals(getString(R.string.female))) {
            id = SexEnum.FEMALE.getId();
        } else {
            id = SexEnum.UNKNOWN.getId();
        }
        // Field type "1" marks a gender change and is the same code showUpdatedField switches on.
        getPresenter().updateUserInfo(new UpdateUserInfoForm(id, "1"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is dropped for both request codes, so nothing is uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case AvatarPresenter.REQUEST_CODE_PICK_IMAGE:
                if (null != data) {
                    // Gallery picks are wrapped one by one in ChevroLocalMedia; a null or empty
                    // list uploads nothing.
                    List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                    List<ChevroLocalMedia> chevroLocalMedia = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (LocalMedia localMedia : list) {
                            chevroLocalMedia.add(new ChevroLocalMedia(localMedia));
                        }
                        getPresenter().uploadImages(this, chevroLocalMedia);
                    }
                }
                break;
            case AvatarPresenter.REQUEST_CODE_UPLOAD_HEAD:
                // The camera result is uploaded from tempImagePath, saved when the camera was
                // opened, not from the returned intent.
                getPresenter().uploadImage(App.getInstance().getCurrentActivity(), tempImagePath);
                break;
        }
    }

    @Override
    public void showUpdatedField(UpdateUserInfoForm updateUserInfoForm) {

        // Field type "1" is the gender, "2" the head image path
        switch (updateUserInfoForm.getFieldType()) {
            case "1":
                // Converts the stored id back to an enum so the label shown matches the one picked
                // in the dialog.
                SexEnum sexEnum = SexEnum.getGenderById(updateUserInfoForm.getUpdateField());
                switch (sexEnum) {
                    case MALE:
                        gender.setText(getString(R.string.male));
                        break;
                    case FEMALE:
                        gender.setText(getString(R.string.female));
                        break;
                    case UNKNOWN:
                        gender.setText(getString(R.string.unknown));
                        break;
                }
                break;
            case "2":
                ImageLoaderUtils.loadImageRaw(headImage, "https://media.example/image" + updateUserInfoForm.getUpdateField());
                break;
        }
    }

    @Override
    public void showUserInfo(UserInfoVo userInfoVo) {
        SexEnum sexEnum = SexEnum.getGenderById(userInfoVo.getSex());
        switch (sexEnum) {
            case MALE:
                gender.setText(getString(R.string.male));
                break;
            case FEMALE:
                gender.setText(getString(R.string.female));
                break;
            case UNKNOWN:
                gender.setText(getString(R.string.unknown));
                break;
        }

        // User name and email come from the session's UserInfo saved at login, while sex, country,
        // nickname and head image come from this response.
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        userName.setText(userInfo.userName);
        email.setText(userInfo.email);
        country.setText(userInfoVo.getCountryCode());
        nickName.setText(userInfoVo.getNickName());
        ImageLoaderUtils.loadImageRaw(headImage, "https://media.example/image" + userInfoVo.getHeadImg());
    }
}
