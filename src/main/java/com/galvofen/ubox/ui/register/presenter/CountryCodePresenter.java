/*
 * Fetches the country list from the server and hands it to the view as pick options, and also
 * submits a sign-up form. loadCountryCodes builds two parallel string lists from the same response
 * and picks which one to show by its type argument. It passes the target TextView through
 * unchanged so the view knows where the chosen value goes. The fetched list is kept in a field and
 * replaced on each load.
 */
package com.galvofen.ubox.ui.register.presenter;

import android.widget.TextView;

import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.form.SignUpForm;
import com.galvofen.ubox.bean.vo.CountryVo;
import com.galvofen.ubox.bean.vo.RegisterVo;

import views.CompanyInfoView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CountryCodePresenter extends LifePresenter<CompanyInfoView> {
    /**
     * Last fetched countries, null until the first loadCountryCodes response arrives and
     * overwritten by each later one.
     */
    List<CountryVo> countries;

    //Load country codes from the internet
    public void loadCountryCodes(TextView tv, int type) {
        ApiClient.peekService()
                .getCountryList()
                .enqueue(new BaseCallback<DataResponse<List<CountryVo>>>() {
                    @Override
                    public void onResponse(Call<DataResponse<List<CountryVo>>> call, DataResponse<List<CountryVo>> result) {
                        countries = result.data;
                        List<String> countryNames = new ArrayList<>();
                        List<String> areaCodes = new ArrayList<>();
                        for (CountryVo c : countries) {
                            countryNames.add(c.getShortName());
                            // Area code entries repeat the short name, so short name "US" with
                            // area code "1" gives the option "US 1".
                            areaCodes.add(c.getShortName() + " " + c.getAreaCode());
                        }
                        // Only types 1 (country names) and 2 (area codes) show options; any other type
                        // loads the list but shows nothing.
                        if (type == 1) {
                            getView().showOptions(tv, countryNames, type);
                        } else if (type == 2) {
                            getView().showOptions(tv, areaCodes, type);
                        }
                    }
                });
    }

    public void signUp(SignUpForm signUpForm) {
        ApiClient.getService().register(signUpForm).enqueue(new BaseCallback<DataResponse<RegisterVo>>() {
            @Override
            public void onResponse(Call<DataResponse<RegisterVo>> call, DataResponse<RegisterVo> result) {
                // The token from the registration response is handed to the view as the sign-up
                // result.
                getView().onSignUpSuccess(result.data.getToken());
            }
        });
    }
}
