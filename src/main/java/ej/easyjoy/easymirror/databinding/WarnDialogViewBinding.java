/*
 * Binds warn_dialog_view to typed fields for its title, message, confirm and cancel TextViews.
 * inflate builds the tree from the layout and passes its root to bind. bind looks up the four
 * TextViews by id in the order cancel, confirm, warn_message, warn_title, and throws a
 * NullPointerException naming the first one missing. The root must be a LinearLayout and is
 * returned by getRoot.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.easymirror.R;

public final class WarnDialogViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView warnMessage;

    @NonNull
    public final TextView warnTitle;

    private WarnDialogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull TextView warnMessage,
            @NonNull TextView warnTitle) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.warnMessage = warnMessage;
        this.warnTitle = warnTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WarnDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WarnDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself. Attaching
        // is done afterwards by addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.warn_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarnDialogViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing one
        int id;
        // The lookups run in a fixed order and stop at the first miss, so only one missing id is
        // reported even if several are absent. Example: with both confirm and warn_title gone, the
        // message names confirm.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.warn_message;
            TextView warnMessage = ViewBindings.findChildViewById(rootView, id);
            if (warnMessage == null) {
                break missingId;
            }

            id = R.id.warn_title;
            TextView warnTitle = ViewBindings.findChildViewById(rootView, id);
            if (warnTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast needs a LinearLayout root.
            return new WarnDialogViewBinding((LinearLayout) rootView, cancel, confirm, warnMessage,
                    warnTitle);
        }
        // getResourceName turns the numeric id back into its full package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
