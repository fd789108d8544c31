/*
 * Inflates or wraps R.layout.activity_cal_layout and exposes its root LinearLayout and eleven
 * named child views as final fields. inflate creates the tree and passes it to bind; bind looks up
 * each id in order, from ads to title_layout, and either builds the binding or names the first
 * absent id in a NullPointerException.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so each
 * field was null-checked before any instance exists.
 */
public final class ActivityCalLayoutBinding {
    /**
     * Private and reached through getRoot; no public field refers to this root, unlike the
     * scientific layout binding, where kxLayout does.
     */
    private final LinearLayout rootView;
    public final LinearLayout ads;
    public final LinearLayout backbtn;
    public final LinearLayout bzItemLayout;
    public final TextView bzItemText;
    public final ImageView bzLine;
    public final LinearLayout fragment;
    public final LinearLayout history;
    public final LinearLayout kxItemLayout;
    public final TextView kxItemText;
    public final ImageView kxLine;
    public final FrameLayout titleLayout;
    /**
     * Arguments arrive by position; several share the type LinearLayout, so reordering them would
     * compile but attach the wrong views to fields.
     */
    private ActivityCalLayoutBinding(LinearLayout rootView, LinearLayout ads, LinearLayout backbtn,
            LinearLayout bzItemLayout, TextView bzItemText, ImageView bzLine,
            LinearLayout fragment, LinearLayout history, LinearLayout kxItemLayout,
            TextView kxItemText, ImageView kxLine, FrameLayout titleLayout) {
        this.rootView = rootView;
        this.ads = ads;
        this.backbtn = backbtn;
        this.bzItemLayout = bzItemLayout;
        this.bzItemText = bzItemText;
        this.bzLine = bzLine;
        this.fragment = fragment;
        this.history = history;
        this.kxItemLayout = kxItemLayout;
        this.kxItemText = kxItemText;
        this.kxLine = kxLine;
        this.titleLayout = titleLayout;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ActivityCalLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ActivityCalLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so that the layout's own root, not parent, is
        // returned for bind. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_cal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * id tracks the lookup in progress. For example, if bz_line is absent, the earlier lookups
     * succeed, id is left at R.id.bz_line, and fragment and the later ids are never looked up.
     */
    public static ActivityCalLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ads;
            LinearLayout ads = ViewBindings.findChildViewById(rootView, id);
            if (ads != null) {
                id = R.id.backbtn;
                LinearLayout backbtn = ViewBindings.findChildViewById(rootView, id);
                if (backbtn != null) {
                    id = R.id.bz_item_layout;
                    LinearLayout bzItemLayout = ViewBindings.findChildViewById(rootView, id);
                    if (bzItemLayout != null) {
                        id = R.id.bz_item_text;
                        TextView bzItemText = ViewBindings.findChildViewById(rootView, id);
                        if (bzItemText != null) {
                            id = R.id.bz_line;
                            ImageView bzLine = ViewBindings.findChildViewById(rootView, id);
                            if (bzLine != null) {
                                id = R.id.fragment;
                                LinearLayout fragment = ViewBindings.findChildViewById(rootView, id);
                                if (fragment != null) {
                                    id = R.id.history;
                                    LinearLayout history = ViewBindings.findChildViewById(rootView, id);
                                    if (history != null) {
                                        id = R.id.kx_item_layout;
                                        LinearLayout kxItemLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (kxItemLayout != null) {
                                            id = R.id.kx_item_text;
                                            TextView kxItemText = ViewBindings.findChildViewById(rootView, id);
                                            if (kxItemText != null) {
                                                id = R.id.kx_line;
                                                ImageView kxLine = ViewBindings.findChildViewById(rootView, id);
                                                if (kxLine != null) {
                                                    id = R.id.title_layout;
                                                    FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                                                    // title_layout is the last id checked, so reaching
                                                    // the inside of this if means all eleven lookups
                                                    // returned views.
                                                    if (titleLayout != null) {
                                                        // The root is cast to LinearLayout only here, after
                                                        // all lookups; a root of another class throws
                                                        // ClassCastException at this point.
                                                        return new ActivityCalLayoutBinding((LinearLayout) rootView, ads, backbtn,
                                                                bzItemLayout, bzItemText, bzLine, fragment, history, kxItemLayout,
                                                                kxItemText, kxLine, titleLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported, turned into its resource name so the message
        // names the id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
