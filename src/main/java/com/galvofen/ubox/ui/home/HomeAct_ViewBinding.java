/*
 * Connects a HomeAct's tab row and scan view to its fields and routes taps on the scan view to
 * HomeAct.onClick; unbind undoes both. A binding serves one target once: after unbind, a second
 * call throws.
 */
package com.galvofen.ubox.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

public class HomeAct_ViewBinding implements Unbinder {
  private HomeAct target;

  private View scanView;

  @UiThread
  public HomeAct_ViewBinding(HomeAct target) {
    // With no source given, views are looked up from the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAct_ViewBinding(final HomeAct target, View source) {
    this.target = target;

    target.llHomeTab = Utils.findRequiredViewAsType(source, R.id.llHomeTab, "field 'llHomeTab'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_scan, "field 'scanButton' and method 'onClick'");
    target.scanButton = Utils.castView(view, R.id.tv_scan, "field 'scanButton'", ImageView.class);
    // Kept so unbind can detach the listener after the target field has been cleared.
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHomeTab = null;
    target.scanButton = null;

    scanView.setOnClickListener(null);
    scanView = null;
  }
}
