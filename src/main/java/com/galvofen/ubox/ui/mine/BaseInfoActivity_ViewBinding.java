/*
 * Binds BaseInfoActivity's annotated fields to views found under a root view and sends clicks on
 * the gender, nickname, head row and password-change views to the activity's single onClick, which
 * tells them apart by view id. Every lookup is required, so binding must happen after the layout
 * is in place, or construction fails. unbind reverses all of it and works only once, because the
 * first call clears the target it checks.
 */
package com.galvofen.ubox.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvofen.common.widget.CircleImageView;
import com.galvofen.ubox.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; clearing it in unbind is how a second unbind is detected.
     */
    private BaseInfoActivity bindingTarget;
    /**
     * These four views are held only so unbind can remove their listeners.
     */
    private View genderView;
    private View nickNameView;
    private View headView;
    private View passwordModifyView;

    @UiThread
    public BaseInfoActivity_ViewBinding(BaseInfoActivity target) {
        // Searches the whole window, using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseInfoActivity_ViewBinding(final BaseInfoActivity target, View source) {
        this.bindingTarget = target;
        // Fails if the id is missing or the view is not a CircleImageView; the quoted text appears
        // only in that error.
        target.headImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'headImage'", CircleImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_gender, "field 'gender' and method 'onClick'");
        target.gender = Utils.castView(view, R.id.tv_gender, "field 'gender'", TextView.class);
        this.genderView = view;
        // The debouncing listener ignores a rapid second tap, so a double tap opens one dialog or
        // screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'nickName' and method 'onClick'");
        target.nickName = Utils.castView(view, R.id.tv_nickname, "field 'nickName'", TextView.class);
        this.nickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These three are display-only, so they get a field and no listener.
        target.userName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'userName'", TextView.class);
        target.country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'country'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'email'", TextView.class);
        // The head row and password row have no field in the activity, only a click listener.
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
        this.headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_password_modify, "method 'onClick'");
        this.passwordModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseInfoActivity target = this.bindingTarget;
        if (target == null) {
            // A second unbind throws rather than clearing already-null references.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.bindingTarget = null;
            target.headImage = null;
            target.gender = null;
            target.nickName = null;
            target.userName = null;
            target.country = null;
            target.email = null;
            // Removing the listeners drops the views' hold on the activity through the anonymous
            // classes.
            this.genderView.setOnClickListener(null);
            this.genderView = null;
            this.nickNameView.setOnClickListener(null);
            this.nickNameView = null;
            this.headView.setOnClickListener(null);
            this.headView = null;
            this.passwordModifyView.setOnClickListener(null);
            this.passwordModifyView = null;
        }
    }
}
