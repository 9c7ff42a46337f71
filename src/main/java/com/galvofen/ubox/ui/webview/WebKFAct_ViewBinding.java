/*
 * Binds WebKFAct's lin_web field to the LinearLayout with that id, looking in the activity's decor
 * view when no root is given, and clears the field on unbind. A missing id fails at construction,
 * and a second unbind throws.
 */
package com.galvofen.ubox.ui.webview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

public class WebKFAct_ViewBinding implements Unbinder {
  private WebKFAct target;

  @UiThread
  public WebKFAct_ViewBinding(WebKFAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebKFAct_ViewBinding(WebKFAct target, View source) {
    this.target = target;

    target.lin_web = Utils.findRequiredViewAsType(source, R.id.lin_web, "field 'lin_web'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebKFAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_web = null;
  }
}
