/*
 * Binds cal_num_more_popup_layout, a LinearLayout with two text buttons, so callers reach
 * convert_button and copy_button through fields. Both inflate overloads create the tree and pass
 * it to bind. bind looks up convert_button first and copy_button second. It throws naming
 * whichever check fails first, and builds the holder only when both are present.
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

public final class CalNumMorePopupLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView convertButton;

  @NonNull
  public final TextView copyButton;

  private CalNumMorePopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView convertButton, @NonNull TextView copyButton) {
    this.rootView = rootView;
    this.convertButton = convertButton;
    this.copyButton = copyButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalNumMorePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the returned root goes, for
    // example as popup content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalNumMorePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cal_num_more_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalNumMorePopupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // convert_button is checked first, so if both buttons are missing the exception names
      // convert_button.
      id = R.id.convert_button;
      TextView convertButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (convertButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      TextView copyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a LinearLayout passes both lookups and then
      // throws ClassCastException here.
      return new CalNumMorePopupLayoutBinding((LinearLayout) rootView, convertButton, copyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
