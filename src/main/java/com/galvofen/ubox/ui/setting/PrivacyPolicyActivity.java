/*
 * Reuses the user agreement screen to show the privacy policy title and text.
 */
package com.galvofen.ubox.ui.setting;

import com.galvofen.ubox.R;

public class PrivacyPolicyActivity extends UserPolicyActivity {

    @Override
    protected void initEvent() {
        showPolicy(R.string.private_policy_two, R.string.login_privacy_policy_text);
    }
}
