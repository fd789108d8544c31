// Stand-in for com.haibin.calendarview.CalendarLayout (haibin CalendarView library, not served by
// the Maven registry). The real one folds the month grid to a week row on a vertical drag; this app
// only holds it in its layout, so a plain vertical LinearLayout does.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
