/*
 * Wraps an inflated main_second_page_layout tree and binds none of its children; both the private
 * rootView and the public root field point to the same LinearLayout. inflate builds the tree and
 * passes it to bind, which checks for null and casts.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

public final class MainSecondPageLayoutBinding {
    private final LinearLayout rootView;

    public final LinearLayout root;

    private MainSecondPageLayoutBinding(LinearLayout rootView, LinearLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static MainSecondPageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainSecondPageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; addView below does that, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.main_second_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainSecondPageLayoutBinding bind(View rootView) {
        // A null root fails early with a NullPointerException whose message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same object is stored twice. A root that is not a LinearLayout fails this cast with
        // ClassCastException.
        LinearLayout root = (LinearLayout) rootView;

        return new MainSecondPageLayoutBinding((LinearLayout) rootView, root);
    }
}
