/*
 * Binds the time-between layout, whose root is a FrameLayout holding start and end time groups, a
 * calculate text and result fields. The result fields cover year, month, day, hour, minutes,
 * seconds and a total. inflate produces the tree from the layout resource, and bind resolves the
 * fifteen required children in alphabetical id order. The private constructor receives them only
 * when none is missing; otherwise bind throws with the first missing id. Callers keep the instance
 * for its public fields and show getRoot().
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTimeBetweenBinding {
  /**
   * Unlike several sibling layouts, the root here is a FrameLayout, and bind casts to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calButton;

  /**
   * The six unit fields and totalTimeView are separate TextViews inside resultGroup's layout, so
   * each can be written to independently.
   */
  @NonNull
  public final TextView dayView;

  /**
   * Start and end each have a group LinearLayout, a time TextView and a lunar time TextView, held
   * as parallel fields.
   */
  @NonNull
  public final TextView endLunarTimeView;

  @NonNull
  public final LinearLayout endTimeGroup;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView hourView;

  @NonNull
  public final TextView minutesView;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final LinearLayout resultGroup;

  @NonNull
  public final TextView secondsView;

  @NonNull
  public final TextView startLunarTimeView;

  @NonNull
  public final LinearLayout startTimeGroup;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final TextView totalTimeView;

  @NonNull
  public final TextView yearView;

  /**
   * Copies sixteen references, the root plus fifteen children. There is no validation here because
   * bind has already rejected any null.
   */
  private FragmentTimeBetweenBinding(@NonNull FrameLayout rootView, @NonNull TextView calButton,
      @NonNull TextView dayView, @NonNull TextView endLunarTimeView,
      @NonNull LinearLayout endTimeGroup, @NonNull TextView endTimeView, @NonNull TextView hourView,
      @NonNull TextView minutesView, @NonNull TextView monthView,
      @NonNull LinearLayout resultGroup, @NonNull TextView secondsView,
      @NonNull TextView startLunarTimeView, @NonNull LinearLayout startTimeGroup,
      @NonNull TextView startTimeView, @NonNull TextView totalTimeView,
      @NonNull TextView yearView) {
    this.rootView = rootView;
    this.calButton = calButton;
    this.dayView = dayView;
    this.endLunarTimeView = endLunarTimeView;
    this.endTimeGroup = endTimeGroup;
    this.endTimeView = endTimeView;
    this.hourView = hourView;
    this.minutesView = minutesView;
    this.monthView = monthView;
    this.resultGroup = resultGroup;
    this.secondsView = secondsView;
    this.startLunarTimeView = startLunarTimeView;
    this.startTimeGroup = startTimeGroup;
    this.startTimeView = startTimeView;
    this.totalTimeView = totalTimeView;
    this.yearView = yearView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeBetweenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The caller attaches getRoot() itself, and the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeBetweenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given, so that attachment happens only
    // through the addView branch.
    View root = inflater.inflate(R.layout.fragment_time_between, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path to a binding goes through bind, so the non-null guarantee on the fields holds for
    // both inflate overloads.
    return bind(root);
  }

  /**
   * Expects rootView to be a FrameLayout from this layout. Another root class causes
   * ClassCastException when the constructor call casts it.
   */
  @NonNull
  public static FragmentTimeBetweenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order is alphabetical by id name: cal, day, end…, hour, minutes, month, result,
      // seconds, start…, total, year. If both day_view and year_view are missing, the error
      // reports day_view.
      id = R.id.cal_button;
      TextView calButton = ViewBindings.findChildViewById(rootView, R.id.cal_button);
      if (calButton == null) {
        break missingId;
      }

      id = R.id.day_view;
      TextView dayView = ViewBindings.findChildViewById(rootView, R.id.day_view);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.end_lunar_time_view;
      TextView endLunarTimeView = ViewBindings.findChildViewById(rootView, R.id.end_lunar_time_view);
      if (endLunarTimeView == null) {
        break missingId;
      }

      id = R.id.end_time_group;
      LinearLayout endTimeGroup = ViewBindings.findChildViewById(rootView, R.id.end_time_group);
      if (endTimeGroup == null) {
        break missingId;
      }

      id = R.id.end_time_view;
      TextView endTimeView = ViewBindings.findChildViewById(rootView, R.id.end_time_view);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.hour_view;
      TextView hourView = ViewBindings.findChildViewById(rootView, R.id.hour_view);
      if (hourView == null) {
        break missingId;
      }

      id = R.id.minutes_view;
      TextView minutesView = ViewBindings.findChildViewById(rootView, R.id.minutes_view);
      if (minutesView == null) {
        break missingId;
      }

      id = R.id.month_view;
      TextView monthView = ViewBindings.findChildViewById(rootView, R.id.month_view);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.result_group;
      LinearLayout resultGroup = ViewBindings.findChildViewById(rootView, R.id.result_group);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.seconds_view;
      TextView secondsView = ViewBindings.findChildViewById(rootView, R.id.seconds_view);
      if (secondsView == null) {
        break missingId;
      }

      id = R.id.start_lunar_time_view;
      TextView startLunarTimeView = ViewBindings.findChildViewById(rootView, R.id.start_lunar_time_view);
      if (startLunarTimeView == null) {
        break missingId;
      }

      id = R.id.start_time_group;
      LinearLayout startTimeGroup = ViewBindings.findChildViewById(rootView, R.id.start_time_group);
      if (startTimeGroup == null) {
        break missingId;
      }

      id = R.id.start_time_view;
      TextView startTimeView = ViewBindings.findChildViewById(rootView, R.id.start_time_view);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.total_time_view;
      TextView totalTimeView = ViewBindings.findChildViewById(rootView, R.id.total_time_view);
      if (totalTimeView == null) {
        break missingId;
      }

      // Last lookup. Example: if only year_view is absent, fourteen checks pass, id is left at
      // R.id.year_view, and the break skips the return.
      id = R.id.year_view;
      TextView yearView = ViewBindings.findChildViewById(rootView, R.id.year_view);
      if (yearView == null) {
        break missingId;
      }

      // Runs only after all fifteen views are confirmed present, and leaves the method before
      // reaching the throw.
      return new FragmentTimeBetweenBinding((FrameLayout) rootView, calButton, dayView,
          endLunarTimeView, endTimeGroup, endTimeView, hourView, minutesView, monthView,
          resultGroup, secondsView, startLunarTimeView, startTimeGroup, startTimeView,
          totalTimeView, yearView);
    }
    // Resolves the integer id held at break time into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException carrying that name, so callers never hold
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
