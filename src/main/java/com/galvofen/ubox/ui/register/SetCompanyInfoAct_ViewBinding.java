/*
 * Butter Knife binding for SetCompanyInfoAct. The constructor looks up each annotated view, stores
 * it in the activity's field and routes clicks on the country text, region icon and sign-in text
 * to the activity's onClick. unbind reverses this once, clearing every field and listener.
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

public class SetCompanyInfoAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect a second call.
   */
  private SetCompanyInfoAct target;

  /**
   * The clickable views are kept separately so their listeners can be removed in unbind after the
   * activity's fields have been cleared.
   */
  private View countryView;

  private View selectRegionView;

  private View signInView;

  @UiThread
  public SetCompanyInfoAct_ViewBinding(SetCompanyInfoAct target) {
    // With no explicit source, views are looked up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCompanyInfoAct_ViewBinding(final SetCompanyInfoAct target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the id is missing from the layout or the
    // view has a different type, so a layout change fails here rather than later.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'companyName'", EditText.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'firstName'", EditText.class);
    View view;
    // One lookup serves both the field and the click binding; the description names both so an
    // error message points at either use.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'country' and method 'onClick'");
    target.country = Utils.castView(view, R.id.tv_country, "field 'country'", TextView.class);
    countryView = view;
    // Butter Knife's debouncing listener collapses rapid repeated taps, so a double tap on a
    // picker trigger or sign-in is passed to onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'selectRegion' and method 'onClick'");
    target.selectRegion = Utils.castView(view, R.id.iv_select, "field 'selectRegion'", ImageView.class);
    selectRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'signIn' and method 'onClick'");
    target.signIn = Utils.castView(view, R.id.tv_sign_in, "field 'signIn'", TextView.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'region'", TextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'lastName'", EditText.class);
    target.step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'step'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCompanyInfoAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields lets the views be released while the activity object may still be
    // referenced.
    target.companyName = null;
    target.firstName = null;
    target.country = null;
    target.phoneNumber = null;
    target.selectRegion = null;
    target.signIn = null;
    target.region = null;
    target.lastName = null;
    target.step = null;

    // Detaching the listeners drops their references to the activity held by the views.
    countryView.setOnClickListener(null);
    countryView = null;
    selectRegionView.setOnClickListener(null);
    selectRegionView = null;
    signInView.setOnClickListener(null);
    signInView = null;
  }
}
