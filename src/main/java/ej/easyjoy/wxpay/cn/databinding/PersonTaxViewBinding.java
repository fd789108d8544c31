/*
 * Holds typed references to the views of the person_tax_view layout: a FrameLayout root with
 * TextViews, EditTexts, LinearLayouts, a ScrollView and two RadioButtons. Both inflate methods end
 * in bind, and bind can also be given a root inflated elsewhere. bind looks up the thirteen child
 * views in a fixed order and builds the binding only if every one is found. If any is absent, it
 * throws with the resource name of the first missing ID. Once built, every field is final and
 * non-null, and getRoot returns the FrameLayout so the caller can place it in a view hierarchy.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PersonTaxViewBinding {
    /**
     * Same object that was passed to bind, cast to FrameLayout; reachable only through getRoot.
     */
    private final FrameLayout rootView;

    public final TextView calculate;

    public final TextView earmarkedText;

    public final LinearLayout earmarkedView;

    public final TextView incomeTitle;

    public final EditText incomeView;

    public final EditText insuranceText;

    public final LinearLayout insuranceView;

    public final RadioButton monthMoney;

    public final LinearLayout monthSettingGroup;

    public final TextView monthText;

    public final LinearLayout monthView;

    public final ScrollView scrollView;

    public final RadioButton yearMoney;

    /**
     * Private so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private PersonTaxViewBinding(FrameLayout rootView, TextView calculate,
            TextView earmarkedText, LinearLayout earmarkedView,
            TextView incomeTitle, EditText incomeView,
            EditText insuranceText, LinearLayout insuranceView,
            RadioButton monthMoney, LinearLayout monthSettingGroup,
            TextView monthText, LinearLayout monthView, ScrollView scrollView,
            RadioButton yearMoney) {
        this.rootView = rootView;
        this.calculate = calculate;
        this.earmarkedText = earmarkedText;
        this.earmarkedView = earmarkedView;
        this.incomeTitle = incomeTitle;
        this.incomeView = incomeView;
        this.insuranceText = insuranceText;
        this.insuranceView = insuranceView;
        this.monthMoney = monthMoney;
        this.monthSettingGroup = monthSettingGroup;
        this.monthText = monthText;
        this.monthView = monthView;
        this.scrollView = scrollView;
        this.yearMoney = yearMoney;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and container-dependent layout
     * parameters from the XML root are not applied; the caller must add getRoot to a hierarchy
     * itself.
     */
    public static PersonTaxViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PersonTaxViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it build the root's
        // layout parameters from that parent, and the inflated root, not the parent, is what comes
        // back and is handed to bind.
        View root = inflater.inflate(R.layout.person_tax_view, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException; the one-argument inflate passes false and never gets here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be the FrameLayout root of person_tax_view. Each lookup result is cast
     * to its declared widget type, so a view of another type under a matching ID throws
     * ClassCastException, as does a root that is not a FrameLayout.
     */
    public static PersonTaxViewBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so when a lookup returns null and breaks out of this
        // labelled block, id still holds the ID that was missing. Checks run in declaration order
        // and only the first miss is reported. For example, if both month_text and year_money are
        // absent, the message names month_text.
        missingId: {
            id = R.id.calculate;
            TextView calculate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (calculate == null) {
                break missingId;
            }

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

            id = R.id.month_money;
            RadioButton monthMoney = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (monthMoney == null) {
                break missingId;
            }

            id = R.id.month_setting_group;
            LinearLayout monthSettingGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (monthSettingGroup == null) {
                break missingId;
            }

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

            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.year_money;
            RadioButton yearMoney = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (yearMoney == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null views.
            return new PersonTaxViewBinding((FrameLayout) rootView, calculate, earmarkedText,
                    earmarkedView, incomeTitle, incomeView, insuranceText, insuranceView, monthMoney,
                    monthSettingGroup, monthText, monthView, scrollView, yearMoney);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any required view therefore fails here at bind time instead of yielding
        // a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
