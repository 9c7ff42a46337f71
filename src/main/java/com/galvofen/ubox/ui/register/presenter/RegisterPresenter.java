/*
 * A presenter for the register view that adds nothing to what LifePresenter provides.
 */
package com.galvofen.ubox.ui.register.presenter;

import com.galvofen.ubox.base.LifePresenter;

import views.RegisterView;

public class RegisterPresenter extends LifePresenter<RegisterView> {
}
