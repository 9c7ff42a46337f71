/*
 * Butter Knife binding for SetPasswordAct. The constructor finds each required view, assigns it to
 * the activity's field and routes clicks on both eye icons and the next button to the activity's
 * onClick. unbind, allowed once, clears all of those fields and listeners again.
 */
package com.galvofen.ubox.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

public class SetPasswordAct_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; its null value is what marks the bindings as already
   * cleared.
   */
  private SetPasswordAct target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View watchView;

  private View confirmWatchView;

  private View nextView;

  @UiThread
  public SetPasswordAct_ViewBinding(SetPasswordAct target) {
    // The activity overload uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordAct_ViewBinding(final SetPasswordAct target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws an IllegalStateException carrying this description,
    // which names both the field and the onClick binding.
    view = Utils.findRequiredView(source, R.id.iv_watch, "field 'watchButton' and method 'onClick'");
    target.watchButton = Utils.castView(view, R.id.iv_watch, "field 'watchButton'", ImageView.class);
    watchView = view;
    // The debouncing listener passes only one of several rapid taps to onClick, so a quick double
    // tap on next does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_watch, "field 'confirmWatchButton' and method 'onClick'");
    target.confirmWatchButton = Utils.castView(view, R.id.iv_confirm_watch, "field 'confirmWatchButton'", ImageView.class);
    confirmWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.tv_next, "field 'nextButton'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Fields without click bindings are looked up and cast in one step.
    target.email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirmPassword'", EditText.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'step'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordAct target = this.target;
    // Calling unbind twice throws rather than being ignored.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.watchButton = null;
    target.confirmWatchButton = null;
    target.nextButton = null;
    target.email = null;
    target.password = null;
    target.confirmPassword = null;
    target.account = null;
    target.step = null;

    // Removing the listeners breaks the view-to-activity references held by the anonymous click
    // handlers.
    watchView.setOnClickListener(null);
    watchView = null;
    confirmWatchView.setOnClickListener(null);
    confirmWatchView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
