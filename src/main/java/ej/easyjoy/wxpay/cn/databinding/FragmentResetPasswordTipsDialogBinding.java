/*
 * Wraps the fragment_reset_password_tips_dialog layout, a LinearLayout root with three TextViews:
 * confirmButton, messageView and titleView. Both inflate overloads end in bind, which looks the
 * three views up and builds the binding, or throws if any is absent.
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

public final class FragmentResetPasswordTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  /**
   * Private constructor; bind is its only caller and passes views it has already null-checked.
   */
  private FragmentResetPasswordTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView messageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent, so it
    // has no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ej.easyjoy.wxpay.cn.R.layout.fragment_reset_password_tips_dialog, parent, false);
    // The inflater was told not to attach, so this is the only place the root joins parent; with
    // attachToParent true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordTipsDialogBinding bind(@NonNull View rootView) {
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

      TextView titleView = (TextView) rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      // Reached only when all three lookups returned views; a layout lacking title_view, for
      // example, ends at the throw with titleView named.
      return new FragmentResetPasswordTipsDialogBinding((LinearLayout) rootView, confirmButton,
          messageView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
