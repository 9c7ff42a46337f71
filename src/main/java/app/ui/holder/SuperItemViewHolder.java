/*
 * Adds null-tolerant text setters, hide-on-missing-value variants, selection and animated
 * visibility to a list item holder, several of them for SuperItemView children. Setters return the
 * holder so calls chain; the hide variants hide the view only when asked to, else they show an
 * empty string.
 */
package app.ui.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;

import androidx.annotation.IdRes;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvofen.ubox.widget.SuperItemView;

public class SuperItemViewHolder extends BaseViewHolder {
    public SuperItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 设置左侧文本
     */
    public BaseViewHolder setLeftText(@IdRes int viewId, CharSequence value) {
        SuperItemView itemView = getView(viewId);
        // The value must not be null here, since toString is called without the null-to-empty
        // mapping the other setters apply.
        itemView.setLeftText(value.toString());
        return this;
    }

    /**
     * 设置右侧文本
     *
     * @param viewId   控件
     * @param value    值
     */
    public BaseViewHolder setRightText(@IdRes int viewId, CharSequence value) {
        SuperItemView itemView = getView(viewId);
        value = value == null ? "" : value;
        itemView.setRightText(value.toString());
        return this;
    }

    public BaseViewHolder setRightTextOrGone(@IdRes int viewId, CharSequence value, boolean gone) {
        SuperItemView itemView = getView(viewId);
        // Only null hides the view; an empty string is still set as the right text, and the method
        // never sets the view visible.
        if (value == null) {
            if (gone) {
                setVisible(viewId, false);
                return this;
            }
            value = "";
        }
        itemView.setRightText(value.toString());
        return this;
    }

    @Override
    public BaseViewHolder setText(int viewId, CharSequence value) {
        value = value == null ? "" : value;
        return super.setText(viewId, value);
    }

    public BaseViewHolder setTextOrGone(int viewId, CharSequence value, boolean gone) {
        // Unlike setRightTextOrGone, an empty string hides the view too, because TextUtils.isEmpty
        // is true for both null and empty.
        if (TextUtils.isEmpty(value)) {
            if (gone) {
                setVisible(viewId, false);
                return this;
            }
            value = "";
        }
        return super.setText(viewId, value);
    }


    public SuperItemViewHolder setItemSelected(int viewId, boolean selected) {
        View view = getView(viewId);
        view.setSelected(selected);
        return this;
    }

    public BaseViewHolder setVisibleAnimated(int viewId, boolean visibility , boolean showAnim) {
        // Visibility is applied first; the animation then only scales from the current
        // state.
        super.setVisible(viewId,visibility);
        if (showAnim){
            // Without showAnim the scale is left as it is, so a view scaled to 0 earlier keeps
            // that scale.
            View view = getView(viewId);
            // Scale goes to 0 when hiding and 1 when showing, over 200 ms.
            ViewCompat.animate(view).scaleX(!visibility ? 0.0f: 1.0f)
                    .scaleY(!visibility?0.0f:1.0f).setDuration(200).start();
        }
        return this;
    }
}
