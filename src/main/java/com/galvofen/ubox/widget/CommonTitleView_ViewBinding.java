/*
 * Binds the views of a CommonTitleView layout to the target's fields and sends clicks on five of
 * them to the target's single onClick method. The constructor looks up each view by id inside
 * source and stores it in the target. It also keeps its own reference to each clickable view so
 * that unbind can later clear the target's fields and remove every listener. unbind may run only
 * once; a second call throws because target is already null.
 */
package com.galvofen.ubox.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

public class CommonTitleView_ViewBinding implements Unbinder {
  private CommonTitleView target;

  /**
   * Kept only so unbind can detach the listener. Because rl_head_left has no field in the target,
   * viewRlHeadLeft is the only handle to that view.
   */
  private View viewHeadRightImg;

  private View viewHeadLeft;

  private View viewHeadTitle;

  private View viewHeadRightText;

  private View viewRlHeadLeft;

  @UiThread
  public CommonTitleView_ViewBinding(CommonTitleView target) {
    // With no separate source, lookups search the target view itself, so every id must exist
    // inside its own hierarchy.
    this(target, target);
  }

  @UiThread
  public CommonTitleView_ViewBinding(final CommonTitleView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = Utils.castView(view, R.id.head_left, "field 'headLeft'", ImageView.class);
    viewHeadLeft = view;
    // The debouncing listener drops a quick repeat click. All five listeners call the same
    // target.onClick, which must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_title, "field 'headTitle' and method 'onClick'");
    target.headTitle = Utils.castView(view, R.id.head_title, "field 'headTitle'", TextView.class);
    viewHeadTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_right_text, "field 'headRightText' and method 'onClick'");
    target.headRightText = Utils.castView(view, R.id.head_right_text, "field 'headRightText'", TextView.class);
    viewHeadRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_right_img, "field 'headRightImg' and method 'onClick'");
    target.headRightImg = Utils.castView(view, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    viewHeadRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no click listener, so unbind nulls the field but has no listener
    // to remove.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.rl_head_left, "method 'onClick'");
    viewRlHeadLeft = view;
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
    CommonTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail the check above.
    this.target = null;

    target.headLeft = null;
    target.headTitle = null;
    target.headRightText = null;
    target.headRightImg = null;
    target.view = null;

    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewHeadTitle.setOnClickListener(null);
    viewHeadTitle = null;
    viewHeadRightText.setOnClickListener(null);
    viewHeadRightText = null;
    viewHeadRightImg.setOnClickListener(null);
    viewHeadRightImg = null;
    viewRlHeadLeft.setOnClickListener(null);
    viewRlHeadLeft = null;
  }
}
