/*
 * Points AuthProfileActivity's pager, navigation layout and two label fields at views found by id,
 * and nulls all four fields on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. findRequiredViewAsType throws if an id is missing
 * or has another type.
 */
package com.galvofen.ubox.ui.authentication.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

public class AuthProfileActivity_ViewBinding implements Unbinder {
    private AuthProfileActivity target;

    @UiThread
    public AuthProfileActivity_ViewBinding(AuthProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthProfileActivity_ViewBinding(AuthProfileActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        // navigation is bound here, but the activity's shown code never reads it.
        target.navigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'navigation'", LinearLayout.class);
        target.udp = Utils.findRequiredViewAsType(source, R.id.tv_udp, "field 'udp'", TextView.class);
        target.usp = Utils.findRequiredViewAsType(source, R.id.tv_usp, "field 'usp'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthProfileActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.navigation = null;
        target.udp = null;
        target.usp = null;
    }
}
