/*
 * Wraps an inflated main_float_show_style_choose_3_layout tree in an object that holds its
 * FrameLayout root and eleven ImageView children as final fields, so callers read views directly
 * instead of searching the tree. The inflate methods build the tree and pass it to bind. bind
 * looks up each child id in a fixed order and calls the private constructor only once all of them
 * are found, so an instance never holds a null field. If a child is absent, bind stops at the
 * first id that fails and throws a NullPointerException naming that id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class MainFloatShowStyleChoose3LayoutBinding {
    /**
     * Private root of the tree, reached through getRoot and getRootLayout.
     */
    private final FrameLayout rootView;

    public final ImageView button31;

    public final ImageView button310;

    public final ImageView button32;

    public final ImageView button33;

    public final ImageView button34;

    public final ImageView button35;

    public final ImageView button36;

    public final ImageView button37;

    public final ImageView button38;

    public final ImageView button39;

    public final ImageView floatCenter3Button;

    /**
     * Private, so an instance can only come from bind, directly or through inflate, after bind has
     * checked that every argument is non-null.
     */
    private MainFloatShowStyleChoose3LayoutBinding(FrameLayout rootView, ImageView button31,
            ImageView button310, ImageView button32, ImageView button33, ImageView button34,
            ImageView button35, ImageView button36, ImageView button37, ImageView button38,
            ImageView button39, ImageView floatCenter3Button) {
        this.rootView = rootView;
        this.button31 = button31;
        this.button310 = button310;
        this.button32 = button32;
        this.button33 = button33;
        this.button34 = button34;
        this.button35 = button35;
        this.button36 = button36;
        this.button37 = button37;
        this.button38 = button38;
        this.button39 = button39;
        this.floatCenter3Button = floatCenter3Button;
    }

    /**
     * Returns the same object as getRootLayout, typed as View for callers that need only a generic
     * root.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public FrameLayout getRootLayout() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes are not turned into LayoutParams, and the
     * caller must add the returned root to a container itself.
     */
    public static MainFloatShowStyleChoose3LayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainFloatShowStyleChoose3LayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater uses parent only to build the root's LayoutParams;
        // attaching happens below through addView, so attachToParent true with a null parent
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.main_float_show_style_choose_3_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainFloatShowStyleChoose3LayoutBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below, with id
        // still holding the failed id; reaching the return means all eleven views were found.
        missingId: {
            // Lookups run as button_3_1, button_3_10, button_3_2 through button_3_9, then
            // float_center_3_button, so if several ids are missing only the first in that order is
            // reported. A view under an id that is not an ImageView fails the cast with
            // ClassCastException.
            id = R.id.button_3_1;
            ImageView button31 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (button31 == null) {
                break missingId;
            }

            id = R.id.button_3_10;
            ImageView button310 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (button310 == null) {
                break missingId;
            }

            id = R.id.button_3_2;
            ImageView button32 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (button32 == null) {
                break missingId;
            }

            id = R.id.button_3_3;
            ImageView button33 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (button33 == null) {
                break missingId;
            }

            id = R.id.button_3_4;
            ImageView button34 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (button34 == null) {
                break missingId;
            }

            id = R.id.button_3_5;
            ImageView button35 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (button35 == null) {
                break missingId;
            }

            id = R.id.button_3_6;
            ImageView button36 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (button36 == null) {
                break missingId;
            }

            id = R.id.button_3_7;
            ImageView button37 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (button37 == null) {
                break missingId;
            }

            id = R.id.button_3_8;
            ImageView button38 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (button38 == null) {
                break missingId;
            }

            id = R.id.button_3_9;
            ImageView button39 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (button39 == null) {
                break missingId;
            }

            id = R.id.float_center_3_button;
            ImageView floatCenter3Button = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (floatCenter3Button == null) {
                break missingId;
            }

            // The cast to FrameLayout comes after all the child lookups, so a root of another type
            // fails here with ClassCastException even when every child exists.
            return new MainFloatShowStyleChoose3LayoutBinding((FrameLayout) rootView, button31,
                    button310, button32, button33, button34, button35, button36, button37, button38,
                    button39, floatCenter3Button);
        }
        // Turns the numeric id into its package:type/entry name for the message. For example, a
        // missing button_3_5 yields "Missing required view with ID: " followed by a name ending in
        // id/button_3_5.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
