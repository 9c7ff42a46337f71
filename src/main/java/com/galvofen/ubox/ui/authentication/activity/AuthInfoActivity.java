/*
 * Displays a user's stored authentication info. It asks AuthInfoViewModel to load it, then on each
 * LiveData update shows the licence image and, when both sign dates are present, renders an
 * authorisation letter. The letter is inflated off-screen from one of two layouts chosen by
 * country, filled in, drawn to a bitmap and shown in an ImageView. Tapping that image opens a
 * full-screen dialog with a fresh capture, and a long press in the dialog saves the capture as a
 * PNG and adds it to the gallery.
 */
package com.galvofen.ubox.ui.authentication.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvofen.ubox.BR;
import com.galvofen.ubox.R;
import com.galvofen.ubox.bean.vo.AuthInfoVo;
import com.galvofen.ubox.databinding.ActivityAuthInfoBinding;
import com.galvofen.ubox.ui.authentication.vm.AuthInfoViewModel;
import com.galvofen.ubox.ui.authentication.vm.ViewModelFactories;
import com.galvofen.ubox.utils.FileUtils;
import com.galvofen.ubox.utils.ImageLoaderUtils;
import com.galvofen.ubox.utils.StringUtils;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.widget.CommonTitleView;
import com.unvbox.base_mvvm.base.mvvm.v.BaseMvvmActivity;

import java.io.File;

public class AuthInfoActivity extends BaseMvvmActivity<ActivityAuthInfoBinding, AuthInfoViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_info;
    }

    @Override
    protected void initView() {
        binding.commonTitle.setOnTitleItemClickListener(new CommonTitleView.DefaultTitleClickListener());
        // Loading starts here; results arrive through the observer registered in initObservers.
        getViewModel().loadUserAuthInfo();
    }

    @Override
    protected Object getViewModelFactory() {
        return ViewModelFactories.getFactory();
    }

    @Override
    protected int getVariableId() {
        return BR.authInfoViewModel;
    }

    @Override
    protected void initObservers(AuthInfoViewModel viewModel) {
        // This activity is the lifecycle owner, so updates are delivered only while it is active.
        viewModel.getAuthInfoLiveData().observe(this, this::onAuthInfoLoaded);
    }

    private void onAuthInfoLoaded(AuthInfoVo authInfoVo) {
        // The licence image loads even when the letter is skipped.
        ImageLoaderUtils.loadImage(binding.businessLicenseImage, authInfoVo.getBusinessLicense());
        // The letter needs both dates; showAuthLetter splits the end date, so it must not be null there.
        if (StringUtils.isNotEmpty(authInfoVo.getSignStartTime()) && StringUtils.isNotEmpty(authInfoVo.getSignEndTime())) {
            showAuthLetter(this, authInfoVo);
        }
    }

    @Override
    protected void onViewModelCreated(AuthInfoViewModel viewModel) {
    }

    public void showAuthLetter(Activity activity, AuthInfoVo authInfoVo) {
        binding.authImageLayout.setVisibility(View.VISIBLE);
        ImageView image = binding.authLetterImage;
        View view;
        // The country check is a substring test, so any name containing "United States" picks the
        // US layout; a null name falls back to the general layout.
        if (authInfoVo.getCountryName() != null && authInfoVo.getCountryName().contains("United States")) {
            view = activity.getLayoutInflater().inflate(R.layout.layout_auth_letter_us, null);
            ImageView certImage = view.findViewById(R.id.iv_img);
            // Only the exact value "Brand Uniarch" swaps the certificate image; any other value
            // keeps the layout's default.
            if ("Brand Uniarch".equals(authInfoVo.getProductCooperationType())) {
                certImage.setImageResource(R.mipmap.image_agent_auth_cert_overseas_us_uniarch);
            }
        } else {
            view = activity.getLayoutInflater().inflate(R.layout.layout_auth_letter, null);
            ImageView certImage = view.findViewById(R.id.iv_img);
            if ("Brand Uniarch".equals(authInfoVo.getProductCooperationType())) {
                certImage.setImageResource(R.mipmap.image_agent_auth_cert_overseas_uniarch);
            }
        }
        TextView companyName = view.findViewById(R.id.tv_companyName);
        TextView authorized = view.findViewById(R.id.tv_authorized);
        TextView country = view.findViewById(R.id.tv_country);
        TextView authTime = view.findViewById(R.id.tv_authTime);
        companyName.setText(authInfoVo.getCompanyName());
        authorized.setText(authInfoVo.getSignType());
        country.setText(authInfoVo.getCountryName());
        if (StringUtils.isNotEmpty(authInfoVo.getSignStartTime())) {
            // Keeps the part before the first space and turns dashes into dots, so "YYYY-MM-DD
            // hh:mm:ss" becomes "YYYY.MM.DD"; the start and end dates are joined with "-".
            authTime.setText(authInfoVo.getSignStartTime().split(" ")[0].replace("-", ".") + "-" +
                    authInfoVo.getSignEndTime().split(" ")[0].replace("-", "."));
        }
        // The inflated view is never attached to a window, so captureView measures and lays it out
        // itself before drawing.
        image.setImageBitmap(captureView(view));
        image.setOnClickListener(v -> {
            // The same detached view is captured again for the preview, not the bitmap already
            // shown.
            showFullScreenPreview(activity,view,v);
        });
    }


    private void showFullScreenPreview(Activity activity, View view, View v) {
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(R.layout.image_dialog);
        ImageView image = dialog.findViewById(R.id.image_view);
        // Returns the view's drawing cache, rebuilt from the detached letter view.
        image.setImageBitmap(captureView(view));
        image.setOnClickListener((v1) -> {
            dismissDialog(dialog, v1);
        });

        // Returning true consumes the long press, so it is not also handled as a click that would
        // only dismiss.
        image.setOnLongClickListener(v12 -> saveLetterImage(activity,view,dialog,v12));
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View v1) {
        dialog.dismiss();
    }

    private boolean saveLetterImage(Activity activity, View view, Dialog dialog, View v12) {
        String pic = saveBitmap(activity, captureView(view));
        if (!TextUtils.isEmpty(pic)) {
            ToastUtils.showText(getString(R.string.save_success));
        }
        // The dialog closes whether or not the save worked; a failed save shows no message.
        dialog.dismiss();
        return true;
    }

    private String saveBitmap(Activity activity, Bitmap bp) {
        // A timestamp file name gives each save a new file.
        String pathUrl = FileUtils.createSaveFile(activity, System.currentTimeMillis() + ".png");
        if (TextUtils.isEmpty(pathUrl)) {
            return "";
        }
        File file = new File(pathUrl);
        // Requires createSaveFile to have already created the file on disk; otherwise nothing is
        // written.
        if (!file.exists()) {
            return "";
        }
        boolean saved = false;
        if (null != bp) {
            saved = FileUtils.saveBitmap(pathUrl, bp);
            if (saved) {
                // Only a successful write is announced to the gallery.
                FileUtils.notifyGallery(activity, pathUrl);
            }
        }
        // Returns "" when the bitmap is null or the write fails, so no success toast is shown.
        return saved ? pathUrl : "";
    }

    private Bitmap captureView(View view) {
        // UNSPECIFIED lets the view take its natural size, since it has no parent to constrain it.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The drawing cache holds the rendered bitmap of the laid-out view; each call rebuilds it
        // for this view.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
}
