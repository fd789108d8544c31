/*
 * Binds one item row made of a CheckBox, a TextView and an EditText under a LinearLayout root.
 * Either inflate overload creates the layout and passes its root to bind. bind finds the three
 * children by id and returns a binding holding them, or throws NullPointerException naming the
 * first id it cannot find. The root is not looked up; it is the view passed to bind, cast to
 * LinearLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTaxSpecialDeductionBinding {
  /**
   * Returned by both getRoot and getRootLayout.
   */
  private final LinearLayout rootView;

  public final CheckBox deductionCheck;

  public final TextView deductionName;

  public final EditText deductionValue;

  private ItemTaxSpecialDeductionBinding(LinearLayout rootView, CheckBox deductionCheck,
      TextView deductionName, EditText deductionValue) {
    this.rootView = rootView;
    this.deductionCheck = deductionCheck;
    this.deductionName = deductionName;
    this.deductionValue = deductionValue;
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static ItemTaxSpecialDeductionBinding bind(View view) {
    int id;
    // Each lookup records its id first, so a null result breaks out with the failing id known;
    // checks run in the order written.
    missingId: {
      id = R.id.deduction_check;
      CheckBox deductionCheck = ViewBindings.findChildViewById(view, R.id.deduction_check);
      if (deductionCheck == null) {
        break missingId;
      }

      id = R.id.deduction_name;
      TextView deductionName = ViewBindings.findChildViewById(view, R.id.deduction_name);
      if (deductionName == null) {
        break missingId;
      }

      id = R.id.deduction_value;
      EditText deductionValue = ViewBindings.findChildViewById(view, R.id.deduction_value);
      if (deductionValue == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported by name before any
      // ClassCastException from a root of the wrong type.
      return new ItemTaxSpecialDeductionBinding((LinearLayout) view, deductionCheck,
          deductionName, deductionValue);
    }
    // Reached only through a break; builds the message from the failed id's resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemTaxSpecialDeductionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTaxSpecialDeductionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind sees the layout's own root; parent still provides layout params.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_tax_special_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return rootView;
  }
}
