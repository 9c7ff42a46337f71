package com.galvofen.ubox.lifecycle;

/**
 * Fragment 生命周期被观察对象
 *
 */
public interface FragmentLifecycleProvider extends LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> {
}
