/*
 * Holds typed references to the three views of the activity_auth_success layout: a title bar, a
 * success image and a close text. It declares no view model and no setViewModel, so callers obtain
 * an instance through inflate or bind and read the fields directly.
 */
package com.galvofen.ubox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvofen.ubox.R;
import com.galvofen.ubox.widget.CommonTitleView;

/**
 * Abstract so that a subclass does the view lookup; ActivityAuthSuccessBindingImpl does so and
 * passes the views in the constructor's order.
 */
public abstract class ActivityAuthSuccessBinding extends ViewDataBinding {

  @NonNull
  public final CommonTitleView commonTitle;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvClose;

  /**
   * Arguments are positional: commonTitle, then ivSuccess, then tvClose. Unlike the other auth
   * bindings, the field names match the parameter names.
   */
  protected ActivityAuthSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView commonTitle, ImageView ivSuccess, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.ivSuccess = ivSuccess;
    this.tvClose = tvClose;
  }

  /**
   * No parent and attachToRoot false, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityAuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_success, null, false, component);
  }

  @NonNull
  public static ActivityAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_success, root, attachToRoot, component);
  }

  /**
   * Binds an existing view from activity_auth_success and casts the result to this type.
   */
  public static ActivityAuthSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAuthSuccessBinding)ViewDataBinding.bind(component, view, R.layout.activity_auth_success);
  }
}
