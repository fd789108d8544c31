/*
 * Binds the layout R.layout.fragment_multi_num, a LinearLayout root with two RecyclerViews found
 * by ids recycler_num_view and recycler_view. inflate creates the tree and passes it to bind. bind
 * checks both ids in that order and throws a NullPointerException naming the first one missing.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMultiNumBinding {

    private final LinearLayout rootView_;

    public final RecyclerView recyclerNumView;

    public final RecyclerView recyclerView;

    /**
     * Filled from the constructor's rootView_ parameter. bind sets that parameter to the root
     * itself, so this field and getRoot return the same LinearLayout.
     */
    public final LinearLayout rootView;

    private FragmentMultiNumBinding(LinearLayout rootView,
            RecyclerView recyclerNumView, RecyclerView recyclerView,
            LinearLayout rootView_) {
        this.rootView_ = rootView;
        this.recyclerNumView = recyclerNumView;
        this.recyclerView = recyclerView;
        this.rootView = rootView_;
    }

    public LinearLayout getRoot() {
        return rootView_;
    }

    public static FragmentMultiNumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMultiNumBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_multi_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentMultiNumBinding.bind(root);
    }

    public static FragmentMultiNumBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.recycler_num_view;
            RecyclerView recyclerNumView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerNumView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is not looked up by id but cast directly, after both RecyclerViews are
            // found. It is passed twice in the return, once for the private root field and once
            // for the public rootView field.
            LinearLayout rootView_ = (LinearLayout) rootView;

            return new FragmentMultiNumBinding((LinearLayout) rootView, recyclerNumView,
                    recyclerView, rootView_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
