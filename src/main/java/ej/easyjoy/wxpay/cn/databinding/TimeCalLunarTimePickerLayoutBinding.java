/*
 * Binds the lunar time picker layout: a LinearLayout root holding a timepicker LinearLayout and
 * six WheelViews named year, month, day, hour, min and second. inflate builds the view tree from
 * its own layout resource and hands it to bind. bind resolves every wheel by id and stops at the
 * first missing one with a NullPointerException. The finished object only stores the references
 * and sets no wheel content or listeners.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class TimeCalLunarTimePickerLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final LinearLayout rootDialog;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  private TimeCalLunarTimePickerLayoutBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull LinearLayout rootDialog, @NonNull WheelView second,
      @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.rootDialog = rootDialog;
    this.second = second;
    this.timepicker = timepicker;
    this.year = year;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeCalLunarTimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The returned binding's getRoot is the
   * inflated root, never parent.
   */
  @NonNull
  public static TimeCalLunarTimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_cal_lunar_time_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeCalLunarTimePickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run day, hour, min, month, second, timepicker, year, and that order decides which
      // id is reported when several are absent. With day present and hour missing, the message
      // names hour and nothing later is searched.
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

      // rootDialog is the root itself, taken by cast rather than searched, so it can never be the
      // missing view. The cast throws ClassCastException if the root is not a LinearLayout.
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

      id = R.id.year;
      WheelView year = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new TimeCalLunarTimePickerLayoutBinding((LinearLayout) rootView, day, hour, min, month,
          rootDialog, second, timepicker, year);
    }
    // id holds the last lookup tried, which is the one that failed, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
