/*
 * Binds the fragment_double_click_settings layout: cancel and confirm TextViews, plus two
 * LinearLayout rows, home_view and lock_view, each paired with an ImageView for its state. inflate
 * produces the view tree and hands it to bind. bind returns a binding only when all six children
 * are found under the LinearLayout root, and otherwise throws naming the first missing id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDoubleClickSettingsBinding {
    private final LinearLayout rootView;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final ImageView homeStateView;
    /**
     * homeView and lockView are cast to LinearLayout in bind. If those ids sit on another view
     * type, bind fails with ClassCastException, not the missing-view exception.
     */
    public final LinearLayout homeView;
    public final ImageView lockStateView;
    public final LinearLayout lockView;

    private FragmentDoubleClickSettingsBinding(LinearLayout rootView, TextView cancelButton, TextView confirmButton, ImageView homeStateView, LinearLayout homeView, ImageView lockStateView, LinearLayout lockView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.homeStateView = homeStateView;
        this.homeView = homeView;
        this.lockStateView = lockStateView;
        this.lockView = lockView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDoubleClickSettingsBinding inflate(LayoutInflater inflater) {
        return FragmentDoubleClickSettingsBinding.inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * attachToRoot false keeps the returned view as the layout's own root, so bind searches and
     * casts that root and not the parent.
     */
    public static FragmentDoubleClickSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_double_click_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return FragmentDoubleClickSettingsBinding.bind(root);
    }

    public static FragmentDoubleClickSettingsBinding bind(View rootView) {
        int id = R.id.cancel_button;
        TextView cancelButton = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.confirm_button;
            TextView confirmButton = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                // The state image is looked up before its row. This order only decides which id
                // the exception names when several children are missing.
                id = R.id.home_state_view;
                ImageView homeStateView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (homeStateView != null) {
                    id = R.id.home_view;
                    LinearLayout homeView = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (homeView != null) {
                        id = R.id.lock_state_view;
                        ImageView lockStateView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (lockStateView != null) {
                            id = R.id.lock_view;
                            LinearLayout lockView = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                            if (lockView != null) {
                                return new FragmentDoubleClickSettingsBinding((LinearLayout)rootView, cancelButton, confirmButton, homeStateView, homeView, lockStateView, lockView);
                            }
                        }
                    }
                }
            }
        }
        // One throw site serves all six checks, since every failed branch leaves id at the lookup
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
