/*
 * Holds typed references to the personal_tax_dialog_layout: a LinearLayout root with two TextViews
 * and a CustomNumberPicker. Callers either inflate it or pass an already inflated root to bind.
 * bind checks the three children in declaration order and throws naming the first missing one, so
 * every field of a returned binding is final and non-null.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.cal.view.CustomNumberPicker;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PersonalTaxDialogLayoutBinding {
    private final LinearLayout rootView;

    public final TextView cancel;

    public final TextView confirm;

    public final CustomNumberPicker number;

    private PersonalTaxDialogLayoutBinding(LinearLayout rootView, TextView cancel,
            TextView confirm, CustomNumberPicker number) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.number = number;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PersonalTaxDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PersonalTaxDialogLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. Passing parent only shapes the root's layout parameters, and
        // attaching, if asked for, is done by addView, which throws a NullPointerException when
        // parent is null.
        View root = inflater.inflate(R.layout.personal_tax_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The number lookup is cast to CustomNumberPicker, so a view with that ID but another type
     * throws ClassCastException instead of the missing-view error.
     */
    public static PersonalTaxDialogLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.number;
            CustomNumberPicker number = (CustomNumberPicker) ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            return new PersonalTaxDialogLayoutBinding((LinearLayout) rootView, cancel, confirm, number);
        }
        // Example: if confirm is absent, id still holds R.id.confirm from the second step, the
        // message names it, and number is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
