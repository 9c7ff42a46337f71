/*
 * Sends a nickname change as a field update tagged with the nickname field type and, on a
 * successful reply, tells the view.
 */
package com.galvofen.ubox.ui.mine.presenter;

import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.enums.FieldTypeEnum;
import com.galvofen.ubox.bean.form.UpdateUserInfoForm;

import contract.NicknameView;
import retrofit2.Call;

public class NicknamePresenter extends LifePresenter<NicknameView> {

    public void updateNickname(String nickname) {
        // 更新用户昵称
        UpdateUserInfoForm updateUserInfoForm = new UpdateUserInfoForm(nickname,
            FieldTypeEnum.NICKNAME.getFieldType());
        ApiClient.peekService().updateUserInfo(updateUserInfoForm).enqueue(new BaseCallback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, DataResponse result) {
                // The view gets the nickname that was submitted, not a value read back from the
                // server.
                getView().onNicknameUpdated(nickname);
            }
        });

    }
}
