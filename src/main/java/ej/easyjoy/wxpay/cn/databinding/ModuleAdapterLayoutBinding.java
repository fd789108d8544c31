/*
 * Binds a module_adapter_layout tree: a FrameLayout root that also serves as moduleGroup, with an
 * icon ImageView, a TextView and a second ImageView under vip_image_view. inflate builds the tree
 * and passes it to bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first missing one, so a returned binding has no null fields.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ModuleAdapterLayoutBinding {
    private final FrameLayout rootView;

    public final ImageView iconView;

    /**
     * Same object as rootView; bind obtains it by casting, not by searching for an id.
     */
    public final FrameLayout moduleGroup;

    public final TextView textView;

    public final ImageView vipImageView;

    private ModuleAdapterLayoutBinding(FrameLayout rootView, ImageView iconView,
            FrameLayout moduleGroup, TextView textView, ImageView vipImageView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.moduleGroup = moduleGroup;
        this.textView = textView;
        this.vipImageView = vipImageView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public FrameLayout getRootLayout() {
        return rootView;
    }

    public static ModuleAdapterLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModuleAdapterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is not attached here. attachToParent true adds it afterward and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.module_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleAdapterLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            // Checked first; if icon_view and text_view are both absent, only icon_view is
            // reported.
            id = R.id.icon_view;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // findChildViewById looks only below rootView, so the root is reused by cast; a root
            // that is not a FrameLayout throws ClassCastException.
            FrameLayout moduleGroup = (FrameLayout) rootView;

            id = R.id.text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.vip_image_view;
            ImageView vipImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vipImageView == null) {
                break missingId;
            }

            return new ModuleAdapterLayoutBinding((FrameLayout) rootView, iconView, moduleGroup, textView, vipImageView);
        }
        // id holds whichever of icon_view, text_view or vip_image_view failed, turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
