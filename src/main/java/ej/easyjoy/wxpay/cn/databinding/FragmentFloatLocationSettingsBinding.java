/*
 * Binds the fragment_float_location_settings layout: a LinearLayout root, cancel and confirm
 * TextViews, and three options for hide, horizontal and vertical. Each option has a Switch and its
 * containing LinearLayout. Both inflate methods end in bind, which checks the eight ids in a fixed
 * order and passes them to the private constructor. The resulting fields are never null. If any id
 * is absent, bind throws a NullPointerException naming the first one not found.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentFloatLocationSettingsBinding {
  private final LinearLayout rootView;

  public final TextView cancelButton;

  public final TextView confirmButton;

  /**
   * Each option is a pair of fields: a Switch ending in StateView and the LinearLayout ending in
   * View that holds it, for hide, horizontal and vertical alike.
   */
  public final Switch hideStateView;

  public final LinearLayout hideView;

  public final Switch horizontalStateView;

  public final LinearLayout horizontalView;

  public final Switch verticalStateView;

  public final LinearLayout verticalView;

  /**
   * Private; the only caller is bind, after all eight lookups returned non-null.
   */
  private FragmentFloatLocationSettingsBinding(LinearLayout rootView, TextView cancelButton,
      TextView confirmButton, Switch hideStateView, LinearLayout hideView,
      Switch horizontalStateView, LinearLayout horizontalView, Switch verticalStateView,
      LinearLayout verticalView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.hideStateView = hideStateView;
    this.hideView = hideView;
    this.horizontalStateView = horizontalStateView;
    this.horizontalView = horizontalView;
    this.verticalStateView = verticalStateView;
    this.verticalView = verticalView;
  }

  /**
   * Returns the same object as getRootLayout, typed as View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static FragmentFloatLocationSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFloatLocationSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent is used only for layout parameters, and addView attaches
    // when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_float_location_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFloatLocationSettingsBinding bind(View rootView) {
    // id is reassigned before every lookup, so it names the view that caused the early exit;
    // lookups after the first missing view are skipped.
    int id;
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

      id = R.id.hide_state_view;
      // The Switch cast means a view of another class under this id throws ClassCastException, not
      // the missing-view exception.
      Switch hideStateView = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (hideStateView == null) {
        break missingId;
      }

      id = R.id.hide_view;
      LinearLayout hideView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.horizontal_state_view;
      Switch horizontalStateView = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (horizontalStateView == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      LinearLayout horizontalView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.vertical_state_view;
      Switch verticalStateView = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (verticalStateView == null) {
        break missingId;
      }

      id = R.id.vertical_view;
      LinearLayout verticalView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (verticalView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new FragmentFloatLocationSettingsBinding((LinearLayout) rootView, cancelButton,
          confirmButton, hideStateView, hideView, horizontalStateView, horizontalView,
          verticalStateView, verticalView);
    }
    // For example, a missing vertical_view leaves id at R.id.vertical_view, so the message ends in
    // <package>:id/vertical_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
