/*
 * ButterKnife binding for SplashAct. The constructor looks up three views by id under a root view
 * and assigns them to the activity's fields, and unbind clears them. The one-argument constructor
 * uses the window's decor view as that root.
 */
package com.galvofen.ubox.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;
import com.youth.banner.Banner;

public class SplashAct_ViewBinding implements Unbinder {
  private SplashAct target;

  @UiThread
  public SplashAct_ViewBinding(SplashAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAct_ViewBinding(SplashAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is absent or has the wrong type, and the quoted
    // field name appears in the message.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.advertisementBanner = Utils.findRequiredViewAsType(source, R.id.advertising_banner, "field 'advertisementBanner'", Banner.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.aa_tv_skip, "field 'tvSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAct target = this.target;
    // Only the first call can succeed, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.advertisementBanner = null;
    target.tvSkip = null;
  }
}
