/*
 * Binds the layout R.layout.fragment_license_plate_details to a FrameLayout root and six required
 * children: five TextViews and a FrameLayout. inflate creates the tree and passes its root to
 * bind. bind looks up each child by id and builds the binding only when all are present; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLicensePlateDetailsBinding {

    /**
     * The inflated root returned by getRoot. Its cast happens only in bind's final return, after
     * all six lookups succeed.
     */
    private final FrameLayout rootView;

    public final TextView abbrView;

    public final TextView areaView;

    public final FrameLayout closeView;

    public final TextView codeView;

    public final TextView provinceView;

    public final TextView tipsView;

    private FragmentLicensePlateDetailsBinding(FrameLayout rootView,
            TextView abbrView, TextView areaView, FrameLayout closeView,
            TextView codeView, TextView provinceView, TextView tipsView) {
        this.rootView = rootView;
        this.abbrView = abbrView;
        this.areaView = areaView;
        this.closeView = closeView;
        this.codeView = codeView;
        this.provinceView = provinceView;
        this.tipsView = tipsView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentLicensePlateDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLicensePlateDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's root and not parent.
        // parent only supplies layout params and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_license_plate_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentLicensePlateDetailsBinding.bind(root);
    }

    public static FragmentLicensePlateDetailsBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in declaration order, and a break skips the return. Example: if close_view
        // is absent, abbr_view and area_view are found, id becomes R.id.close_view, and the
        // message names close_view.
        missingId: {
            id = R.id.abbr_view;
            TextView abbrView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (abbrView == null) {
                break missingId;
            }

            id = R.id.area_view;
            TextView areaView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (areaView == null) {
                break missingId;
            }

            id = R.id.close_view;
            FrameLayout closeView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.code_view;
            TextView codeView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (codeView == null) {
                break missingId;
            }

            id = R.id.province_view;
            TextView provinceView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (provinceView == null) {
                break missingId;
            }

            id = R.id.tips_view;
            TextView tipsView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipsView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails here with ClassCastException, but only once
            // every child id has been found.
            return new FragmentLicensePlateDetailsBinding((FrameLayout) rootView, abbrView, areaView,
                    closeView, codeView, provinceView, tipsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
