/*
 * Shows a policy screen: a title bar with back navigation, and a text view filled from string
 * resources. Subclasses call showPolicy with their own pair of resources.
 */
package com.galvofen.ubox.ui.setting;

import android.widget.TextView;

import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseAct;
import com.galvofen.ubox.utils.TitleBarUtils;

/**
 * Shows the user agreement; PrivacyPolicyActivity shows the privacy policy the same way.
 */
public class UserPolicyActivity extends BaseAct<Object> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initEvent() {
        showPolicy(R.string.user_agreement_two, R.string.login_user_agreement_text);
    }

    /**
     * Both arguments are string resource ids. The activity_policy layout must already be inflated,
     * or the tv_policy lookup has nothing to find.
     */
    protected void showPolicy(int title, int text) {
        TitleBarUtils.setupBackTitle(this);
        getTitleView().setTitle(title);
        ((TextView) findViewById(R.id.tv_policy)).setText(text);
    }
}
