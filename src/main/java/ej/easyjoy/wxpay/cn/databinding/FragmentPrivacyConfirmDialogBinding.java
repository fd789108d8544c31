/*
 * Binds the fragment_privacy_confirm_dialog layout to its three TextViews and to a nested
 * LinearLayout with ID root_view, keeping the inflated root separately. Because the field named
 * rootView is that nested layout, the root for the ViewBinding contract lives in rootLayout, and
 * getRoot returns that one.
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

import ej.easyjoy.wxpay.cn.R;

public final class FragmentPrivacyConfirmDialogBinding implements ViewBinding {
  /**
   * Distinct from the public rootView field: this is the view passed to bind, which getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  /**
   * Found by ID root_view with findViewById, which also matches the view it is called on, so if
   * the inflated root itself carries that ID this field and rootLayout are the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  private FragmentPrivacyConfirmDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView messageView,
      @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPrivacyConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyConfirmDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first missing one by its field name.
    String missingId;
    missingId: {
      TextView cancelButton = (TextView) rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        missingId = "cancelButton";
        break missingId;
      }

      TextView confirmButton = (TextView) rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.confirm_button);
      if (confirmButton == null) {
        missingId = "confirmButton";
        break missingId;
      }

      TextView messageView = (TextView) rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        missingId = "messageView";
        break missingId;
      }

      // Named rootView1 here because the parameter rootView already holds the root; the
      // missing-view message still uses the field name rootView.
      LinearLayout rootView1 = (LinearLayout) rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.root_view);
      if (rootView1 == null) {
        missingId = "rootView";
        break missingId;
      }

      // The first argument is the root and the last is the root_view child; swapping them would
      // make getRoot return the nested layout.
      return new FragmentPrivacyConfirmDialogBinding((LinearLayout) rootView, cancelButton,
          confirmButton, messageView, rootView1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
