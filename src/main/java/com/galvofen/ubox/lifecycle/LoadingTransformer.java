package com.galvofen.ubox.lifecycle;

import com.hannesdorfmann.mosby.mvp.g_2;
import com.galvofen.ubox.base.LoadingDialog;

import io.reactivex.b0_2;
import io.reactivex.h0_2;

import t4.f_2;

/**
 * 进度条对话框转换器
 *
 */
public class LoadingTransformer {

    private LoadingTransformer() {
    }

    /**
     * Shows the loading dialog on subscribe and hides it when the stream terminates, and also
     * binds the stream to the given view's lifecycle.
     */
    public static <T> h0_2<T, T> applyLoadingWithView(g_2 view) {
        return new h0_2<T, T>() {
            @Override
            public b0_2<T> e(b0_2<T> upstream) {
                // The first scheduler switch places upstream work off the main thread; the second
                // one makes the dialog calls in the subscribe hook run on the Android main thread.
                return upstream
                        .q5(io.reactivex.schedulers.a_2.c())
                        .J1(
                                new u4.g_2<io.reactivex.disposables.c_2>() {
                                    @Override
                                    public void accept(@f_2 io.reactivex.disposables.c_2 disposable)
                                            throws Exception {
                                        LoadingDialog.get().showLoading();
                                    }
                                })
                        .q5(io.reactivex.android.schedulers.a_2.b())
                        .I3(io.reactivex.android.schedulers.a_2.b())
                        .A1(() -> LoadingDialog.get().hideLoading())
                        .v0(MinePresenterStub.attach(view));
            }
        };
    }

    /**
     * Same pipeline as applyLoading, but the dialog is only shown and hidden when showLoading is
     * true; the thread switching happens either way.
     */
    public static <T> h0_2<T, T> applyLoadingFlag(boolean showLoading) {
        return new h0_2<T, T>() {
            @Override
            public b0_2<T> e(b0_2<T> upstream) {
                return upstream
                        .q5(io.reactivex.schedulers.a_2.c())
                        .J1(disposable -> showLoading(showLoading, disposable))
                        .q5(io.reactivex.android.schedulers.a_2.b())
                        .I3(io.reactivex.android.schedulers.a_2.b())
                        .A1(() -> hideLoading(showLoading));
            }

            private static void showLoading(boolean showLoading, io.reactivex.disposables.c_2 disposable) throws Exception {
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
     * Always shows the dialog on subscribe and hides it when the stream terminates; nothing ties
     * the stream to a view.
     */
    public static <T> h0_2<T, T> applyLoading() {
        return new h0_2<T, T>() {
            @Override
            public b0_2<T> e(b0_2<T> upstream) {
                return upstream
                        .q5(io.reactivex.schedulers.a_2.c())
                        .J1(disposable -> showLoading(disposable))
                        .q5(io.reactivex.android.schedulers.a_2.b())
                        .I3(io.reactivex.android.schedulers.a_2.b())
                        .A1(() -> hideLoading());
            }

            private static void showLoading(io.reactivex.disposables.c_2 disposable) throws Exception {
                LoadingDialog.get().showLoading();
            }

            private static void hideLoading() throws Exception {
                LoadingDialog.get().hideLoading();
            }
        };
    }

    /**
     * Combines the showLoading flag with binding to the view's lifecycle, so a false flag still
     * keeps the scheduler switches and the binding.
     */
    public static <T> h0_2<T, T> applyLoadingFlagWithView(g_2 view, boolean showLoading) {
        return new h0_2<T, T>() {
            @Override
            public b0_2<T> e(b0_2<T> upstream) {
                return upstream
                        .q5(io.reactivex.schedulers.a_2.c())
                        .J1(disposable -> showLoading(showLoading, disposable))
                        .q5(io.reactivex.android.schedulers.a_2.b())
                        .I3(io.reactivex.android.schedulers.a_2.b())
                        .A1(() -> hideLoading(showLoading))
                        .v0(MinePresenterStub.attach(view));
            }

            private static void showLoading(boolean showLoading, io.reactivex.disposables.c_2 disposable) throws Exception {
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
