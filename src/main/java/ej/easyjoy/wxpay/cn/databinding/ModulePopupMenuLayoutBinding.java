/*
 * Binds a module_popup_menu_layout tree: a LinearLayout root with eleven children, among them two
 * LinearLayout rows, two Switches, a divider View, four TextViews and an ImageView. inflate
 * creates the tree and hands it to bind. bind looks up the children one after another in
 * alphabetical id order and builds the object only after all eleven are found. Otherwise it throws
 * a NullPointerException naming the first missing id. The root itself is not exposed as a public
 * field, only through getRoot and getRootLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ModulePopupMenuLayoutBinding {
    private final LinearLayout rootView;

    public final LinearLayout darkSettingButton;

    public final Switch darkSettingSwitch;

    /**
     * Held as a plain View, so any widget type under divider_view_1 is accepted.
     */
    public final View dividerView1;

    public final LinearLayout floatButton;

    public final TextView floatCalButton;

    public final Switch floatSwitch;

    public final ImageView floatVipImageView;

    public final TextView menuMoreButton;

    public final TextView permissionButton;

    public final TextView sortModelTextView;

    public final LinearLayout sortSettingButton;

    /**
     * Private; the arguments reach it only from bind after each has been checked for null.
     */
    private ModulePopupMenuLayoutBinding(LinearLayout rootView, LinearLayout darkSettingButton,
            Switch darkSettingSwitch, View dividerView1, LinearLayout floatButton,
            TextView floatCalButton, Switch floatSwitch, ImageView floatVipImageView,
            TextView menuMoreButton, TextView permissionButton, TextView sortModelTextView,
            LinearLayout sortSettingButton) {
        this.rootView = rootView;
        this.darkSettingButton = darkSettingButton;
        this.darkSettingSwitch = darkSettingSwitch;
        this.dividerView1 = dividerView1;
        this.floatButton = floatButton;
        this.floatCalButton = floatCalButton;
        this.floatSwitch = floatSwitch;
        this.floatVipImageView = floatVipImageView;
        this.menuMoreButton = menuMoreButton;
        this.permissionButton = permissionButton;
        this.sortModelTextView = sortModelTextView;
        this.sortSettingButton = sortSettingButton;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static ModulePopupMenuLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModulePopupMenuLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching; with attachToParent true, the addView below adds it and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.module_popup_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModulePopupMenuLayoutBinding bind(View rootView) {
        int id;
        // Lookup order: dark_setting_button, dark_setting_switch, divider_view_1, float_button,
        // float_cal_button, float_switch, float_vip_image_view, menu_more_button,
        // permission_button, sort_model_text_view, sort_setting_button. The break carries the
        // current id to the error path.
        missingId: {
            id = R.id.dark_setting_button;
            LinearLayout darkSettingButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (darkSettingButton == null) {
                break missingId;
            }

            id = R.id.dark_setting_switch;
            // Cast to android.widget.Switch; a view under this id that is not a Switch throws
            // ClassCastException rather than reaching the missing-id path.
            Switch darkSettingSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (darkSettingSwitch == null) {
                break missingId;
            }

            id = R.id.divider_view_1;
            // No cast, so only absence fails here, never the view's type.
            View dividerView1 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView1 == null) {
                break missingId;
            }

            id = R.id.float_button;
            LinearLayout floatButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (floatButton == null) {
                break missingId;
            }

            id = R.id.float_cal_button;
            TextView floatCalButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (floatCalButton == null) {
                break missingId;
            }

            id = R.id.float_switch;
            // Same Switch cast as dark_setting_switch; the two switches are separate views under
            // separate ids.
            Switch floatSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (floatSwitch == null) {
                break missingId;
            }

            id = R.id.float_vip_image_view;
            ImageView floatVipImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (floatVipImageView == null) {
                break missingId;
            }

            id = R.id.menu_more_button;
            TextView menuMoreButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (menuMoreButton == null) {
                break missingId;
            }

            id = R.id.permission_button;
            TextView permissionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (permissionButton == null) {
                break missingId;
            }

            id = R.id.sort_model_text_view;
            TextView sortModelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sortModelTextView == null) {
                break missingId;
            }

            id = R.id.sort_setting_button;
            LinearLayout sortSettingButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sortSettingButton == null) {
                break missingId;
            }

            // The rootView cast to LinearLayout comes last, so a root of the wrong type is
            // detected only after all eleven children have been found.
            return new ModulePopupMenuLayoutBinding((LinearLayout) rootView, darkSettingButton, darkSettingSwitch, dividerView1, floatButton, floatCalButton, floatSwitch, floatVipImageView, menuMoreButton, permissionButton, sortModelTextView, sortSettingButton);
        }
        // For example, if float_switch is absent, the lookups before it succeed and the message
        // ends with id/float_switch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
