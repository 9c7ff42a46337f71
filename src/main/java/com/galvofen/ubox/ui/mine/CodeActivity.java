/*
 * Shows the user's card. The presenter loads the profile and the user code and calls back
 * showUserInfo and showCode. These fill the avatar, nickname, id and a QR image that encodes the
 * code as JSON. A long press on the QR image renders the whole card layout, not just the code, to
 * a PNG, stores it and asks the gallery to index it.
 */
package com.galvofen.ubox.ui.mine;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import contract.MineQrView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.galvofen.common.widget.CircleImageView;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.bean.ScanUserInfo;
import com.galvofen.ubox.bean.enums.ShareTypeEnum;
import com.galvofen.ubox.bean.vo.UserInfoVo;
import com.galvofen.ubox.ui.mine.presenter.MineQrPresenter;
import com.galvofen.ubox.utils.FileUtils;
import com.galvofen.ubox.utils.ImageLoaderUtils;
import com.galvofen.ubox.utils.QrCodeUtils;
import com.galvofen.ubox.utils.TitleBarUtils;
import com.galvofen.ubox.utils.ToastUtils;

/**
 * Screen showing the user's card with a QR code built from their user code; long-pressing the code
 * saves the whole card as an image.
 */
public class CodeActivity extends BaseMvpAct<MineQrView, MineQrPresenter> implements MineQrView {

    @BindView(R.id.iv_head_image)
    CircleImageView headImage;
    @BindView(R.id.tv_nickname)
    TextView nickname;
    @BindView(R.id.tv_id)
    TextView id;
    @BindView(R.id.iv_qr_code)
    ImageView qrCode;
    @BindView(R.id.rl_code_card)
    RelativeLayout codeCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    protected void initEvent() {
        // Results come back through the MineQrView callbacks showUserInfo and showCode, not as
        // return values.
        getPresenter().loadUserInfo();

        getPresenter().loadUserCode();
        TitleBarUtils.setupShareTitle(this, ShareTypeEnum.IMAGE);
        // The method reference fits OnLongClickListener, so the boolean that saveCodeImage returns
        // is the long-click result.
        qrCode.setOnLongClickListener(this::saveCodeImage);
    }

    /**
     * Captures codeCard, the card layout around the QR image, so the saved picture also holds the
     * avatar, name and id. The file name is the current epoch milliseconds plus .png, for example
     * 1700000000000.png. Returning true consumes the long press.
     */
    private boolean saveCodeImage(View v) {
        Bitmap bitmap = QrCodeUtils.viewToBitmap(codeCard);
        String fileName = FileUtils.createSaveFile(App.getInstance().getCurrentActivity(), System.currentTimeMillis()+".png");
        FileUtils.saveBitmap(fileName, bitmap);
        // The gallery is notified only after the write, so the scanner finds the finished file.
        FileUtils.notifyGallery(App.getInstance().getCurrentActivity(), fileName);
        ToastUtils.showText(getString(R.string.save_success));
        return true;
    }

    @Override
    @NonNull
    public MineQrPresenter createPresenter() {
        return new MineQrPresenter();
    }

    @Override
    public void showUserInfo(UserInfoVo userInfo) {
        nickname.setText(userInfo.getNickName());

        ImageLoaderUtils.loadImage(headImage, userInfo.getHeadImg());

        id.setText(userInfo.getUserId());
    }

    @Override
    public void showCode(String userCode) {
        // Only the code is set; the other four fields stay null and so are left out of the Gson
        // output, which skips nulls by default.
        ScanUserInfo codeUserInfo = new ScanUserInfo(userCode,null,null,null,null);

        String codeJson = new Gson().toJson(codeUserInfo);

        Bitmap bitmap = null;
        try {
            // A failure here is only logged. The bitmap stays null, and setImageBitmap(null) below
            // then clears the QR view instead of leaving an older code shown.
            bitmap = QrCodeUtils.createQrCode(codeJson,170,170);
        } catch (Exception e) {
            e.printStackTrace();
        }
        qrCode.setImageBitmap(bitmap);
    }

    /**
     * Makes the same capture as the long-press save, but returns the bitmap to the caller instead
     * of writing it to disk.
     */
    public Bitmap captureCodeCard(){
        return QrCodeUtils.viewToBitmap(codeCard);
    }


}
