package com.galvofen.ubox.lifecycle;

import b.m0_2;

import io.reactivex.subjects.Subject;

/**
 * 生命周期被观察对象
 *
 */
public interface LifecycleProvider<E> {

    /**
     * Exposes the stream of lifecycle events that callers observe to bind work to this object's
     * lifecycle.
     */
    @m0_2
    Subject<E> lifecycle();
}
