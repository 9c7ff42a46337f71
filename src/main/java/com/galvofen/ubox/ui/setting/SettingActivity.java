/*
 * Settings screen whose rows open the language dialog, run a version check, open the two policy
 * screens or log out. SettingPresenter does the work and answers through onLogoutSuccess and
 * onVersionResult. A silent check runs on start, so the version row shows either the new version
 * or the latest-version text. Only a check the user starts can show a dialog or toast.
 */
package com.galvofen.ubox.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.bean.vo.VersionVo;
import com.galvofen.ubox.ui.DialogUtils;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.setting.presenter.SettingPresenter;
import com.galvofen.ubox.utils.AppLinkLauncher;
import com.galvofen.ubox.utils.TitleBarUtils;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.UserSession;
import com.kongzue.dialogx.style.MaterialStyle;

import view.SettingView;

/**
 * Settings: language, version check, the two policies and log out.
 */
public class SettingActivity extends BaseMvpAct<SettingView, SettingPresenter> implements SettingView {
    /**
     * Filled in by SettingActivity_ViewBinding; both rows are also click targets.
     */
    @BindView(R.id.tv_version)
    TextView version;
    @BindView(R.id.tv_logout)
    TextView logout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEvent() {
        TitleBarUtils.setupBackTitle(this);
        getTitleView().setTitle(R.string.login_settings);
        // Visibility is decided once, when the screen starts.
        logout.setVisibility(UserSession.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        // false means only the label is refreshed, with no dialog or toast.
        getPresenter().checkVersion(false);
    }

    @NonNull
    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @OnClick({R.id.tv_language, R.id.tv_version, R.id.tv_user_policy, R.id.tv_privacy_policy, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_language:
                // Uses the utils package's DialogUtils rather than the ui one imported above,
                // hence the full name.
                com.galvofen.ubox.utils.DialogUtils.showLanguageDialog(MaterialStyle.style());
                break;
            case R.id.tv_version:
                getPresenter().checkVersion(true);
                break;
            case R.id.tv_user_policy:
                startActivity(new Intent(this, UserPolicyActivity.class));
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.tv_logout:
                getPresenter().logout();
                break;
        }
    }

    @Override
    public void onLogoutSuccess() {
        // finish removes settings from the back stack, so Back from home does not return here
        // after logout.
        startActivity(new Intent(this, HomeAct.class).putExtra("type", "setting"));
        finish();
    }

    /**
     * isUpdate "0" means a newer version exists (as HomeAct reads it); userAsked is true when the user
     * asked, and only then a dialog or toast is shown.
     */
    @Override
    public void onVersionResult(VersionVo versionVo, boolean userAsked) {
        // Title is the new-version string followed by the version number in parentheses.
        String title = getString(R.string.new_version) + "(" + versionVo.getNumber() + ")";
        boolean hasNew = "0".equals(versionVo.getIsUpdate());
        version.setText(hasNew ? title : getString(R.string.login_latest_version));
        if (userAsked && hasNew) {
            // When isForce is "1", the ignore label is replaced by "GONE"; any other value passes
            // the ignore label. Tapping upgrade opens the store page outside the app.
            DialogUtils.showUpdateDialog(this, versionVo.getContent(), title,
                    "1".equals(versionVo.getIsForce()) ? "GONE" : getString(R.string.ignore), getString(R.string.upgrade),
                    (v, data) -> AppLinkLauncher.openUrl("https://portal.example/redirectToAppStore.html"));
        } else if (userAsked) {
            // A check the user started that finds nothing new still gets an answer as a toast.
            ToastUtils.showText(getString(R.string.login_latest_version));
        }
    }
}
