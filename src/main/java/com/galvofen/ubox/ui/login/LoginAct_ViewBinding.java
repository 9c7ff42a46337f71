/*
 * Binds LoginAct's account, password, watch and agree fields from its layout. Taps on five views
 * go to LoginAct.onClick through one debouncing listener. unbind nulls target first, so a second
 * call throws, and then clears the four fields and all five listeners.
 */
package com.galvofen.ubox.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  private final View[] clickViews;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // The activity's decor view is the search root when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditText.class);
    // The watch and agree views are both fields and click targets, so clickViews reuses them
    // rather than looking them up again.
    target.watchButton = Utils.findRequiredViewAsType(source, R.id.iv_watch, "field 'watchButton' and method 'onClick'", ImageView.class);
    target.agreeButton = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'agreeButton' and method 'onClick'", ImageView.class);
    // The login, forget-password and register views are found only to attach the listener and are
    // not stored in LoginAct.
    clickViews = new View[]{target.watchButton, target.agreeButton,
        Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'")};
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
    LoginAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.password = null;
    target.watchButton = null;
    target.agreeButton = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
