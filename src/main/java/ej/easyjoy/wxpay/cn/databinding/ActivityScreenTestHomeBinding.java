/*
 * Binds the activity_screen_test_home layout, which exposes no child views: inflate builds the
 * view and optionally adds it to the parent, and bind only checks it for null and keeps it as a
 * LinearLayout for getRoot.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityScreenTestHomeBinding {
    private final LinearLayout rootView;

    private ActivityScreenTestHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityScreenTestHomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public LinearLayout getRoot() {
        LinearLayout linearLayout = rootView;
        return linearLayout;
    }

    public static ActivityScreenTestHomeBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_screen_test_home, viewGroup, false);
        // addView runs before bind, so a null viewGroup together with a true attachToParent throws
        // here.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityScreenTestHomeBinding bind(View view) {
        if (view != null) {
            // The cast fails with ClassCastException if the layout's root element is not a
            // LinearLayout or a subclass of it.
            return new ActivityScreenTestHomeBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
