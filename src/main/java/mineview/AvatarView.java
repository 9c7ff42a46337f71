/*
 * Mosby view that is shown the user's info and, after an update, the form with the changed field.
 */
package mineview;

import com.galvofen.ubox.bean.form.UpdateUserInfoForm;
import com.galvofen.ubox.bean.vo.UserInfoVo;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface AvatarView extends MvpView {
    void showUpdatedField(UpdateUserInfoForm updateUserInfoForm);

    void showUserInfo(UserInfoVo userInfoVo);
}
