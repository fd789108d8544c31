/*
 * Binds the date_popup_window_layout tree, giving typed access to its month and year
 * CustomNumberPicker views under a LinearLayout root. inflate inflates unattached, adds to the
 * parent only on request, and passes the root to bind, which looks up month_view then year_view
 * and throws a NullPointerException naming the first one missing.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ej.easyjoy.booking.widget.CustomNumberPicker;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class DatePopupWindowLayoutBinding {
  private final LinearLayout rootView;

  public final CustomNumberPicker monthView;

  public final CustomNumberPicker yearView;

  private DatePopupWindowLayoutBinding(LinearLayout rootView,
      CustomNumberPicker monthView, CustomNumberPicker yearView) {
    this.rootView = rootView;
    this.monthView = monthView;
    this.yearView = yearView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DatePopupWindowLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the returned root has no parent yet; when true, parent must be
   * non-null because addView is called on it.
   */
  public static DatePopupWindowLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_popup_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DatePopupWindowLayoutBinding bind(View rootView) {
    // Any missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.month_view;
      CustomNumberPicker monthView = (CustomNumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.year_view;
      CustomNumberPicker yearView = (CustomNumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root class throws ClassCastException
      // after both lookups succeed.
      return new DatePopupWindowLayoutBinding((LinearLayout) rootView, monthView, yearView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
