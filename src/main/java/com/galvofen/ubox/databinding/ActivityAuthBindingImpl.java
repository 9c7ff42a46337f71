/*
 * Binds an authentication form screen to an AuthViewModel with androidx data binding, in both
 * directions. executeBindings reads the view model's regionText and authInfo LiveData and writes
 * their strings into the edit fields and text views. One InverseBindingListener per editable field
 * copies typed text back into the current AuthInfoForm through its setters. Four click callbacks
 * route taps on the country, user type, product for sale and submit views into onViewClick, which
 * calls the matching view model method. setViewModel, invalidateAll and the LiveData change
 * handlers set bits in mDirtyFlags under one lock, and executeBindings consumes them, so a pass
 * only refreshes the view groups whose bits are set.
 */
package com.galvofen.ubox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvofen.ubox.BR;
import com.galvofen.ubox.R;
import com.galvofen.ubox.ui.authentication.m.AuthInfoForm;
import com.galvofen.ubox.ui.authentication.vm.AuthViewModel;

/**
 * This binding is itself the handler passed to each CallbackClickListener built in the
 * constructor, together with an id that matches one case in onViewClick.
 */
public class ActivityAuthBindingImpl extends ActivityAuthBinding implements com.galvofen.ubox.generated.callback.CallbackClickListener.ClickHandler {

    /**
     * Stays null because the layout has no included layouts; it is handed to mapBindings as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the array mapBindings fills; these views carry an id but no
     * binding expression, so they are located by id rather than through expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 14 because slots 0 to 13 hold the root and the thirteen views with
        // expressions; the 25 entries here (14 to 38) plus those 14 slots give the 39 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.common_title, 14);
        sViewsWithIds.put(R.id.ll_first_name, 15);
        sViewsWithIds.put(R.id.tv_first_name, 16);
        sViewsWithIds.put(R.id.ll_last_name, 17);
        sViewsWithIds.put(R.id.tv_last_name, 18);
        sViewsWithIds.put(R.id.ll_country, 19);
        sViewsWithIds.put(R.id.ll_company_name, 20);
        sViewsWithIds.put(R.id.tv_company_name, 21);
        sViewsWithIds.put(R.id.ll_company_address, 22);
        sViewsWithIds.put(R.id.tv_company_address, 23);
        sViewsWithIds.put(R.id.ll_vat_number, 24);
        sViewsWithIds.put(R.id.tv_vat_number, 25);
        sViewsWithIds.put(R.id.ll_user_type, 26);
        sViewsWithIds.put(R.id.ll_product_for_sale, 27);
        sViewsWithIds.put(R.id.ll_distribute, 28);
        sViewsWithIds.put(R.id.tv_distribute, 29);
        sViewsWithIds.put(R.id.ll_business_license, 30);
        sViewsWithIds.put(R.id.iv_business_license, 31);
        sViewsWithIds.put(R.id.iv_del, 32);
        sViewsWithIds.put(R.id.ll_company_website, 33);
        sViewsWithIds.put(R.id.tv_company_website, 34);
        sViewsWithIds.put(R.id.ll_employees_numbers, 35);
        sViewsWithIds.put(R.id.tv_employees_numbers, 36);
        sViewsWithIds.put(R.id.ll_business_range, 37);
        sViewsWithIds.put(R.id.tv_business_range, 38);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * One click listener per clickable view, built once in the constructor and attached in
     * executeBindings when bit 3 is set; the digit at the end of each name is the id its
     * CallbackClickListener was built with and the case that handles it in onViewClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private InverseBindingListener businessRangeandroidTextAttrChanged = new InverseBindingListener() {
        // Copies text typed into businessRangeEdit back to the form. It walks from the view model
        // to its authInfo LiveData and then to that LiveData's current value, stopping at the
        // first null, so text typed before a view model or form exists is dropped without an
        // error. Only the form's setter is called; this code never calls setValue on the LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.authInfo.getValue().businessRange
            //         is viewModel.authInfo.getValue().setBusinessRange((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(businessRangeEdit);
            // localize variables for thread safety
            // viewModel
            AuthViewModel viewModel = ActivityAuthBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authInfo
            LiveData<AuthInfoForm> viewModelAuthInfoLiveData = null;
            // viewModel.authInfo != null
            boolean viewModelAuthInfoLiveDataJavaLangObjectNull = false;
            // viewModel.authInfo.getValue()
            AuthInfoForm viewModelAuthInfoLiveDataValue = null;
            // viewModel.authInfo.getValue() != null
            boolean viewModelAuthInfoLiveDataValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model set yet, the whole chain is skipped and the typed value is not
            // stored anywhere.
            if (viewModelJavaLangObjectNull) {




                viewModelAuthInfoLiveData = viewModel.getAuthInfo();

                viewModelAuthInfoLiveDataJavaLangObjectNull = (viewModelAuthInfoLiveData) != (null);
                // getAuthInfo can return null; checking it here keeps getValue from being called
                // on a null LiveData.
                if (viewModelAuthInfoLiveDataJavaLangObjectNull) {




                    // LiveData.getValue returns null until a value has been set, which the next
                    // check covers.
                    viewModelAuthInfoLiveDataValue = viewModelAuthInfoLiveData.getValue();

                    viewModelAuthInfoLiveDataValueJavaLangObjectNull = (viewModelAuthInfoLiveDataValue) != (null);
                    if (viewModelAuthInfoLiveDataValueJavaLangObjectNull) {




                        // Mutates the form object in place, so anyone holding the same
                        // AuthInfoForm, including the view model's LiveData, sees the new text
                        // without a new LiveData value being posted.
                        viewModelAuthInfoLiveDataValue.setBusinessRange(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded walk as the business range listener, feeding companyAddressEdit text into
     * setCompanyAddress; it is attached to companyAddressEdit only in the bit 3 block of
     * executeBindings.
     */
    private InverseBindingListener companyAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authInfo.getValue().companyAddress
            //         is viewModel.authInfo.getValue().setCompanyAddress((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(companyAddressEdit);
            // localize variables for thread safety
            // viewModel.authInfo != null
            boolean viewModelAuthInfoLiveDataJavaLangObjectNull = false;
            // viewModel.authInfo
            LiveData<AuthInfoForm> viewModelAuthInfoLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = ActivityAuthBindingImpl.this.mViewModel;
            // viewModel.authInfo.getValue() != null
            boolean viewModelAuthInfoLiveDataValueJavaLangObjectNull = false;
            // viewModel.authInfo.getValue()
            AuthInfoForm viewModelAuthInfoLiveDataValue = null;


            // viewModel.authInfo.getValue().setCompanyAddress((java.lang.String) callbackArg_0)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // No view model means the typed company address is discarded.
            if (viewModelJavaLangObjectNull) {




                viewModelAuthInfoLiveData = viewModel.getAuthInfo();

                viewModelAuthInfoLiveDataJavaLangObjectNull = (viewModelAuthInfoLiveData) != (null);
                if (viewModelAuthInfoLiveDataJavaLangObjectNull) {




                    viewModelAuthInfoLiveDataValue = viewModelAuthInfoLiveData.getValue();

                    viewModelAuthInfoLiveDataValueJavaLangObjectNull = (viewModelAuthInfoLiveDataValue) != (null);
                    if (viewModelAuthInfoLiveDataValueJavaLangObjectNull) {




                        // When executeBindings later writes a changed value into
                        // companyAddressEdit, the attached watcher fires this listener too, and
                        // the same string is written straight back into the form.
                        viewModelAuthInfoLiveDataValue.setCompanyAddress(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Feeds companyNameEdit into setCompanyName. getTextString turns the view's current text into
     * a String, so a field the user empties stores an empty string rather than null.
     */
    private InverseBindingListener companyNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authInfo.getValue().companyName
            //         is viewModel.authInfo.getValue().setCompanyName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(companyNameEdit);
            // localize variables for thread safety
            // viewModel.authInfo.getValue()
            AuthInfoForm viewModelAuthInfoLiveDataValue = null;
            // viewModel.authInfo.getValue() != null
            boolean viewModelAuthInfoLiveDataValueJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = ActivityAuthBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authInfo != null
            boolean viewModelAuthInfoLiveDataJavaLangObjectNull = false;
            // viewModel.authInfo
            LiveData<AuthInfoForm> viewModelAuthInfoLiveData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAuthInfoLiveData = viewModel.getAuthInfo();

                viewModelAuthInfoLiveDataJavaLangObjectNull = (viewModelAuthInfoLiveData) != (null);
                if (viewModelAuthInfoLiveDataJavaLangObjectNull) {




                    viewModelAuthInfoLiveDataValue = viewModelAuthInfoLiveData.getValue();

                    viewModelAuthInfoLiveDataValueJavaLangObjectNull = (viewModelAuthInfoLiveDataValue) != (null);
                    // A LiveData that has not been given a form yet leaves the company name
                    // unsaved.
                    if (viewModelAuthInfoLiveDataValueJavaLangObjectNull) {




                        viewModelAuthInfoLiveDataValue.setCompanyName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Feeds companyWebsiteEdit into the form's website property through setWebsite; the view and
     * property names differ, so a rename of one does not follow the other.
     */
    private InverseBindingListener companyWebsiteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authInfo.getValue().website
            //         is viewModel.authInfo.getValue().setWebsite((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(companyWebsiteEdit);
            // localize variables for thread safety
            // viewModel
            AuthViewModel viewModel = ActivityAuthBindingImpl.this.mViewModel;
            // viewModel.authInfo
            LiveData<AuthInfoForm> viewModelAuthInfoLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authInfo != null
            boolean viewModelAuthInfoLiveDataJavaLangObjectNull = false;
            // viewModel.authInfo.getValue() != null
            boolean viewModelAuthInfoLiveDataValueJavaLangObjectNull = false;
            // viewModel.authInfo.getValue()
            AuthInfoForm viewModelAuthInfoLiveDataValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAuthInfoLiveData = viewModel.getAuthInfo();

                viewModelAuthInfoLiveDataJavaLangObjectNull = (viewModelAuthInfoLiveData) != (null);
                if (viewModelAuthInfoLiveDataJavaLangObjectNull) {




                    viewModelAuthInfoLiveDataValue = viewModelAuthInfoLiveData.getValue();

                    viewModelAuthInfoLiveDataValueJavaLangObjectNull = (viewModelAuthInfoLiveDataValue) != (null);
                    if (viewModelAuthInfoLiveDataValueJavaLangObjectNull) {




                        // The website text is stored as typed, with no format check in this code.
                        viewModelAuthInfoLiveDataValue.setWebsite(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Feeds distributeEdit into setOtherParentDealerName; the view name and the form property
     * differ, so match them by this listener rather than by name.
     */
    private InverseBindingListener distributeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authInfo.getValue().otherParentDealerName
            //         is viewModel.authInfo.getValue().setOtherParentDealerName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(distributeEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = ActivityAuthBindingImpl.this.mViewModel;
            // viewModel.authInfo
            LiveData<AuthInfoForm> viewModelAuthInfoLiveData = null;
            // viewModel.authInfo.getValue() != null
            boolean viewModelAuthInfoLiveDataValueJavaLangObjectNull = false;
            // viewModel.authInfo.getValue()
            AuthInfoForm viewModelAuthInfoLiveDataValue = null;
            // viewModel.authInfo != null
            boolean viewModelAuthInfoLiveDataJavaLangObjectNull = false;


            // viewModel.authInfo.getValue().setOtherParentDealerName((java.lang.String) callbackArg_0)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAuthInfoLiveData = viewModel.getAuthInfo();

                viewModelAuthInfoLiveDataJavaLangObjectNull = (viewModelAuthInfoLiveData) != (null);
                if (viewModelAuthInfoLiveDataJavaLangObjectNull) {




                    viewModelAuthInfoLiveDataValue = viewModelAuthInfoLiveData.getValue();

                    viewModelAuthInfoLiveDataValueJavaLangObjectNull = (viewModelAuthInfoLiveDataValue) != (null);
                    if (viewModelAuthInfoLiveDataValueJavaLangObjectNull) {




                        // Only this inverse path and the setText in executeBindings touch
                        // otherParentDealerName from this binding.
                        viewModelAuthInfoLiveDataValue.setOtherParentDealerName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Feeds employeesNumbersEdit into setEmployeeNum as raw text; nothing here parses it or checks
     * a range, so a value such as 12a reaches the form unchanged.
     */
    private InverseBindingListener employeesNumbersandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authInfo.getValue().employeeNum
            //         is viewModel.authInfo.getValue().setEmployeeNum((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(employeesNumbersEdit);
            // localize variables for thread safety
            // viewModel.authInfo != null
            boolean viewModelAuthInfoLiveDataJavaLangObjectNull = false;
            // viewModel.authInfo.getValue()
            AuthInfoForm viewModelAuthInfoLiveDataValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authInfo
            LiveData<AuthInfoForm> viewModelAuthInfoLiveData = null;
            // viewModel
            AuthViewModel viewModel = ActivityAuthBindingImpl.this.mViewModel;
            // viewModel.authInfo.getValue() != null
            boolean viewModelAuthInfoLiveDataValueJavaLangObjectNull = false;


            // viewModel.authInfo.getValue().setEmployeeNum((java.lang.String) callbackArg_0)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAuthInfoLiveData = viewModel.getAuthInfo();

                viewModelAuthInfoLiveDataJavaLangObjectNull = (viewModelAuthInfoLiveData) != (null);
                if (viewModelAuthInfoLiveDataJavaLangObjectNull) {




                    viewModelAuthInfoLiveDataValue = viewModelAuthInfoLiveData.getValue();

                    viewModelAuthInfoLiveDataValueJavaLangObjectNull = (viewModelAuthInfoLiveDataValue) != (null);
                    if (viewModelAuthInfoLiveDataValueJavaLangObjectNull) {




                        // The setter receives a String, never a number, because getTextString
                        // returns the text as typed.
                        viewModelAuthInfoLiveDataValue.setEmployeeNum(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Feeds firstNameEdit into setFirstName, with the same three null checks as the other inverse
     * listeners.
     */
    private InverseBindingListener firstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authInfo.getValue().firstName
            //         is viewModel.authInfo.getValue().setFirstName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authInfo != null
            boolean viewModelAuthInfoLiveDataJavaLangObjectNull = false;
            // viewModel.authInfo
            LiveData<AuthInfoForm> viewModelAuthInfoLiveData = null;
            // viewModel
            AuthViewModel viewModel = ActivityAuthBindingImpl.this.mViewModel;
            // viewModel.authInfo.getValue() != null
            boolean viewModelAuthInfoLiveDataValueJavaLangObjectNull = false;
            // viewModel.authInfo.getValue()
            AuthInfoForm viewModelAuthInfoLiveDataValue = null;


            // viewModel.authInfo.getValue().setFirstName((java.lang.String) callbackArg_0)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAuthInfoLiveData = viewModel.getAuthInfo();

                viewModelAuthInfoLiveDataJavaLangObjectNull = (viewModelAuthInfoLiveData) != (null);
                if (viewModelAuthInfoLiveDataJavaLangObjectNull) {




                    viewModelAuthInfoLiveDataValue = viewModelAuthInfoLiveData.getValue();

                    viewModelAuthInfoLiveDataValueJavaLangObjectNull = (viewModelAuthInfoLiveDataValue) != (null);
                    if (viewModelAuthInfoLiveDataValueJavaLangObjectNull) {




                        // Whitespace is kept; nothing here trims the name before it is stored.
                        viewModelAuthInfoLiveDataValue.setFirstName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Feeds lastNameEdit into setLastName, with the same three null checks as the other inverse
     * listeners.
     */
    private InverseBindingListener lastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authInfo.getValue().lastName
            //         is viewModel.authInfo.getValue().setLastName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authInfo
            LiveData<AuthInfoForm> viewModelAuthInfoLiveData = null;
            // viewModel
            AuthViewModel viewModel = ActivityAuthBindingImpl.this.mViewModel;
            // viewModel.authInfo != null
            boolean viewModelAuthInfoLiveDataJavaLangObjectNull = false;
            // viewModel.authInfo.getValue()
            AuthInfoForm viewModelAuthInfoLiveDataValue = null;
            // viewModel.authInfo.getValue() != null
            boolean viewModelAuthInfoLiveDataValueJavaLangObjectNull = false;


            // viewModel.authInfo.getValue().setLastName((java.lang.String) callbackArg_0)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAuthInfoLiveData = viewModel.getAuthInfo();

                viewModelAuthInfoLiveDataJavaLangObjectNull = (viewModelAuthInfoLiveData) != (null);
                if (viewModelAuthInfoLiveDataJavaLangObjectNull) {




                    viewModelAuthInfoLiveDataValue = viewModelAuthInfoLiveData.getValue();

                    viewModelAuthInfoLiveDataValueJavaLangObjectNull = (viewModelAuthInfoLiveDataValue) != (null);
                    if (viewModelAuthInfoLiveDataValueJavaLangObjectNull) {




                        // The form keeps the full current field text, so each keystroke replaces
                        // the stored last name.
                        viewModelAuthInfoLiveDataValue.setLastName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Feeds vatNumberEdit into setVatNumber; no format or length check happens in this code.
     */
    private InverseBindingListener vatNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authInfo.getValue().vatNumber
            //         is viewModel.authInfo.getValue().setVatNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(vatNumberEdit);
            // localize variables for thread safety
            // viewModel
            AuthViewModel viewModel = ActivityAuthBindingImpl.this.mViewModel;
            // viewModel.authInfo != null
            boolean viewModelAuthInfoLiveDataJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authInfo.getValue()
            AuthInfoForm viewModelAuthInfoLiveDataValue = null;
            // viewModel.authInfo
            LiveData<AuthInfoForm> viewModelAuthInfoLiveData = null;
            // viewModel.authInfo.getValue() != null
            boolean viewModelAuthInfoLiveDataValueJavaLangObjectNull = false;


            // viewModel.authInfo.getValue().setVatNumber((java.lang.String) callbackArg_0)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAuthInfoLiveData = viewModel.getAuthInfo();

                viewModelAuthInfoLiveDataJavaLangObjectNull = (viewModelAuthInfoLiveData) != (null);
                if (viewModelAuthInfoLiveDataJavaLangObjectNull) {




                    viewModelAuthInfoLiveDataValue = viewModelAuthInfoLiveData.getValue();

                    viewModelAuthInfoLiveDataValueJavaLangObjectNull = (viewModelAuthInfoLiveDataValue) != (null);
                    if (viewModelAuthInfoLiveDataValueJavaLangObjectNull) {




                        // The form keeps the VAT number exactly as typed.
                        viewModelAuthInfoLiveDataValue.setVatNumber(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Watches productForSaleText, which also has a click listener. When executeBindings writes
     * productSaleName into that view, this listener copies the shown text back through
     * setProductSaleName.
     */
    private InverseBindingListener productForSaletextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authInfo.getValue().productSaleName
            //         is viewModel.authInfo.getValue().setProductSaleName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(productForSaleText);
            // localize variables for thread safety
            // viewModel.authInfo
            LiveData<AuthInfoForm> viewModelAuthInfoLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authInfo.getValue() != null
            boolean viewModelAuthInfoLiveDataValueJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = ActivityAuthBindingImpl.this.mViewModel;
            // viewModel.authInfo != null
            boolean viewModelAuthInfoLiveDataJavaLangObjectNull = false;
            // viewModel.authInfo.getValue()
            AuthInfoForm viewModelAuthInfoLiveDataValue = null;


            // viewModel.authInfo.getValue().setProductSaleName((java.lang.String) callbackArg_0)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAuthInfoLiveData = viewModel.getAuthInfo();

                viewModelAuthInfoLiveDataJavaLangObjectNull = (viewModelAuthInfoLiveData) != (null);
                if (viewModelAuthInfoLiveDataJavaLangObjectNull) {




                    viewModelAuthInfoLiveDataValue = viewModelAuthInfoLiveData.getValue();

                    viewModelAuthInfoLiveDataValueJavaLangObjectNull = (viewModelAuthInfoLiveDataValue) != (null);
                    if (viewModelAuthInfoLiveDataValueJavaLangObjectNull) {




                        // If the form is missing, a product name shown in the view is not written
                        // back.
                        viewModelAuthInfoLiveDataValue.setProductSaleName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Watches userTypeText, which also has a click listener, and copies its text back through
     * setDealerTypeName whenever that text changes.
     */
    private InverseBindingListener usertypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authInfo.getValue().dealerTypeName
            //         is viewModel.authInfo.getValue().setDealerTypeName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(userTypeText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authInfo.getValue()
            AuthInfoForm viewModelAuthInfoLiveDataValue = null;
            // viewModel.authInfo != null
            boolean viewModelAuthInfoLiveDataJavaLangObjectNull = false;
            // viewModel.authInfo
            LiveData<AuthInfoForm> viewModelAuthInfoLiveData = null;
            // viewModel
            AuthViewModel viewModel = ActivityAuthBindingImpl.this.mViewModel;
            // viewModel.authInfo.getValue() != null
            boolean viewModelAuthInfoLiveDataValueJavaLangObjectNull = false;


            // viewModel.authInfo.getValue().setDealerTypeName((java.lang.String) callbackArg_0)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAuthInfoLiveData = viewModel.getAuthInfo();

                viewModelAuthInfoLiveDataJavaLangObjectNull = (viewModelAuthInfoLiveData) != (null);
                if (viewModelAuthInfoLiveDataJavaLangObjectNull) {




                    viewModelAuthInfoLiveDataValue = viewModelAuthInfoLiveData.getValue();

                    viewModelAuthInfoLiveDataValueJavaLangObjectNull = (viewModelAuthInfoLiveDataValue) != (null);
                    if (viewModelAuthInfoLiveDataValueJavaLangObjectNull) {




                        // dealerTypeName is written only while a view model, its authInfo LiveData
                        // and a form value all exist.
                        viewModelAuthInfoLiveDataValue.setDealerTypeName(callbackArg_0);
                    }
                }
            }
        }
    };
    // bit 0: region name, bit 1: auth info, bit 2: view model, bit 3: listeners
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 39-slot array, placing the expression views in slots 0 to
     * 13 and the id-only views by sViewsWithIds; the private constructor then casts those slots.
     */
    public ActivityAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching local ids 0 (regionText) and 1
        // (authInfo) used by updateLiveDataRegistration. The casts that follow must keep the field
        // order of the ActivityAuthBinding constructor, and each slot number must match the
        // layout.
        super(bindingComponent, root, 2
            , (com.galvofen.ubox.widget.CommonTitleView) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (com.galvofen.ubox.widget.RoundSmoothBorderMV) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the marker tags mapBindings used to find each bound view, so those markers are
        // gone from the views once binding is set up.
        this.businessRangeEdit.setTag(null);
        this.companyAddressEdit.setTag(null);
        this.companyNameEdit.setTag(null);
        this.companyWebsiteEdit.setTag(null);
        this.distributeEdit.setTag(null);
        this.employeesNumbersEdit.setTag(null);
        this.firstNameEdit.setTag(null);
        this.lastNameEdit.setTag(null);
        this.vatNumberEdit.setTag(null);
        // Slot 0 is the root LinearLayout; this class keeps its own reference to it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countryText.setTag(null);
        this.productForSaleText.setTag(null);
        this.submitText.setTag(null);
        this.userTypeText.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback2 = new com.galvofen.ubox.generated.callback.CallbackClickListener(this, 2);
        // All four listeners are created before invalidateAll, so the pass it requests has
        // non-null listeners to attach.
        mCallback1 = new com.galvofen.ubox.generated.callback.CallbackClickListener(this, 1);
        mCallback4 = new com.galvofen.ubox.generated.callback.CallbackClickListener(this, 4);
        mCallback3 = new com.galvofen.ubox.generated.callback.CallbackClickListener(this, 3);
        // invalidate target for fields
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, any pending bits with 0x8. Because both 0xd and 0xe contain bit
     * 3, this one bit still makes the next pass re-read region and auth info, rewrite every text
     * and reattach every watcher and click listener.
     */
    @Override
    public void invalidateAll() {
        // This lock guards mDirtyFlags and is shared with hasPendingBindings, setViewModel, the
        // change handlers and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The flag is written first, under the lock, so the pass that requestRebind asks for sees
        // it.
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings zeroes the flags at its
     * start, so this turns false once a pass has begun.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.authViewModel is accepted; any other id returns false and leaves the binding
     * unchanged. Null is accepted, while an object that is not an AuthViewModel fails the cast
     * with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.authViewModel == variableId) {
            setViewModel((com.galvofen.ubox.ui.authentication.vm.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 2. Since 0x4 lies inside both 0xd and 0xe, the next
     * pass re-registers both LiveData sources against the new model and rewrites every bound text;
     * bit 3 stays clear, so the listeners are left as they were.
     */
    @Override
    public void setViewModel(@Nullable com.galvofen.ubox.ui.authentication.vm.AuthViewModel ViewModel) {
        // The field is written outside the lock; the inverse listeners and onViewClick each read
        // it once into a local before use.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits already pending, so a region or auth change reported earlier is
            // still applied.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the authViewModel variable changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.authViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the ones registered by updateLiveDataRegistration in executeBindings(). Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRegionName((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthInfoLiveData((LiveData<com.galvofen.ubox.ui.authentication.m.AuthInfoForm>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 (regionText) changed. Only a BR._all notification sets bit 0 and returns true;
     * any other field id returns false and marks nothing.
     */
    private boolean onChangeViewModelRegionName(LiveData<java.lang.String> viewModelRegionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: regionText gets a new value and bit 0 is set; on the next pass 0x1
                    // & 0xd is nonzero and 0x1 & 0xe is zero, so only countryText is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 (authInfo) changed; the same BR._all rule applies, setting bit 1.
     */
    private boolean onChangeViewModelAuthInfoLiveData(LiveData<com.galvofen.ubox.ui.authentication.m.AuthInfoForm> viewModelAuthInfoLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: a snapshot of 0x2 passes the 0xe test but not 0xd, so the eleven
                    // auth form views are refreshed, countryText is left alone and no listener is
                    // reattached.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes: it snapshots and clears mDirtyFlags, reads the sources the set bits
     * select, then writes the views. Mask 0xd (binary 1101) selects bits 0, 2 and 3 for the region
     * text; 0xe (1110) selects bits 1, 2 and 3 for the auth form; bit 3 alone gates listener
     * attachment.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change reported while this pass runs sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.authInfo
        LiveData<com.galvofen.ubox.ui.authentication.m.AuthInfoForm> viewModelAuthInfoLiveData = null;
        // viewModel.authInfo.getValue().employeeNum
        java.lang.String authInfoLiveDataEmployeeNum = null;
        // viewModel.authInfo.getValue().otherParentDealerName
        java.lang.String authInfoLiveDataOtherParentDealerName = null;
        // viewModel.regionText.getValue()
        java.lang.String viewModelRegionName = null;
        // viewModel.authInfo.getValue().lastName
        java.lang.String authInfoLiveDataLastName = null;
        // viewModel.authInfo.getValue().productSaleName
        java.lang.String authInfoLiveDataProductSaleName = null;
        // viewModel.authInfo.getValue().companyAddress
        java.lang.String authInfoLiveDataCompanyAddress = null;
        // viewModel.authInfo.getValue().vatNumber
        java.lang.String authInfoLiveDataVatNumber = null;
        // viewModel.regionText
        LiveData<java.lang.String> viewModelRegionName1 = null;
        // viewModel.authInfo.getValue().dealerTypeName
        java.lang.String authInfoLiveDataDealerTypeName = null;
        // viewModel.authInfo.getValue()
        com.galvofen.ubox.ui.authentication.m.AuthInfoForm viewModelAuthInfoLiveDataValue = null;
        // viewModel
        com.galvofen.ubox.ui.authentication.vm.AuthViewModel viewModel = mViewModel;
        // viewModel.authInfo.getValue().website
        java.lang.String authInfoLiveDataWebsite = null;
        // viewModel.authInfo.getValue().companyName
        java.lang.String authInfoLiveDataCompanyName = null;
        // viewModel.authInfo.getValue().firstName
        java.lang.String authInfoLiveDataFirstName = null;
        // viewModel.authInfo.getValue().businessRange
        java.lang.String authInfoLiveDataBusinessRange = null;

        // 0xf covers all four bits; a zero snapshot skips every read and leaves each local null,
        // and each block below then skips too because it tests the same snapshot.
        if ((dirtyFlags & 0xfL) != 0) {



                // Bits 2 and 3 force this read even when regionText itself did not report a
                // change, because a new view model or a full refresh can bring a different
                // LiveData.
                if ((dirtyFlags & 0xdL) != 0) {

                        // A null view model leaves viewModelRegionName1 null, so countryText is
                        // later set from a null string.
                        if (viewModel != null) {
                            // read viewModel.regionText
                            viewModelRegionName1 = viewModel.getRegionText();
                        }
                        // This runs even when viewModel is null, passing a null source for local
                        // field 0. Later onFieldChange calls with localFieldId 0 are routed to
                        // onChangeViewModelRegionName.
                        updateLiveDataRegistration(0, viewModelRegionName1);


                        // getValue is null until the LiveData holds a value; countryText then
                        // receives null text.
                        if (viewModelRegionName1 != null) {
                            // read viewModel.regionText.getValue()
                            viewModelRegionName = viewModelRegionName1.getValue();
                        }
                }
                // The same rule for authInfo: bits 2 and 3 force a re-read, and bit 0 alone never
                // reaches it.
                if ((dirtyFlags & 0xeL) != 0) {

                        // Without a view model, the registration below receives null and every
                        // auth field string stays null.
                        if (viewModel != null) {
                            // read viewModel.authInfo
                            viewModelAuthInfoLiveData = viewModel.getAuthInfo();
                        }
                        // Local field 1 must match case 1 in onFieldChange. Renumbering one without the other
                        // sends auth info changes to the region name handler.
                        updateLiveDataRegistration(1, viewModelAuthInfoLiveData);


                        // A registered LiveData without a value yet leaves the form null.
                        if (viewModelAuthInfoLiveData != null) {
                            // read viewModel.authInfo.getValue()
                            viewModelAuthInfoLiveDataValue = viewModelAuthInfoLiveData.getValue();
                        }


                        // When the form is null, all eleven strings stay null and the text block
                        // below sets every auth field from null, clearing what was shown before.
                        if (viewModelAuthInfoLiveDataValue != null) {
                            // read viewModel.authInfo.getValue().employeeNum
                            authInfoLiveDataEmployeeNum = viewModelAuthInfoLiveDataValue.getEmployeeNum();
                            // read viewModel.authInfo.getValue().otherParentDealerName
                            authInfoLiveDataOtherParentDealerName = viewModelAuthInfoLiveDataValue.getOtherParentDealerName();
                            // read viewModel.authInfo.getValue().productSaleName
                            authInfoLiveDataProductSaleName = viewModelAuthInfoLiveDataValue.getProductSaleName();
                            // read viewModel.authInfo.getValue().vatNumber
                            authInfoLiveDataVatNumber = viewModelAuthInfoLiveDataValue.getVatNumber();
                            // read viewModel.authInfo.getValue().businessRange
                            authInfoLiveDataBusinessRange = viewModelAuthInfoLiveDataValue.getBusinessRange();
                            // read viewModel.authInfo.getValue().companyAddress
                            authInfoLiveDataCompanyAddress = viewModelAuthInfoLiveDataValue.getCompanyAddress();
                            // read viewModel.authInfo.getValue().lastName
                            authInfoLiveDataLastName = viewModelAuthInfoLiveDataValue.getLastName();
                            // read viewModel.authInfo.getValue().website
                            authInfoLiveDataWebsite = viewModelAuthInfoLiveDataValue.getWebsite();
                            // read viewModel.authInfo.getValue().companyName
                            authInfoLiveDataCompanyName = viewModelAuthInfoLiveDataValue.getCompanyName();
                            // read viewModel.authInfo.getValue().firstName
                            authInfoLiveDataFirstName = viewModelAuthInfoLiveDataValue.getFirstName();
                            // read viewModel.authInfo.getValue().dealerTypeName
                            authInfoLiveDataDealerTypeName = viewModelAuthInfoLiveDataValue.getDealerTypeName();
                        }
                }
        }
        // Runs for bits 1, 2 or 3. This block comes before the listener block, so on the first
        // pass no watcher is attached yet when these texts are written, and that initial fill does
        // not run the inverse listeners.
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text matches
            // what it already shows, so rebinding unchanged values does not replace the text or
            // fire its watcher.
            TextViewBindingAdapter.setText(this.businessRangeEdit, authInfoLiveDataBusinessRange);
            TextViewBindingAdapter.setText(this.companyAddressEdit, authInfoLiveDataCompanyAddress);
            TextViewBindingAdapter.setText(this.companyNameEdit, authInfoLiveDataCompanyName);
            TextViewBindingAdapter.setText(this.companyWebsiteEdit, authInfoLiveDataWebsite);
            TextViewBindingAdapter.setText(this.distributeEdit, authInfoLiveDataOtherParentDealerName);
            TextViewBindingAdapter.setText(this.employeesNumbersEdit, authInfoLiveDataEmployeeNum);
            TextViewBindingAdapter.setText(this.firstNameEdit, authInfoLiveDataFirstName);
            TextViewBindingAdapter.setText(this.lastNameEdit, authInfoLiveDataLastName);
            TextViewBindingAdapter.setText(this.vatNumberEdit, authInfoLiveDataVatNumber);
            // productForSaleText and userTypeText get their text from the form here; their
            // watchers copy whatever text is set back into productSaleName and dealerTypeName.
            TextViewBindingAdapter.setText(this.productForSaleText, authInfoLiveDataProductSaleName);
            TextViewBindingAdapter.setText(this.userTypeText, authInfoLiveDataDealerTypeName);
        }
        // Text watchers and click listeners are attached only when bit 3 (0x8) is set. That
        // happens on the first pass, because mDirtyFlags starts at -1L, and after each invalidateAll call. A
        // view model change (0x4) alone does not attach them again.
        if ((dirtyFlags & 0x8L) != 0) {

            // Passing null before, on and after callbacks with only the inverse listener makes the
            // watcher report changes back to the form alone; the adapter replaces a watcher it
            // added earlier, so a later invalidateAll pass does not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.businessRangeEdit, (null), (null), (null), businessRangeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.companyAddressEdit, (null), (null), (null), companyAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.companyNameEdit, (null), (null), (null), companyNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.companyWebsiteEdit, (null), (null), (null), companyWebsiteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.distributeEdit, (null), (null), (null), distributeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.employeesNumbersEdit, (null), (null), (null), employeesNumbersandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, (null), (null), (null), firstNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, (null), (null), (null), lastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.vatNumberEdit, (null), (null), (null), vatNumberandroidTextAttrChanged);
            // countryText gets a click listener but no watcher: its text flows one way, from
            // regionText, and is never copied back.
            this.countryText.setOnClickListener(mCallback1);
            // productForSaleText gets both a click listener and the watcher added on the next
            // line.
            this.productForSaleText.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.productForSaleText, (null), (null), (null), productForSaletextAttrChanged);
            // submitText has only a click listener and no bound text.
            this.submitText.setOnClickListener(mCallback4);
            this.userTypeText.setOnClickListener(mCallback2);
            // userTypeText is clickable as well as watched, like productForSaleText.
            TextViewBindingAdapter.setTextWatcher(this.userTypeText, (null), (null), (null), usertypeandroidTextAttrChanged);
        }
        // The region text is written last and only for bits 0, 2 or 3; a pure auth info change
        // (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.countryText, viewModelRegionName);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galvofen.ubox.ui.authentication.vm.AuthViewModel viewModel = mViewModel;

        // Dispatches on the id each CallbackClickListener was built with; an id outside 1 to 4
        // matches no case and does nothing. Every case skips its call when no view model is set,
        // so a tap before setViewModel is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 2 belongs to userTypeText.
                    viewModel.loadDealerTypes();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 1 belongs to countryText, whose text is bound one way from regionText.
                    viewModel.loadRegions();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 4 belongs to submitText. submit is called with no arguments; typed text
                    // reaches the view model only through the inverse listeners' setters on the
                    // authInfo form.
                    viewModel.submit();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 3 belongs to productForSaleText.
                    viewModel.loadDealerProdSales();
                }
                break;
            }
        }
    }
}
