/*
 * Binds the seven child views of a logout dialog layout to typed public fields, so callers reach
 * them without their own lookups. Either inflate method builds the layout and passes its root to
 * bind, which looks up each child by id in a fixed order and fails on the first one it cannot
 * find. The root must be a LinearLayout because bind casts it. All fields are final, so a binding
 * always points at the same views.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

/**
 * Instances come only from bind, which checks every child view before calling the private
 * constructor, so no field is ever null.
 */
public final class FragmentUserLogoutDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final CheckBox checkPasswordShowView;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final EditText passwordView;

    @NonNull
    public final EditText reasonView;

    @NonNull
    public final TextView titleView;

    private FragmentUserLogoutDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelButton, @NonNull CheckBox checkPasswordShowView,
            @NonNull TextView confirmButton, @NonNull TextView messageView,
            @NonNull EditText passwordView, @NonNull EditText reasonView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.checkPasswordShowView = checkPasswordShowView;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.passwordView = passwordView;
        this.reasonView = reasonView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, nothing is attached and the root's XML layout parameters have no container
     * to be resolved against.
     */
    @NonNull
    public static FragmentUserLogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserLogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; when attachToParent is true, the root is
        // added to the parent afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_user_logout_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflating and binding both go through bind, so the missing-view checks run either way.
        return bind(root);
    }

    @NonNull
    public static FragmentUserLogoutDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the field name of the first view that is not found.
        String missingName;
        missingId: {
            // missingName is set before each lookup, so at a break it holds the name of the view
            // that just failed.
            missingName = "cancelButton";
            TextView cancelButton = rootView.findViewById(R.id.cancel_button);
            if (cancelButton == null) {
                break missingId;
            }

            missingName = "checkPasswordShowView";
            CheckBox checkPasswordShowView = rootView.findViewById(R.id.check_password_show_view);
            if (checkPasswordShowView == null) {
                break missingId;
            }

            missingName = "confirmButton";
            // This id comes from a different R class than the other lookups, so it must still
            // match a view inside this layout.
            TextView confirmButton = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.confirm_button);
            if (confirmButton == null) {
                break missingId;
            }

            missingName = "messageView";
            TextView messageView = rootView.findViewById(R.id.message_view);
            if (messageView == null) {
                break missingId;
            }

            missingName = "passwordView";
            EditText passwordView = rootView.findViewById(R.id.password_view);
            if (passwordView == null) {
                break missingId;
            }

            missingName = "reasonView";
            EditText reasonView = rootView.findViewById(R.id.reason_view);
            if (reasonView == null) {
                break missingId;
            }

            missingName = "titleView";
            // This lookup also uses that other R class.
            TextView titleView = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new FragmentUserLogoutDialogBinding((LinearLayout) rootView, cancelButton,
                    checkPasswordShowView, confirmButton, messageView, passwordView, reasonView,
                    titleView);
        }
        // Example: if cancel_button is found but check_password_show_view is not, the second break
        // leaves missingName as "checkPasswordShowView", and that name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
