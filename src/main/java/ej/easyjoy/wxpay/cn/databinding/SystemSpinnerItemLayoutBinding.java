/*
 * Binds system_spinner_item_layout, whose root is a CheckedTextView; bind checks for null, casts
 * the root and uses it both for getRoot and for text1.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

public final class SystemSpinnerItemLayoutBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * The same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final CheckedTextView text1;

  private SystemSpinnerItemLayoutBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.system_spinner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemSpinnerItemLayoutBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SystemSpinnerItemLayoutBinding((CheckedTextView) rootView, text1);
  }
}
