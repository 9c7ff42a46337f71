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

import b.m0_2;
import b.o0_2;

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

  /**
   * Written only through the abstract setViewModel so that bound expressions are re-evaluated; a
   * direct write to this field would skip that.
   */
  @Bindable
  protected AuthInfoViewModel viewModel;

  @m0_2
  public final CommonTitleView commonTitle;

  @m0_2
  public final ImageView authLetterImage;

  @m0_2
  public final RoundSmoothBorderMV businessLicenseImage;

  @m0_2
  public final ImageView ivDel;

  @m0_2
  public final LinearLayout authImageLayout;

  @m0_2
  public final LinearLayout llBusinessLicense;

  @m0_2
  public final LinearLayout llBusinessRange;

  @m0_2
  public final LinearLayout llCompanyAddress;

  @m0_2
  public final LinearLayout llCompanyName;

  @m0_2
  public final LinearLayout llCompanyWebsite;

  @m0_2
  public final LinearLayout llCountry;

  @m0_2
  public final LinearLayout llDistribute;

  @m0_2
  public final LinearLayout llEmployeesNumbers;

  @m0_2
  public final LinearLayout llFirstName;

  @m0_2
  public final LinearLayout llLastName;

  @m0_2
  public final LinearLayout llProductForSale;

  @m0_2
  public final LinearLayout llUserType;

  @m0_2
  public final LinearLayout llVatNumber;

  @m0_2
  public final TextView tvBusinessRange;

  @m0_2
  public final TextView businessRangeContentText;

  @m0_2
  public final TextView tvCompanyAddress;

  @m0_2
  public final TextView companyAddressContentText;

  @m0_2
  public final TextView tvCompanyName;

  @m0_2
  public final TextView companyNameContentText;

  @m0_2
  public final TextView tvCompanyWebsite;

  @m0_2
  public final TextView companyWebsiteContentText;

  @m0_2
  public final TextView tvCountry;

  @m0_2
  public final TextView countryContentText;

  @m0_2
  public final TextView tvDistribute;

  @m0_2
  public final TextView distributeContentText;

  @m0_2
  public final TextView tvEmployeesNumbers;

  @m0_2
  public final TextView employeesNumbersContentText;

  @m0_2
  public final TextView tvFirstName;

  @m0_2
  public final TextView firstNameContentText;

  @m0_2
  public final TextView lastNameContentText;

  @m0_2
  public final TextView tvLastNameGray;

  @m0_2
  public final TextView tvProductForSale;

  @m0_2
  public final TextView productForSaleContentText;

  @m0_2
  public final TextView tvUserType;

  @m0_2
  public final TextView userTypeContentText;

  @m0_2
  public final TextView tvVatNumber;

  @m0_2
  public final TextView vatNumberContentText;

  /**
   * Parameters must stay in the same order the concrete subclass passes them. Many share the
   * TextView type, so a mismatch compiles but binds labels to the wrong content views.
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
    // The parent is initialised first with the root and the local field count before any view
    // reference is stored.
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
   * Null until setViewModel is called.
   */
  @o0_2
  public AuthInfoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Null is permitted here and clears the model used by bound expressions.
   */
  public abstract void setViewModel(@o0_2 AuthInfoViewModel viewModel);

  @m0_2
  public static ActivityAuthInfoBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @m0_2
  @Deprecated
  public static ActivityAuthInfoBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 Object component) {
    // Inflates detached from any parent; the layout receives no container layout params at this
    // point.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_info, null, false, component);
  }

  @m0_2
  public static ActivityAuthInfoBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @m0_2
  @Deprecated
  public static ActivityAuthInfoBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup root, boolean attachToRoot,
      @o0_2 Object component) {
    // With attachToRoot true the result is added to root immediately, so root must be supplied in
    // that case.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_info, root, attachToRoot, component);
  }

  public static ActivityAuthInfoBinding bind(@m0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthInfoBinding bind(@m0_2 View view,
      @o0_2 Object component) {
    // Works only on a view inflated from activity_auth_info; any other layout makes the cast
    // throw.
    return (ActivityAuthInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_auth_info);
  }
}
