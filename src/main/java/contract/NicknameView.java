/*
 * Mosby view that is told the new nickname after an update.
 */
package contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface NicknameView extends MvpView {
    void onNicknameUpdated(String nickname);
}
