/*
 * Shows the authentication success screen, where the title bar gets the default title click
 * handling and tapping the close text finishes the activity App reports as current.
 */
package com.galvofen.ubox.ui.authentication.activity;

import android.view.View;

import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.databinding.ActivityAuthSuccessBinding;
import com.galvofen.ubox.widget.CommonTitleView;
import com.unvbox.base_mvvm.base.mvvm.v.BaseBindingActivity;

/**
 * Authentication Successful Page
 */
public class AuthSuccessActivity extends BaseBindingActivity<ActivityAuthSuccessBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_success;
    }

    @Override
    protected void bindEvents() {
        binding.commonTitle.setOnTitleItemClickListener(new CommonTitleView.DefaultTitleClickListener());
        binding.tvClose.setOnClickListener(AuthSuccessActivity::onBackClick);
    }

    /**
     * Static, so it finishes App's current activity instead of this instance; the tapped view is
     * ignored.
     */
    private static void onBackClick(View v) {
        App.getInstance().getCurrentActivity().finish();
    }
}
