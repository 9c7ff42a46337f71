package com.galvofen.ubox.lifecycle;

/**
 * activity 生命周期被观察对象
 *
 */
public interface ActivityLifecycleProvider extends LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> {
}
