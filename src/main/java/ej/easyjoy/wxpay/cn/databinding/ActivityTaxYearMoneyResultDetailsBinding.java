/*
 * Binds the activity_tax_year_money_result_details layout, whose root is a LinearLayout holding
 * five TextViews. bind looks each one up by ID in a fixed order. It either returns a binding with
 * every field set or throws naming the first ID not found. inflate builds the tree and always goes
 * through bind, so an inflated binding passed the same checks. The fields are final and fixed at
 * construction.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("ALL")
public final class ActivityTaxYearMoneyResultDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five children are plain TextViews; this class sets no text on them.
   */
  @NonNull
  public final TextView money;

  @NonNull
  public final TextView preMoney;

  @NonNull
  public final TextView quickDeduction;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView tax;

  private ActivityTaxYearMoneyResultDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView money, @NonNull TextView preMoney, @NonNull TextView quickDeduction,
      @NonNull TextView rate, @NonNull TextView tax) {
    this.rootView = rootView;
    this.money = money;
    this.preMoney = preMoney;
    this.quickDeduction = quickDeduction;
    this.rate = rate;
    this.tax = tax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxYearMoneyResultDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxYearMoneyResultDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root. Attaching, when asked, is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_tax_year_money_result_details, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxYearMoneyResultDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // If money is absent, id stays at R.id.money and none of the four later IDs are looked up.
      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.pre_money;
      TextView preMoney = ViewBindings.findChildViewById(rootView, id);
      if (preMoney == null) {
        break missingId;
      }

      id = R.id.quick_deduction;
      TextView quickDeduction = ViewBindings.findChildViewById(rootView, id);
      if (quickDeduction == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.tax;
      TextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ActivityTaxYearMoneyResultDetailsBinding((LinearLayout) rootView, money, preMoney,
          quickDeduction, rate, tax);
    }
    // id still holds the ID whose lookup failed; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
