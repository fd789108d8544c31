/*
 * Binds the fragment_age_cal tree and exposes eight child views found by id: start and end
 * LinearLayout groups, TextViews whose ids carry time and lunar_time for each side, the cal_button
 * TextView and the back_today_view LinearLayout. Both inflate overloads build the tree and
 * delegate to bind. bind checks the eight ids in alphabetical field order, stops at the first
 * missing one and throws a NullPointerException naming it; only when all exist is the root cast
 * and an instance built.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class FragmentAgeCalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so a view of another type under back_today_view fails with
   * ClassCastException at its assignment in bind rather than with the missing-view message.
   */
  @NonNull
  public final LinearLayout backTodayView;

  /**
   * Typed as TextView, so callers get TextView members only, without a further cast.
   */
  @NonNull
  public final TextView calButton;

  /**
   * The start and end sides each pair a time TextView with a lunar-time TextView and a
   * LinearLayout group; all six are required by bind.
   */
  @NonNull
  public final TextView endLunarTimeView;

  @NonNull
  public final LinearLayout endTimeGroup;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView startLunarTimeView;

  @NonNull
  public final LinearLayout startTimeGroup;

  @NonNull
  public final TextView startTimeView;

  /**
   * Private, so instances come only from bind, which has checked every argument against null.
   */
  private FragmentAgeCalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backTodayView, @NonNull TextView calButton,
      @NonNull TextView endLunarTimeView, @NonNull LinearLayout endTimeGroup,
      @NonNull TextView endTimeView, @NonNull TextView startLunarTimeView,
      @NonNull LinearLayout startTimeGroup, @NonNull TextView startTimeView) {
    this.rootView = rootView;
    this.backTodayView = backTodayView;
    this.calButton = calButton;
    this.endLunarTimeView = endLunarTimeView;
    this.endTimeGroup = endTimeGroup;
    this.endTimeView = endTimeView;
    this.startLunarTimeView = startLunarTimeView;
    this.startTimeGroup = startTimeGroup;
    this.startTimeView = startTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; when attachToParent is true the explicit addView
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_age_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeCalBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup; if end_time_view is missing, the first four lookups
    // have passed, id equals R.id.end_time_view at the break, and the last three are never tried.
    missingId: {
      id = R.id.back_today_view;
      LinearLayout backTodayView = ViewBindings.findChildViewById(rootView, id);
      if (backTodayView == null) {
        break missingId;
      }

      id = R.id.cal_button;
      TextView calButton = ViewBindings.findChildViewById(rootView, id);
      if (calButton == null) {
        break missingId;
      }

      id = R.id.end_lunar_time_view;
      TextView endLunarTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endLunarTimeView == null) {
        break missingId;
      }

      id = R.id.end_time_group;
      LinearLayout endTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (endTimeGroup == null) {
        break missingId;
      }

      id = R.id.end_time_view;
      TextView endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.start_lunar_time_view;
      TextView startLunarTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startLunarTimeView == null) {
        break missingId;
      }

      id = R.id.start_time_group;
      LinearLayout startTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (startTimeGroup == null) {
        break missingId;
      }

      id = R.id.start_time_view;
      TextView startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      // Cast happens only after all eight children were found; a non-LinearLayout root throws
      // ClassCastException here.
      return new FragmentAgeCalBinding((LinearLayout) rootView, backTodayView, calButton,
          endLunarTimeView, endTimeGroup, endTimeView, startLunarTimeView, startTimeGroup,
          startTimeView);
    }
    // Turns the id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
