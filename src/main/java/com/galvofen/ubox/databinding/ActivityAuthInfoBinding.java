/*
 * Gives typed access to the views of the activity_auth_info layout, plus an optional
 * AuthInfoViewModel. The views are a title bar, the authLetterImage inside authImageLayout, a
 * license image, a delete icon, row containers and paired label and value texts. Unlike
 * ActivityAuthBinding it holds no EditText, so values appear only in TextViews. Instances come
 * only from the inflate and bind factories, which pass the layout id to ViewDataBinding. The
 * subclass returned there supplies the views to the protected constructor and implements
 * setViewModel.
 */
package com.galvofen.ubox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvofen.ubox.R;
import com.galvofen.ubox.ui.authentication.vm.AuthInfoViewModel;
import com.galvofen.ubox.widget.CommonTitleView;
import com.galvofen.ubox.widget.RoundSmoothBorderMV;

/**
 * Binding for R.layout.activity_auth_info. Label views pair with a matching ContentText view that
 * shows the value, except the last name, which pairs tvLastNameGray with lastNameContentText and has
 * no plain label field.
 */
public abstract class ActivityAuthInfoBinding extends ViewDataBinding {

  @Bindable
  protected AuthInfoViewModel viewModel;

  @NonNull
  public final CommonTitleView commonTitle;

  @NonNull
  public final ImageView authLetterImage;

  @NonNull
  public final RoundSmoothBorderMV businessLicenseImage;

  /**
   * Keeps the parameter name ivDel, unlike delImage in ActivityAuthBinding, so code shared between
   * the two screens must use different field names for the same kind of icon.
   */
  @NonNull
  public final ImageView ivDel;

  /**
   * Assigned from the constructor parameter llAuthImage.
   */
  @NonNull
  public final LinearLayout authImageLayout;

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
  public final TextView businessRangeContentText;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView companyAddressContentText;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView companyNameContentText;

  @NonNull
  public final TextView tvCompanyWebsite;

  @NonNull
  public final TextView companyWebsiteContentText;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView countryContentText;

  @NonNull
  public final TextView tvDistribute;

  @NonNull
  public final TextView distributeContentText;

  @NonNull
  public final TextView tvEmployeesNumbers;

  @NonNull
  public final TextView employeesNumbersContentText;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView firstNameContentText;

  /**
   * Declared before its label tvLastNameGray, the reverse of every other label and value pair. The
   * constructor takes the two in the same reversed order.
   */
  @NonNull
  public final TextView lastNameContentText;

  @NonNull
  public final TextView tvLastNameGray;

  @NonNull
  public final TextView tvProductForSale;

  @NonNull
  public final TextView productForSaleContentText;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView userTypeContentText;

  @NonNull
  public final TextView tvVatNumber;

  @NonNull
  public final TextView vatNumberContentText;

  /**
   * Views are matched by position. Most TextView parameters alternate label then content, so
   * swapping any two TextView arguments compiles but puts a label where a value belongs. Renamed
   * on assignment: ivAuthLetter becomes authLetterImage, ivBusinessLicense becomes
   * businessLicenseImage, llAuthImage becomes authImageLayout, and each tvXContent becomes
   * xContentText.
   */
  protected ActivityAuthInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView commonTitle, ImageView ivAuthLetter, RoundSmoothBorderMV ivBusinessLicense,
      ImageView ivDel, LinearLayout llAuthImage, LinearLayout llBusinessLicense,
      LinearLayout llBusinessRange, LinearLayout llCompanyAddress, LinearLayout llCompanyName,
      LinearLayout llCompanyWebsite, LinearLayout llCountry, LinearLayout llDistribute,
      LinearLayout llEmployeesNumbers, LinearLayout llFirstName, LinearLayout llLastName,
      LinearLayout llProductForSale, LinearLayout llUserType, LinearLayout llVatNumber,
      TextView tvBusinessRange, TextView tvBusinessRangeContent, TextView tvCompanyAddress,
      TextView tvCompanyAddressContent, TextView tvCompanyName, TextView tvCompanyNameContent,
      TextView tvCompanyWebsite, TextView tvCompanyWebsiteContent, TextView tvCountry,
      TextView tvCountryContent, TextView tvDistribute, TextView tvDistributeContent,
      TextView tvEmployeesNumbers, TextView tvEmployeesNumbersContent, TextView tvFirstName,
      TextView tvFirstNameContent, TextView tvLastNameContent, TextView tvLastNameGray,
      TextView tvProductForSale, TextView tvProductForSaleContent, TextView tvUserType,
      TextView tvUserTypeContent, TextView tvVatNumber, TextView tvVatNumberContent) {
    // The superclass is initialised first; each final field below is then set once.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.authLetterImage = ivAuthLetter;
    this.businessLicenseImage = ivBusinessLicense;
    this.ivDel = ivDel;
    this.authImageLayout = llAuthImage;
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
    this.businessRangeContentText = tvBusinessRangeContent;
    this.tvCompanyAddress = tvCompanyAddress;
    this.companyAddressContentText = tvCompanyAddressContent;
    this.tvCompanyName = tvCompanyName;
    this.companyNameContentText = tvCompanyNameContent;
    this.tvCompanyWebsite = tvCompanyWebsite;
    this.companyWebsiteContentText = tvCompanyWebsiteContent;
    this.tvCountry = tvCountry;
    this.countryContentText = tvCountryContent;
    this.tvDistribute = tvDistribute;
    this.distributeContentText = tvDistributeContent;
    this.tvEmployeesNumbers = tvEmployeesNumbers;
    this.employeesNumbersContentText = tvEmployeesNumbersContent;
    this.tvFirstName = tvFirstName;
    this.firstNameContentText = tvFirstNameContent;
    this.lastNameContentText = tvLastNameContent;
    this.tvLastNameGray = tvLastNameGray;
    this.tvProductForSale = tvProductForSale;
    this.productForSaleContentText = tvProductForSaleContent;
    this.tvUserType = tvUserType;
    this.userTypeContentText = tvUserTypeContent;
    this.tvVatNumber = tvVatNumber;
    this.vatNumberContentText = tvVatNumberContent;
  }

  /**
   * Null until a view model has been set.
   */
  @Nullable
  public AuthInfoViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable AuthInfoViewModel viewModel);

  /**
   * Uses the default component, no parent and attachToRoot false, so the returned root is not
   * attached to anything.
   */
  @NonNull
  public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_info, null, false, component);
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_info, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from activity_auth_info. The result is cast to this type, so the
   * binding returned for that view must be an ActivityAuthInfoBinding.
   */
  public static ActivityAuthInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAuthInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_auth_info);
  }
}
