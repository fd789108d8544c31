/*
 * Binds one model_item row: six lookups fill TextViews avg, between, max, min, place and time plus
 * the LinearLayout placeGroup, and root is the LinearLayout at the top of the tree. inflate
 * creates the tree and hands it to bind, which calls the private constructor only after every
 * lookup has succeeded. A missing child ends bind with a NullPointerException naming the first id
 * that failed.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ModelItemBinding {
    private final LinearLayout rootView;

    public final TextView avg;

    public final TextView between;

    public final TextView max;

    public final TextView min;

    public final TextView place;

    public final LinearLayout placeGroup;

    /**
     * Duplicates rootView; both fields hold the same LinearLayout.
     */
    public final LinearLayout root;

    public final TextView time;

    /**
     * Private, so callers go through bind, which guarantees that none of these arguments is null.
     */
    private ModelItemBinding(LinearLayout rootView, TextView avg, TextView between, TextView max,
            TextView min, TextView place, LinearLayout placeGroup, LinearLayout root,
            TextView time) {
        this.rootView = rootView;
        this.avg = avg;
        this.between = between;
        this.max = max;
        this.min = min;
        this.place = place;
        this.placeGroup = placeGroup;
        this.root = root;
        this.time = time;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static ModelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModelItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated unattached so its layout_ attributes are resolved against parent.
        // Only an explicit true flag adds it, and that flag requires a non-null parent.
        View root = inflater.inflate(R.layout.model_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModelItemBinding bind(View rootView) {
        int id;
        // Order is avg, between, max, min, place, place_group, time. If both min and time are
        // missing, the message names min.
        missingId: {
            id = R.id.avg;
            // A view under an id that is not a TextView throws ClassCastException instead of
            // reaching the missing-id path.
            TextView avg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (avg == null) {
                break missingId;
            }

            id = R.id.between;
            TextView between = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (between == null) {
                break missingId;
            }

            id = R.id.max;
            TextView max = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (max == null) {
                break missingId;
            }

            id = R.id.min;
            TextView min = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (min == null) {
                break missingId;
            }

            id = R.id.place;
            TextView place = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (place == null) {
                break missingId;
            }

            id = R.id.place_group;
            LinearLayout placeGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (placeGroup == null) {
                break missingId;
            }

            // Taken by cast, not lookup, since the search covers only rootView's descendants; id
            // still holds place_group at this point.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.time;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new ModelItemBinding((LinearLayout) rootView, avg, between, max, min, place, placeGroup, root, time);
        }
        // getResourceName gives a name such as package:id/avg for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
