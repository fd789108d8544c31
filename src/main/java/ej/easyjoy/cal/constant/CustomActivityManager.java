/*
 * Top-activity tracking for ActivityStartCheckUtils: getTopActivity returns the fixed string
 * "MainActivity", and setTopActivity and clearTopActivity do nothing.
 */
package ej.easyjoy.cal.constant;

import android.app.Activity;

public class CustomActivityManager {

    private static final String SP_KEY_ACTIVITY_STACK_TOP = "sp_key_activity_stack_top";


    public static String getTopActivity() {
        return "MainActivity";
    }

    public static void clearTopActivity() {
    }

    public static void setTopActivity(Activity activity) {
    }

}
