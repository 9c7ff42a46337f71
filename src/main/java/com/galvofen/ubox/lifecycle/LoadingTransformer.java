/*
 * Builds RxJava transformers that run the upstream on the io scheduler, show the shared
 * LoadingDialog on subscription, deliver results on the main thread and hide the dialog when the
 * stream ends. There are four variants. They differ in whether a boolean gates the dialog and
 * whether the chain is finally composed with LifecycleBinder.attach for an MvpView. Each variant
 * keeps show and hide paired. A dialog shown in doOnSubscribe is hidden in doFinally, which runs
 * on completion, error or disposal.
 */
package com.galvofen.ubox.lifecycle;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.galvofen.ubox.base.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.annotations.NonNull;

/**
 * 进度条对话框转换器
 *
 */
public class LoadingTransformer {

    /**
     * Private, so the class is used only through its static factory methods.
     */
    private LoadingTransformer() {
    }

    /**
     * The view binding is composed after doFinally, so any disposal it triggers still passes up
     * through doFinally and hides the dialog.
     */
    public static <T> ObservableTransformer<T, T> applyLoadingWithView(MvpView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The first subscribeOn sits nearest the source, so the upstream subscribes on io.
                // The second subscribeOn only governs the doOnSubscribe above it, so the dialog is
                // shown on the main thread.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(
                                new Consumer<Disposable>() {
                                    @Override
                                    public void accept(@NonNull Disposable disposable)
                                            throws Exception {
                                        LoadingDialog.get().showLoading();
                                    }
                                })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> LoadingDialog.get().hideLoading())
                        .compose(LifecycleBinder.attach(view));
            }
        };
    }

    /**
     * When showLoading is false both helpers do nothing, so the chain only switches threads and
     * never touches the dialog.
     */
    public static <T> ObservableTransformer<T, T> applyLoadingFlag(boolean showLoading) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Same thread layout as applyLoadingWithView: the source runs on io, while the
                // show step, the items and the terminal events are on the main thread.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> showLoading(showLoading, disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> hideLoading(showLoading));
            }

            private static void showLoading(boolean showLoading, Disposable disposable) throws Exception {
                if (showLoading) {
                    LoadingDialog.get().showLoading();
                }
            }

            private static void hideLoading(boolean showLoading) throws Exception {
                if (showLoading) {
                    LoadingDialog.get().hideLoading();
                }
            }
        };
    }

    /**
     * Unconditional form: every subscription shows the dialog, and every termination or disposal
     * hides it.
     */
    public static <T> ObservableTransformer<T, T> applyLoading() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> showLoading(disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> hideLoading());
            }

            private static void showLoading(Disposable disposable) throws Exception {
                LoadingDialog.get().showLoading();
            }

            private static void hideLoading() throws Exception {
                LoadingDialog.get().hideLoading();
            }
        };
    }

    /**
     * Combines the boolean gate of applyLoadingFlag with the view binding of applyLoadingWithView.
     * As there, the binding is composed after doFinally.
     */
    public static <T> ObservableTransformer<T, T> applyLoadingFlagWithView(MvpView view, boolean showLoading) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> showLoading(showLoading, disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> hideLoading(showLoading))
                        .compose(LifecycleBinder.attach(view));
            }

            private static void showLoading(boolean showLoading, Disposable disposable) throws Exception {
                if (showLoading) {
                    LoadingDialog.get().showLoading();
                }
            }

            private static void hideLoading(boolean showLoading) throws Exception {
                if (showLoading) {
                    LoadingDialog.get().hideLoading();
                }
            }
        };
    }
}
