/*
 * Analytics entry points: init does nothing, and logEvent writes one info log line that shows an
 * empty map, without the event name or a date.
 */
package ej.easyjoy.cal.analytics;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class Analytics {

    public static void init(Context context) {
    }

    public static void logEvent(Context context, String event) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        HashMap<String, Object> map = new HashMap<>();
        Log.i("", "logPayEvent " + map.toString());
    }

}
