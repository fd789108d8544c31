/*
 * Binds setting_rate_easynote, whose LinearLayout root is the single exposed view under two names,
 * getRoot and rateEasynote. No children are looked up, so bind only checks for null and casts.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

public final class SettingRateEasynoteBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rateEasynote;

  private SettingRateEasynoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rateEasynote) {
    this.rootView = rootView;
    this.rateEasynote = rateEasynote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRateEasynoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRateEasynoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_rate_easynote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRateEasynoteBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the argument name as the message; without this check the
    // casts below would accept null and the binding would hold nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    LinearLayout rateEasynote = (LinearLayout) rootView;

    return new SettingRateEasynoteBinding((LinearLayout) rootView, rateEasynote);
  }
}
