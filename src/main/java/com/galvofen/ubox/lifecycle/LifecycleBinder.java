package com.galvofen.ubox.lifecycle;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.ObservableTransformer;

/**
 * Ties a stream to the lifecycle of the view that asked for it.
 */
final class LifecycleBinder {

    private LifecycleBinder() {
    }

    /**
     * Activity binding is checked first, so a view that provides both lifecycle types is tied to
     * the activity's lifecycle.
     */
    static <T> ObservableTransformer<T, T> attach(MvpView view) {
        if (view instanceof ActivityLifecycleProvider) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleProvider) view).lifecycle());
        }
        if (view instanceof FragmentLifecycleProvider) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleProvider) view).lifecycle());
        }
        // A view without a lifecycle stream leaves the stream unbound.
        return upstream -> upstream;
    }
}
