/*
 * Central access point for authentication view models: one shared factory feeds ViewModelProvider,
 * and the factory gets new repositories from the creation helpers here.
 */
package com.galvofen.ubox.ui.authentication.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.galvofen.ubox.ui.authentication.m.AuthInfoRepository;
import com.galvofen.ubox.ui.authentication.m.AuthRepository;

public class ViewModelFactories {
    private static final AuthViewModelFactory factory = new AuthViewModelFactory();

    public static <T extends ViewModel> T create(ViewModelStore store, Class<T> viewModelClass) {
        // ViewModelProvider returns the instance already kept in the store for this class and asks
        // the factory only when none exists, so one store keeps one instance per class.
        return new ViewModelProvider(store, factory).get(viewModelClass);
    }

    public static AuthViewModelFactory getFactory() {
        return factory;
    }

    // -----------------------------------------------------------------------------
    // Repository
    // -----------------------------------------------------------------------------

    protected static AuthRepository createAuthRepository() {
        // Each call builds a new repository, so the view models never share one.
        return new AuthRepository();
    }

    protected static AuthInfoRepository createAuthInfoRepository(){
        return new AuthInfoRepository();
    }
}
