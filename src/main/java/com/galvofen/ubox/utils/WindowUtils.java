package com.galvofen.ubox.utils;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtils {

    /**
     * Sets the alpha of the dim layer behind the window (0 = nothing behind is dimmed, 1 = fully
     * dark); the window itself stays opaque.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        // Setting the attributes again is what applies the change; editing lp alone leaves the
        // window as it was.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.dimAmount = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
