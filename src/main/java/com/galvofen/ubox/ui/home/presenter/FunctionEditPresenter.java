/*
 * Drives the screen for editing home functions through three requests to the API client.
 * loadFunctions fetches the user's current home functions and passes them to loadFunctionGroups.
 * loadFunctionGroups fetches the full grouped catalog and hands both to the view, so the view
 * always receives the groups and the current selection together. saveFunctions submits the chosen
 * ids and shows a success toast.
 */
package com.galvofen.ubox.ui.home.presenter;

import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.form.EditFunctionsForm;
import com.galvofen.ubox.bean.vo.FunctionGroupVo;
import com.galvofen.ubox.bean.vo.FunctionVo;
import com.galvofen.ubox.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;

import contract.FunctionView;

public class FunctionEditPresenter extends LifePresenter<FunctionView> {

    /**
     * Takes the already-fetched home list so the view can mark it against the groups from this
     * second request.
     */
    public void loadFunctionGroups(List<FunctionVo> functionVos) {
        ApiClient.peekService().getMoreFunctionInfo().enqueue(
                new BaseCallback<DataResponse<FunctionGroupVo>>() {
                    @Override
                    public void onResponse(Call<DataResponse<FunctionGroupVo>> call, DataResponse<FunctionGroupVo> result) {
                        getView().showFunctionGroups(result.data, functionVos);
                    }
                });
    }

    public void loadFunctions() {

        // Only the response handler continues the chain, so the view is not updated until both
        // requests have answered.
        ApiClient.peekService().getHomeFunctions().enqueue(
                new BaseCallback<DataResponse<List<FunctionVo>>>() {
                    @Override
                    public void onResponse(Call<DataResponse<List<FunctionVo>>> call, DataResponse<List<FunctionVo>> result) {
                        loadFunctionGroups(result.data);
                    }
                }
        );
    }

    /**
     * The ids are sent as one string inside EditFunctionsForm, and their format is left to the
     * caller. Unlike the loads, this goes through getService.
     */
    public void saveFunctions(String funIds) {
        ApiClient.getService().editHomeFunctions(new EditFunctionsForm(funIds)).enqueue(
                new BaseCallback<DataResponse<Void>>() {
                    @Override
                    public void onResponse(Call<DataResponse<Void>> call, DataResponse<Void> result) {
                        ToastUtils.showText(App.getInstance().getCurrentActivity().getString(R.string.save_success));
                    }
                }
        );
    }
}
