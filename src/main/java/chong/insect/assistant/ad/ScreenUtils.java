package chong.insect.assistant.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad requests.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** Screen width in dp. */
    public static float getExpressWidthDp(Context context) {
        // px divided by density; e.g. 1080 px at density 3.0 gives 360 dp.
        return getScreenWidth(context) / metrics(context).density;
    }

    /** The given height in px, in dp. */
    public static float getExpressHeightDp(Context context, int heightPx) {
        // E.g. 300 px at density 2.0 gives 150 dp.
        return heightPx / metrics(context).density;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
