/*
 * Fetches the current user's dealer authorization info and passes it to the listener given to
 * setBaseListener, after joining country and state into stateName.
 */
package com.galvofen.ubox.ui.authentication.m;

import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.bean.vo.AuthInfoVo;

import listener.RepositoryListener;
import repository.BaseRepository;

import retrofit2.Call;

/**
 * User's Authorization Information
 */
public class AuthInfoRepository extends BaseRepository {

    private RepositoryListener baseListener;

    public void getUserAuthInfo() {
        ApiClient.peekService().getUserDealerByUserId().enqueue(new BaseCallback<DataResponse<AuthInfoVo>>() {
            @Override
            public void onResponse(Call<DataResponse<AuthInfoVo>> call, DataResponse<AuthInfoVo> result) {
                AuthInfoVo authInfoVo = result.data;
                // Rewrites the object in place: country "A" and state "B" give stateName "A B"; a
                // null part appears as "null", and null data throws here.
                authInfoVo.setStateName(authInfoVo.getCountryName() + " " + authInfoVo.getStateName());
                // baseListener is not null-checked here, so it must be set before the response
                // arrives.
                baseListener.onSuccess(result.data, null);
            }
        });
    }

    public void setBaseListener(RepositoryListener baseListener) {
        this.baseListener = baseListener;
    }
}
