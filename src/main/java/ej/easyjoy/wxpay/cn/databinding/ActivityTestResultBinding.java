/*
 * Binds the activity_test_result layout: a LinearLayout root with result text views, a result
 * group, a save control and one RecyclerView. inflate creates the tree and sends the root to bind.
 * bind checks thirteen required child IDs in a fixed sequence. On the first miss it leaves the
 * labelled block and throws with that ID's name. When all are found it passes them to the private
 * constructor, so every public field of a returned binding is non-null and final.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("ALL")
public final class ActivityTestResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout pairs ave, max and min with both a plain view and a result view, giving six
   * separate TextView fields.
   */
  @NonNull
  public final TextView aveResultView;

  @NonNull
  public final TextView aveView;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView maxResultView;

  @NonNull
  public final TextView maxView;

  @NonNull
  public final TextView minResultView;

  @NonNull
  public final TextView minView;

  @NonNull
  public final TextView placeView;

  /**
   * A LinearLayout group; this class only finds it and changes none of its properties.
   */
  @NonNull
  public final LinearLayout resultGroup;

  @NonNull
  public final TextView saveButton;

  /**
   * This class sets no adapter or layout manager on it; both must be supplied before it shows
   * items.
   */
  @NonNull
  public final RecyclerView soundRecyclerView;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final TextView timeView;

  /**
   * Private, so bind is the only place instances are made and every argument was found first.
   */
  private ActivityTestResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aveResultView, @NonNull TextView aveView, @NonNull TextView endTimeView,
      @NonNull TextView maxResultView, @NonNull TextView maxView, @NonNull TextView minResultView,
      @NonNull TextView minView, @NonNull TextView placeView, @NonNull LinearLayout resultGroup,
      @NonNull TextView saveButton, @NonNull RecyclerView soundRecyclerView,
      @NonNull TextView startTimeView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.aveResultView = aveResultView;
    this.aveView = aveView;
    this.endTimeView = endTimeView;
    this.maxResultView = maxResultView;
    this.maxView = maxView;
    this.minResultView = minResultView;
    this.minView = minView;
    this.placeView = placeView;
    this.resultGroup = resultGroup;
    this.saveButton = saveButton;
    this.soundRecyclerView = soundRecyclerView;
    this.startTimeView = startTimeView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned free-standing, with no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root. The parent only supplies
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_test_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // Lookups run in field order. If ave_view and time_view are both absent, the message names
      // ave_view, because the search stops there.
      id = R.id.ave_result_view;
      TextView aveResultView = ViewBindings.findChildViewById(rootView, id);
      if (aveResultView == null) {
        break missingId;
      }

      id = R.id.ave_view;
      TextView aveView = ViewBindings.findChildViewById(rootView, id);
      if (aveView == null) {
        break missingId;
      }

      id = R.id.end_time_view;
      TextView endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.max_result_view;
      TextView maxResultView = ViewBindings.findChildViewById(rootView, id);
      if (maxResultView == null) {
        break missingId;
      }

      id = R.id.max_view;
      TextView maxView = ViewBindings.findChildViewById(rootView, id);
      if (maxView == null) {
        break missingId;
      }

      id = R.id.min_result_view;
      TextView minResultView = ViewBindings.findChildViewById(rootView, id);
      if (minResultView == null) {
        break missingId;
      }

      id = R.id.min_view;
      TextView minView = ViewBindings.findChildViewById(rootView, id);
      if (minView == null) {
        break missingId;
      }

      id = R.id.place_view;
      TextView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.result_group;
      LinearLayout resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sound_recycler_view;
      RecyclerView soundRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (soundRecyclerView == null) {
        break missingId;
      }

      id = R.id.start_time_view;
      TextView startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all thirteen
      // children were found.
      return new ActivityTestResultBinding((LinearLayout) rootView, aveResultView, aveView,
          endTimeView, maxResultView, maxView, minResultView, minView, placeView, resultGroup,
          saveButton, soundRecyclerView, startTimeView, timeView);
    }
    // Only a break reaches this point. getResourceName turns the stored ID into a name ending in
    // id/ and the entry, such as id/sound_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
