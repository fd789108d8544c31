/*
 * Binds the unit_cal_layout_v layout, which has the same shape as the unit calculation cell: a
 * LinearLayout root with TextViews named number and text. inflate always finishes in bind, and
 * bind throws when either TextView id is absent.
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

public final class UnitCalLayoutVBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView number;

  /**
   * Points at the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  private UnitCalLayoutVBinding(@NonNull LinearLayout rootView, @NonNull TextView number,
      @NonNull LinearLayout root, @NonNull TextView text) {
    this.rootView = rootView;
    this.number = number;
    this.root = root;
    this.text = text;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitCalLayoutVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitCalLayoutVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only on request. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.unit_cal_layout_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitCalLayoutVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.number;
      TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Cast from rootView instead of searched, so it can never trigger the missing-view path. A
      // non-LinearLayout root throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new UnitCalLayoutVBinding((LinearLayout) rootView, number, root, text);
    }
    // With number present but text absent, id is R.id.text and the message carries that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
