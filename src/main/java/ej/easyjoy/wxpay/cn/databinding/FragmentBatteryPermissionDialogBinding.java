/*
 * Binds the battery permission dialog layout, whose root is a LinearLayout holding a required
 * ImageView with id tips_view. Callers either inflate the layout through inflate, which then calls
 * bind, or pass an existing view to bind directly. Both paths run the same lookup and throw the
 * same exception when the image is absent.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentBatteryPermissionDialogBinding {
  /**
   * Returned by getRoot. It is the same object as rootView below, because bind passes the root
   * view for both constructor arguments.
   */
  private final LinearLayout rootLayout;

  public final LinearLayout rootView;

  public final ImageView tipsView;

  private FragmentBatteryPermissionDialogBinding(LinearLayout rootLayout, LinearLayout rootView,
      ImageView tipsView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tipsView = tipsView;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static FragmentBatteryPermissionDialogBinding bind(View rootView) {
    LinearLayout rootView_ = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.tips_view;
      ImageView tipsView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tips_view);
      if (tipsView == null) {
        break missingId;
      }

      return new FragmentBatteryPermissionDialogBinding((LinearLayout) rootView, rootView_, tipsView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentBatteryPermissionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBatteryPermissionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters, then adds the root
    // itself when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_battery_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
