/*
 * Caches screen size and density in static fields once init has run, then converts dp to pixels
 * from them. Horizontal padding is also scaled to the screen width.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 屏幕工具类
 */
public class DisplayUtil {
    public static int screenWidthPx = 0;
    public static int screenHeightPx = 0;

    public static int screenWidthDp = 0;
    public static int screenHeightDp = 0;

    public static float density = 0;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidthPx = dm.widthPixels;
        screenHeightPx = dm.heightPixels;
        density = dm.density;
        // For example, 1080 px at density 3.0 gives 360 dp.
        screenWidthDp = (int) (screenWidthPx / density);
        screenHeightDp = (int) (screenHeightPx / density);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel; before init
        // the density is 0, so the result is 0.
        return (int) (dp * density + 0.5f);
    }

    // Scales a dp value designed for a 320dp-wide screen to the current screen width
    public static int designDpToPx(float designDp) {
        // With a width of 360 dp, 10 design dp becomes 11.25 dp, then 34 px at density 3.
        designDp = screenWidthDp != 320 ? (screenWidthDp * designDp / 320f) : designDp;
        return dpToPx(designDp);
    }

    public static void setPaddingDp(View view, float leftDp, float topDp, float rightDp, float bottomDp) {
        view.setPadding(
                designDpToPx(leftDp)
                , dpToPx(topDp)
                , designDpToPx(rightDp)
                , dpToPx(bottomDp)
        );
    }


}
