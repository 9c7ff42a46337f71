/*
 * Prompts for a country only when the account has none bound. checkCountryRequired asks the server
 * whether a country is bound, and only a false answer triggers loadCountries. loadCountries
 * fetches the list and passes it to the view's picker.
 */
package com.galvofen.ubox.ui.home.presenter;

import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.vo.CountryVo;
import com.galvofen.ubox.bean.vo.ResultVo;

import java.util.List;

import retrofit2.Call;

import contract.CountryView;

public class RegionPresenter extends LifePresenter<CountryView> {


    public void checkCountryRequired() {
        ApiClient.peekService().hasBindCountry().enqueue(
                new BaseCallback<DataResponse<ResultVo>>() {
                    @Override
                    public void onResponse(Call<DataResponse<ResultVo>> call, DataResponse<ResultVo> result) {
                        // A true result ends the flow silently, and no picker is shown.
                        if (!result.data.isResult()) {
                            loadCountries();
                        }
                    }
                }
        );
    }

    /**
     * Public, so the picker can also be opened without the bound-country check.
     */
    public void loadCountries() {
        ApiClient.peekService().getCountryList().enqueue(
                new BaseCallback<DataResponse<List<CountryVo>>>() {
                    @Override
                    public void onResponse(Call<DataResponse<List<CountryVo>>> call, DataResponse<List<CountryVo>> result) {
                        getView().showCountryPicker(result.data);
                    }
                }
        );
    }

}
