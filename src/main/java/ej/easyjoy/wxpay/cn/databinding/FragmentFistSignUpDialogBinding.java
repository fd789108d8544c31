/*
 * Inflates or wraps the fragment_fist_sign_up_dialog layout and holds typed references to its two
 * TextViews, confirmButton and messageView, beside the LinearLayout root. Both inflate overloads
 * end in bind, which does every lookup once, so callers read the public fields afterwards instead
 * of calling findViewById again.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.multicalculator.cn.R;

public final class FragmentFistSignUpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentFistSignUpDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFistSignUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFistSignUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back rather than the parent,
    // while a non-null parent still supplies layout parameters; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(ej.easyjoy.wxpay.cn.R.layout.fragment_fist_sign_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFistSignUpDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first missing one by its field name.
    String missingId;
    missingId: {
      TextView confirmButton = (TextView) rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        missingId = "confirmButton";
        break missingId;
      }

      TextView messageView = (TextView) rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.message_view);
      if (messageView == null) {
        missingId = "messageView";
        break missingId;
      }

      return new FragmentFistSignUpDialogBinding((LinearLayout) rootView, confirmButton,
          messageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
