package contract;

import com.galvofen.ubox.bean.UserInfo;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MinePresenterStub extends MvpView {
    void showUserInfo(UserInfo userInfo);
}
