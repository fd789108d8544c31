/*
 * Binds the custom_date_picker_layout view tree: three CustomNumberPicker wheels for day, month
 * and year plus cancel and confirm text views under a LinearLayout root. inflate inflates it
 * unattached, optionally adds it to parent, and delegates to bind, which finds each child by ID
 * and casts it to its declared type. bind throws a NullPointerException naming the first missing
 * ID in the order day, cancel, confirm, month, year, so a returned binding has every field set.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.booking.widget.CustomNumberPicker;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class CustomDatePickerLayoutBinding {
  private final LinearLayout rootView;

  public final CustomNumberPicker dayView;

  public final TextView dialogCancel;

  public final TextView dialogConfirm;

  public final CustomNumberPicker monthView;

  public final CustomNumberPicker yearView;

  private CustomDatePickerLayoutBinding(LinearLayout rootView,
      CustomNumberPicker dayView, TextView dialogCancel,
      TextView dialogConfirm, CustomNumberPicker monthView,
      CustomNumberPicker yearView) {
    this.rootView = rootView;
    this.dayView = dayView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.monthView = monthView;
    this.yearView = yearView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomDatePickerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent without attaching lets the root take that parent's layout parameters; addView
   * is called only when attachToParent is true, which then needs a non-null parent.
   */
  public static CustomDatePickerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomDatePickerLayoutBinding bind(View rootView) {
    // Any missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.day_view;
      // The cast needs the view at day_view to be a CustomNumberPicker or a subclass; any other
      // class throws ClassCastException.
      CustomNumberPicker dayView = (CustomNumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView dialogConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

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

      return new CustomDatePickerLayoutBinding((LinearLayout) rootView, dayView, dialogCancel,
          dialogConfirm, monthView, yearView);
    }
    // For example, if day_view and the two dialog text views are found but month_view is missing,
    // id holds R.id.month_view and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
