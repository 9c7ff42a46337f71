/*
 * Assigns ForgetPasswordAct's five view fields from its layout. Taps on the get-code and save
 * views go to its onClick through one shared debouncing listener. unbind clears the fields and
 * listeners; it nulls target first, so a second call throws.
 */
package com.galvofen.ubox.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

public class ForgetPasswordAct_ViewBinding implements Unbinder {
  private ForgetPasswordAct target;

  private final View[] clickViews;

  @UiThread
  public ForgetPasswordAct_ViewBinding(ForgetPasswordAct target) {
    // Without a source view, lookups run against the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordAct_ViewBinding(final ForgetPasswordAct target, View source) {
    this.target = target;

    target.email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'email'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'verifyCode'", EditText.class);
    // A missing view or a wrong type makes these lookups throw, so the layout must hold every id
    // used here.
    target.getCodeButton = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'getCodeButton' and method 'onClick'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirmPassword'", EditText.class);
    // Kept in a field so unbind can detach the same views; the get-code view is reused from the
    // field just bound.
    clickViews = new View[]{target.getCodeButton, Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'")};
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
    ForgetPasswordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.verifyCode = null;
    target.getCodeButton = null;
    target.password = null;
    target.confirmPassword = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
