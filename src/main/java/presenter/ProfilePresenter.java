package presenter;

import com.galvofen.ubox.base.LifePresenter;

import view.ProfileView;

/**
 * Presenter of the authentication profile screen; it loads nothing, the pages do their own work.
 */
public class ProfilePresenter extends LifePresenter<ProfileView> {
}
