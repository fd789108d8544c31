/*
 * Wraps the unit-convert kind row layout. inflate turns the layout resource into views, and bind
 * finds the single kind-name text view and returns it with the root.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterUnitConvertLayout1Binding {
  private final LinearLayout rootView_;

  public final TextView kindNameView;

  public final LinearLayout rootView;

  private AdapterUnitConvertLayout1Binding(LinearLayout rootView_, TextView kindNameView,
      LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.kindNameView = kindNameView;
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView_;
  }

  public static AdapterUnitConvertLayout1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterUnitConvertLayout1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so the parent's layout params apply. Attaching,
    // if asked, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_unit_convert_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterUnitConvertLayout1Binding bind(View rootView) {
    // A missing view makes bind throw a NullPointerException whose message names the id's
    // resource. A layout and id mismatch therefore shows up at bind time rather than on later use.
    TextView kindNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.kind_name_view);
    if (kindNameView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.kind_name_view)));
    }
    LinearLayout rootView0 = (LinearLayout) rootView;

    return new AdapterUnitConvertLayout1Binding((LinearLayout) rootView, kindNameView, rootView0);
  }
}
