/*
 * Binds the circle_menu_item layout, whose root is a LinearLayout holding one required ImageView;
 * inflate builds the tree and bind looks up and stores that image.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class CircleMenuItemBinding {
  private final LinearLayout rootView;

  public final ImageView idCircleMenuItemImage;

  private CircleMenuItemBinding(LinearLayout rootView, ImageView idCircleMenuItemImage) {
    this.rootView = rootView;
    this.idCircleMenuItemImage = idCircleMenuItemImage;
  }

  /**
   * Returns the root passed to bind, cast to LinearLayout there.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CircleMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CircleMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the item's own root; it is added to parent by
    // hand afterwards, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.circle_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CircleMenuItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.id_circle_menu_item_image;
      ImageView idCircleMenuItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idCircleMenuItemImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new CircleMenuItemBinding((LinearLayout) rootView, idCircleMenuItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
