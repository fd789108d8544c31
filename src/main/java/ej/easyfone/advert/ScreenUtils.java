package ej.easyfone.advert;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size of the activity's display in pixels, used to size and place bottom popups.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
