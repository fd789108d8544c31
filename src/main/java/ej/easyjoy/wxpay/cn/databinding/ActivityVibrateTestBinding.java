/*
 * Binds the activity_vibrate_test layout, which exposes no child views, so the binding holds only
 * its root LinearLayout. inflate builds the layout and passes it to bind, which wraps the root.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityVibrateTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityVibrateTestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVibrateTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVibrateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but attaches only when asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vibrate_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVibrateTestBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, and a cast that lets null through, this check
    // is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityVibrateTestBinding((LinearLayout) rootView);
  }
}
