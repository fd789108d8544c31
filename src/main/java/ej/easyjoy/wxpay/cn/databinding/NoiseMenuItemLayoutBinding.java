/*
 * Binds the noise menu item layout, whose root is a LinearLayout holding two required text views.
 * inflate builds the tree and hands it to bind. bind looks the children up in order and wraps them
 * with the root, or throws a NullPointerException naming the first id not found.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class NoiseMenuItemLayoutBinding {
  private final LinearLayout rootView;

  public final TextView calibrationMenu;

  public final TextView historyMenu;

  private NoiseMenuItemLayoutBinding(LinearLayout rootView, TextView calibrationMenu,
      TextView historyMenu) {
    this.rootView = rootView;
    this.calibrationMenu = calibrationMenu;
    this.historyMenu = historyMenu;
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public static NoiseMenuItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NoiseMenuItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root from the
    // parent's layout params without attaching it; attaching happens only in the next branch.
    View root = inflater.inflate(R.layout.noise_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoiseMenuItemLayoutBinding bind(View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      TextView calibrationMenu = (TextView) ViewBindings.findChildViewById(rootView, R.id.calibration_menu);
      if (calibrationMenu == null) {
        id = R.id.calibration_menu;
        break missingId;
      }
      // Checked only after calibration_menu was found, so when both are missing the error names
      // calibration_menu.
      TextView historyMenu = (TextView) ViewBindings.findChildViewById(rootView, R.id.history_menu);
      if (historyMenu == null) {
        id = R.id.history_menu;
        break missingId;
      }
      return new NoiseMenuItemLayoutBinding((LinearLayout) rootView, calibrationMenu, historyMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
