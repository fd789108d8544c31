/*
 * Holds typed references to personal_tax_result_dialog_layout: a LinearLayout root holding seven
 * TextViews. Both inflate overloads funnel into bind, and bind also accepts a root inflated
 * elsewhere. bind looks up the seven TextViews in declaration order and returns a binding only if
 * all are present. Otherwise it throws a NullPointerException whose message names the first
 * missing ID.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PersonalTaxResultDialogLayoutBinding {
    private final LinearLayout rootView;

    public final TextView details;

    public final TextView insurance;

    public final TextView personalTax;

    public final TextView practicalMoney;

    public final TextView preTaxMoney;

    public final TextView specialView;

    public final TextView taxRate;

    /**
     * Only bind calls this, after confirming that every view it passes is non-null.
     */
    private PersonalTaxResultDialogLayoutBinding(LinearLayout rootView,
            TextView details, TextView insurance, TextView personalTax,
            TextView practicalMoney, TextView preTaxMoney,
            TextView specialView, TextView taxRate) {
        this.rootView = rootView;
        this.details = details;
        this.insurance = insurance;
        this.personalTax = personalTax;
        this.practicalMoney = practicalMoney;
        this.preTaxMoney = preTaxMoney;
        this.specialView = specialView;
        this.taxRate = taxRate;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the view detached; the caller decides where getRoot goes.
     */
    public static PersonalTaxResultDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PersonalTaxResultDialogLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater, so the value it returns is always the inflated
        // LinearLayout that bind expects, even when a parent is supplied.
        View root = inflater.inflate(R.layout.personal_tax_result_dialog_layout, parent, false);
        // parent must be non-null here, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's LinearLayout root; any child of the wrong widget type under a
     * listed ID throws ClassCastException.
     */
    public static PersonalTaxResultDialogLayoutBinding bind(View rootView) {
        int id;
        // id records the lookup in progress, so a break leaves it naming the missing view.
        // Example: with both special_view and tax_rate absent, the message names special_view,
        // because it is checked first.
        missingId: {
            id = R.id.details;
            TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.insurance;
            TextView insurance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insurance == null) {
                break missingId;
            }

            id = R.id.personal_tax;
            TextView personalTax = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (personalTax == null) {
                break missingId;
            }

            id = R.id.practical_money;
            TextView practicalMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (practicalMoney == null) {
                break missingId;
            }

            id = R.id.pre_tax_money;
            TextView preTaxMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (preTaxMoney == null) {
                break missingId;
            }

            id = R.id.special_view;
            TextView specialView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (specialView == null) {
                break missingId;
            }

            id = R.id.tax_rate;
            TextView taxRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taxRate == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded; the root cast here fails with
            // ClassCastException if rootView is not a LinearLayout.
            return new PersonalTaxResultDialogLayoutBinding((LinearLayout) rootView, details,
                    insurance, personalTax, practicalMoney, preTaxMoney, specialView, taxRate);
        }
        // The numeric ID becomes its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
