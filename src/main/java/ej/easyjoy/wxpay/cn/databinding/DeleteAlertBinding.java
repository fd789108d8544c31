/*
 * Wraps the delete_alert layout by inflating it, or taking an already inflated root, and resolving
 * its child views by resource id into public final fields, so callers never repeat the lookups.
 * Both inflate overloads end in bind, which either returns an instance with every field non-null
 * or throws. The instance holds only these view references and has no other state. The root
 * LinearLayout is also exposed a second time through the layout field.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class DeleteAlertBinding {
  /**
   * Returned by getRoot. It is the same object that bind stores in the public layout field.
   */
  private final LinearLayout rootView;

  public final LinearLayout cancel;

  public final TextView cancelText;

  public final LinearLayout confirm;

  public final TextView confirmText;

  public final LinearLayout layout;

  public final TextView messageView;

  public final TextView text;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private DeleteAlertBinding(LinearLayout rootView, LinearLayout cancel,
      TextView cancelText, LinearLayout confirm, TextView confirmText,
      LinearLayout layout, TextView messageView, TextView text) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelText = cancelText;
    this.confirm = confirm;
    this.confirmText = confirmText;
    this.layout = layout;
    this.messageView = messageView;
    this.text = text;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DeleteAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeleteAlertBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned view is the layout's
    // own root rather than the parent. The parent still supplies layout params. Passing
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.delete_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeleteAlertBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm;
      LinearLayout confirm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // No lookup is needed because layout is the root itself, so this step cannot fail and id
      // keeps the previous value. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.message_view;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DeleteAlertBinding((LinearLayout) rootView, cancel, cancelText, confirm,
          confirmText, layout, messageView, text);
    }
    // id still holds the last id tried, so the message names the lookup that returned null. For
    // example, if confirm_text is absent, cancel, cancel_text and confirm pass and its full
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
