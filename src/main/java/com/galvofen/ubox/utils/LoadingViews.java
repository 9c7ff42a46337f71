/*
 * Builds placeholder views by inflating one of three layouts that share the tvTxt and ivLoadIcon
 * ids. Inflation uses a null root, so the view is returned unattached and the caller must add it
 * to a container. Only createLoadingView animates its icon; the other two set a static image.
 * createActionView also shows the tvInputAnswer text and wires its clicks to the listener.
 */
package com.galvofen.ubox.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvofen.ubox.R;

public class LoadingViews {

    public static View createLoadingView(Activity context, String loadtxt) {
        View v = View.inflate(context, R.layout.load_data_ui_layout, null);
        // Null or empty text keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(loadtxt)) {
            TextView tv = v.findViewById(R.id.tvTxt);
            tv.setText(loadtxt);
        }
        ImageView img = v.findViewById(R.id.ivLoadIcon);

        // 加载动画
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.load_gray);
        // 使用ImageView显示动画
        // 匀速动画
        // A linear interpolator gives the icon constant speed, so a repeating rotation has no
        // easing pause.
        operatingAnim.setInterpolator(new LinearInterpolator());
        // setAnimation attaches without calling start; with the default start time the rotation
        // begins on the first frame the view is drawn.
        img.setAnimation(operatingAnim);

        return v;
    }

    public static View createIconLoadingView(Activity context, int icon, String loadtxt) {
        View v = View.inflate(context, R.layout.load_data_ui_layout1, null);
        if (!TextUtils.isEmpty(loadtxt)) {
            TextView tv = v.findViewById(R.id.tvTxt);
            tv.setText(loadtxt);
        }
        ImageView img = v.findViewById(R.id.ivLoadIcon);
        // An icon of 0 keeps the layout's default image.
        if (icon != 0)
            img.setImageResource(icon);

        return v;
    }

    public static View createActionView(Activity context, int icon, String loadtxt, String actionTxt, final OnActionListener listener) {
        View v = View.inflate(context, R.layout.load_data_ui_layout2, null);
        ((TextView) v.findViewById(R.id.tvTxt)).setText(loadtxt);
        ((TextView) v.findViewById(R.id.tvInputAnswer)).setText(actionTxt);
        // Both texts are set even when empty, replacing the layout's text, and the action text is
        // made visible explicitly.
        v.findViewById(R.id.tvInputAnswer).setVisibility(View.VISIBLE);
        ImageView img = v.findViewById(R.id.ivLoadIcon);
        img.setImageResource(icon);
        // With a null listener the action text is still shown, but clicking it does nothing.
        if (listener != null)
            v.findViewById(R.id.tvInputAnswer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction();
                }
            });

        return v;
    }

    public interface OnActionListener {
        void onAction();
    }
}
