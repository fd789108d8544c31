/*
 * Inflates or wraps popup_item_layout, a LinearLayout row with an ImageView marker and a TextView.
 * inflate passes the inflated root to bind. bind looks up choose_view first and then text,
 * throwing a NullPointerException with the resource name of the first one not found. Otherwise it
 * returns a binding whose root field and getRoot() both refer to the same LinearLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PopupItemLayoutBinding {
  private final LinearLayout rootView;

  public final ImageView chooseView;

  public final LinearLayout root;

  public final TextView text;

  private PopupItemLayoutBinding(LinearLayout rootView, ImageView chooseView, LinearLayout root,
      TextView text) {
    this.rootView = rootView;
    this.chooseView = chooseView;
    this.root = root;
    this.text = text;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so the returned view is the row itself. Otherwise inflate would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.popup_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupItemLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.choose_view;
      ImageView chooseView = ViewBindings.findChildViewById(rootView, id);
      if (chooseView == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing choose_view therefore reports a
      // NullPointerException even when the root type is also wrong, while a wrong root type with
      // choose_view present throws ClassCastException before text is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Passes the root twice, once cast again for the private getRoot field and once as the
      // public root field.
      return new PopupItemLayoutBinding((LinearLayout) rootView, chooseView, root, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
