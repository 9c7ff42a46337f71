/*
 * Fills PayDialog's annotated view fields and routes clicks on the pay and close buttons to its
 * click method; unbind reverses every assignment and listener.
 */
package com.galvofen.ubox.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View tvPayView;
  private View ivCloseView;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    // Searches the dialog's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when a required view is missing or is of
    // another type.
    target.cb_one = Utils.findRequiredViewAsType(source, R.id.cb_one, "field 'cb_one'", CheckBox.class);
    target.cb_two = Utils.findRequiredViewAsType(source, R.id.cb_two, "field 'cb_two'", CheckBox.class);
    View view;
    // tv_pay is both a field and a click source, so one lookup serves both, and the description
    // string names both uses for the error message.
    target.tv_pay = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'click'"), R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);

    view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // A second unbind fails here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_one = null;
    target.cb_two = null;
    target.tv_pay = null;
    target.pay_money = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
