/*
 * Base activity that plugs in a plain MvpBasePresenter, leaves status bar and event setup empty,
 * and adds helpers to read Intent extras and to dismiss the soft keyboard. When the Intent has no
 * extras Bundle, the extra readers return null or the given default.
 */
package com.galvofen.ubox.base;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public abstract class BaseAct<T> extends BaseMvpAct {

    protected T getSerializableExtra(String key) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Unchecked cast: a stored value of another type is not caught here and fails with
            // ClassCastException where the caller uses it as T.
            return (T) bundle.getSerializable(key);
        }
        return null;
    }

    protected String getStringExtra(String key, String defaultValue) {
        Bundle bundle = getIntent().getExtras();
        return bundle != null ? bundle.getString(key, defaultValue) : defaultValue;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    protected void initEvent() {

    }

    public void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
    }
}
