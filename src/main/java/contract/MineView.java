/*
 * Mosby view that is handed the user's info to display.
 */
package contract;

import com.galvofen.ubox.bean.UserInfo;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MineView extends MvpView {
    void showUserInfo(UserInfo userInfo);
}
