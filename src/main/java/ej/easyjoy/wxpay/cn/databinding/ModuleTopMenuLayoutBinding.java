/*
 * Binds a module_top_menu_layout tree: a LinearLayout root, also exposed as root, with five
 * TextView entries and two divider Views. inflate builds the tree and passes it to bind. bind
 * looks up the seven children in a fixed order and calls the private constructor only when none is
 * null. A missing child ends bind with a NullPointerException whose message names the first id
 * that was not found.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ModuleTopMenuLayoutBinding {
    private final LinearLayout rootView;

    /**
     * Plain View fields such as this one and productMenuDivider accept any widget type under their
     * ids.
     */
    public final View ad9696DividerView;

    public final TextView ad9696Menu;

    public final TextView commentUsMenu;

    public final TextView feebBackUsMenu;

    public final TextView productMenu;

    public final View productMenuDivider;

    /**
     * Same object as rootView, filled by cast in bind.
     */
    public final LinearLayout root;

    public final TextView userMenu;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private ModuleTopMenuLayoutBinding(LinearLayout rootView, View ad9696DividerView,
            TextView ad9696Menu, TextView commentUsMenu, TextView feebBackUsMenu,
            TextView productMenu, View productMenuDivider, LinearLayout root, TextView userMenu) {
        this.rootView = rootView;
        this.ad9696DividerView = ad9696DividerView;
        this.ad9696Menu = ad9696Menu;
        this.commentUsMenu = commentUsMenu;
        this.feebBackUsMenu = feebBackUsMenu;
        this.productMenu = productMenu;
        this.productMenuDivider = productMenuDivider;
        this.root = root;
        this.userMenu = userMenu;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static ModuleTopMenuLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModuleTopMenuLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent provides LayoutParams only; attachment depends on the flag, and a true flag
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.module_top_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleTopMenuLayoutBinding bind(View rootView) {
        int id;
        // Order is ad_9696_divider_view, ad_9696_menu, comment_us_menu, feeb_back_us_menu,
        // product_menu, product_menu_divider, user_menu. Only the first missing id in this order
        // is reported.
        missingId: {
            id = R.id.ad_9696_divider_view;
            // No cast for the two divider views, so they can fail only by being absent.
            View ad9696DividerView = ViewBindings.findChildViewById(rootView, id);
            if (ad9696DividerView == null) {
                break missingId;
            }

            id = R.id.ad_9696_menu;
            // TextView lookups throw ClassCastException if a view of another type sits under the
            // id.
            TextView ad9696Menu = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ad9696Menu == null) {
                break missingId;
            }

            id = R.id.comment_us_menu;
            TextView commentUsMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentUsMenu == null) {
                break missingId;
            }

            id = R.id.feeb_back_us_menu;
            TextView feebBackUsMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feebBackUsMenu == null) {
                break missingId;
            }

            id = R.id.product_menu;
            TextView productMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productMenu == null) {
                break missingId;
            }

            id = R.id.product_menu_divider;
            View productMenuDivider = ViewBindings.findChildViewById(rootView, id);
            if (productMenuDivider == null) {
                break missingId;
            }

            // Taken by cast because the search covers only views below rootView; id still holds
            // product_menu_divider here.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.user_menu;
            TextView userMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userMenu == null) {
                break missingId;
            }

            return new ModuleTopMenuLayoutBinding((LinearLayout) rootView, ad9696DividerView, ad9696Menu, commentUsMenu, feebBackUsMenu, productMenu, productMenuDivider, root, userMenu);
        }
        // If user_menu alone is missing, id holds user_menu and the message ends with
        // id/user_menu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
