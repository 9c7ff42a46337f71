/*
 * Backs the dealer authentication form, which lives in a LiveData. Option lists come from the
 * repository, and one repositoryListener routes each answer by its identifier string either to a
 * picker dialog or, after submission, to the success screen. Each picker writes the chosen entry
 * into the shared form object, and the region picker also posts a "country state" label to
 * regionText. The three pickers reuse the dealerPicker field, and searchKeyword carries the region
 * filter between the search box, the confirm button and the selection handler. Call getAuthInfo
 * (or setAuthInfo) and getRegionText before loads and submit, because the handlers read those
 * fields directly.
 */
package com.galvofen.ubox.ui.authentication.vm;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galvofen.common.utils.ActivityUtils;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.bean.vo.CountryCityVo;
import com.galvofen.ubox.bean.vo.UserDealerProdSaleVo;
import com.galvofen.ubox.bean.vo.UserDealerTypeVo;
import com.galvofen.ubox.ui.authentication.activity.AuthProfileActivity;
import com.galvofen.ubox.ui.authentication.activity.AuthSuccessActivity;
import com.galvofen.ubox.ui.authentication.m.AuthInfoForm;
import com.galvofen.ubox.ui.authentication.m.AuthRepository;
import com.galvofen.ubox.ui.DialogUtils;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.CollectionUtils;
import com.galvofen.ubox.utils.StringUtils;
import com.unvbox.base_mvvm.base.mvvm.vm.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import listener.RepositoryListener;

public class AuthViewModel extends BaseViewModel<AuthRepository> {
    /**
     * Holds whichever picker was shown last; the confirm and cancel handlers act on this field, so
     * opening a new picker replaces the one they control.
     */
    private OptionsPickerView dealerPicker;
    /**
     * Created with an empty AuthInfoForm on the first getAuthInfo call; every selection handler
     * mutates that one object in place.
     */
    private MutableLiveData<AuthInfoForm> authInfoForm;
    private MutableLiveData<String> regionText;
    private final AuthRepository repository;
    /**
     * Passed unchanged to the dealer type request; it stays null until setUserType is called.
     */
    private String userType;

    public AuthViewModel(AuthRepository authRepository) {
        super(authRepository);
        repository = authRepository;

        // Registered here and removed in onCleared, so the repository stops calling back into a
        // cleared view model.
        repository.setAuthListener(repositoryListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repository.removeAuthListener(repositoryListener);
    }

    public MutableLiveData<AuthInfoForm> getAuthInfo() {
        if (authInfoForm == null) {
            authInfoForm = new MutableLiveData<>(new AuthInfoForm());
        }
        return authInfoForm;
    }

    public MutableLiveData<String> getRegionText() {
        if (regionText == null) {
            regionText = new MutableLiveData<>();
        }
        return regionText;
    }

    public void setAuthInfo(MutableLiveData<AuthInfoForm> authInfo) {
        this.authInfoForm = authInfo;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void loadDealerTypes() {
        repository.getUserDealerTypeList(userType);
    }

    public void loadDealerProdSales() {
        repository.getUserDealerProdSaleList();
    }

    public void loadRegions() {
        repository.getRegionList();
    }

    public void submit() {
        AuthInfoForm authInfoForm = this.authInfoForm.getValue();
        // Stamped before validation, so every submit attempt restamps it even when a field is
        // missing; the value is seconds since the epoch, e.g. 123456789 ms becomes "123456".
        authInfoForm.setApplyDate(String.valueOf(System.currentTimeMillis() / 1000));
        if (validateAuthForm(authInfoForm)) {
            // Nothing is sent until the user answers this dialog; its result code is handed to
            // submitAuthForm together with the stamped form.
            DialogUtils.showConfirmDialog2(App.getInstance().getCurrentActivity(),
                    R.string.information_confirm,
                    R.string.auth_confirm_content,
                    R.string.cancel,
                    R.string.submit,
                    which -> submitAuthForm(authInfoForm, which),
                    false
            );
        }
    }

    /**
     * Only CONFIRM sends the form; 0 and any other value are treated as cancel.
     */
    private void submitAuthForm(AuthInfoForm authInfo, int type) {
        switch (type) {
            case DialogUtils.ResultCallback.CONFIRM:
                repository.submitAuth(authInfo);
                break;
            case 0:
            default:
                break;
        }
    }

    private final RepositoryListener repositoryListener = new RepositoryListener() {
        @Override
        public void onSuccess(Object data, String identifier) {
            // The repository tags each result with an identifier; the unchecked casts rely on it
            // sending the matching list type for each tag, and an unknown tag is ignored.
            if ("userType".equals(identifier)) {
                @SuppressWarnings("unchecked")
                List<UserDealerTypeVo> userDealerTypeVos = (List<UserDealerTypeVo>) data;
                showDealerTypePicker(userDealerTypeVos);
            } else if ("userDealerProdSale".equals(identifier)) {
                @SuppressWarnings("unchecked")
                List<UserDealerProdSaleVo> userDealerProdSaleVos = (List<UserDealerProdSaleVo>) data;
                showProdSalePicker(userDealerProdSaleVos);
            } else if ("region".equals(identifier)) {
                @SuppressWarnings("unchecked")
                List<CountryCityVo> countryCityVos = (List<CountryCityVo>) data;
                showRegionPicker(countryCityVos);
            } else if ("submit".equals(identifier)) {
                // After a successful submit, the profile screens are removed from the app's
                // activity tracking, the current screen is finished and AuthSuccessActivity is
                // started from it.
                App.getInstance().removeActivities(AuthProfileActivity.class);
                App.getInstance().getCurrentActivity().finish();
                App.getInstance().getCurrentActivity().startActivity(new Intent(App.getInstance().getCurrentActivity(), AuthSuccessActivity.class));
            }
        }

        // Failures are ignored: no toast, picker or navigation follows, so the user sees no
        // change.
        @Override
        public void onFailure(String errorMessage) {

        }
    };

    public void showDealerTypePicker(List<UserDealerTypeVo> userDealerTypeVos) {
        // A null or empty list opens nothing and leaves dealerPicker as it was.
        if (userDealerTypeVos == null || userDealerTypeVos.size() == 0) return;
        // The selection callback receives wheel indices; the custom layout supplies its own
        // confirm button, outside taps don't close the dialog, and five rows are visible.
        dealerPicker = new OptionsPickerBuilder(App.getInstance().getCurrentActivity(),
                (options1, option2, options3, v) -> onDealerTypeSelected(userDealerTypeVos, options1, option2, options3, v))
                .setLayoutRes(R.layout.dialog_select, this::bindDealerTypePicker)
                .setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#EBEDF5"))
                .setItemVisibleCount(5)
                .build();

        // Labels are added in list order, so the index the picker returns points back to the same
        // UserDealerTypeVo.
        List<String> options = new ArrayList<>();
        for (UserDealerTypeVo userDealerTypeVo : userDealerTypeVos) {
            options.add(userDealerTypeVo.getDealerTypeName());
        }

        dealerPicker.setPicker(options);
        dealerPicker.show();
    }

    private void onDealerTypeSelected(List<UserDealerTypeVo> userDealerTypeVos, int options1, int option2, int options3, View v) {
        // In this single-level picker only options1 matters; e.g. picking the third label gives
        // options1 = 2 and the third element.
        UserDealerTypeVo userDealerTypeVo = userDealerTypeVos.get(options1);
        AuthInfoForm authInfoForm = Objects.requireNonNull(this.authInfoForm.getValue());
        authInfoForm.setDealerTypeName(userDealerTypeVo.getDealerTypeName());
        // The form was changed in place, so posting the same object again is what notifies
        // observers to redraw.
        this.authInfoForm.postValue(this.authInfoForm.getValue());
    }

    private void bindDealerTypePicker(View view) {
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        // The custom layout's button replaces the picker's default confirm, so it must trigger the
        // selection itself.
        tvConfirm.setOnClickListener(this::confirmDealerTypePicker);
    }

    private void confirmDealerTypePicker(View v) {
        // returnData fires the selection callback with the current wheel position; dismiss then
        // closes the dialog.
        dealerPicker.returnData();
        dealerPicker.dismiss();
    }

    /**
     * Same flow as the dealer type picker, but fills productSaleName from the chosen entry.
     */
    public void showProdSalePicker(List<UserDealerProdSaleVo> userDealerProdSaleVos) {
        if (userDealerProdSaleVos == null || userDealerProdSaleVos.size() == 0) return;
        dealerPicker = new OptionsPickerBuilder(App.getInstance().getCurrentActivity(),
                (options1, option2, options3, v) -> onProdSaleSelected(userDealerProdSaleVos, options1, option2, options3, v))
                .setLayoutRes(R.layout.dialog_select, this::bindProdSalePicker)
                .setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#EBEDF5"))
                .setItemVisibleCount(5)
                .build();

        List<String> options = new ArrayList<>();
        for (UserDealerProdSaleVo userDealerProdSaleVo : userDealerProdSaleVos) {
            options.add(userDealerProdSaleVo.getProductSaleName());
        }

        dealerPicker.setPicker(options);
        dealerPicker.show();
    }

    private void onProdSaleSelected(List<UserDealerProdSaleVo> userDealerProdSaleVos, int options1, int option2, int options3, View v) {
        UserDealerProdSaleVo userDealerProdSaleVo = userDealerProdSaleVos.get(options1);
        AuthInfoForm authInfoForm = Objects.requireNonNull(this.authInfoForm.getValue());
        authInfoForm.setProductSaleName(userDealerProdSaleVo.getProductSaleName());
        // Re-posting the mutated form notifies observers, as for the dealer type.
        this.authInfoForm.postValue(this.authInfoForm.getValue());
    }

    private void bindProdSalePicker(View view) {
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(this::confirmProdSalePicker);
    }

    /**
     * returnData calls onProdSaleSelected before the dialog is dismissed.
     */
    private void confirmProdSalePicker(View v) {
        dealerPicker.returnData();
        dealerPicker.dismiss();
    }

    public void showRegionPicker(List<CountryCityVo> countryCityVos) {
        if (countryCityVos == null || countryCityVos.isEmpty()) return;
        searchKeyword = null; // a new picker starts unfiltered
        List<String> countryList = new ArrayList<>();
        List<List<String>> cityList = new ArrayList<>();
        for (CountryCityVo countryCityVo : countryCityVos) {
            countryList.add(countryCityVo.getCountryName());
            // cityList runs parallel to countryList: entry i holds the cities of country i, which
            // the second wheel shows.
            cityList.add(countryCityVo.getCityList());
        }

        // Seven rows are visible here; the search box and buttons are wired in bindRegionPicker.
        dealerPicker = new OptionsPickerBuilder(App.getInstance().getCurrentActivity(), (options1, option2, options3, v) -> {
            onRegionSelected(countryCityVos, options1, option2, options3, v);
        }).setLayoutRes(R.layout.dialog_select_region, view -> {
            bindRegionPicker(countryCityVos, countryList, cityList, view);
        }).setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#EBEDF5"))
                .setItemVisibleCount(7)
                .build();
        dealerPicker.setPicker(countryList, cityList);
        dealerPicker.show();
    }

    private void onRegionSelected(List<CountryCityVo> countryCityVos, int options1, int option2, int options3, View v) {
        // while a search keyword is active the picker shows only the matching countries
        List<CountryCityVo> countryCityList;
        if (StringUtils.isNotEmpty(searchKeyword)) {
            countryCityList = countryCityVos.stream()
                    .filter(this::matchesRegionSearch)
                    .collect(Collectors.toList());
        } else {
            countryCityList = countryCityVos;
        }

        // Rebuilds the lists exactly as the picker currently shows them, because options1 indexes
        // the filtered list, not the full one; e.g. with countries France and Spain and keyword
        // "sp", options1 = 0 means Spain.
        List<String> countryList = new ArrayList<>();
        List<List<String>> cityList = new ArrayList<>();
        for (CountryCityVo countryCityVo : countryCityList) {
            countryList.add(countryCityVo.getCountryName());
            cityList.add(countryCityVo.getCityList());
        }

        // option2 picks the city within the chosen country's list.
        String countryName = countryList.get(options1);
        String stateName = cityList.get(options1).get(option2);
        AuthInfoForm authInfoForm = Objects.requireNonNull(this.authInfoForm.getValue());
        authInfoForm.setCountryName(countryName);
        // Re-reads the same object, so both setters act on one form.
        authInfoForm = Objects.requireNonNull(this.authInfoForm.getValue());
        authInfoForm.setStateName(stateName);
        // Only regionText is posted, as e.g. "Spain Madrid"; observers of the form LiveData are
        // not notified of the new country and state.
        regionText.postValue(countryName + " " + stateName);
    }

    private boolean matchesRegionSearch(CountryCityVo countryCityVo) {
        // Case-insensitive substring match on the country name only, so cities are not searched
        // and "SP" matches "Spain". Callers only reach this while searchKeyword is non-empty.
        return countryCityVo.getCountryName().toLowerCase().contains(searchKeyword.toLowerCase());
    }

    private void bindRegionPicker(List<CountryCityVo> countryCityVos, List<String> countryList, List<List<String>> cityList, View view) {
        // The region layout uses its own view ids, distinct from the single-level picker layout.
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        EditText etSearch = view.findViewById(R.id.et_search);

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            onRegionSearchAction(etSearch, countryCityVos, countryList, cityList, v, actionId, event);
            // The lambda returns true itself, consuming the editor action so the keyboard's
            // default action does not also run.
            return true;
        });

        // Leaving the search box applies the same filter as the keyboard action, so typed text
        // takes effect either way.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            onRegionSearchFocusChanged(etSearch, countryCityVos, countryList, cityList, v, hasFocus);
        });

        tvConfirm.setOnClickListener((v) -> onRegionConfirm(countryCityVos, v));
        tvCancel.setOnClickListener(this::onRegionCancel);
    }

    /**
     * Must always match what the region picker shows, because onRegionSelected and onRegionConfirm
     * rebuild the filtered list from it to interpret wheel indices.
     */
    private String searchKeyword;

    private boolean onRegionSearchAction(EditText etSearch, List<CountryCityVo> countryCityVos, List<String> countryList, List<List<String>> cityList, TextView v, int actionId, KeyEvent event) {
        ActivityUtils.hideKeyboard(v);
        // Non-empty text filters the list and stores the keyword; empty text clears it and
        // restores the full lists.
        if (StringUtils.isNotEmpty(etSearch.getText().toString())) {
            searchKeyword = etSearch.getText().toString();
            List<CountryCityVo> filteredDataList = countryCityVos.stream()
                    .filter(this::matchesRegionSearch)
                    .collect(Collectors.toList());

            List<String> countryListTemp = new ArrayList<>();
            List<List<String>> cityListTmp = new ArrayList<>();
            for (CountryCityVo countryCityVo : filteredDataList) {
                countryListTemp.add(countryCityVo.getCountryName());
                cityListTmp.add(countryCityVo.getCityList());
            }

            // With no match, the picker gets an empty country list and a null second level instead
            // of an empty one.
            if (cityListTmp.isEmpty()) {
                cityListTmp = null;
            }

            dealerPicker.setPicker(countryListTemp, cityListTmp);
        } else {
            searchKeyword = null;
            // Restores the unfiltered lists built when the picker opened.
            dealerPicker.setPicker(countryList, cityList);
        }
        return true;
    }

    private void onRegionSearchFocusChanged(EditText etSearch, List<CountryCityVo> countryCityVos, List<String> countryList, List<List<String>> cityList, View v, boolean hasFocus) {
        // Only loss of focus triggers filtering; gaining focus does nothing.
        if (!hasFocus) {
            ActivityUtils.hideKeyboard(v);
            if (StringUtils.isNotEmpty(etSearch.getText().toString())) {
                searchKeyword = etSearch.getText().toString();
                List<CountryCityVo> filteredDataList = countryCityVos.stream()
                        .filter(this::matchesRegionSearch)
                        .collect(Collectors.toList());

                List<String> countryListTemp = new ArrayList<>();
                List<List<String>> cityListTmp = new ArrayList<>();
                for (CountryCityVo countryCityVo : filteredDataList) {
                    countryListTemp.add(countryCityVo.getCountryName());
                    cityListTmp.add(countryCityVo.getCityList());
                }

                if (cityListTmp.isEmpty()) {
                    cityListTmp = null;
                }
                dealerPicker.setPicker(countryListTemp, cityListTmp);
            } else {
                // Clearing the box restores the full lists and keeps searchKeyword in step with
                // them.
                searchKeyword = null;
                dealerPicker.setPicker(countryList, cityList);
            }
        }
    }

    /**
     * With a keyword that matches no country a toast asks for a choice and the picker stays open.
     */
    private void onRegionConfirm(List<CountryCityVo> countryCityVos, View v) {
        if (StringUtils.isNotEmpty(searchKeyword)) {
            List<CountryCityVo> countryCityList = countryCityVos.stream()
                    .filter(this::matchesRegionSearch)
                    .collect(Collectors.toList());
            if (CollectionUtils.isEmpty(countryCityList)) {
                ToastUtils.showText(App.getInstance().getString(R.string.select));
                return;
            }
        }
        // returnData runs onRegionSelected with the current wheel indices before the dialog
        // closes.
        dealerPicker.returnData();
        dealerPicker.dismiss();
    }

    private void onRegionCancel(View v) {
        // Closes without returnData, so the form and regionText keep their earlier values;
        // searchKeyword stays set until the next showRegionPicker resets it.
        dealerPicker.dismiss();
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one, so each submit shows at
     * most one toast, built as the field label followed by the not_empty text. All eleven fields
     * are required.
     */
    public boolean validateAuthForm(AuthInfoForm authForm) {
        App context = App.getInstance();

        if (StringUtils.isEmpty(authForm.getFirstName())) {
            ToastUtils.showText(context.getString(R.string.first_name) + context.getString(R.string.not_empty)); // prompt user to fill in first name
            return false;
        }

        if (StringUtils.isEmpty(authForm.getLastName())) {
            ToastUtils.showText(context.getString(R.string.last_name) + context.getString(R.string.not_empty)); // prompt user to fill in last name
            return false;
        }

        if (StringUtils.isEmpty(authForm.getCountryName())) {
            ToastUtils.showText(context.getString(R.string.country) + context.getString(R.string.not_empty)); // prompt user to fill in country
            return false;
        }

        if (StringUtils.isEmpty(authForm.getStateName())) {
            ToastUtils.showText(context.getString(R.string.region) + context.getString(R.string.not_empty)); // prompt user to fill in region
            return false;
        }

        if (StringUtils.isEmpty(authForm.getCompanyName())) {
            ToastUtils.showText(context.getString(R.string.company_name) + context.getString(R.string.not_empty)); // prompt user to fill in company name
            return false;
        }

        if (StringUtils.isEmpty(authForm.getCompanyAddress())) {
            ToastUtils.showText(context.getString(R.string.company_address) + context.getString(R.string.not_empty)); // prompt user to fill in company address
            return false;
        }

        if (StringUtils.isEmpty(authForm.getVatNumber())) {
            ToastUtils.showText(context.getString(R.string.vat_number) + context.getString(R.string.not_empty)); // prompt user to fill in VAT number
            return false;
        }

        if (StringUtils.isEmpty(authForm.getDealerTypeName())) {
            ToastUtils.showText(context.getString(R.string.user_type) + context.getString(R.string.not_empty)); // prompt user to select user type
            return false;
        }

        if (StringUtils.isEmpty(authForm.getProductSaleName())) {
            ToastUtils.showText(context.getString(R.string.product_for_sale) + context.getString(R.string.not_empty)); // prompt user to select products for sale
            return false;
        }

        if (StringUtils.isEmpty(authForm.getOtherParentDealerName())) {
            ToastUtils.showText(context.getString(R.string.other_parent_dealer_name) + context.getString(R.string.not_empty)); // prompt user to fill in other parent dealer name
            return false;
        }

        if (StringUtils.isEmpty(authForm.getBusinessLicense())) {
            ToastUtils.showText(context.getString(R.string.business_license) + context.getString(R.string.not_empty)); // prompt user to fill in business license
            return false;
        }

        // Every check passed; submit then asks for confirmation.
        return true;
    }
}
