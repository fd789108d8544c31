/*
 * Wraps the activity_float_settings layout with no child fields: the binding holds only the root
 * LinearLayout, reached through getRoot. inflate builds the tree, and bind casts its root and
 * rejects null with a NullPointerException.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityFloatSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityFloatSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_float_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatSettingsBinding bind(@NonNull View rootView) {
    // A null cast would otherwise succeed and leave getRoot returning null despite its NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFloatSettingsBinding((LinearLayout) rootView);
  }
}
