/*
 * Attaches GuideActivity's banner, root layout and skip-label fields to views by id, and clears
 * all three in unbind. The one-argument constructor uses the window's decor view as the search
 * root, so the content view must already be set when it runs.
 */
package com.galvofen.ubox.ui.guide;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;
import com.youth.banner.Banner;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's class differs, and the quoted field
    // name appears in the message.
    target.guideBanner = Utils.findRequiredViewAsType(source, R.id.guide_banner, "field 'guideBanner'", Banner.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'layout'", RelativeLayout.class);
    target.skipView = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'skipView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBanner = null;
    target.layout = null;
    target.skipView = null;
  }
}
