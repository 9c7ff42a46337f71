package view;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * View of the authentication profile screen; the screen only pages between its two fragments.
 */
public interface ProfileView extends MvpView {
}
