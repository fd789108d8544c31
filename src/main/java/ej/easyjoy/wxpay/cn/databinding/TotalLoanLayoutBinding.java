/*
 * Binds the total loan input layout, exposing an EditText for the amount, its title TextView and
 * the root LinearLayout. inflate produces the tree and passes it to bind. bind finds the two
 * children by id and fails with a NullPointerException naming the first one absent.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class TotalLoanLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText totalLoanMoney;

  @NonNull
  public final TextView totalLoanMoneyTitle;

  @NonNull
  public final LinearLayout totalLoanView;

  private TotalLoanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText totalLoanMoney, @NonNull TextView totalLoanMoneyTitle,
      @NonNull LinearLayout totalLoanView) {
    this.rootView = rootView;
    this.totalLoanMoney = totalLoanMoney;
    this.totalLoanMoneyTitle = totalLoanMoneyTitle;
    this.totalLoanView = totalLoanView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalLoanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalLoanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the returned root the inflated layout. When attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.total_loan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalLoanLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.total_loan_money;
      EditText totalLoanMoney = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (totalLoanMoney == null) {
        break missingId;
      }

      id = R.id.total_loan_money_title;
      TextView totalLoanMoneyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalLoanMoneyTitle == null) {
        break missingId;
      }

      // totalLoanView is rootView cast, so it is the same object getRoot returns and needs no
      // lookup. Only the two children can be reported missing.
      LinearLayout totalLoanView = (LinearLayout) rootView;

      return new TotalLoanLayoutBinding((LinearLayout) rootView, totalLoanMoney,
          totalLoanMoneyTitle, totalLoanView);
    }
    // id still holds the failing lookup, for example R.id.total_loan_money_title when only the
    // EditText was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
