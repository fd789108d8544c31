/*
 * Gives typed access to the views of the fragment_time_get layout, whose root is a FrameLayout
 * holding eleven required child views. Both inflate methods inflate that layout and then pass its
 * root to bind, which can also be called directly on a tree inflated elsewhere. bind resolves the
 * children one by one in a fixed order, stops at the first id it cannot find, and reports that id
 * by resource name in a NullPointerException. Only a complete lookup reaches the private
 * constructor, so a returned binding never holds a null view.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTimeGetBinding {
  /**
   * Private and exposed through getRoot; its declared type is FrameLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calButton;

  @NonNull
  public final LinearLayout resultGroup;

  @NonNull
  public final TextView resultLunarView;

  @NonNull
  public final TextView resultTimeView;

  @NonNull
  public final TextView startLunarTimeView;

  @NonNull
  public final LinearLayout startTimeGroup;

  @NonNull
  public final TextView startTimeView;

  /**
   * The only ImageView here; like every field it must match the type of the view under its id, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView timeOperatorView;

  @NonNull
  public final LinearLayout timeUnitGroup;

  @NonNull
  public final TextView timeUnitView;

  /**
   * The only editable view in this layout. bind types it as EditText, so the view under
   * time_value_view must be an EditText or a subclass.
   */
  @NonNull
  public final EditText timeValueView;

  private FragmentTimeGetBinding(@NonNull FrameLayout rootView, @NonNull TextView calButton,
      @NonNull LinearLayout resultGroup, @NonNull TextView resultLunarView,
      @NonNull TextView resultTimeView, @NonNull TextView startLunarTimeView,
      @NonNull LinearLayout startTimeGroup, @NonNull TextView startTimeView,
      @NonNull ImageView timeOperatorView, @NonNull LinearLayout timeUnitGroup,
      @NonNull TextView timeUnitView, @NonNull EditText timeValueView) {
    this.rootView = rootView;
    this.calButton = calButton;
    this.resultGroup = resultGroup;
    this.resultLunarView = resultLunarView;
    this.resultTimeView = resultTimeView;
    this.startLunarTimeView = startLunarTimeView;
    this.startTimeGroup = startTimeGroup;
    this.startTimeView = startTimeView;
    this.timeOperatorView = timeOperatorView;
    this.timeUnitGroup = timeUnitGroup;
    this.timeUnitView = timeUnitView;
    this.timeValueView = timeValueView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without a parent's layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false so that inflate returns the new root rather than parent;
    // parent, when given, is used only to size the root's layout params.
    View root = inflater.inflate(R.layout.fragment_time_get, parent, false);
    // Requires a non-null parent when attachToParent is true; the view is added by hand here after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeGetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup writes id first, so when a break leaves the block, id names the view that was
      // not found. Lookups stop at the first absent id, so a layout missing two views reports only
      // the earlier one.
      id = R.id.cal_button;
      TextView calButton = ViewBindings.findChildViewById(rootView, id);
      if (calButton == null) {
        break missingId;
      }

      id = R.id.result_group;
      LinearLayout resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.result_lunar_view;
      TextView resultLunarView = ViewBindings.findChildViewById(rootView, id);
      if (resultLunarView == null) {
        break missingId;
      }

      id = R.id.result_time_view;
      TextView resultTimeView = ViewBindings.findChildViewById(rootView, id);
      if (resultTimeView == null) {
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

      id = R.id.time_operator_view;
      ImageView timeOperatorView = ViewBindings.findChildViewById(rootView, id);
      if (timeOperatorView == null) {
        break missingId;
      }

      id = R.id.time_unit_group;
      LinearLayout timeUnitGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeUnitGroup == null) {
        break missingId;
      }

      id = R.id.time_unit_view;
      TextView timeUnitView = ViewBindings.findChildViewById(rootView, id);
      if (timeUnitView == null) {
        break missingId;
      }

      id = R.id.time_value_view;
      EditText timeValueView = ViewBindings.findChildViewById(rootView, id);
      if (timeValueView == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups succeed; a root that is not a
      // FrameLayout throws ClassCastException at this point.
      return new FragmentTimeGetBinding((FrameLayout) rootView, calButton, resultGroup,
          resultLunarView, resultTimeView, startLunarTimeView, startTimeGroup, startTimeView,
          timeOperatorView, timeUnitGroup, timeUnitView, timeValueView);
    }
    // Reached only through a break. getResourceName gives the id's package:type/entry name, which
    // the message carries instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
