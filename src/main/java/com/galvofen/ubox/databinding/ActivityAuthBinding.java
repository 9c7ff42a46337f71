/*
 * Holds typed references to the views of the activity_auth layout, plus an optional AuthViewModel.
 * The views are a title bar, editable text inputs, their row containers and labels, a license
 * image, a delete icon and a submit text. The static inflate and bind methods pass the layout id
 * to ViewDataBinding, which builds or finds the view tree and returns a concrete subclass. That
 * subclass hands the found views to the protected constructor and implements setViewModel. Callers
 * get an instance only through these factories, then read the public view fields or set the view
 * model.
 */
package com.galvofen.ubox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvofen.ubox.R;
import com.galvofen.ubox.ui.authentication.vm.AuthViewModel;
import com.galvofen.ubox.widget.CommonTitleView;
import com.galvofen.ubox.widget.RoundSmoothBorderMV;

/**
 * Abstract because setViewModel has no body here; a subclass supplies it and the views, while this
 * type fixes only the field set and the factory methods.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {

  @Bindable
  protected AuthViewModel mViewModel;

  @NonNull
  public final CommonTitleView commonTitle;

  @NonNull
  public final EditText businessRangeEdit;

  @NonNull
  public final EditText companyAddressEdit;

  @NonNull
  public final EditText companyNameEdit;

  @NonNull
  public final EditText companyWebsiteEdit;

  @NonNull
  public final EditText distributeEdit;

  @NonNull
  public final EditText employeesNumbersEdit;

  @NonNull
  public final EditText firstNameEdit;

  @NonNull
  public final EditText lastNameEdit;

  @NonNull
  public final EditText vatNumberEdit;

  @NonNull
  public final RoundSmoothBorderMV businessLicenseImage;

  @NonNull
  public final ImageView delImage;

  @NonNull
  public final LinearLayout llBusinessLicense;

  @NonNull
  public final LinearLayout llBusinessRange;

  @NonNull
  public final LinearLayout llCompanyAddress;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final LinearLayout llCompanyWebsite;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llDistribute;

  @NonNull
  public final LinearLayout llEmployeesNumbers;

  @NonNull
  public final LinearLayout llFirstName;

  @NonNull
  public final LinearLayout llLastName;

  @NonNull
  public final LinearLayout llProductForSale;

  @NonNull
  public final LinearLayout llUserType;

  @NonNull
  public final LinearLayout llVatNumber;

  @NonNull
  public final TextView tvBusinessRange;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyWebsite;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView tvDistribute;

  @NonNull
  public final TextView tvEmployeesNumbers;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView productForSaleText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView userTypeText;

  @NonNull
  public final TextView tvVatNumber;

  /**
   * Arguments are matched by position, not by name, so callers must pass views in exactly this
   * order. Swapping two views of the same type, such as two EditText, compiles but wires the wrong
   * views. Several fields are renamed from their parameters: each etX becomes xEdit,
   * ivBusinessLicense becomes businessLicenseImage and ivDel becomes delImage. Likewise tvCountry,
   * tvProductForSale, tvSubmit and tvUserType become countryText, productForSaleText, submitText
   * and userTypeText, while the ll names and the other tv names stay as passed.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView commonTitle, EditText etBusinessRange, EditText etCompanyAddress,
      EditText etCompanyName, EditText etCompanyWebsite, EditText etDistribute,
      EditText etEmployeesNumbers, EditText etFirstName, EditText etLastName, EditText etVatNumber,
      RoundSmoothBorderMV ivBusinessLicense, ImageView ivDel, LinearLayout llBusinessLicense,
      LinearLayout llBusinessRange, LinearLayout llCompanyAddress, LinearLayout llCompanyName,
      LinearLayout llCompanyWebsite, LinearLayout llCountry, LinearLayout llDistribute,
      LinearLayout llEmployeesNumbers, LinearLayout llFirstName, LinearLayout llLastName,
      LinearLayout llProductForSale, LinearLayout llUserType, LinearLayout llVatNumber,
      TextView tvBusinessRange, TextView tvCompanyAddress, TextView tvCompanyName,
      TextView tvCompanyWebsite, TextView tvCountry, TextView tvDistribute,
      TextView tvEmployeesNumbers, TextView tvFirstName, TextView tvLastName,
      TextView tvProductForSale, TextView tvSubmit, TextView tvUserType, TextView tvVatNumber) {
    // The superclass must be initialised first; each final view field below is then assigned
    // exactly once and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.businessRangeEdit = etBusinessRange;
    this.companyAddressEdit = etCompanyAddress;
    this.companyNameEdit = etCompanyName;
    this.companyWebsiteEdit = etCompanyWebsite;
    this.distributeEdit = etDistribute;
    this.employeesNumbersEdit = etEmployeesNumbers;
    this.firstNameEdit = etFirstName;
    this.lastNameEdit = etLastName;
    this.vatNumberEdit = etVatNumber;
    this.businessLicenseImage = ivBusinessLicense;
    this.delImage = ivDel;
    this.llBusinessLicense = llBusinessLicense;
    this.llBusinessRange = llBusinessRange;
    this.llCompanyAddress = llCompanyAddress;
    this.llCompanyName = llCompanyName;
    this.llCompanyWebsite = llCompanyWebsite;
    this.llCountry = llCountry;
    this.llDistribute = llDistribute;
    this.llEmployeesNumbers = llEmployeesNumbers;
    this.llFirstName = llFirstName;
    this.llLastName = llLastName;
    this.llProductForSale = llProductForSale;
    this.llUserType = llUserType;
    this.llVatNumber = llVatNumber;
    this.tvBusinessRange = tvBusinessRange;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyWebsite = tvCompanyWebsite;
    this.countryText = tvCountry;
    this.tvDistribute = tvDistribute;
    this.tvEmployeesNumbers = tvEmployeesNumbers;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.productForSaleText = tvProductForSale;
    this.submitText = tvSubmit;
    this.userTypeText = tvUserType;
    this.tvVatNumber = tvVatNumber;
  }

  /**
   * Returns null until a view model has been set, so callers must handle null.
   */
  @Nullable
  public AuthViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  /**
   * Uses the default component and, through the two-argument overload, inflates with no parent and
   * attachToRoot false, so the caller must attach the returned binding's root view itself.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same path as the four-argument overload with root null and attachToRoot false, but with a
   * binding component the caller chooses, which may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. When it is false, root only
   * supplies layout parameters and the caller attaches the view.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one. The view must come from
   * activity_auth, because the result is cast to this type.
   */
  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAuthBinding)ViewDataBinding.bind(component, view, R.layout.activity_auth);
  }
}
