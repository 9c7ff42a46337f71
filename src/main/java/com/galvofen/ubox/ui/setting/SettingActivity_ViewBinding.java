/*
 * Binds the version and logout rows into SettingActivity's fields and routes clicks on five views
 * to its onClick through one shared debouncing listener. unbind clears both fields and every
 * listener. It may run only once, because a second call throws.
 */
package com.galvofen.ubox.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private final View[] clickViews;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version' and method 'onClick'", TextView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'logout' and method 'onClick'", TextView.class);
    // Holds all five click targets so unbind can clear each listener; the two bound fields come
    // first.
    clickViews = new View[]{target.version, target.logout,
        Utils.findRequiredView(source, R.id.tv_language, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_user_policy, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'")};
    // A single listener serves every view; its debouncing base filters rapid repeat clicks before
    // doClick.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    };
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after the instance field is nulled.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.logout = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
