/*
 * Binds the elements_details_adapter_layout view tree. Its children are two TextViews
 * (property_name_view and property_value_view) and one ImageView (property_value_view_1). The
 * inflate overloads pass the inflated root to bind. bind looks up the three ids in order and
 * returns the binding, or throws naming the first one missing.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ElementsDetailsAdapterLayoutBinding {
  private final LinearLayout rootView;

  public final TextView propertyNameView;

  public final TextView propertyValueView;

  /**
   * Unlike propertyValueView, this is an ImageView. A view with this id that is of another type
   * makes bind throw ClassCastException.
   */
  public final ImageView propertyValueView1;

  private ElementsDetailsAdapterLayoutBinding(LinearLayout rootView,
      TextView propertyNameView, TextView propertyValueView,
      ImageView propertyValueView1) {
    this.rootView = rootView;
    this.propertyNameView = propertyNameView;
    this.propertyValueView = propertyValueView;
    this.propertyValueView1 = propertyValueView1;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementsDetailsAdapterLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElementsDetailsAdapterLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. Attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.elements_details_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ElementsDetailsAdapterLayoutBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.property_name_view;
      TextView propertyNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (propertyNameView == null) {
        break missingId;
      }

      id = R.id.property_value_view;
      TextView propertyValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (propertyValueView == null) {
        break missingId;
      }

      // Last lookup. Reaching it means both TextViews were found.
      id = R.id.property_value_view_1;
      ImageView propertyValueView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (propertyValueView1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a LinearLayout.
      return new ElementsDetailsAdapterLayoutBinding((LinearLayout) rootView, propertyNameView,
          propertyValueView, propertyValueView1);
    }
    // id names the lookup that returned null. For example, if property_value_view is absent, the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
