/*
 * Extends the adapter library's view holder with setters for KeyValueView children found by id.
 * Each setter looks the view up with getView and does nothing when it is null, so an id absent
 * from the item layout is ignored. The id must name a KeyValueView, except in setSelectedState,
 * which accepts any View. The numeric setters use String.valueOf, so 2.0 shows as "2.0" and 5 as
 * "5".
 */
package com.galvofen.ubox.utils;

import android.view.View;

import androidx.annotation.IdRes;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvofen.ubox.widget.KeyValueView;

/**
 * 支持KeyValueView的ViewHolder
 */
public class KeyValueViewHolder extends BaseViewHolder {

    public KeyValueViewHolder(View view) {
        super(view);
    }

    public void setValueText(@IdRes int id, String valueText) {
        KeyValueView view = getView(id);
        if (view != null) {
            view.setValueText(valueText);
        }
    }

    public void setSelectedState(@IdRes int id, boolean isCheck) {
        View view = getView(id);
        if (view != null) {
            view.setSelected(isCheck);
        }
    }

    public void setKeyText(@IdRes int id, String text) {
        KeyValueView view = getView(id);
        if (view != null) {
            view.setKeyText(text);
        }
    }

    public void setKeyAndValue(@IdRes int id, String key, String value) {
        KeyValueView view = getView(id);
        if (view != null) {
            view.setKeyText(key);
            view.setValueText(value);
        }
    }

    public void setValueVisible(@IdRes int id, boolean isVisible) {
        KeyValueView view = getView(id);
        if (view != null) {
            view.setValueVisible(isVisible);
        }
    }

    /**
     * 设置key值，double类型
     */
    public void setKeyDouble(@IdRes int id, double key) {
        KeyValueView view = getView(id);
        if (view != null) {
            view.setKeyText(String.valueOf(key));
        }
    }

    /**
     * 设置key值，int类型
     */
    public void setKeyInt(@IdRes int id, int key) {
        KeyValueView view = getView(id);
        if (view != null) {
            view.setKeyText(String.valueOf(key));
        }
    }


}
