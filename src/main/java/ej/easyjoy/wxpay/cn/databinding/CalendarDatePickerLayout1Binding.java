/*
 * Binds the calendar_date_picker_layout_1 view tree: inflate creates it under an optional parent
 * and hands the root to bind, which looks up the two button TextViews, the title, the timepicker
 * container and six WheelView columns from year through second. Lookups run in a fixed order, and
 * the first missing one aborts bind with a NullPointerException naming that id, so callers get
 * either a fully populated binding or none.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class CalendarDatePickerLayout1Binding {
  /**
   * Root of the inflated layout, also exposed as rootDialog; returned by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView cancelButton;

  public final TextView confirmButton;

  public final WheelView day;

  public final WheelView hour;

  public final WheelView min;

  public final WheelView month;

  /**
   * Not a child lookup: bind stores the root itself here, so it is the same object getRoot
   * returns.
   */
  public final LinearLayout rootDialog;

  public final WheelView second;

  public final LinearLayout timepicker;

  public final TextView titleView;

  public final WheelView year;

  private CalendarDatePickerLayout1Binding(LinearLayout rootView, TextView cancelButton,
      TextView confirmButton, WheelView day, WheelView hour, WheelView min, WheelView month,
      LinearLayout rootDialog, WheelView second, LinearLayout timepicker, TextView titleView,
      WheelView year) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.rootDialog = rootDialog;
    this.second = second;
    this.timepicker = timepicker;
    this.titleView = titleView;
    this.year = year;
  }

  public static CalendarDatePickerLayout1Binding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check breaks out of this labeled block it
    // still holds the id that was not found.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than findChildViewById, so it cannot be missing; a root
      // that is not a LinearLayout would throw ClassCastException here instead.
      LinearLayout rootDialog = (LinearLayout) rootView;

      id = R.id.second;
      WheelView second = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new CalendarDatePickerLayout1Binding((LinearLayout) rootView, cancelButton,
          confirmButton, day, hour, min, month, rootDialog, second, timepicker, titleView, year);
    }
    // Only reached via break: converts the last id tried to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CalendarDatePickerLayout1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarDatePickerLayout1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false here keeps inflate returning the layout root rather than parent; the
    // manual addView below then attaches it if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_date_picker_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
