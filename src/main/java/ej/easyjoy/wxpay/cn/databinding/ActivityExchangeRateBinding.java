/*
 * Wraps the activity_exchange_rate layout, whose root is the only view bound. There are no child
 * lookups, so binding fails only on a null root or one that is not a LinearLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityExchangeRateBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both are filled from the one cast in bind.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityExchangeRateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exchange_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeRateBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast silently and be stored in both fields;
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityExchangeRateBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
