/*
 * Offers a choice of scan type and opens the QR scan screen with that type passed as the "type"
 * extra, or closes on cancel. It has no logic of its own in a presenter, so it uses a bare
 * LifePresenter.
 */
package com.galvofen.ubox.ui.scan;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.enums.ScanTypeEnum;

public class ScanTypeSelectActivity extends BaseMvpAct<MvpView, LifePresenter<MvpView>> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_type_select;
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.ll_maintain, R.id.ll_sign, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_maintain:
                // No hideAlbum extra is sent here, so the scan screen falls back to whatever it
                // uses when that extra is missing.
                startActivity(new Intent(this, QRCodeScanActivity.class).putExtra("type", ScanTypeEnum.MAINTAIN.getScanType()));
                break;
            case R.id.ll_sign:
                startActivity(new Intent(this, QRCodeScanActivity.class)
                        .putExtra("type", ScanTypeEnum.QRCODE.getScanType())
                .putExtra("hideAlbum",false));
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @NonNull
    @Override
    public LifePresenter<MvpView> createPresenter() {
        // A plain presenter, because this screen makes no server calls.
        return new LifePresenter<>();
    }
}
