/*
 * Provides typed access to the time-choose dialog layout. It holds cancel and confirm texts, a
 * title, a time text and a lunar time text, a picker container, and date and lunar mode rows with
 * dividers. The root LinearLayout also appears under the rootDialog field. inflate creates the
 * tree and bind resolves eleven children by lookup, taking rootDialog from the root itself. The
 * private constructor is reached only when nothing is missing.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTimeChooseDialogLayoutBinding {
  /**
   * The private root and the public rootDialog end up pointing to the same LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout dateModeChangeGroup;

  /**
   * The date and lunar mode entries each have a LinearLayout view and a divider typed as plain
   * View, held as parallel fields.
   */
  @NonNull
  public final View dateModeDividerView;

  @NonNull
  public final LinearLayout dateModeView;

  @NonNull
  public final View lunarModeDividerView;

  @NonNull
  public final LinearLayout lunarModeView;

  @NonNull
  public final TextView lunarTimeView;

  /**
   * Public handle on the root, filled from rootView by bind rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout rootDialog;

  @NonNull
  public final LinearLayout timePickerView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * Receives the root twice, once as rootView and once as rootDialog. It assigns both without
   * checks.
   */
  private FragmentTimeChooseDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull LinearLayout dateModeChangeGroup, @NonNull View dateModeDividerView,
      @NonNull LinearLayout dateModeView, @NonNull View lunarModeDividerView,
      @NonNull LinearLayout lunarModeView, @NonNull TextView lunarTimeView,
      @NonNull LinearLayout rootDialog, @NonNull LinearLayout timePickerView,
      @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dateModeChangeGroup = dateModeChangeGroup;
    this.dateModeDividerView = dateModeDividerView;
    this.dateModeView = dateModeView;
    this.lunarModeDividerView = lunarModeDividerView;
    this.lunarModeView = lunarModeView;
    this.lunarTimeView = lunarTimeView;
    this.rootDialog = rootDialog;
    this.timePickerView = timePickerView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeChooseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeChooseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by the explicit
    // addView.
    View root = inflater.inflate(R.layout.fragment_time_choose_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Passing through bind gives the same required-view checks for freshly inflated and existing
    // trees.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. It is cast twice below, and any other class throws
   * ClassCastException at the first cast.
   */
  @NonNull
  public static FragmentTimeChooseDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in alphabetical id order. For example, if lunar_time_view is absent, seven
      // earlier views resolve and the error names lunar_time_view.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.date_mode_change_group;
      LinearLayout dateModeChangeGroup = ViewBindings.findChildViewById(rootView, R.id.date_mode_change_group);
      if (dateModeChangeGroup == null) {
        break missingId;
      }

      id = R.id.date_mode_divider_view;
      View dateModeDividerView = ViewBindings.findChildViewById(rootView, R.id.date_mode_divider_view);
      if (dateModeDividerView == null) {
        break missingId;
      }

      id = R.id.date_mode_view;
      LinearLayout dateModeView = ViewBindings.findChildViewById(rootView, R.id.date_mode_view);
      if (dateModeView == null) {
        break missingId;
      }

      id = R.id.lunar_mode_divider_view;
      View lunarModeDividerView = ViewBindings.findChildViewById(rootView, R.id.lunar_mode_divider_view);
      if (lunarModeDividerView == null) {
        break missingId;
      }

      id = R.id.lunar_mode_view;
      LinearLayout lunarModeView = ViewBindings.findChildViewById(rootView, R.id.lunar_mode_view);
      if (lunarModeView == null) {
        break missingId;
      }

      id = R.id.lunar_time_view;
      TextView lunarTimeView = ViewBindings.findChildViewById(rootView, R.id.lunar_time_view);
      if (lunarTimeView == null) {
        break missingId;
      }

      // The layout's root itself is the root_dialog view.
      LinearLayout rootDialog2 = (LinearLayout) rootView;

      // ViewBindings.findChildViewById searches only below the root, so root_dialog cannot be
      // found by lookup. No null check is needed for it, and id is not updated for it.
      id = R.id.time_picker_view;
      LinearLayout timePickerView = ViewBindings.findChildViewById(rootView, R.id.time_picker_view);
      if (timePickerView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, R.id.time_view);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // rootView reaches the constructor both here and through rootDialog2, so both fields hold
      // one object.
      return new FragmentTimeChooseDialogLayoutBinding((LinearLayout) rootView, cancelButton,
          confirmButton, dateModeChangeGroup, dateModeDividerView, dateModeView,
          lunarModeDividerView, lunarModeView, lunarTimeView, rootDialog2, timePickerView, timeView,
          titleView);
    }
    // Resolves the id held at break time into its resource name. That id is never root_dialog,
    // since the root is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException naming the first missing view, so no partly filled binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
