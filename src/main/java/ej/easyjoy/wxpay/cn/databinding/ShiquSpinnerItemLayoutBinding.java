/*
 * Binds shiqu_spinner_item_layout, whose root is itself a CheckedTextView, so no child lookup
 * happens. bind checks for null and then uses the same view both for getRoot and for text1.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

public final class ShiquSpinnerItemLayoutBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as rootView; text1 is only a second reference to the root.
   */
  @NonNull
  public final CheckedTextView text1;

  private ShiquSpinnerItemLayoutBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiquSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiquSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shiqu_spinner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiquSpinnerItemLayoutBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message rootView rather than later on
    // a method call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new ShiquSpinnerItemLayoutBinding((CheckedTextView) rootView, text1);
  }
}
