/*
 * Sends the dealer authentication form and loads the dealer types, product sale options and
 * country city list, each asynchronously. Every response's data goes to the one listener set by
 * setAuthListener with a tag, submit, userType, userDealerProdSale or region, so a receiver can
 * tell the results apart, and only when a listener is set at that moment.
 */
package com.galvofen.ubox.ui.authentication.m;

import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.bean.form.UserDealerTypeForm;
import com.galvofen.ubox.bean.vo.CountryCityVo;
import com.galvofen.ubox.bean.vo.UserDealerProdSaleVo;
import com.galvofen.ubox.bean.vo.UserDealerTypeVo;

import listener.RepositoryListener;
import repository.BaseRepository;

import java.util.List;

import retrofit2.Call;

/**
 * Authorization Request Processing
 */
public class AuthRepository extends BaseRepository {

    private RepositoryListener authBaseListener;

    /**
     * Sends the form as given; nothing here calls validateAuthInfoForm.
     */
    public void submitAuth(AuthInfoForm authInfoForm) {
        ApiClient.peekService().saveUserDealer(authInfoForm).enqueue(new BaseCallback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, DataResponse result) {
                // result.data is passed untyped because the call declares a raw DataResponse.
                if (authBaseListener != null) authBaseListener.onSuccess(result.data, "submit");
            }
        });
    }

    /**
     * Get the list of dealer types
     *
     * @param type type sent in the dealer type form
     */
    public void getUserDealerTypeList(String type) {
        // Every result is tagged userType whatever type was sent, so overlapping calls with
        // different types cannot be told apart by their tag.
        ApiClient.getService().getUserDealerTypeList(new UserDealerTypeForm(type)).enqueue(new BaseCallback<DataResponse<List<UserDealerTypeVo>>>() {
            @Override
            public void onResponse(Call<DataResponse<List<UserDealerTypeVo>>> call, DataResponse<List<UserDealerTypeVo>> result) {
                if (authBaseListener != null) authBaseListener.onSuccess(result.data, "userType");
            }
        });
    }

    public void getUserDealerProdSaleList() {
        ApiClient.getService().getUserDealerProdSaleList().enqueue(new BaseCallback<DataResponse<List<UserDealerProdSaleVo>>>() {
            @Override
            public void onResponse(Call<DataResponse<List<UserDealerProdSaleVo>>> call, DataResponse<List<UserDealerProdSaleVo>> result) {
                if (authBaseListener != null) authBaseListener.onSuccess(result.data, "userDealerProdSale");
            }
        });
    }

    /**
     * Get the partner region list
     */
    public void getRegionList() {
        ApiClient.getService().getCountryCityList().enqueue(new BaseCallback<DataResponse<List<CountryCityVo>>>() {
            @Override
            public void onResponse(Call<DataResponse<List<CountryCityVo>>> call, DataResponse<List<CountryCityVo>> result) {
                // Tagged "region" for the shared listener; a response after removeAuthListener
                // finds the listener null and is dropped.
                if (authBaseListener != null) authBaseListener.onSuccess(result.data, "region");

            }
        });
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one for all four tags.
     */
    public void setAuthListener(RepositoryListener baseListener) {
        this.authBaseListener = baseListener;
    }

    /**
     * Clears the listener whatever argument is passed, even one that was never set.
     */
    public void removeAuthListener(RepositoryListener baseListener) {
        this.authBaseListener = null;
    }
}
