/*
 * Builds toasts from custom layouts and shows them with the application context from AppUtils.
 * showText and showTextWithOffset reuse one cached text toast and change only its message, through
 * the static messageView. showImage and showScanResult build a new toast on every call.
 */
package com.galvofen.ubox.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvofen.common.utils.AppUtils;
import com.galvofen.ubox.R;

/**
 * 公共toast
 */
public class ToastUtils extends Toast {
    /**
     * Reassigned on every makeText call, including calls made through makeTextWithOffset; the show
     * methods write new messages through it.
     */
    private static TextView messageView;

    /**
     * Created by the first showText or showTextWithOffset call and then kept. Its position is
     * fixed by whichever call creates it; later calls only change the text.
     */
    private static Toast currentToast;

    public ToastUtils(Context context) {
        super(context);
    }

    public static Toast makeText(Context context, CharSequence s, int duration) {
        Toast result = new Toast(context);

        LayoutInflater inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.toast, null);
        messageView = v.findViewById(R.id.message);
        messageView.setText(s);

        result.setView(v);
        result.setGravity(Gravity.CENTER, 0, 0);
        result.setDuration(duration);
        return result;
    }
    /**
     * resId is a string resource for the tip text and img is a drawable resource for the icon.
     */
    public static Toast makeImageToast(Context context, int resId, int duration, int img) {
        Toast result = new Toast(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View layout = inflater.inflate(R.layout.toast_image, null);
        TextView tvTips = layout.findViewById(R.id.tv_tips);

        tvTips.setText(context.getString(resId));
        ImageView ivImg = layout.findViewById(R.id.iv_img);
        ivImg.setImageResource(img);

        result.setView(layout);
        result.setGravity(Gravity.CENTER, 0, 0);
        result.setDuration(duration);
        return result;
    }

    public static Toast makeTextWithOffset(Context context, CharSequence s, int duration, int x, int y) {
        Toast result = makeText(context, s, duration);
        // Replaces the plain centring set by makeText with centring plus the given x and y
        // offsets.
        result.setGravity(Gravity.CENTER, x, y);
        return result;
    }
    public static Toast makeScanResultToast(Context context, String message , int img) {
        Toast result = new Toast(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View layout = inflater.inflate(R.layout.toast_scan_result, null);
        TextView tvTips = layout.findViewById(R.id.tv_tips);
        tvTips.setText(message);
        ImageView ivImg = layout.findViewById(R.id.iv_img);
        ivImg.setImageResource(img);
        result.setView(layout);
        // 220dp is converted to pixels, so at density 3 the toast sits 660px above the bottom
        // edge.
        result.setGravity(Gravity.BOTTOM, 0, (int) (220 * context.getResources().getDisplayMetrics().density));
        return result;
    }
    public static void showText(String content) {
        if (currentToast == null) {
            currentToast = makeText(AppUtils.getContext(), content, Toast.LENGTH_SHORT);
        } else {
            messageView.setText(content);
        }
        currentToast.show();
    }

    public static void showTextWithOffset(String content, int x, int y) {
        if (currentToast == null) {
            currentToast = makeTextWithOffset(AppUtils.getContext(), content, Toast.LENGTH_SHORT, x, y);
        } else {
            messageView.setText(content);
        }
        currentToast.show();
    }

    /**
     * 显示自定义的Toast图片和文字方法
     */
    public static void showImage(int resId, int img) {
        Toast toast = makeImageToast(AppUtils.getContext(), resId, Toast.LENGTH_SHORT,img);
        // Removes the horizontal and vertical margins, which are given as fractions of the screen.
        toast.setMargin(0,0);
        toast.show();
    }

    public static void showScanResult(String message, int img) {
        Toast toast = makeScanResultToast(AppUtils.getContext(), message ,img);
        toast.setMargin(0,0);
        toast.show();
    }
}
