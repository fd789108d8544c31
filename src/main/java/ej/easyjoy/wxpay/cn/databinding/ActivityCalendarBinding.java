/*
 * Binds R.layout.activity_calendar, whose only tracked view is its root LinearLayout, so bind
 * needs no child lookups.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityCalendarBinding {
    private final LinearLayout rootView;
    private ActivityCalendarBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ActivityCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ActivityCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static ActivityCalendarBinding bind(View rootView) {
        // There are no child lookups to fail, so a null root is the one case rejected explicitly;
        // a non-LinearLayout root fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityCalendarBinding((LinearLayout) rootView);
    }
}
