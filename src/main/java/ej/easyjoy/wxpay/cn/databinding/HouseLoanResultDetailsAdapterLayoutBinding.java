/*
 * Binds one row of a results list: five TextViews found by id under a LinearLayout root. Callers
 * inflate through either overload or call bind on an existing view. bind fills the fields and
 * returns a new binding, or throws NullPointerException naming the first id it could not find. The
 * root is stored twice, privately as rootLayout and publicly as rootView, and both name the same
 * object.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class HouseLoanResultDetailsAdapterLayoutBinding {
  /**
   * Backing value for getRoot and getRootLayout.
   */
  private final LinearLayout rootLayout;

  public final TextView monthsInterestView;

  public final TextView monthsPrincipalView;

  public final TextView monthsTotalView;

  public final TextView numberView;

  /**
   * Not looked up by id; it is the root cast to LinearLayout, identical to rootLayout.
   */
  public final LinearLayout rootView;

  public final TextView surplusTotalView;

  /**
   * Several parameters share the type TextView, so the positional order here and in the call at
   * the end of bind must match. A swap would still compile but bind the wrong views.
   */
  private HouseLoanResultDetailsAdapterLayoutBinding(LinearLayout rootLayout,
      TextView monthsInterestView, TextView monthsPrincipalView, TextView monthsTotalView,
      TextView numberView, LinearLayout rootView, TextView surplusTotalView) {
    this.rootLayout = rootLayout;
    this.monthsInterestView = monthsInterestView;
    this.monthsPrincipalView = monthsPrincipalView;
    this.monthsTotalView = monthsTotalView;
    this.numberView = numberView;
    this.rootView = rootView;
    this.surplusTotalView = surplusTotalView;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  public static HouseLoanResultDetailsAdapterLayoutBinding bind(View view) {
    int id;
    // Lookups run in this order and each sets id first, so the error names the earliest missing
    // view in this sequence.
    missingId: {
      id = R.id.months_interest_view;
      TextView monthsInterestView = ViewBindings.findChildViewById(view, R.id.months_interest_view);
      if (monthsInterestView == null) {
        break missingId;
      }

      id = R.id.months_principal_view;
      TextView monthsPrincipalView = ViewBindings.findChildViewById(view, R.id.months_principal_view);
      if (monthsPrincipalView == null) {
        break missingId;
      }

      id = R.id.months_total_view;
      TextView monthsTotalView = ViewBindings.findChildViewById(view, R.id.months_total_view);
      if (monthsTotalView == null) {
        break missingId;
      }

      id = R.id.number_view;
      TextView numberView = ViewBindings.findChildViewById(view, R.id.number_view);
      if (numberView == null) {
        break missingId;
      }

      // The cast runs before the surplus_total_view lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when that view is present or missing.
      LinearLayout rootView = (LinearLayout) view;

      id = R.id.surplus_total_view;
      TextView surplusTotalView = ViewBindings.findChildViewById(view, R.id.surplus_total_view);
      if (surplusTotalView == null) {
        break missingId;
      }

      return new HouseLoanResultDetailsAdapterLayoutBinding((LinearLayout) view,
          monthsInterestView, monthsPrincipalView, monthsTotalView, numberView, rootView,
          surplusTotalView);
    }
    // Reached only by a break; the resource name of the recorded id goes into the exception text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HouseLoanResultDetailsAdapterLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HouseLoanResultDetailsAdapterLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always receives the layout's own root. The parent still
    // supplies layout params, and addView below attaches only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.house_loan_result_details_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return rootLayout;
  }
}
