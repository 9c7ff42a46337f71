/*
 * Fills MineFrm's view fields by id from the fragment's root view and routes the settings and
 * message buttons to MineFrm.onClick. Both listeners debounce repeated taps before calling
 * through. unbind clears the fields and detaches both listeners. The message button has no field
 * in MineFrm, so it is reached only through the reference kept here.
 */
package com.galvofen.ubox.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;
import com.galvofen.ubox.widget.PtrClassicRefreshLayout;

public class MineFrm_ViewBinding implements Unbinder {
  private MineFrm target;

  /**
   * Kept only so that unbind can detach the settings listener.
   */
  private View settingView;

  private View messageView;

  @UiThread
  public MineFrm_ViewBinding(MineFrm target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrFrameLayout'", PtrClassicRefreshLayout.class);
    // One lookup both fills ivSetting and supplies the view for the click listener. The
    // description string names both uses for the error raised if the id is missing.
    View view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_mine_bar, "field 'rlBar'", RelativeLayout.class);
    target.redPoint = Utils.findRequiredViewAsType(source, R.id.tvMsgPot, "field 'redPoint'", TextView.class);
    // Looked up only to attach its click listener; no MineFrm field holds this view.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    messageView = view;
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
    MineFrm target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrFrameLayout = null;
    target.ivSetting = null;
    target.rlBar = null;
    target.redPoint = null;

    // The listeners capture target, so removing them stops the buttons from keeping the fragment
    // after unbind.
    settingView.setOnClickListener(null);
    settingView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
