/*
 * Presenter base that is itself a LifecycleOwner, so observers can follow view attachment:
 * attachView moves its lifecycle to CREATED and detachView to DESTROYED.
 */
package com.galvofen.ubox.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public class LifePresenter<V extends MvpView> extends MvpBasePresenter<V> implements LifecycleOwner {
    /**
     * Simple name of the concrete subclass.
     */
    protected final String TAG = getClass().getSimpleName();
    private LifecycleRegistry mLifecycleRegistry;

    public LifePresenter() {
        mLifecycleRegistry = new LifecycleRegistry(this);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        // Set after super.attachView, so observers reacting to CREATED can already reach the view.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Moves to DESTROYED on every detach, whether or not retainInstance is true.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }
}
