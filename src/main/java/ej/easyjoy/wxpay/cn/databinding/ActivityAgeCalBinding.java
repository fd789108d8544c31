/*
 * Binds the age-calculation activity layout; it binds only its root LinearLayout and looks up no
 * child views by id.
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

public final class ActivityAgeCalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAgeCalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the layout's root; the parent, if any, is used only for
    // layout params and for addView below.
    View root = inflater.inflate(R.layout.activity_age_cal, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeCalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no id lookups there is no missing-view error; a root that is not a LinearLayout throws
    // a ClassCastException here.
    return new ActivityAgeCalBinding((LinearLayout) rootView);
  }
}
