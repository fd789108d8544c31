/*
 * Holds typed references to the person_tax_view_content_1 layout: a LinearLayout root with
 * EditText, TextView and LinearLayout children. Both inflate methods end in bind, which resolves
 * eight child views in a fixed order and throws with the first missing ID's resource name if any
 * lookup fails. The root plays two roles: getRoot returns it, and it is also stored as
 * monthMoneyCalGroup, so the two refer to the same LinearLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PersonTaxViewContent1Binding {
    private final LinearLayout rootView;

    public final TextView earmarkedText;

    public final LinearLayout earmarkedView;

    public final TextView incomeTitle;

    public final EditText incomeView;

    public final EditText insuranceText;

    public final LinearLayout insuranceView;

    /**
     * Same object as rootView. bind sets it from the root instead of finding it by lookup.
     */
    public final LinearLayout monthMoneyCalGroup;

    public final TextView monthText;

    public final LinearLayout monthView;

    /**
     * Private so that only bind, after its null checks, can build an instance.
     */
    private PersonTaxViewContent1Binding(LinearLayout rootView,
            TextView earmarkedText, LinearLayout earmarkedView,
            TextView incomeTitle, EditText incomeView,
            EditText insuranceText, LinearLayout insuranceView,
            LinearLayout monthMoneyCalGroup, TextView monthText,
            LinearLayout monthView) {
        this.rootView = rootView;
        this.earmarkedText = earmarkedText;
        this.earmarkedView = earmarkedView;
        this.incomeTitle = incomeTitle;
        this.incomeView = incomeView;
        this.insuranceText = insuranceText;
        this.insuranceView = insuranceView;
        this.monthMoneyCalGroup = monthMoneyCalGroup;
        this.monthText = monthText;
        this.monthView = monthView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller must add getRoot somewhere before it
     * is shown.
     */
    public static PersonTaxViewContent1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PersonTaxViewContent1Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The parent, if given, only supplies layout parameters, so the
        // inflated LinearLayout itself is returned and bound.
        View root = inflater.inflate(R.layout.person_tax_view_content_1, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's LinearLayout root, or the casts to LinearLayout throw
     * ClassCastException.
     */
    public static PersonTaxViewContent1Binding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it naming the missing view. Example:
        // if income_view is absent, the three earlier lookups succeeded and the message names
        // income_view.
        missingId: {
            id = R.id.earmarked_text;
            TextView earmarkedText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (earmarkedText == null) {
                break missingId;
            }

            id = R.id.earmarked_view;
            LinearLayout earmarkedView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (earmarkedView == null) {
                break missingId;
            }

            id = R.id.income_title;
            TextView incomeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (incomeTitle == null) {
                break missingId;
            }

            id = R.id.income_view;
            EditText incomeView = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (incomeView == null) {
                break missingId;
            }

            id = R.id.insurance_text;
            EditText insuranceText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (insuranceText == null) {
                break missingId;
            }

            id = R.id.insurance_view;
            LinearLayout insuranceView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (insuranceView == null) {
                break missingId;
            }

            // The root is taken directly as monthMoneyCalGroup, with no lookup and no null check.
            // This cast runs after six lookups, so a root that is not a LinearLayout fails here
            // with ClassCastException rather than with the missing-view message.
            LinearLayout monthMoneyCalGroup = (LinearLayout) rootView;

            id = R.id.month_text;
            TextView monthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (monthText == null) {
                break missingId;
            }

            id = R.id.month_view;
            LinearLayout monthView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (monthView == null) {
                break missingId;
            }

            return new PersonTaxViewContent1Binding((LinearLayout) rootView, earmarkedText,
                    earmarkedView, incomeTitle, incomeView, insuranceText, insuranceView,
                    monthMoneyCalGroup, monthText, monthView);
        }
        // Reached only through a break; id holds whichever of the eight looked-up IDs first came
        // back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
