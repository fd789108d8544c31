/*
 * Inflates or wraps popup_item_layout_1, whose LinearLayout root holds a single TextView with id
 * text. inflate hands the inflated root to bind. bind checks for the text view and either builds
 * the binding or throws with the absent id's resource name.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PopupItemLayout1Binding {
  private final LinearLayout rootView;

  /**
   * Set to the same object as the private rootView, so root and getRoot() are interchangeable.
   */
  public final LinearLayout root;

  public final TextView text;

  private PopupItemLayout1Binding(LinearLayout rootView, LinearLayout root, TextView text) {
    this.rootView = rootView;
    this.root = root;
    this.text = text;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupItemLayout1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupItemLayout1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_item_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupItemLayout1Binding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before the text id is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new PopupItemLayout1Binding(root, root, text);
    }
    // Reached only by the break above, which leaves id at R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
