/*
 * Holds typed references to personal_tax_result_details_adapter_layout: a LinearLayout root with
 * seven TextViews. bind works on any already inflated root, so a view inflated once can be bound
 * again without reinflating. inflate creates a fresh root and binds it. Either way, bind resolves
 * all seven TextViews in a fixed order and throws naming the first absent ID.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PersonalTaxResultDetailsAdapterLayoutBinding {
    /**
     * The inflated or supplied root, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView moneyView;

    public final TextView monthView;

    public final TextView payTaxView;

    public final TextView personalTaxView;

    public final TextView quickDeductionsView;

    public final TextView rateView;

    public final TextView shouldTaxView;

    /**
     * Private so that an instance exists only after bind has found all seven views.
     */
    private PersonalTaxResultDetailsAdapterLayoutBinding(LinearLayout rootView,
            TextView moneyView, TextView monthView, TextView payTaxView,
            TextView personalTaxView, TextView quickDeductionsView,
            TextView rateView, TextView shouldTaxView) {
        this.rootView = rootView;
        this.moneyView = moneyView;
        this.monthView = monthView;
        this.payTaxView = payTaxView;
        this.personalTaxView = personalTaxView;
        this.quickDeductionsView = quickDeductionsView;
        this.rateView = rateView;
        this.shouldTaxView = shouldTaxView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout parameters on the XML root that depend on a container are not applied
     * to the returned view.
     */
    public static PersonalTaxResultDetailsAdapterLayoutBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PersonalTaxResultDetailsAdapterLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false sizes the root by that parent's layout parameters but
        // keeps it unattached. This suits containers that add their children themselves, which
        // should be given attachToParent false.
        View root = inflater.inflate(R.layout.personal_tax_result_details_adapter_layout, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each result is cast to TextView, and the root is cast to LinearLayout. A mismatched type
     * under any of these IDs throws ClassCastException rather than the missing-view error.
     */
    public static PersonalTaxResultDetailsAdapterLayoutBinding bind(View rootView) {
        int id;
        // id is updated before every lookup, so a break reports the first failure. Example: if
        // pay_tax_view is missing, money_view and month_view were found, and the message names
        // pay_tax_view; the four later views are never searched.
        missingId: {
            id = R.id.money_view;
            TextView moneyView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moneyView == null) {
                break missingId;
            }

            id = R.id.month_view;
            TextView monthView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (monthView == null) {
                break missingId;
            }

            id = R.id.pay_tax_view;
            TextView payTaxView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (payTaxView == null) {
                break missingId;
            }

            id = R.id.personal_tax_view;
            TextView personalTaxView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (personalTaxView == null) {
                break missingId;
            }

            id = R.id.quick_deductions_view;
            TextView quickDeductionsView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (quickDeductionsView == null) {
                break missingId;
            }

            id = R.id.rate_view;
            TextView rateView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rateView == null) {
                break missingId;
            }

            id = R.id.should_tax_view;
            TextView shouldTaxView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shouldTaxView == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null views.
            return new PersonalTaxResultDetailsAdapterLayoutBinding((LinearLayout) rootView, moneyView, monthView, payTaxView, personalTaxView, quickDeductionsView, rateView, shouldTaxView);
        }
        // getResourceName converts the numeric ID into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
