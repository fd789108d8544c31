/*
 * Binds the cancel, confirm and message TextViews of the fragment_data_no_commit_dialog layout,
 * whose root must be a LinearLayout. inflate creates the view tree and passes it to bind, which
 * returns a binding only when all three children exist.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDataNoCommitDialogBinding {
    private final LinearLayout rootView;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final TextView messageView;

    private FragmentDataNoCommitDialogBinding(LinearLayout rootView, TextView cancelButton, TextView confirmButton, TextView messageView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDataNoCommitDialogBinding inflate(LayoutInflater inflater) {
        return FragmentDataNoCommitDialogBinding.inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The view is inflated unattached and then added with addView. When a parent is given, its
     * layout params apply either way, but attachToParent true needs that parent to be non-null.
     */
    public static FragmentDataNoCommitDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_data_no_commit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return FragmentDataNoCommitDialogBinding.bind(root);
    }

    public static FragmentDataNoCommitDialogBinding bind(View rootView) {
        // Lookups run cancel, then confirm, then message. If confirm_button is absent, id is left
        // at that value and the exception names it, even when message_view is also absent.
        int id = R.id.cancel_button;
        TextView cancelButton = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.confirm_button;
            TextView confirmButton = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = R.id.message_view;
                TextView messageView = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (messageView != null) {
                    return new FragmentDataNoCommitDialogBinding((LinearLayout)rootView, cancelButton, confirmButton, messageView);
                }
            }
        }
        // Reached only when some lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
