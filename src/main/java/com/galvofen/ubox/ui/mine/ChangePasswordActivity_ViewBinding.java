/*
 * Binds ChangePasswordActivity's annotated fields to the views under a root view and routes taps
 * on the two eye icons, the save button and the get-code button to the activity's onClick, which
 * tells them apart by id. Every lookup is required, so a layout lacking any of these ids makes
 * construction fail. The four clickable views are remembered so unbind can detach their listeners;
 * unbind clears every bound field and can run only once.
 */
package com.galvofen.ubox.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it first and uses that to refuse a second call.
     */
    private ChangePasswordActivity bindingTarget;
    /**
     * Kept only so unbind can remove the click listeners; the activity's own fields are cleared
     * separately.
     */
    private View watchView;
    private View confirmWatchView;
    private View saveView;
    private View getCodeView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Binds against the decor view, so any view in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.bindingTarget = target;
        // The quoted description is used only in the error raised when the id is absent.
        View view = Utils.findRequiredView(source, R.id.iv_watch, "field 'watchButton' and method 'onClick'");
        // Fails if the found view is not an ImageView.
        target.watchButton = Utils.castView(view, R.id.iv_watch, "field 'watchButton'", ImageView.class);
        this.watchView = view;
        // The debouncing listener drops a rapid repeat tap, so one double tap on save checks the
        // code once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_confirm_watch, "field 'confirmWatchButton' and method 'onClick'");
        target.confirmWatchButton = Utils.castView(view, R.id.iv_confirm_watch, "field 'confirmWatchButton'", ImageView.class);
        this.confirmWatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'saveButton' and method 'onClick'");
        target.saveButton = Utils.castView(view, R.id.tv_save, "field 'saveButton'", TextView.class);
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The two password inputs are field-only and take no click listener.
        target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditText.class);
        target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCodeButton' and method 'onClick'");
        target.getCodeButton = Utils.castView(view, R.id.tv_get_code, "field 'getCodeButton'", TextView.class);
        this.getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The code input is bound last; like the password fields it needs no listener.
        target.verifyCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'verifyCode'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangePasswordActivity target = this.bindingTarget;
        // Calling unbind twice throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.bindingTarget = null;
            target.watchButton = null;
            target.confirmWatchButton = null;
            target.saveButton = null;
            target.password = null;
            target.confirmPassword = null;
            target.getCodeButton = null;
            target.verifyCode = null;
            // Clearing the listeners stops the views from holding the activity after unbinding.
            this.watchView.setOnClickListener(null);
            this.watchView = null;
            this.confirmWatchView.setOnClickListener(null);
            this.confirmWatchView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            this.getCodeView.setOnClickListener(null);
            this.getCodeView = null;
        }
    }
}
