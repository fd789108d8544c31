/*
 * Binds the layout R.layout.fragment_module to a FrameLayout root and ten required children, among
 * them a RecyclerView, a search EditText with a clear ImageView, and several container layouts.
 * inflate creates the tree and hands its root to bind. bind looks up each child in order and
 * builds the binding only when all are found, reporting the first missing id by name. One child
 * carries the id root_view and is exposed separately from getRoot.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentModuleBinding {

    /**
     * The outer FrameLayout returned by getRoot. It is filled from the constructor's first
     * parameter, named rootView.
     */
    private final FrameLayout rootView_;

    public final LinearLayout adContainer;

    public final ImageView guideIcon;

    public final ImageView nativeAdCloseView;

    public final LinearLayout nativeAdContainer;

    public final FrameLayout nativeAdGroup;

    public final RecyclerView recyclerView;

    /**
     * A LinearLayout found by id root_view inside the outer FrameLayout. Unlike the LED and
     * multi-num bindings, it is a different object from getRoot's view.
     */
    public final LinearLayout rootView;

    public final ImageView searchClearButton;

    public final EditText searchTextView;

    public final LinearLayout titleBar;

    /**
     * Parameter rootView_ receives the root_view child and goes to the public rootView field.
     * Parameter rootView goes to the private outer root.
     */
    private FragmentModuleBinding(FrameLayout rootView, LinearLayout adContainer,
            ImageView guideIcon, ImageView nativeAdCloseView,
            LinearLayout nativeAdContainer, FrameLayout nativeAdGroup,
            RecyclerView recyclerView, LinearLayout rootView_,
            ImageView searchClearButton, EditText searchTextView,
            LinearLayout titleBar) {
        this.rootView_ = rootView;
        this.adContainer = adContainer;
        this.guideIcon = guideIcon;
        this.nativeAdCloseView = nativeAdCloseView;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdGroup = nativeAdGroup;
        this.recyclerView = recyclerView;
        this.rootView = rootView_;
        this.searchClearButton = searchClearButton;
        this.searchTextView = searchTextView;
        this.titleBar = titleBar;
    }

    public FrameLayout getRoot() {
        return rootView_;
    }

    public static FragmentModuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentModuleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentModuleBinding.bind(root);
    }

    public static FragmentModuleBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ad_container;
            LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.guide_icon;
            ImageView guideIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (guideIcon == null) {
                break missingId;
            }

            id = R.id.native_ad_close_view;
            ImageView nativeAdCloseView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdCloseView == null) {
                break missingId;
            }

            id = R.id.native_ad_container;
            LinearLayout nativeAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.native_ad_group;
            FrameLayout nativeAdGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdGroup == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The local is named rootLayout so it does not clash with the method's rootView
            // parameter. It is the LinearLayout with id root_view, and it fails like any other
            // required child if absent.
            id = R.id.root_view;
            LinearLayout rootLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.search_clear_button;
            ImageView searchClearButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchClearButton == null) {
                break missingId;
            }

            id = R.id.search_text_view;
            EditText searchTextView = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchTextView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LinearLayout titleBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The first argument is the outer root cast to FrameLayout. rootLayout, the inner
            // LinearLayout, fills the public rootView field.
            return new FragmentModuleBinding((FrameLayout) rootView, adContainer, guideIcon,
                    nativeAdCloseView, nativeAdContainer, nativeAdGroup, recyclerView, rootLayout,
                    searchClearButton, searchTextView, titleBar);
        }
        // Reached only via a break, with id holding the first id of the ten that could not be
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
