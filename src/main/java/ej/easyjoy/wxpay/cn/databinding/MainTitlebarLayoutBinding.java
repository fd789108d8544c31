/*
 * Binds a main_titlebar_layout tree: a LinearLayout root holding left and right FrameLayout
 * buttons, two ImageView icons and a TextView title. inflate creates the tree and passes it to
 * bind. bind resolves the children in a fixed order and builds the object only when all of them
 * are present; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id. titleBarRoot and the private rootView hold the same view.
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

public final class MainTitlebarLayoutBinding {
    private final LinearLayout rootView;

    public final FrameLayout leftButton;

    public final ImageView leftIcon;

    public final FrameLayout rightButton;

    public final ImageView rightIcon;

    /**
     * The same object as rootView, taken by cast in bind rather than by id lookup.
     */
    public final LinearLayout titleBarRoot;

    public final TextView titleView;

    private MainTitlebarLayoutBinding(LinearLayout rootView, FrameLayout leftButton,
            ImageView leftIcon, FrameLayout rightButton, ImageView rightIcon,
            LinearLayout titleBarRoot, TextView titleView) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.leftIcon = leftIcon;
        this.rightButton = rightButton;
        this.rightIcon = rightIcon;
        this.titleBarRoot = titleBarRoot;
        this.titleView = titleView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static MainTitlebarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainTitlebarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams only; attachment is left to the addView call, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.main_titlebar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainTitlebarLayoutBinding bind(View rootView) {
        int id;
        // Lookup order is left_button, left_icon, right_button, right_icon, title_view. Setting id
        // before each lookup lets the error path report exactly the lookup that returned null.
        missingId: {
            id = R.id.left_button;
            // A view under this id that is not a FrameLayout throws ClassCastException rather than
            // reaching the missing-id path.
            FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_button;
            FrameLayout rightButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // Taken by cast because findChildViewById searches only below rootView and would not
            // match the root itself. id is unchanged here and still holds right_icon.
            LinearLayout titleBarRoot = (LinearLayout) rootView;

            id = R.id.title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new MainTitlebarLayoutBinding((LinearLayout) rootView, leftButton, leftIcon, rightButton, rightIcon, titleBarRoot, titleView);
        }
        // If title_view is absent, id holds title_view and the message ends with id/title_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
