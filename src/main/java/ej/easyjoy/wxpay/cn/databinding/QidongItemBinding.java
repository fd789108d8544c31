/*
 * Inflates or wraps qidong_item, a RelativeLayout row with an ImageView and a TextView. inflate
 * passes the inflated row to bind. bind looks up img and then text, throwing a
 * NullPointerException with the first absent id's resource name. Otherwise it returns a binding
 * whose root field and getRoot() both refer to the same RelativeLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class QidongItemBinding {
  private final RelativeLayout rootView;

  public final ImageView img;

  public final RelativeLayout root;

  public final TextView text;

  private QidongItemBinding(RelativeLayout rootView, ImageView img, RelativeLayout root,
      TextView text) {
    this.rootView = rootView;
    this.img = img;
    this.root = root;
    this.text = text;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static QidongItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QidongItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the row itself comes back for bind.
    View root = inflater.inflate(R.layout.qidong_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static QidongItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A wrong root type is therefore reported only after
      // img is found but before text is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Passes the root twice, for the private getRoot field and the public root field.
      return new QidongItemBinding((RelativeLayout) rootView, img, root, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
