/*
 * Fragment whose apply text, found by USPFragment_ViewBinding, starts the authentication activity
 * with the type extra set to UDP; its presenter is a new LifePresenter.
 */
package com.galvofen.ubox.ui.authentication.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpFragment;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.ui.authentication.activity.AuthActivity;

/**
 * USP
 */
public class USPFragment extends BaseMvpFragment<MvpView, LifePresenter<MvpView>> implements MvpView {
    /**
     * Set by the view binding and nulled on unbind, so initEvent must run while it is still bound.
     */
    @BindView(R.id.tv_apply)
    TextView submit;

    @Override
    @LayoutRes
    protected int getFragmentLayoutId() {
        return R.layout.fragment_usp;
    }

    private void openUdpAuth(View v) {
        // Launches from App's current activity rather than from this fragment's own context.
        startActivity(new Intent(App.getInstance().getCurrentActivity(), AuthActivity.class).putExtra("type", "UDP"));
    }

    @Override
    protected void initEvent() {
        submit.setOnClickListener(this::openUdpAuth);
    }

    @Override
    public LifePresenter<MvpView> createPresenter() {
        return new LifePresenter<>();
    }
}
