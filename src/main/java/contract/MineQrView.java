/*
 * Mosby view that receives the user's info and the code string.
 */
package contract;

import com.galvofen.ubox.bean.vo.UserInfoVo;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MineQrView extends MvpView {
    void showUserInfo(UserInfoVo userInfo);

    void showCode(String code);
}
