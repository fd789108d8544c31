/*
 * Gives typed access to the views of R.layout.fragment_house_loan_result_dialog_layout: a
 * FrameLayout closeView and seven TextViews under a LinearLayout root. inflate creates the tree
 * and passes its root to bind. bind checks the eight ids one after another and constructs the
 * object only when every one resolves, so a built instance never holds a null field. Callers read
 * or set the TextViews through the public final fields; the class keeps nothing besides these
 * references.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHouseLoanResultDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeView;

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
   * Receives only views that bind has already found, so no instance can exist with a null field.
   */
  private FragmentHouseLoanResultDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closeView, @NonNull TextView details, @NonNull TextView interestTotal,
      @NonNull TextView loanTotal, @NonNull TextView monthDecline, @NonNull TextView monthPay,
      @NonNull TextView monthPayTitle, @NonNull TextView repaymentTotal) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.details = details;
    this.interestTotal = interestTotal;
    this.loanTotal = loanTotal;
    this.monthDecline = monthDecline;
    this.monthPay = monthPay;
    this.monthPayTitle = monthPayTitle;
    this.repaymentTotal = repaymentTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseLoanResultDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller attaches getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseLoanResultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root instead of parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_house_loan_result_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseLoanResultDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is close_view, details, interest_total, loan_total, month_decline, month_pay,
    // month_pay_title, repayment_total; if month_pay and repayment_total are both absent, only
    // month_pay is reported.
    missingId: {
      id = R.id.close_view;
      FrameLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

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

      return new FragmentHouseLoanResultDialogLayoutBinding((LinearLayout) rootView, closeView,
          details, interestTotal, loanTotal, monthDecline, monthPay, monthPayTitle, repaymentTotal);
    }
    // getResourceName turns the integer id into its package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
