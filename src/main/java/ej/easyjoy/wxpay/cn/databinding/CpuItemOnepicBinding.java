/*
 * Gives typed access to the image and text views of the cpu_item_onepic layout. The inflate
 * methods build the tree and pass its root to bind, which requires the image_cc and textView
 * children and throws a NullPointerException naming the first one missing. The topTextView field
 * is the LinearLayout root itself, not a separate child.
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

public final class CpuItemOnepicBinding {
  private final LinearLayout rootView;

  public final ImageView imageCc;

  public final TextView textView;

  public final LinearLayout topTextView;

  private CpuItemOnepicBinding(LinearLayout rootView, ImageView imageCc,
      TextView textView, LinearLayout topTextView) {
    this.rootView = rootView;
    this.imageCc = imageCc;
    this.textView = textView;
    this.topTextView = topTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CpuItemOnepicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated unattached and is added to parent only when attachToParent is true, which
   * then requires a non-null parent.
   */
  public static CpuItemOnepicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpu_item_onepic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CpuItemOnepicBinding bind(View rootView) {
    // Any missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.image_cc;
      ImageView imageCc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCc == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a LinearLayout throws ClassCastException,
      // and topTextView always equals getRoot().
      LinearLayout topTextView = (LinearLayout) rootView;

      return new CpuItemOnepicBinding((LinearLayout) rootView, imageCc, textView, topTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
