/*
 * Binds the lock-app permission layout into a holder of its LinearLayout root and its required
 * setting_button text view. inflate creates the tree and calls bind. bind throws a
 * NullPointerException naming the id if the button is absent below the root.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class PermissionLockAppLayoutBinding {
  private final LinearLayout rootView;

  public final TextView settingButton;

  private PermissionLockAppLayoutBinding(LinearLayout rootView, TextView settingButton) {
    this.rootView = rootView;
    this.settingButton = settingButton;
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Delegates with a null parent and no attach, so the inflated tree is returned wrapped and not
   * added anywhere.
   */
  public static PermissionLockAppLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PermissionLockAppLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false the parent only lends layout params; the branch below does the
    // attaching.
    View root = inflater.inflate(R.layout.permission_lock_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PermissionLockAppLayoutBinding bind(View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      TextView settingButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.setting_button);
      if (settingButton == null) {
        id = R.id.setting_button;
        break missingId;
      }
      return new PermissionLockAppLayoutBinding((LinearLayout) rootView, settingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
