/*
 * Inflates the dark mode settings dialog and binds its cancel and confirm text views, two
 * LinearLayouts and two Switch widgets into final fields. Both inflate overloads end in bind,
 * which walks the six IDs in field order and either builds the binding or throws
 * NullPointerException. The binding keeps no other state, and its root is taken as a LinearLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

public final class FragmentDarkSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout systemDarkButton;

  @NonNull
  public final Switch systemDarkCheck;

  @NonNull
  public final LinearLayout userDarkButton;

  @NonNull
  public final Switch userDarkCheck;

  private FragmentDarkSettingsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull LinearLayout systemDarkButton, @NonNull Switch systemDarkCheck,
      @NonNull LinearLayout userDarkButton, @NonNull Switch userDarkCheck) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.systemDarkButton = systemDarkButton;
    this.systemDarkCheck = systemDarkCheck;
    this.userDarkButton = userDarkButton;
    this.userDarkCheck = userDarkCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the view bind received, cast to LinearLayout; never the parent.
    return rootView;
  }

  @NonNull
  public static FragmentDarkSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDarkSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate hands back this layout's root rather than the
    // parent; parent is still passed so the root's layout params are generated against it.
    View root = inflater.inflate(R.layout.fragment_dark_settings_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDarkSettingsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // findViewById searches the root and all its descendants, so if an ID appears more than once
    // in the layout, whichever match it returns first is the one bound.
    missingId: {
      missingId = "cancelButton";
      TextView cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "confirmButton";
      TextView confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "systemDarkButton";
      LinearLayout systemDarkButton = rootView.findViewById(R.id.system_dark_button);
      if (systemDarkButton == null) {
        break missingId;
      }

      missingId = "systemDarkCheck";
      Switch systemDarkCheck = rootView.findViewById(R.id.system_dark_check);
      if (systemDarkCheck == null) {
        break missingId;
      }

      missingId = "userDarkButton";
      LinearLayout userDarkButton = rootView.findViewById(R.id.user_dark_button);
      if (userDarkButton == null) {
        break missingId;
      }

      missingId = "userDarkCheck";
      Switch userDarkCheck = rootView.findViewById(R.id.user_dark_check);
      if (userDarkCheck == null) {
        break missingId;
      }

      // The cast makes a non-LinearLayout root fail with ClassCastException even when all six
      // views exist.
      return new FragmentDarkSettingsDialogBinding((LinearLayout) rootView, cancelButton,
          confirmButton, systemDarkButton, systemDarkCheck, userDarkButton, userDarkCheck);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
