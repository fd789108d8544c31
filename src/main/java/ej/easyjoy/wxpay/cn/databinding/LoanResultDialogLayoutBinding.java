/*
 * Wraps the loan_result_dialog_layout layout, a LinearLayout root with seven TextViews. inflate
 * builds the tree and passes it to bind, which looks each view up by id. bind returns a binding
 * holding all seven, or throws naming the first one that is absent. Callers reach the TextViews
 * through the public fields and the whole tree through getRoot.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class LoanResultDialogLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView interestTotal;

  @NonNull
  public final TextView loanTotal;

  @NonNull
  public final TextView monthDecline;

  @NonNull
  public final TextView monthPay;

  @NonNull
  public final TextView monthPayTitle;

  @NonNull
  public final TextView repaymentTotal;

  /**
   * Parameter order follows the alphabetical field order, and bind passes arguments in that same
   * order. Because all seven are TextViews, reordering one side without the other would compile
   * and silently swap views.
   */
  private LoanResultDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView details,
      @NonNull TextView interestTotal, @NonNull TextView loanTotal,
      @NonNull TextView monthDecline, @NonNull TextView monthPay,
      @NonNull TextView monthPayTitle, @NonNull TextView repaymentTotal) {
    this.rootView = rootView;
    this.details = details;
    this.interestTotal = interestTotal;
    this.loanTotal = loanTotal;
    this.monthDecline = monthDecline;
    this.monthPay = monthPay;
    this.monthPayTitle = monthPayTitle;
    this.repaymentTotal = repaymentTotal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanResultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanResultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The branch below adds the root to parent, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.loan_result_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanResultDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    // Seven lookups run in a row. If month_pay is found but month_pay_title is missing, id is
    // R.id.month_pay_title when the break jumps to the throw.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.interest_total;
      TextView interestTotal = ViewBindings.findChildViewById(rootView, id);
      if (interestTotal == null) {
        break missingId;
      }

      id = R.id.loan_total;
      TextView loanTotal = ViewBindings.findChildViewById(rootView, id);
      if (loanTotal == null) {
        break missingId;
      }

      id = R.id.month_decline;
      TextView monthDecline = ViewBindings.findChildViewById(rootView, id);
      if (monthDecline == null) {
        break missingId;
      }

      id = R.id.month_pay;
      TextView monthPay = ViewBindings.findChildViewById(rootView, id);
      if (monthPay == null) {
        break missingId;
      }

      id = R.id.month_pay_title;
      TextView monthPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthPayTitle == null) {
        break missingId;
      }

      id = R.id.repayment_total;
      TextView repaymentTotal = ViewBindings.findChildViewById(rootView, id);
      if (repaymentTotal == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires a LinearLayout at
      // the top of the layout.
      return new LoanResultDialogLayoutBinding((LinearLayout) rootView, details, interestTotal,
          loanTotal, monthDecline, monthPay, monthPayTitle, repaymentTotal);
    }
    // The message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
