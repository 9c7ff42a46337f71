/*
 * Mosby view for settings, told of logout and of a version check's result.
 */
package view;

import com.galvofen.ubox.bean.vo.VersionVo;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SettingView extends MvpView {
    void onLogoutSuccess();

    void onVersionResult(VersionVo versionVo, boolean userAsked);
}
