/*
 * Looks up the apply TextView of USPFragment in the given view and stores it on the fragment;
 * unbind releases it and forgets the fragment.
 */
package com.galvofen.ubox.ui.authentication.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

/**
 * USP
 */
public class USPFragment_ViewBinding implements Unbinder {
    private USPFragment target;

    @UiThread
    public USPFragment_ViewBinding(USPFragment target, View source) {
        this.target = target;

        // ButterKnife throws if tv_apply is missing from the source view or is not a TextView.
        target.submit = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'submit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        USPFragment target = this.target;
        // A second unbind throws because the first has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.submit = null;
    }
}
