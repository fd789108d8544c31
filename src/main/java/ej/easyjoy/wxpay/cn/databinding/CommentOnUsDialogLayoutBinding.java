/*
 * Binds the comment_on_us_dialog_layout view tree: inflate builds it, bind finds its cancel and
 * confirm TextViews and the exitDialogText TextView, and getRoot returns the LinearLayout root. A
 * missing view stops bind with a NullPointerException naming the first id not found.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class CommentOnUsDialogLayoutBinding {
  private final LinearLayout rootView;

  public final TextView cancelButton;

  public final TextView confirmButton;

  public final TextView exitDialogText;

  private CommentOnUsDialogLayoutBinding(LinearLayout rootView, TextView cancelButton,
      TextView confirmButton, TextView exitDialogText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.exitDialogText = exitDialogText;
  }

  public static CommentOnUsDialogLayoutBinding bind(View rootView) {
    int id;
    // Each lookup records its id before searching, so after a break id names the missing view and
    // later views are not searched.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.exit_dialog_text;
      TextView exitDialogText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitDialogText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CommentOnUsDialogLayoutBinding((LinearLayout) rootView, cancelButton,
          confirmButton, exitDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CommentOnUsDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommentOnUsDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attachToParent true then adds it by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_on_us_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
