/*
 * Binds the one back button of a sign-in title layout to a typed field. inflate builds the layout
 * and hands its root to bind, which finds the button by id and throws if it is absent. The root
 * must be a FrameLayout because bind casts it.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

public final class TitleGenSignInLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backButton;

    private TitleGenSignInLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleGenSignInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleGenSignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root is added by hand only when asked, and that step
        // needs a non-null parent.
        View root = inflater.inflate(ej.easyjoy.wxpay.cn.R.layout.title_gen_sign_in_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleGenSignInLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the field name of the first view that is not found.
        String missingName;
        missingId: {
            missingName = "backButton";
            // A null result means the layout has no view with this id, and the block ends with
            // missingName still "backButton".
            ImageView backButton = rootView.findViewById(R.id.back_button);
            if (backButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new TitleGenSignInLayoutBinding((FrameLayout) rootView, backButton);
        }
        // With a single lookup, the message can only end in "backButton".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
