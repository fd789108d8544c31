/*
 * Holds a typed reference to phoneinfo_menu_item_layout: a LinearLayout root with a single
 * TextView. inflate and bind work as in the other bindings, except that bind checks its one view
 * inline.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PhoneinfoMenuItemLayoutBinding {
    private final LinearLayout rootView;

    public final TextView refreshMenu;

    private PhoneinfoMenuItemLayoutBinding(LinearLayout rootView,
            TextView refreshMenu) {
        this.rootView = rootView;
        this.refreshMenu = refreshMenu;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PhoneinfoMenuItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhoneinfoMenuItemLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.phoneinfo_menu_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhoneinfoMenuItemLayoutBinding bind(View rootView) {
        // With one required view, bind reports a missing ID directly, without a labelled block or
        // an id variable.
        TextView refreshMenu = (TextView) ViewBindings.findChildViewById(rootView, R.id.refresh_menu);
        if (refreshMenu == null) {
            String missingId = rootView.getResources().getResourceName(R.id.refresh_menu);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes after the lookup, so a root that is not a LinearLayout throws
        // ClassCastException only once refresh_menu has been found.
        return new PhoneinfoMenuItemLayoutBinding((LinearLayout) rootView, refreshMenu);
    }
}
