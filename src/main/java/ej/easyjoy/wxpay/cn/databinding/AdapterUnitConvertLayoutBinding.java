/*
 * Binds the unit-convert row layout, exposing the converted value text, the unit name text and the
 * root LinearLayout. inflate delegates to bind, which checks each required child in turn and fails
 * on the first one missing.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterUnitConvertLayoutBinding {
  /**
   * Same object as the public rootView field; getRoot returns it.
   */
  private final LinearLayout rootView_;

  public final TextView convertValueView;

  public final LinearLayout rootView;

  public final TextView unitNameView;

  private AdapterUnitConvertLayoutBinding(LinearLayout rootView_, TextView convertValueView,
      LinearLayout rootView, TextView unitNameView) {
    this.rootView_ = rootView_;
    this.convertValueView = convertValueView;
    this.rootView = rootView;
    this.unitNameView = unitNameView;
  }

  public LinearLayout getRoot() {
    return rootView_;
  }

  public static AdapterUnitConvertLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterUnitConvertLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_unit_convert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterUnitConvertLayoutBinding bind(View rootView) {
    // The lookup searches the root's descendants for the id, and a null result means the layout
    // has no such view.
    TextView convertValueView = (TextView) ViewBindings.findChildViewById(rootView, R.id.convert_value_view);
    if (convertValueView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.convert_value_view)));
    }
    // The root is cast here, between the two lookups. A root that is not a LinearLayout therefore
    // throws ClassCastException before the unit name view is checked.
    LinearLayout rootView0 = (LinearLayout) rootView;

    TextView unitNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit_name_view);
    if (unitNameView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.unit_name_view)));
    }
    return new AdapterUnitConvertLayoutBinding((LinearLayout) rootView, convertValueView, rootView0,
        unitNameView);
  }
}
