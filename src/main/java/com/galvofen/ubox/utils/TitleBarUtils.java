package com.galvofen.ubox.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvofen.ubox.R;
import com.galvofen.ubox.bean.enums.ShareTypeEnum;
import com.galvofen.ubox.ui.mine.CodeActivity;
import com.galvofen.ubox.widget.CommonTitleView;

/**
 * Dresses the screen's CommonTitleView (id title_view): a back arrow, and for a share title a share
 * icon on the right.
 */
public class TitleBarUtils {

    /**
     * Does nothing on a screen without title_view.
     */
    public static void setupBackTitle(Activity activity) {
        CommonTitleView title = activity.findViewById(R.id.title_view);
        if (title != null) {
            title.setLeftDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_title_back));
        }
    }

    /**
     * Only ShareTypeEnum.IMAGE makes the share icon do anything; for any other type a tap on it
     * does nothing.
     */
    public static void setupShareTitle(Activity activity, ShareTypeEnum type) {
        // The back arrow is set first, so a share title always has the back arrow too.
        setupBackTitle(activity);
        CommonTitleView title = activity.findViewById(R.id.title_view);
        if (title == null) {
            return;
        }
        title.setRightDrawableRes(R.mipmap.icon_title_share);
        // the word laid over the share placeholder; taps pass through it to the icon
        ((TextView) title.findViewById(R.id.head_right_word)).setText(R.string.share);
        title.setOnTitleItemClickListener(new CommonTitleView.DefaultTitleClickListener() {
            @Override
            public void onRightImgClick(View view) {
                if (type == ShareTypeEnum.IMAGE) {
                    // CodeActivity shares its code card alone; any other activity shares a bitmap
                    // of its whole content view.
                    ShareUtil.shareImage(activity, activity instanceof CodeActivity
                            ? ((CodeActivity) activity).captureCodeCard()
                            : QrCodeUtils.viewToBitmap(activity.findViewById(android.R.id.content)));
                }
            }
        });
    }
}
