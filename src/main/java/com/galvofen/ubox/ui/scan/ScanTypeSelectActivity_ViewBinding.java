/*
 * Wires three views of a ScanTypeSelectActivity layout to the activity's onClick through
 * debouncing listeners, and unbind removes those listeners again. The one-argument constructor
 * binds against the activity's decor view, so the content view must already be set. unbind may run
 * only once, because a second call throws.
 */
package com.galvofen.ubox.ui.scan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

public class ScanTypeSelectActivity_ViewBinding implements Unbinder {
    /**
     * A null value means unbind has already run.
     */
    private ScanTypeSelectActivity target;

    private View llMaintainView;

    private View llSignView;

    private View tvCancelView;

    @UiThread
    public ScanTypeSelectActivity_ViewBinding(ScanTypeSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanTypeSelectActivity_ViewBinding(final ScanTypeSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so a layout without any of
        // the three views fails at bind time rather than on the first click.
        view = Utils.findRequiredView(source, R.id.ll_maintain, "method 'onClick'");
        llMaintainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign, "method 'onClick'");
        llSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Guards against a second unbind, which would otherwise clear views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener stops the views from calling back into the activity after unbind.
        llMaintainView.setOnClickListener(null);
        llMaintainView = null;
        llSignView.setOnClickListener(null);
        llSignView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
