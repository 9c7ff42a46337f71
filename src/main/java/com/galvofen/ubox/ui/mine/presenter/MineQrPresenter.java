/*
 * Feeds the QR-code screen: one request loads the user's profile and another fetches a code for
 * the session's user id. Each request hands its result to the view independently, so they can be
 * called in any order.
 */
package com.galvofen.ubox.ui.mine.presenter;

import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.form.UserIdForm;
import com.galvofen.ubox.bean.vo.UserCodeVo;
import com.galvofen.ubox.bean.vo.UserInfoVo;
import com.galvofen.ubox.utils.UserSession;

import contract.MineQrView;
import retrofit2.Call;

public class MineQrPresenter extends LifePresenter<MineQrView> {

    public void loadUserInfo() {
        ApiClient.peekService().getUserInfo()
            .enqueue(new BaseCallback<DataResponse<UserInfoVo>>() {
                @Override
                public void onResponse(Call<DataResponse<UserInfoVo>> call, DataResponse<UserInfoVo> result) {
                    getView().showUserInfo(result.data);
                }
            });
    }

    public void loadUserCode() {
        // The user id is read from UserSession when the call is made; only the code string reaches
        // the view.
        ApiClient.peekService().getUserCode(new UserIdForm(UserSession.getInstance().getUserId()))
            .enqueue(new BaseCallback<DataResponse<UserCodeVo>>() {
                @Override
                public void onResponse(Call<DataResponse<UserCodeVo>> call, DataResponse<UserCodeVo> result) {
                    getView().showCode(result.data.getCode());
                }
            });
    }

}
