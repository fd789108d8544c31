/*
 * Binds R.layout.activity_calendar_details, exposing only its LinearLayout root. inflate creates
 * the tree and bind wraps it without looking up any child ids.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityCalendarDetailsBinding {
    private final LinearLayout rootView;
    private ActivityCalendarDetailsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ActivityCalendarDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ActivityCalendarDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_calendar_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static ActivityCalendarDetailsBinding bind(View rootView) {
        // Rejects a null root up front with a NullPointerException named rootView, because the
        // cast below would accept null without complaint.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityCalendarDetailsBinding((LinearLayout) rootView);
    }
}
