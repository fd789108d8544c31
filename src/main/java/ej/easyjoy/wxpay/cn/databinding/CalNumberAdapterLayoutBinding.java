/*
 * Binds cal_number_adapter_layout, a LinearLayout root with a single ImageView child. The inflate
 * overloads create the tree and pass it to bind. bind requires number_text_view and reuses the
 * root for the public rootView field. A missing child raises a NullPointerException naming that
 * id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class CalNumberAdapterLayoutBinding {
  /**
   * getRoot returns this field. The public rootView field holds the same LinearLayout, so either
   * one reaches the root.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Declared as ImageView, because bind casts whatever is found under number_text_view to
   * ImageView.
   */
  @NonNull
  public final ImageView numberTextView;

  @NonNull
  public final LinearLayout rootView;

  private CalNumberAdapterLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView numberTextView, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.numberTextView = numberTextView;
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CalNumberAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalNumberAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added only on request. The attach-and-bind order means a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.cal_number_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalNumberAdapterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.number_text_view;
      ImageView numberTextView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // The root is cast once number_text_view has been found. A root of another class throws
      // ClassCastException rather than the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new CalNumberAdapterLayoutBinding((LinearLayout) rootView, numberTextView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
