/*
 * Wraps the float_settings_menu_layout resource, whose root must be a LinearLayout holding a
 * TextView with id permission_menu; inflate builds the tree and bind checks for that one view.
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

public final class FloatSettingsMenuLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permissionMenu;

  /**
   * Reached only from bind, after permission_menu has been found.
   */
  private FloatSettingsMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView permissionMenu) {
    this.rootView = rootView;
    this.permissionMenu = permissionMenu;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatSettingsMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatSettingsMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.float_settings_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatSettingsMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    // With a single lookup, a break always means permission_menu was not found under rootView.
    missingId: {
      id = R.id.permission_menu;
      TextView permissionMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionMenu == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new FloatSettingsMenuLayoutBinding((LinearLayout) rootView, permissionMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
