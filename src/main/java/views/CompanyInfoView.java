/*
 * Mosby view told of sign-up success with its token, and asked to show options for a text field.
 */
package views;

import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface CompanyInfoView extends MvpView {
    void onSignUpSuccess(String token);

    void showOptions(TextView textView, List<String> list, int type);
}
