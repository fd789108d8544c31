/*
 * Binds recharge_dialog_view to typed fields for a title, a message, a positive button and an
 * inner LinearLayout with id root. inflate feeds bind, which checks four children in order and
 * throws naming the first absent one, so every field of a returned binding is set. The public root
 * field is a descendant found by id, and it differs from the top-level view that getRoot returns.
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

public final class RechargeDialogViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView positiveButton;

  /**
   * Unlike getRoot, this is the child LinearLayout with id root. findChildViewById searches the
   * children of rootView, not rootView itself.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleView;

  private RechargeDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageView, @NonNull TextView positiveButton, @NonNull LinearLayout root,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.positiveButton = positiveButton;
    this.root = root;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recharge_dialog_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_view;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // If this inner container is missing, the error names root even though messageView and
      // positiveButton were already found.
      id = R.id.root;
      LinearLayout root = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new RechargeDialogViewBinding((LinearLayout) rootView, messageView, positiveButton,
          root, titleView);
    }
    // getResourceName gives the name in package:type/entry form, so the message ends with id/
    // followed by the missing entry, such as id/title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
