/*
 * Wraps the view tree of the activity_personal_tax_result_simple layout and hands out its eight
 * text views as typed fields. Callers either inflate the layout through an inflate overload, and
 * both overloads end in bind, or they pass a root inflated elsewhere straight to bind. bind looks
 * each required child up by id and builds the object through the private constructor only when all
 * eight are found. Otherwise it throws, naming the first missing id. After that, each field holds
 * the same view for the life of the object.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityPersonalTaxResultSimpleBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView insurance;

  @NonNull
  public final TextView payTaxView;

  @NonNull
  public final TextView personalTax;

  @NonNull
  public final TextView practicalMoney;

  @NonNull
  public final TextView preTaxMoney;

  @NonNull
  public final TextView shouldTaxView;

  @NonNull
  public final TextView specialView;

  @NonNull
  public final TextView taxRate;

  /**
   * Private, so instances exist only after bind has found every child; no argument is checked
   * here.
   */
  private ActivityPersonalTaxResultSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView insurance, @NonNull TextView payTaxView, @NonNull TextView personalTax,
      @NonNull TextView practicalMoney, @NonNull TextView preTaxMoney,
      @NonNull TextView shouldTaxView, @NonNull TextView specialView, @NonNull TextView taxRate) {
    this.rootView = rootView;
    this.insurance = insurance;
    this.payTaxView = payTaxView;
    this.personalTax = personalTax;
    this.practicalMoney = practicalMoney;
    this.preTaxMoney = preTaxMoney;
    this.shouldTaxView = shouldTaxView;
    this.specialView = specialView;
    this.taxRate = taxRate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalTaxResultSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params against, and
    // the result is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalTaxResultSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params fit it. With attach false the inflater
    // returns the inflated root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_personal_tax_result_simple, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalTaxResultSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.insurance;
      TextView insurance = ViewBindings.findChildViewById(rootView, id);
      if (insurance == null) {
        break missingId;
      }

      id = R.id.pay_tax_view;
      TextView payTaxView = ViewBindings.findChildViewById(rootView, id);
      if (payTaxView == null) {
        break missingId;
      }

      id = R.id.personal_tax;
      TextView personalTax = ViewBindings.findChildViewById(rootView, id);
      if (personalTax == null) {
        break missingId;
      }

      id = R.id.practical_money;
      TextView practicalMoney = ViewBindings.findChildViewById(rootView, id);
      if (practicalMoney == null) {
        break missingId;
      }

      id = R.id.pre_tax_money;
      TextView preTaxMoney = ViewBindings.findChildViewById(rootView, id);
      if (preTaxMoney == null) {
        break missingId;
      }

      id = R.id.should_tax_view;
      TextView shouldTaxView = ViewBindings.findChildViewById(rootView, id);
      if (shouldTaxView == null) {
        break missingId;
      }

      id = R.id.special_view;
      TextView specialView = ViewBindings.findChildViewById(rootView, id);
      if (specialView == null) {
        break missingId;
      }

      id = R.id.tax_rate;
      TextView taxRate = ViewBindings.findChildViewById(rootView, id);
      if (taxRate == null) {
        break missingId;
      }

      return new ActivityPersonalTaxResultSimpleBinding((LinearLayout) rootView, insurance,
          payTaxView, personalTax, practicalMoney, preTaxMoney, shouldTaxView, specialView, taxRate);
    }
    // Example: if insurance is found but pay_tax_view is not, id still holds R.id.pay_tax_view,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
