/*
 * Sets up each screen in a fixed order: the language-wrapped context, the content inflated as a
 * binding, then registration in the app's activity stack, then the subclass's bindEvents.
 * onDestroy removes the screen from that stack by class.
 */
package com.unvbox.base_mvvm.base.mvvm.v;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvofen.ubox.App;
import com.hjq.language.MultiLanguages;

/**
 * Activity whose content is the data binding of getLayoutId(); it joins the app's activity stack
 * while it lives.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData bound in the layout update the views while this activity is alive.
        binding.setLifecycleOwner(this);
        App.getInstance().pushActivity(this);
        // Runs last, so subclasses can already use the binding.
        bindEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().popActivity(getClass());
    }

    protected abstract int getLayoutId();

    protected abstract void bindEvents();
}
