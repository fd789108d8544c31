/*
 * Gives typed access to the views of the fragment_time_dialog layout, so callers need no
 * findViewById calls or casts. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already inflated tree straight to bind. bind looks
 * up each required child by id in a fixed order and casts the root to LinearLayout before it
 * builds the instance. The constructor is private, so bind creates every instance, and all fields
 * are final, so a binding reflects one inflated tree for its whole life.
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

public final class FragmentTimeDialogBinding {
  /**
   * Private and reached through getRoot; it is the same object as rootDialog, because bind passes
   * the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calButton;

  @NonNull
  public final FrameLayout closeView;

  @NonNull
  public final LinearLayout endTimeGroup;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView resultView;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final LinearLayout rootDialog;

  @NonNull
  public final LinearLayout startTimeGroup;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final TextView titleView;

  private FragmentTimeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView calButton,
      @NonNull FrameLayout closeView, @NonNull LinearLayout endTimeGroup,
      @NonNull TextView endTimeView, @NonNull TextView resultView,
      @NonNull LinearLayout rootDialog, @NonNull LinearLayout startTimeGroup,
      @NonNull TextView startTimeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.calButton = calButton;
    this.closeView = closeView;
    this.endTimeGroup = endTimeGroup;
    this.endTimeView = endTimeView;
    this.resultView = resultView;
    this.rootDialog = rootDialog;
    this.startTimeGroup = startTimeGroup;
    this.startTimeView = startTimeView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no layout params from a parent until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // With true, inflate would return the parent rather than the new root, and bind would search
    // the wrong tree.
    View root = inflater.inflate(R.layout.fragment_time_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the view that was not
      // found. Lookups run in field order and the first missing id ends the search.
      id = R.id.cal_button;
      TextView calButton = ViewBindings.findChildViewById(rootView, id);
      if (calButton == null) {
        break missingId;
      }

      id = R.id.close_view;
      FrameLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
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

      id = R.id.result_view;
      TextView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // A cast, not a lookup: if the root is not a LinearLayout this throws ClassCastException
      // instead of the missing-id NullPointerException below.
      LinearLayout rootDialog = (LinearLayout) rootView;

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

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentTimeDialogBinding((LinearLayout) rootView, calButton, closeView,
          endTimeGroup, endTimeView, resultView, rootDialog, startTimeGroup, startTimeView,
          titleView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing close_view is reported by name rather than as a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
