/*
 * Wraps the FrameLayout root of the cal fragment layout; this binding holds no child views, so
 * bind only checks for null and casts.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ej.easyjoy.wxpay.cn.R;

public final class FragmentCalBinding {
  private final FrameLayout rootView;

  private FragmentCalBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCalBinding bind(View rootView) {
    // With no child lookups there is no resource id to report, so a null root fails here with the
    // message rootView instead of the missing-view message used by the other bindings.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCalBinding((FrameLayout) rootView);
  }

  public static FragmentCalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
