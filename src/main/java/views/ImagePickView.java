/*
 * Mosby view told of sign-up with its token and of each uploaded image.
 */
package views;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ImagePickView extends MvpView {
    void onSignUpSuccess(String token);

    void onImageUploaded(String url, String localPath);
}
