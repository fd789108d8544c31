/*
 * Binds the single RecyclerView of the fragment_diplomacy_license_plate layout, under a
 * LinearLayout root. inflate builds the view tree and bind checks for the recycler_view child, so
 * a binding exists only when that child is found.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDiplomacyLicensePlateBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentDiplomacyLicensePlateBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDiplomacyLicensePlateBinding inflate(LayoutInflater inflater) {
        return FragmentDiplomacyLicensePlateBinding.inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflated without attaching, then added by hand when attachToParent is true; parent must be
     * non-null in that case.
     */
    public static FragmentDiplomacyLicensePlateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_diplomacy_license_plate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return FragmentDiplomacyLicensePlateBinding.bind(root);
    }

    public static FragmentDiplomacyLicensePlateBinding bind(View rootView) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
        // A missing recycler_view throws a NullPointerException naming the id. The root is cast to
        // LinearLayout only after the child is found.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new FragmentDiplomacyLicensePlateBinding((LinearLayout)rootView, recyclerView);
        }
    }
}
