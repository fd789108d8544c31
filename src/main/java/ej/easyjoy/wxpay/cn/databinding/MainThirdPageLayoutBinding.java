/*
 * Holds the LinearLayout root of an inflated main_third_page_layout, exposed both as the public
 * root field and through getRootLayout. Neither field refers to any child view. inflate creates
 * the tree without attaching it and passes it to bind, which rejects null and casts.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

public final class MainThirdPageLayoutBinding {
    private final LinearLayout rootView;

    public final LinearLayout root;

    private MainThirdPageLayoutBinding(LinearLayout rootView, LinearLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static MainThirdPageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainThirdPageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false, then calling addView, keeps attachment under the caller's
        // flag; a true flag with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.main_third_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainThirdPageLayoutBinding bind(View rootView) {
        // bind checks for null here because it does no child lookups that could fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast is the only type check; a FrameLayout or other non-LinearLayout root throws
        // ClassCastException.
        LinearLayout root = (LinearLayout) rootView;

        return new MainThirdPageLayoutBinding((LinearLayout) rootView, root);
    }
}
