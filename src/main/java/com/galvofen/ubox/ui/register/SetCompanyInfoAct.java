/*
 * Collects the company, name, country and phone details for the last sign-up step and sends the
 * completed sign-up form to CountryCodePresenter. initEvent must run first: it decodes the partly
 * filled form from the launching intent and sets the step label. Taps on the country text or the
 * region icon ask the presenter for code lists, which come back through showOptions as a bottom
 * picker that writes the chosen entry into the tapped label. The sign-in tap validates the fields,
 * copies them into the form and calls signUp. The presenter reports success through
 * onSignUpSuccess, which stores the token and moves to the home screen.
 */
package com.galvofen.ubox.ui.register;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.bean.UserInfo;
import com.galvofen.ubox.bean.form.SignUpForm;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.login.presenter.LoginPresenter;
import com.galvofen.ubox.ui.register.presenter.CountryCodePresenter;
import com.galvofen.ubox.utils.JsonUtils;
import com.galvofen.ubox.utils.StringUtils;
import com.galvofen.ubox.utils.TitleBarUtils;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.UserSession;

import views.CompanyInfoView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class SetCompanyInfoAct extends BaseMvpAct<CompanyInfoView, CountryCodePresenter> implements CompanyInfoView {

    @BindView(R.id.tv_region)
    TextView region;
    @BindView(R.id.iv_select)
    ImageView selectRegion;
    @BindView(R.id.et_last_name)
    EditText lastName;
    @BindView(R.id.et_first_name)
    EditText firstName;
    @BindView(R.id.tv_phone)
    TextView phoneNumber;
    @BindView(R.id.et_company_name)
    EditText companyName;
    @BindView(R.id.tv_country)
    TextView country;
    @BindView(R.id.tv_step)
    TextView step;
    @BindView(R.id.tv_sign_in)
    TextView signIn;

    /**
     * Decoded in initEvent; the sign-in click writes the entered details into this same object
     * before handing it to the presenter, so it must be set before any click is handled.
     */
    SignUpForm signUpForm;
    /**
     * Holds the picker most recently built by showOptions, so that the confirm and cancel handlers
     * wired in bindPickerButtons act on that one; each showOptions call replaces it.
     */
    private OptionsPickerView pickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_company_info;
    }

    @Override
    protected void initEvent() {
        TitleBarUtils.setupBackTitle(this);
        // The previous screen passes the form as a JSON string under the "signUpForm" extra;
        // fields already set there are kept, and this screen only adds to them.
        signUpForm = JsonUtils.fromJson(getIntent().getStringExtra("signUpForm"), SignUpForm.class);
        // The step label's layout text holds a '%' placeholder that is filled here, e.g. "%"
        // becomes "4" when the register type is "0" and "5" for any other type.
        String desc = step.getText().toString();
        if ("0".equals(signUpForm.getRegisterType())) {
            desc = desc.replace("%", "4");
        } else {
            desc = desc.replace("%", "5");
        }
        step.setText(desc);
    }

    @Override
    @NonNull
    public CountryCodePresenter createPresenter() {
        return new CountryCodePresenter();
    }

    @OnClick({R.id.iv_select, R.id.tv_country, R.id.tv_sign_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                // Type 2 makes the picker write only the dial-code part of the chosen entry into
                // the region label, while type 1 (country) writes the whole entry.
                getPresenter().loadCountryCodes(region, 2);
                break;
            case R.id.tv_country:
                getPresenter().loadCountryCodes(country, 1);
                break;
            case R.id.tv_sign_in:
                // Nothing is copied into the form and no request is sent unless every field
                // passes; the region label supplies the area code and the phone label the mobile
                // number.
                if (validateCompanyInfo()) {
                    signUpForm.setCompanyName(companyName.getText().toString());
                    signUpForm.setFirstName(firstName.getText().toString());
                    signUpForm.setLastName(lastName.getText().toString());
                    signUpForm.setCountryName(country.getText().toString());
                    signUpForm.setMobile(phoneNumber.getText().toString());
                    signUpForm.setAreaCode(region.getText().toString());
                    getPresenter().signUp(signUpForm);
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order: company, first name, last name, country, area code,
     * phone. Only the first empty one is reported, as a toast built from the "input" string plus
     * that field's label, and the method returns false.
     */
    public boolean validateCompanyInfo() {
        if (StringUtils.isEmpty(companyName.getText().toString())) {
            ToastUtils.showText(getString(R.string.input) + getString(R.string.company_name));
            return false;
        }
        if (StringUtils.isEmpty(firstName.getText().toString())) {
            ToastUtils.showText(getString(R.string.input) + getString(R.string.first_name));
            return false;
        }
        if (StringUtils.isEmpty(lastName.getText().toString())) {
            ToastUtils.showText(getString(R.string.input) + getString(R.string.last_name));
            return false;
        }
        if (StringUtils.isEmpty(country.getText().toString())) {
            ToastUtils.showText(getString(R.string.input) + getString(R.string.login_country));
            return false;
        }
        if (StringUtils.isEmpty(region.getText().toString())) {
            ToastUtils.showText(getString(R.string.input) + getString(R.string.area_code));
            return false;
        }
        if (StringUtils.isEmpty(phoneNumber.getText().toString())) {
            ToastUtils.showText(getString(R.string.input) + getString(R.string.phone_number));
            return false;
        }
        return true;
    }

    @Override
    public void onSignUpSuccess(String token) {
        // The session is first saved with just the new token, because the user-info fetch that
        // follows runs with that token.
        UserInfo userInfo = new UserInfo();
        userInfo.token = token;
        UserSession.getInstance().saveUserInfo(userInfo);
        // Home is started from the app's current activity with NEW_TASK | CLEAR_TASK, which
        // removes the register screens from the back stack so Back cannot return to them.
        LoginPresenter.fetchUserInfo(() -> startActivity(new Intent(App.getInstance().getCurrentActivity(), HomeAct.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)));
    }

    @Override
    public void showOptions(final TextView textView, final List<String> list, final int type) {
        // The picker uses the custom dialog_bottom layout, whose buttons are wired in
        // bindPickerButtons. Because outside taps do not cancel it, only those buttons close it.
        // Five rows are visible at once.
        pickerView = new OptionsPickerBuilder(App.getInstance().getCurrentActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // type 1 shows the whole entry, type 2 only the part from the last '+'
                if (type == 1) {
                    textView.setText(list.get(options1));
                } else if (type == 2) {
                    // Keeps the text from the last '+' to the end, e.g. "Someland +44" gives
                    // "+44".
                    textView.setText(list.get(options1).substring(list.get(options1).lastIndexOf("+")));
                }
            }
        }).setLayoutRes(R.layout.dialog_bottom, this::bindPickerButtons).setOutSideCancelable(false).setDividerColor(Color.parseColor("#EBEDF5")).setItemVisibleCount(5).build();
        // The list is used as given, and the index passed to onOptionsSelect refers to this same
        // list.
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Called by the picker with its inflated dialog_bottom view; both handlers reach the picker
     * through the pickerView field.
     */
    private void bindPickerButtons(View view) {
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(view1 -> onPickerConfirm(view1));
        tvCancel.setOnClickListener(view1 -> onPickerCancel(view1));
    }

    private void onPickerConfirm(View view) {
        // returnData passes the current selection to the OnOptionsSelectListener set in
        // showOptions, which fills the label; only after that is the dialog closed.
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onPickerCancel(View view) {
        pickerView.dismiss();
    }

}
