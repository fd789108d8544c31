/*
 * Binds the activity_screen_test layout, whose only bound view is its own root: bind casts the
 * given view to LinearLayout and stores it twice, as the private root returned by getRoot and as
 * the public rootView field.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityScreenTestBinding {
    private final LinearLayout root;

    /**
     * The same object as root, because bind passes one reference for both parameters.
     */
    public final LinearLayout rootView;

    private ActivityScreenTestBinding(LinearLayout root, LinearLayout rootView) {
        this.root = root;
        this.rootView = rootView;
    }

    public static ActivityScreenTestBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public LinearLayout getRoot() {
        LinearLayout linearLayout = root;
        return linearLayout;
    }

    public static ActivityScreenTestBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_screen_test, viewGroup, false);
        // A true attachToParent with a null viewGroup throws NullPointerException at addView,
        // before bind runs.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityScreenTestBinding bind(View view) {
        // A null view throws NullPointerException with the message "rootView"; a non-null root of
        // any other class fails the cast with ClassCastException.
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new ActivityScreenTestBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
