/*
 * Binds the auth info screen's layout to an AuthInfoViewModel in both directions. mapBindings
 * looks each view up once into a 43-slot array, and the base class keeps them as fields. Twelve
 * text views show fields of the AuthInfoVo held in the view model's LiveData, and each has an
 * inverse listener that writes edits back into that same AuthInfoVo. mDirtyFlags records what
 * changed: the LiveData content, the view model, or everything. executeBindings reads and clears
 * those flags under a lock, refreshes all twelve texts when any bit is set, and attaches the text
 * watchers only after a full invalidation.
 */
package com.galvofen.ubox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvofen.ubox.BR;
import com.galvofen.ubox.R;
import com.galvofen.ubox.bean.vo.AuthInfoVo;
import com.galvofen.ubox.ui.authentication.vm.AuthInfoViewModel;
import com.galvofen.ubox.widget.CommonTitleView;
import com.galvofen.ubox.widget.RoundSmoothBorderMV;

/**
 * Slots 0 to 12 are not listed in sViewsWithIds, so mapBindings must fill them from the views'
 * binding tags. Slot 0 is the root and slots 1 to 12 are the bound text views.
 */
public class ActivityAuthInfoBindingImpl extends ActivityAuthInfoBinding {

	/**
	 * There are no included layouts, so mapBindings fills only this layout's own views.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps a view id to its slot in the bindings array. The slots 13 to 42 here, plus the tagged
	 * slots 0 to 12, make up the 43 slots passed to mapBindings.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.common_title, 13);
		sViewsWithIds.put(R.id.ll_first_name, 14);
		sViewsWithIds.put(R.id.tv_first_name, 15);
		sViewsWithIds.put(R.id.ll_last_name, 16);
		sViewsWithIds.put(R.id.tv_last_name_gray, 17);
		sViewsWithIds.put(R.id.ll_country, 18);
		sViewsWithIds.put(R.id.tv_country, 19);
		sViewsWithIds.put(R.id.ll_company_name, 20);
		sViewsWithIds.put(R.id.tv_company_name, 21);
		sViewsWithIds.put(R.id.ll_company_address, 22);
		sViewsWithIds.put(R.id.tv_company_address, 23);
		sViewsWithIds.put(R.id.ll_vat_number, 24);
		sViewsWithIds.put(R.id.tv_vat_number, 25);
		sViewsWithIds.put(R.id.ll_user_type, 26);
		sViewsWithIds.put(R.id.tv_user_type, 27);
		sViewsWithIds.put(R.id.ll_product_for_sale, 28);
		sViewsWithIds.put(R.id.tv_product_for_sale, 29);
		sViewsWithIds.put(R.id.ll_distribute, 30);
		sViewsWithIds.put(R.id.tv_distribute, 31);
		sViewsWithIds.put(R.id.ll_business_license, 32);
		// Slot 33 is cast to RoundSmoothBorderMV in the constructor, so the layout view with this
		// id must be of that type.
		sViewsWithIds.put(R.id.iv_business_license, 33);
		sViewsWithIds.put(R.id.iv_del, 34);
		sViewsWithIds.put(R.id.ll_company_website, 35);
		sViewsWithIds.put(R.id.tv_company_website, 36);
		sViewsWithIds.put(R.id.ll_employees_numbers, 37);
		sViewsWithIds.put(R.id.tv_employees_numbers, 38);
		sViewsWithIds.put(R.id.ll_business_range, 39);
		sViewsWithIds.put(R.id.tv_business_range, 40);
		sViewsWithIds.put(R.id.ll_auth_image, 41);
		// Slot 42 is the highest index, which is why the array passed to mapBindings has 43
		// entries.
		sViewsWithIds.put(R.id.iv_auth_letter, 42);
	}

	/**
	 * One inverse listener per editable text view. Each is created in the constructor and attached
	 * in executeBindings only when bit 0x4 is set.
	 */
	private InverseBindingListener businessRangeListener;
	private InverseBindingListener companyAddressListener;
	private InverseBindingListener companyNameListener;
	private InverseBindingListener websiteListener;
	/**
	 * Attached to countryContentText, but it writes the state name field.
	 */
	private InverseBindingListener stateNameListener;
	/**
	 * Attached to distributeContentText and writes the other parent dealer name.
	 */
	private InverseBindingListener otherParentDealerNameListener;
	private InverseBindingListener employeeNumListener;
	private InverseBindingListener firstNameListener;
	private InverseBindingListener lastNameListener;
	/**
	 * Attached to productForSaleContentText and writes the product sale name.
	 */
	private InverseBindingListener productSaleNameListener;
	/**
	 * Attached to userTypeContentText and writes the dealer type name.
	 */
	private InverseBindingListener dealerTypeNameListener;
	private InverseBindingListener vatNumberListener;
	/**
	 * Bit 0x1 means the AuthInfoVo LiveData changed, 0x2 that a view model was set, and 0x4 a full
	 * invalidation. The starting value of -1 marks everything pending until the constructor's
	 * invalidateAll narrows it to 0x4. The field is read and written only inside
	 * synchronized(this).
	 */
	private long mDirtyFlags = -1;

	/**
	 * Held from slot 0 of the bindings array.
	 */
	@NonNull
	private final LinearLayout rootLayout;

	/**
	 * Takes the view array already filled by mapBindings. Every cast must match the real view type
	 * in the layout, or construction fails with a ClassCastException.
	 */
	private ActivityAuthInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the number of observed local fields: the single LiveData registered as local
		// field 0 in executeBindings.
		super(bindingComponent, root, 1, (CommonTitleView) bindings[13],
				(ImageView) bindings[42], (RoundSmoothBorderMV) bindings[33], (ImageView) bindings[34],
				(LinearLayout) bindings[41], (LinearLayout) bindings[32],
				(LinearLayout) bindings[39], (LinearLayout) bindings[22],
				(LinearLayout) bindings[20], (LinearLayout) bindings[35],
				(LinearLayout) bindings[18], (LinearLayout) bindings[30],
				(LinearLayout) bindings[37], (LinearLayout) bindings[14],
				(LinearLayout) bindings[16], (LinearLayout) bindings[28],
				(LinearLayout) bindings[26], (LinearLayout) bindings[24],
				(TextView) bindings[40], (TextView) bindings[12],
				(TextView) bindings[23], (TextView) bindings[5],
				(TextView) bindings[21], (TextView) bindings[4],
				(TextView) bindings[36], (TextView) bindings[10],
				(TextView) bindings[19], (TextView) bindings[3],
				(TextView) bindings[31], (TextView) bindings[9],
				(TextView) bindings[38], (TextView) bindings[11],
				(TextView) bindings[15], (TextView) bindings[1],
				(TextView) bindings[2], (TextView) bindings[17],
				(TextView) bindings[29], (TextView) bindings[8],
				(TextView) bindings[27], (TextView) bindings[7],
				(TextView) bindings[25], (TextView) bindings[6]
		);
		// Resets the tags that marked these views for mapBindings, now that the views are held in
		// fields.
		this.businessRangeContentText.setTag(null);
		this.companyAddressContentText.setTag(null);
		this.companyNameContentText.setTag(null);
		this.companyWebsiteContentText.setTag(null);
		this.countryContentText.setTag(null);
		this.distributeContentText.setTag(null);
		this.employeesNumbersContentText.setTag(null);
		this.firstNameContentText.setTag(null);
		this.lastNameContentText.setTag(null);
		this.productForSaleContentText.setTag(null);
		// The root is taken from slot 0 only after the base class has received every other slot.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.userTypeContentText.setTag(null);
		this.vatNumberContentText.setTag(null);
		// Stores this binding on the root view so the binding can be retrieved from that view
		// later.
		setRootTag(root);
		// Inverse listeners: copy the edited text back into the view model's AuthInfoVo
		businessRangeListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Reads the current text as a String. Each step toward the AuthInfoVo is then
				// null-checked. If the view model, its LiveData or the LiveData's value is null,
				// the edit is silently dropped; for example, typing before setViewModel is called
				// changes no model.
				java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(businessRangeContentText);
				AuthInfoViewModel viewModel = ActivityAuthInfoBindingImpl.this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				boolean androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = false;

				if (viewModelJavaLangObjectNull) {



					LiveData<AuthInfoVo> livedataValue = viewModel.getAuthInfoLiveData();
					boolean livedataValueJavaLangObjectNull = (livedataValue) != (null);


					if (livedataValueJavaLangObjectNull) {




						// getValue returns the object the LiveData currently holds. The setter
						// below changes that object in place; the listener never calls setValue,
						// so it posts no new value to the LiveData.
						AuthInfoVo getValuePojoClass = livedataValue.getValue();

						boolean getValuePojoClassJavaLangObjectNull = (getValuePojoClass) == (null);

						if (!getValuePojoClassJavaLangObjectNull) {
							androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = true;
						}
						// The flag is true only when the AuthInfoVo is non-null, so the setter
						// never runs on null.
						if (androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0) {

							getValuePojoClass.setBusinessRange(callbackArg_0);
						}
					}
				}
			}
		};
		companyAddressListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Same null chain as the business range listener, copying
				// companyAddressContentText into setCompanyAddress.
				java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(companyAddressContentText);

				AuthInfoViewModel viewModel = ActivityAuthInfoBindingImpl.this.viewModel;

				boolean viewModelJavaLangObjectNull = (viewModel) != (null);

				boolean androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = false;
				if (viewModelJavaLangObjectNull) {



					LiveData<AuthInfoVo> livedataValue = viewModel.getAuthInfoLiveData();

					boolean livedataValueJavaLangObjectNull = (livedataValue) != (null);


					if (livedataValueJavaLangObjectNull) {



						AuthInfoVo pojoGetauthInfo = livedataValue.getValue();

						boolean livedataTrue = (pojoGetauthInfo) == (null);


						if (!livedataTrue) {
							androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = true;
						}
						if (androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0) {


							pojoGetauthInfo.setCompanyAddress(callbackArg_0);
						}
					}
				}
			}
		};
		companyNameListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Copies companyNameContentText into setCompanyName through the same view model,
				// LiveData and value checks.
				java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(companyNameContentText);

				AuthInfoViewModel viewModel = ActivityAuthInfoBindingImpl.this.viewModel;

				boolean viewModelJavaLangObjectNull = (viewModel) != (null);

				boolean androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = false;
				if (viewModelJavaLangObjectNull) {



					LiveData<AuthInfoVo> livedataValue = viewModel.getAuthInfoLiveData();

					boolean livedataValueJavaLangObjectNull = (livedataValue) != (null);


					if (livedataValueJavaLangObjectNull) {



						AuthInfoVo pojoGetauthInfo = livedataValue.getValue();

						boolean livedataTrue = (pojoGetauthInfo) == (null);
						if (!livedataTrue) {
							androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = true;
						}
						if (androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0) {

							pojoGetauthInfo.setCompanyName(callbackArg_0);
						}
					}
				}
			}
		};
		websiteListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// The company website view writes setWebsite. executeBindings fills the same view
				// from getWebsite, so both directions use one field.
				java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(companyWebsiteContentText);

				AuthInfoViewModel viewModel = ActivityAuthInfoBindingImpl.this.viewModel;

				boolean viewModelJavaLangObjectNull = (viewModel) != (null);

				boolean androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = false;
				if (viewModelJavaLangObjectNull) {



					LiveData<AuthInfoVo> livedataValue = viewModel.getAuthInfoLiveData();

					boolean livedataValueJavaLangObjectNull = (livedataValue) != (null);


					if (livedataValueJavaLangObjectNull) {



						AuthInfoVo pojoGetauthInfo = livedataValue.getValue();

						boolean livedataTrue = (pojoGetauthInfo) == (null);
						if (!livedataTrue) {
							androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = true;
						}
						if (androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0) {

							pojoGetauthInfo.setWebsite(callbackArg_0);
						}
					}
				}
			}
		};
		stateNameListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// The country view feeds setStateName. executeBindings shows getStateName in the
				// same view, so the text shown and the value stored stay on the state name field.
				java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(countryContentText);

				AuthInfoViewModel viewModel = ActivityAuthInfoBindingImpl.this.viewModel;

				boolean viewModelJavaLangObjectNull = (viewModel) != (null);

				boolean androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = false;
				if (viewModelJavaLangObjectNull) {



					LiveData<AuthInfoVo> livedataValue = viewModel.getAuthInfoLiveData();

					boolean livedataValueJavaLangObjectNull = (livedataValue) != (null);


					if (livedataValueJavaLangObjectNull) {



						AuthInfoVo pojoGetauthInfo = livedataValue.getValue();

						boolean livedataTrue = (pojoGetauthInfo) == (null);
						if (!livedataTrue) {
							androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = true;
						}
						if (androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0) {

							pojoGetauthInfo.setStateName(callbackArg_0);
						}
					}
				}
			}
		};
		otherParentDealerNameListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// The distribute view maps to the other parent dealer name, both here and in
				// executeBindings.
				java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(distributeContentText);

				AuthInfoViewModel viewModel = ActivityAuthInfoBindingImpl.this.viewModel;

				boolean viewModelJavaLangObjectNull = (viewModel) != (null);

				boolean androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = false;
				if (viewModelJavaLangObjectNull) {



					LiveData<AuthInfoVo> livedataValue = viewModel.getAuthInfoLiveData();

					boolean livedataValueJavaLangObjectNull = (livedataValue) != (null);


					if (livedataValueJavaLangObjectNull) {



						AuthInfoVo pojoGetauthInfo = livedataValue.getValue();

						boolean livedataTrue = (pojoGetauthInfo) == (null);
						if (!livedataTrue) {
							androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = true;
						}
						if (androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0) {

							pojoGetauthInfo.setOtherParentDealerName(callbackArg_0);
						}
					}
				}
			}
		};
		employeeNumListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Employee numbers are kept as a String in both directions, with no parsing. Any
				// text, including an empty string, is stored unchanged.
				java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(employeesNumbersContentText);

				AuthInfoViewModel viewModel = ActivityAuthInfoBindingImpl.this.viewModel;

				boolean viewModelJavaLangObjectNull = (viewModel) != (null);

				boolean androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = false;
				if (viewModelJavaLangObjectNull) {



					LiveData<AuthInfoVo> livedataValue = viewModel.getAuthInfoLiveData();

					boolean livedataValueJavaLangObjectNull = (livedataValue) != (null);


					if (livedataValueJavaLangObjectNull) {



						AuthInfoVo pojoGetauthInfo = livedataValue.getValue();

						boolean livedataTrue = (pojoGetauthInfo) == (null);
						if (!livedataTrue) {
							androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = true;
						}
						if (androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0) {

							pojoGetauthInfo.setEmployeeNum(callbackArg_0);
						}
					}
				}
			}
		};
		firstNameListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Copies the first name text into the AuthInfoVo when the whole chain is non-null.
				java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameContentText);

				AuthInfoViewModel viewModel = ActivityAuthInfoBindingImpl.this.viewModel;

				boolean viewModelJavaLangObjectNull = (viewModel) != (null);

				boolean androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = false;
				if (viewModelJavaLangObjectNull) {



					LiveData<AuthInfoVo> livedataValue = viewModel.getAuthInfoLiveData();

					boolean livedataValueJavaLangObjectNull = (livedataValue) != (null);


					if (livedataValueJavaLangObjectNull) {



						AuthInfoVo pojoGetauthInfo = livedataValue.getValue();

						boolean livedataTrue = (pojoGetauthInfo) == (null);
						if (!livedataTrue) {
							androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = true;
						}
						if (androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0) {

							pojoGetauthInfo.setFirstName(callbackArg_0);
						}
					}
				}
			}
		};
		lastNameListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Copies the last name text the same way. The gray last name view in slot 17 is
				// not bound and has no listener.
				java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameContentText);

				AuthInfoViewModel viewModel = ActivityAuthInfoBindingImpl.this.viewModel;

				boolean viewModelJavaLangObjectNull = (viewModel) != (null);

				boolean androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = false;
				if (viewModelJavaLangObjectNull) {



					LiveData<AuthInfoVo> livedataValue = viewModel.getAuthInfoLiveData();

					boolean livedataValueJavaLangObjectNull = (livedataValue) != (null);


					if (livedataValueJavaLangObjectNull) {



						AuthInfoVo pojoGetauthInfo = livedataValue.getValue();

						boolean livedataTrue = (pojoGetauthInfo) == (null);
						if (!livedataTrue) {
							androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = true;
						}
						if (androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0) {

							pojoGetauthInfo.setLastName(callbackArg_0);
						}
					}
				}
			}
		};
		productSaleNameListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// The product for sale view maps to the product sale name field.
				java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(productForSaleContentText);

				AuthInfoViewModel viewModel = ActivityAuthInfoBindingImpl.this.viewModel;

				boolean viewModelJavaLangObjectNull = (viewModel) != (null);

				boolean androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = false;
				if (viewModelJavaLangObjectNull) {



					LiveData<AuthInfoVo> livedataValue = viewModel.getAuthInfoLiveData();

					boolean livedataValueJavaLangObjectNull = (livedataValue) != (null);


					if (livedataValueJavaLangObjectNull) {



						AuthInfoVo pojoGetauthInfo = livedataValue.getValue();

						boolean livedataTrue = (pojoGetauthInfo) == (null);
						if (!livedataTrue) {
							androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = true;
						}
						if (androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0) {

							pojoGetauthInfo.setProductSaleName(callbackArg_0);
						}
					}
				}
			}
		};
		dealerTypeNameListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// The user type view maps to the dealer type name, matching the getter used for it
				// in executeBindings.
				java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(userTypeContentText);

				AuthInfoViewModel viewModel = ActivityAuthInfoBindingImpl.this.viewModel;

				boolean viewModelJavaLangObjectNull = (viewModel) != (null);

				boolean androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = false;
				if (viewModelJavaLangObjectNull) {



					LiveData<AuthInfoVo> livedataValue = viewModel.getAuthInfoLiveData();

					boolean livedataValueJavaLangObjectNull = (livedataValue) != (null);


					if (livedataValueJavaLangObjectNull) {



						AuthInfoVo pojoGetauthInfo = livedataValue.getValue();

						boolean livedataTrue = (pojoGetauthInfo) == (null);
						if (!livedataTrue) {
							androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = true;
						}
						if (androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0) {

							pojoGetauthInfo.setDealerTypeName(callbackArg_0);
						}
					}
				}
			}
		};
		vatNumberListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Copies the VAT number as plain text. No format check happens here.
				java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(vatNumberContentText);

				AuthInfoViewModel viewModel = ActivityAuthInfoBindingImpl.this.viewModel;

				boolean viewModelJavaLangObjectNull = (viewModel) != (null);

				boolean androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = false;
				if (viewModelJavaLangObjectNull) {



					LiveData<AuthInfoVo> livedataValue = viewModel.getAuthInfoLiveData();

					boolean livedataValueJavaLangObjectNull = (livedataValue) != (null);


					if (livedataValueJavaLangObjectNull) {



						AuthInfoVo pojoGetauthInfo = livedataValue.getValue();

						boolean livedataTrue = (pojoGetauthInfo) == (null);
						if (!livedataTrue) {
							androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0 = true;
						}
						if (androidDatabindingAdaptersTextViewBindingAdaptersgetTextString0) {

							pojoGetauthInfo.setVatNumber(callbackArg_0);
						}
					}
				}
			}
		};
		// Sets the flags to 0x4 and requests a rebind, so the first executeBindings both fills the
		// texts and attaches all twelve watchers.
		invalidateAll();
	}

	/**
	 * Maps the 43 views from root, then delegates to the private constructor.
	 */
	public ActivityAuthInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs: 0x4 alone already passes the 0x7 mask, so this one bit
			// forces a full refresh.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts as pending, including -1 before invalidateAll runs. No child
			// bindings exist to check.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only the view model variable is accepted. Any other id returns false and leaves this
		// binding unchanged.
		if (BR.authInfoViewModel == variableId) {
			setViewModel((AuthInfoViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

    @Override
    public void setViewModel(@Nullable AuthInfoViewModel viewModel) {
		// The field is assigned before the dirty bit is set, so the requested rebind reads the new
		// model.
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.authInfoViewModel);
		// Example: after the first bind the flags are 0; this call makes them 0x2. That passes the
		// 0x7 mask, so the texts refresh, but fails the 0x4 check, so the watchers are not
		// attached again.
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the LiveData registered in executeBindings through
		// updateLiveDataRegistration(0, ...). No other local ids are registered, so every other id
		// returns false.
		switch (localFieldId) {
			case 0:
				return onAuthInfoChanged((LiveData<AuthInfoVo>) object, fieldId);
		}
		return false;
	}

	private boolean onAuthInfoChanged(LiveData<AuthInfoVo> AuthInfo, int fieldId) {
        // Only the whole-object change id marks the LiveData dirty. Any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // while binding runs sets new bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

		java.lang.String viewModelAuthInfoOtherParentDealerName = null;
		java.lang.String viewModelAuthInfoWebsite = null;
		java.lang.String viewModelAuthInfoCompanyName = null;
		java.lang.String viewModelAuthInfoProductSaleName = null;
		java.lang.String viewModelAuthInfoLastName = null;
		java.lang.String viewModelAuthInfoStateName = null;
		LiveData<AuthInfoVo> viewModelAuthInfoLiveData = null;
		java.lang.String viewModelAuthInfoEmployeeNum = null;
		java.lang.String viewModelAuthInfoDealerTypeName = null;
		AuthInfoVo viewModelAuthInfo = null;
		AuthInfoViewModel viewModel = this.viewModel;
		java.lang.String viewModelAuthInfoBusinessRange = null;
		java.lang.String viewModelAuthInfoVatNumber = null;
		java.lang.String viewModelAuthInfoFirstName = null;
		java.lang.String viewModelAuthInfoCompanyAddress = null;

		// 0x7 covers all three bits, so any kind of change reloads the LiveData and all twelve
		// values.
		if ((dirtyFlags & 0x7L) != 0) {



				if (viewModel != null) {

					viewModelAuthInfoLiveData = viewModel.getAuthInfoLiveData();
				}
			// Registers or replaces the observed LiveData as local field 0. With a null view model
			// it passes null, which drops the previous observation.
			updateLiveDataRegistration(0, viewModelAuthInfoLiveData);


				if (viewModelAuthInfoLiveData != null) {

					viewModelAuthInfo = viewModelAuthInfoLiveData.getValue();
				}


				// When the AuthInfoVo is null, every value stays null, so all twelve text views
				// are set to null.
				if (viewModelAuthInfo != null) {

					viewModelAuthInfoOtherParentDealerName = viewModelAuthInfo.getOtherParentDealerName();
					viewModelAuthInfoWebsite = viewModelAuthInfo.getWebsite();
					viewModelAuthInfoCompanyName = viewModelAuthInfo.getCompanyName();
					viewModelAuthInfoProductSaleName = viewModelAuthInfo.getProductSaleName();
					viewModelAuthInfoLastName = viewModelAuthInfo.getLastName();
					viewModelAuthInfoStateName = viewModelAuthInfo.getStateName();
					viewModelAuthInfoEmployeeNum = viewModelAuthInfo.getEmployeeNum();
					viewModelAuthInfoDealerTypeName = viewModelAuthInfo.getDealerTypeName();
					viewModelAuthInfoBusinessRange = viewModelAuthInfo.getBusinessRange();
					viewModelAuthInfoVatNumber = viewModelAuthInfo.getVatNumber();
					viewModelAuthInfoFirstName = viewModelAuthInfo.getFirstName();
					viewModelAuthInfoCompanyAddress = viewModelAuthInfo.getCompanyAddress();
				}
		}
		if ((dirtyFlags & 0x7L) != 0) {

			// TextViewBindingAdapter.setText leaves a view alone when its text already matches.
			// Values that came from the inverse listeners are therefore not written back into the
			// same view.
			TextViewBindingAdapter.setText(this.businessRangeContentText, viewModelAuthInfoBusinessRange);
			TextViewBindingAdapter.setText(this.companyAddressContentText, viewModelAuthInfoCompanyAddress);
			TextViewBindingAdapter.setText(this.companyNameContentText, viewModelAuthInfoCompanyName);
			TextViewBindingAdapter.setText(this.companyWebsiteContentText, viewModelAuthInfoWebsite);
			// The country view shows the state name, the same field its inverse listener writes.
			TextViewBindingAdapter.setText(this.countryContentText, viewModelAuthInfoStateName);
			TextViewBindingAdapter.setText(this.distributeContentText, viewModelAuthInfoOtherParentDealerName);
			TextViewBindingAdapter.setText(this.employeesNumbersContentText, viewModelAuthInfoEmployeeNum);
			TextViewBindingAdapter.setText(this.firstNameContentText, viewModelAuthInfoFirstName);
			TextViewBindingAdapter.setText(this.lastNameContentText, viewModelAuthInfoLastName);
			TextViewBindingAdapter.setText(this.productForSaleContentText, viewModelAuthInfoProductSaleName);
			TextViewBindingAdapter.setText(this.userTypeContentText, viewModelAuthInfoDealerTypeName);
			TextViewBindingAdapter.setText(this.vatNumberContentText, viewModelAuthInfoVatNumber);
		}
		// Bit 0x4 is set only by invalidateAll. Watchers are therefore attached on the first pass
		// and after any later invalidateAll, not on view model or LiveData changes.
		if ((dirtyFlags & 0x4L) != 0) {

			// The null before, on and after callbacks leave only the inverse listener, which the
			// adapter calls after each text change.
			TextViewBindingAdapter.setTextWatcher(this.businessRangeContentText, null, null, null, businessRangeListener);
			TextViewBindingAdapter.setTextWatcher(this.companyAddressContentText, null, null, null, companyAddressListener);
			TextViewBindingAdapter.setTextWatcher(this.companyNameContentText, null, null, null, companyNameListener);
			TextViewBindingAdapter.setTextWatcher(this.companyWebsiteContentText, null, null, null, websiteListener);
			TextViewBindingAdapter.setTextWatcher(this.countryContentText, null, null, null, stateNameListener);
			TextViewBindingAdapter.setTextWatcher(this.distributeContentText, null, null, null, otherParentDealerNameListener);
			TextViewBindingAdapter.setTextWatcher(this.employeesNumbersContentText, null, null, null, employeeNumListener);
			TextViewBindingAdapter.setTextWatcher(this.firstNameContentText, null, null, null, firstNameListener);
			TextViewBindingAdapter.setTextWatcher(this.lastNameContentText, null, null, null, lastNameListener);
			TextViewBindingAdapter.setTextWatcher(this.productForSaleContentText, null, null, null, productSaleNameListener);
			TextViewBindingAdapter.setTextWatcher(this.userTypeContentText, null, null, null, dealerTypeNameListener);
			TextViewBindingAdapter.setTextWatcher(this.vatNumberContentText, null, null, null, vatNumberListener);
		}

	}
}
