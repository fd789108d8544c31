/*
 * Holds typed references to the person_tax_view_content_2 layout: its LinearLayout root, also
 * exposed as yearMoneyCalGroup, plus one TextView and one EditText found beneath it. Both inflate
 * paths end in bind, which checks the two children in order and throws naming the first missing
 * one.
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

public final class PersonTaxViewContent2Binding {
    private final LinearLayout rootView;

    public final LinearLayout yearMoneyCalGroup;

    public final TextView yearMoneyTitle;

    public final EditText yearMoneyView;

    private PersonTaxViewContent2Binding(LinearLayout rootView,
            LinearLayout yearMoneyCalGroup, TextView yearMoneyTitle,
            EditText yearMoneyView) {
        this.rootView = rootView;
        this.yearMoneyCalGroup = yearMoneyCalGroup;
        this.yearMoneyTitle = yearMoneyTitle;
        this.yearMoneyView = yearMoneyView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PersonTaxViewContent2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PersonTaxViewContent2Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; a given parent only supplies layout parameters, and
        // attachment, when requested, happens through addView.
        View root = inflater.inflate(R.layout.person_tax_view_content_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PersonTaxViewContent2Binding bind(View rootView) {
        int id;
        missingId: {
            // The root doubles as yearMoneyCalGroup without a lookup. This cast runs first, so a
            // root that is not a LinearLayout fails with ClassCastException before any child is
            // searched.
            LinearLayout yearMoneyCalGroup = (LinearLayout) rootView;

            id = R.id.year_money_title;
            TextView yearMoneyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yearMoneyTitle == null) {
                break missingId;
            }

            id = R.id.year_money_view;
            EditText yearMoneyView = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (yearMoneyView == null) {
                break missingId;
            }

            return new PersonTaxViewContent2Binding((LinearLayout) rootView, yearMoneyCalGroup,
                    yearMoneyTitle, yearMoneyView);
        }
        // id holds year_money_title or year_money_view, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
