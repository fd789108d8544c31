/*
 * Binds the two menu entries of a user info popup layout, logout and password update, to typed
 * fields. inflate builds the layout and passes its root to bind, which looks up both children by
 * id in order and fails on the first missing one. The root must be a LinearLayout because bind
 * casts it, and the fields are final once set.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

public final class UserInfoPopupMenuLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView logoutView;

    @NonNull
    public final TextView updatePasswordView;

    private UserInfoPopupMenuLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView logoutView, @NonNull TextView updatePasswordView) {
        this.rootView = rootView;
        this.logoutView = logoutView;
        this.updatePasswordView = updatePasswordView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so parent only supplies layout parameters; attaching
        // happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.user_info_popup_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoPopupMenuLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the field name of the first view that is not found.
        String missingName;
        missingId: {
            missingName = "logoutView";
            // logout_view is checked first, so if both views are missing, the error names
            // "logoutView".
            TextView logoutView = rootView.findViewById(R.id.logout_view);
            if (logoutView == null) {
                break missingId;
            }

            missingName = "updatePasswordView";
            // Reached only after logoutView was found, so a failure here names only
            // "updatePasswordView".
            TextView updatePasswordView = rootView.findViewById(R.id.update_password_view);
            if (updatePasswordView == null) {
                break missingId;
            }

            // Both lookups succeeded; a root that is not a LinearLayout throws ClassCastException.
            return new UserInfoPopupMenuLayoutBinding((LinearLayout) rootView, logoutView,
                    updatePasswordView);
        }
        // Reached only through a break, and missingName names the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
