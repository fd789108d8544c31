/*
 * Binds the unit calculation cell layout, whose LinearLayout root holds a number TextView and a
 * text TextView. inflate creates the tree and delegates to bind, which requires both TextViews by
 * id.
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

public final class UnitCalLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView number;

  /**
   * Aliases the root: getRoot and this field return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  private UnitCalLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView number,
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
  public static UnitCalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitCalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params at inflation. Attaching happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.unit_cal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitCalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.number;
      TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so only number and text can be missing. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new UnitCalLayoutBinding((LinearLayout) rootView, number, root, text);
    }
    // If number is missing, id is R.id.number here and text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
