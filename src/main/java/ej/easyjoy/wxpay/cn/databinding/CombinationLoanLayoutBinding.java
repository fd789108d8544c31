/*
 * Binds the combination_loan_layout view tree, which holds two amount entries, each an EditText
 * with a TextView title inside a LinearLayout group. inflate builds the tree and passes its root
 * to bind, which checks the six child ids in a fixed order and stores the root itself as
 * combinationLoanView. The first id not found stops bind with a NullPointerException naming it, so
 * callers never receive a partly filled binding.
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

public final class CombinationLoanLayoutBinding {
  /**
   * The inflated root; combinationLoanView refers to the same object.
   */
  private final LinearLayout rootView;

  /**
   * combinationLoanMoney1 and combinationLoanMoney2 are the EditText fields; their titles and
   * groups are separate views found by their own ids.
   */
  public final EditText combinationLoanMoney1;

  public final LinearLayout combinationLoanMoney1Group;

  public final TextView combinationLoanMoney1Title;

  public final EditText combinationLoanMoney2;

  public final LinearLayout combinationLoanMoney2Group;

  public final TextView combinationLoanMoney2Title;

  /**
   * Set from the root by cast, not by id lookup, so it cannot cause the missing-view error.
   */
  public final LinearLayout combinationLoanView;

  private CombinationLoanLayoutBinding(LinearLayout rootView, EditText combinationLoanMoney1,
      LinearLayout combinationLoanMoney1Group, TextView combinationLoanMoney1Title,
      EditText combinationLoanMoney2, LinearLayout combinationLoanMoney2Group,
      TextView combinationLoanMoney2Title, LinearLayout combinationLoanView) {
    this.rootView = rootView;
    this.combinationLoanMoney1 = combinationLoanMoney1;
    this.combinationLoanMoney1Group = combinationLoanMoney1Group;
    this.combinationLoanMoney1Title = combinationLoanMoney1Title;
    this.combinationLoanMoney2 = combinationLoanMoney2;
    this.combinationLoanMoney2Group = combinationLoanMoney2Group;
    this.combinationLoanMoney2Title = combinationLoanMoney2Title;
    this.combinationLoanView = combinationLoanView;
  }

  public static CombinationLoanLayoutBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup; a break out of this labeled block therefore leaves id
    // holding the first missing view's id, and later lookups are skipped.
    missingId: {
      id = R.id.combination_loan_money_1;
      EditText combinationLoanMoney1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (combinationLoanMoney1 == null) {
        break missingId;
      }

      id = R.id.combination_loan_money_1_group;
      LinearLayout combinationLoanMoney1Group = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (combinationLoanMoney1Group == null) {
        break missingId;
      }

      id = R.id.combination_loan_money_1_title;
      TextView combinationLoanMoney1Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (combinationLoanMoney1Title == null) {
        break missingId;
      }

      id = R.id.combination_loan_money_2;
      EditText combinationLoanMoney2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (combinationLoanMoney2 == null) {
        break missingId;
      }

      id = R.id.combination_loan_money_2_group;
      LinearLayout combinationLoanMoney2Group = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (combinationLoanMoney2Group == null) {
        break missingId;
      }

      id = R.id.combination_loan_money_2_title;
      TextView combinationLoanMoney2Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (combinationLoanMoney2Title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, which the missing-id
      // path does not handle.
      LinearLayout combinationLoanView = (LinearLayout) rootView;

      return new CombinationLoanLayoutBinding((LinearLayout) rootView, combinationLoanMoney1,
          combinationLoanMoney1Group, combinationLoanMoney1Title, combinationLoanMoney2,
          combinationLoanMoney2Group, combinationLoanMoney2Title, combinationLoanView);
    }
    // getResourceName maps the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CombinationLoanLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CombinationLoanLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false keeps inflate from returning parent, so bind receives this layout's
    // root; attaching happens below only if requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.combination_loan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
