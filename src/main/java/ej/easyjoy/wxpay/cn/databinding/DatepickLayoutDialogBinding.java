/*
 * Binds the datepick_layout_dialog tree under a FrameLayout root: two text views, a MyDatePicker
 * and a plain View. inflate builds it unattached, adds it to the parent when asked, and hands the
 * root to bind. bind requires all four children, checked in declaration order, and throws a
 * NullPointerException naming the first missing ID.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ej.easyjoy.cal.wheelview.MyDatePicker;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class DatepickLayoutDialogBinding {
  private final FrameLayout rootView;

  public final TextView datepickerBtsure;

  public final TextView datepickerDateAndWeekday;

  public final MyDatePicker datepickerLayout;

  /**
   * Typed only as View, so any widget class with the sper ID satisfies the binding.
   */
  public final View sper;

  private DatepickLayoutDialogBinding(FrameLayout rootView,
      TextView datepickerBtsure, TextView datepickerDateAndWeekday,
      MyDatePicker datepickerLayout, View sper) {
    this.rootView = rootView;
    this.datepickerBtsure = datepickerBtsure;
    this.datepickerDateAndWeekday = datepickerDateAndWeekday;
    this.datepickerLayout = datepickerLayout;
    this.sper = sper;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DatepickLayoutDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters; attaching happens by addView
   * when attachToParent is true, which then needs a non-null parent.
   */
  public static DatepickLayoutDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datepick_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DatepickLayoutDialogBinding bind(View rootView) {
    // Any missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.datepicker_btsure;
      TextView datepickerBtsure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (datepickerBtsure == null) {
        break missingId;
      }

      id = R.id.datepicker_date_and_weekday;
      TextView datepickerDateAndWeekday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (datepickerDateAndWeekday == null) {
        break missingId;
      }

      id = R.id.datepicker_layout;
      MyDatePicker datepickerLayout = (MyDatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datepickerLayout == null) {
        break missingId;
      }

      id = R.id.sper;
      // No cast is applied, so this lookup can fail only by returning null, unlike the three typed
      // lookups above it.
      View sper = ViewBindings.findChildViewById(rootView, id);
      if (sper == null) {
        break missingId;
      }

      return new DatepickLayoutDialogBinding((FrameLayout) rootView, datepickerBtsure,
          datepickerDateAndWeekday, datepickerLayout, sper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
