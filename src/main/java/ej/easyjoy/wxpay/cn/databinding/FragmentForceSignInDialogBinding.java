/*
 * Wraps the fragment_force_sign_in_dialog layout in an object exposing its four TextViews (cancel,
 * confirm, message and tips) and its LinearLayout root. Callers inflate through either inflate
 * overload or hand an already inflated view to bind. Both paths run the same lookups in field
 * order, so a returned binding has all four views set.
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

public final class FragmentForceSignInDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView tipsView;

  private FragmentForceSignInDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView messageView,
      @NonNull TextView tipsView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForceSignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForceSignInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_force_sign_in_dialog, parent, false);
    // Attaching by hand after inflating means the method returns the layout root even when it
    // joins the parent; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForceSignInDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first missing one by its field name.
    String missingId;
    // Lookup order sets which name is reported: if both cancel_button and tips_view are absent,
    // only cancelButton appears in the message because the break skips the rest.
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

      TextView tipsView = (TextView) rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.tips_view);
      if (tipsView == null) {
        missingId = "tipsView";
        break missingId;
      }

      return new FragmentForceSignInDialogBinding((LinearLayout) rootView, cancelButton,
          confirmButton, messageView, tipsView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
