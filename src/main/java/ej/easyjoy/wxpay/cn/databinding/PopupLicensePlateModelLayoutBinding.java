/*
 * Inflates or wraps popup_license_plate_model_layout, a LinearLayout holding the diplomacy and
 * normal TextView buttons. inflate sends the inflated root to bind. bind resolves both buttons in
 * order and throws a NullPointerException carrying the resource name of the first one not found.
 * The root is cast only once both lookups pass, and getRoot returns that LinearLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PopupLicensePlateModelLayoutBinding {
  private final LinearLayout rootView;

  public final TextView diplomacyButton;

  public final TextView normalButton;

  private PopupLicensePlateModelLayoutBinding(LinearLayout rootView, TextView diplomacyButton,
      TextView normalButton) {
    this.rootView = rootView;
    this.diplomacyButton = diplomacyButton;
    this.normalButton = normalButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupLicensePlateModelLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupLicensePlateModelLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root. That root is what bind must
    // receive for its child lookups.
    View root = inflater.inflate(R.layout.popup_license_plate_model_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because the view is added here instead of by
      // inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupLicensePlateModelLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.diplomacy_button;
      TextView diplomacyButton = ViewBindings.findChildViewById(rootView, id);
      if (diplomacyButton == null) {
        break missingId;
      }

      // Checked after diplomacy_button, so when both are absent the message names
      // diplomacy_button.
      id = R.id.normal_button;
      TextView normalButton = ViewBindings.findChildViewById(rootView, id);
      if (normalButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // already succeeded.
      return new PopupLicensePlateModelLayoutBinding((LinearLayout) rootView, diplomacyButton,
          normalButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
