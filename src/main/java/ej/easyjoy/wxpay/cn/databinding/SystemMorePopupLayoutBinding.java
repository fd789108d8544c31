/*
 * Binds system_more_popup_layout, a LinearLayout containing five TextViews exposed as
 * convertBButton, convertDButton, convertHButton, convertOButton and copyButton. Both inflate
 * overloads end in bind, which resolves the five children in that order. A binding is returned
 * only if all are present; otherwise bind throws naming the first missing id.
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

public final class SystemMorePopupLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView convertBButton;

  @NonNull
  public final TextView convertDButton;

  @NonNull
  public final TextView convertHButton;

  @NonNull
  public final TextView convertOButton;

  @NonNull
  public final TextView copyButton;

  private SystemMorePopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView convertBButton, @NonNull TextView convertDButton,
      @NonNull TextView convertHButton, @NonNull TextView convertOButton,
      @NonNull TextView copyButton) {
    this.rootView = rootView;
    this.convertBButton = convertBButton;
    this.convertDButton = convertDButton;
    this.convertHButton = convertHButton;
    this.convertOButton = convertOButton;
    this.copyButton = copyButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMorePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMorePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens below when requested,
    // and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.system_more_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMorePopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On any missing view, control breaks out of this block to the error path, with id holding the
    // id that failed.
    missingId: {
      id = R.id.convert_b_button;
      TextView convertBButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (convertBButton == null) {
        break missingId;
      }

      id = R.id.convert_d_button;
      TextView convertDButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (convertDButton == null) {
        break missingId;
      }

      id = R.id.convert_h_button;
      TextView convertHButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (convertHButton == null) {
        break missingId;
      }

      id = R.id.convert_o_button;
      // A view found under this id that is not a TextView makes this cast throw
      // ClassCastException.
      TextView convertOButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (convertOButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      TextView copyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, so no field of the binding can be
      // null.
      return new SystemMorePopupLayoutBinding((LinearLayout) rootView, convertBButton,
          convertDButton, convertHButton, convertOButton, copyButton);
    }
    // For example, if the three earlier buttons are found but convert_o_button is not, the message
    // names convert_o_button, and copy_button is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
