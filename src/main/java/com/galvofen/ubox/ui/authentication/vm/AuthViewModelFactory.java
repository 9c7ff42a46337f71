/*
 * Builds the authentication view models for ViewModelProvider. create matches the requested class
 * exactly and calls its single-repository constructor by reflection, passing a fresh repository
 * from ViewModelFactories. Any other class, or a reflection failure, ends in a RuntimeException.
 */
package com.galvofen.ubox.ui.authentication.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galvofen.ubox.ui.authentication.m.AuthInfoRepository;
import com.galvofen.ubox.ui.authentication.m.AuthRepository;

import java.lang.reflect.InvocationTargetException;

public class AuthViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Package-private, so only code in this package, such as ViewModelFactories, can create it.
     */
    AuthViewModelFactory() {}

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            if (modelClass == AuthViewModel.class) {
                return modelClass.getConstructor(AuthRepository.class).newInstance(ViewModelFactories.createAuthRepository());
            }

            if (modelClass == AuthInfoViewModel.class) {
                return modelClass.getConstructor(AuthInfoRepository.class).newInstance(ViewModelFactories.createAuthInfoRepository());
            }

            // This exception is not among the caught types, so it propagates directly.
            throw new RuntimeException(modelClass.getSimpleName() + "create failed");
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            e.printStackTrace();
            // Reflection failures are rethrown wrapped as unchecked exceptions.
            throw new RuntimeException(e);
        }
    }
}
