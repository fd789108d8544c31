/*
 * Wraps the divider line layout, whose root is a single ImageView. There are no child views to
 * look up, so the binding holds nothing but the root.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

public final class UserDivderLineBinding {
  @NonNull
  private final ImageView rootView;

  private UserDivderLineBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDivderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDivderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView is done only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_divder_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDivderLineBinding bind(@NonNull View rootView) {
    // A null view fails with a NullPointerException whose message is "rootView". Any view that is
    // not an ImageView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserDivderLineBinding((ImageView) rootView);
  }
}
