/*
 * Holds typed references to phone_info_list_item: a LinearLayout root with two TextViews and a
 * divider. The root is also exposed as layout, so getRoot and layout return the same object. Both
 * inflate methods end in bind, which checks content, divider_view and title in that order and
 * throws naming the first one missing.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PhoneInfoListItemBinding {
    private final LinearLayout rootView;

    public final TextView content;

    public final View dividerView;

    public final LinearLayout layout;

    public final TextView title;

    private PhoneInfoListItemBinding(LinearLayout rootView, TextView content,
            View dividerView, LinearLayout layout, TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.dividerView = dividerView;
        this.layout = layout;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PhoneInfoListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhoneInfoListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. A parent only supplies layout parameters, and attaching, if
        // requested, happens through addView with a non-null parent.
        View root = inflater.inflate(R.layout.phone_info_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhoneInfoListItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.divider_view;
            // dividerView is kept as a plain View with no cast, so a view of any type with this ID
            // is accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root is taken as layout without a lookup or a null check. A root that is not a
            // LinearLayout throws ClassCastException here, after content and divider_view were
            // already found.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new PhoneInfoListItemBinding((LinearLayout) rootView, content, dividerView,
                    layout, title);
        }
        // id holds content, divider_view or title, whichever lookup first returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
