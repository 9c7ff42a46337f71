/*
 * Exposes a Subject carrying lifecycle events of type E to observers.
 */
package com.galvofen.ubox.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.subjects.Subject;

/**
 * 生命周期被观察对象
 *
 */
public interface LifecycleProvider<E> {

    @NonNull
    Subject<E> lifecycle();
}
