/*
 * Inflates or wraps popup_share_menu, a FrameLayout holding two LinearLayout ad containers, a
 * FrameLayout cancel area, a share ImageView, and a FrameLayout picture area with its ImageView.
 * inflate builds the tree and passes the inflated root to bind. bind resolves the six child ids in
 * a fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException with the first absent id's resource name.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PopupShareMenuBinding {
  /**
   * Returned by getRoot. It is the cast root, not looked up by id.
   */
  private final FrameLayout rootView;

  public final LinearLayout adContainer;

  public final LinearLayout adRoot;

  public final FrameLayout cancelView;

  public final ImageView shareButton;

  public final ImageView sharePicImageview;

  public final FrameLayout sharePicLayout;

  private PopupShareMenuBinding(FrameLayout rootView, LinearLayout adContainer,
      LinearLayout adRoot, FrameLayout cancelView, ImageView shareButton,
      ImageView sharePicImageview, FrameLayout sharePicLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adRoot = adRoot;
    this.cancelView = cancelView;
    this.shareButton = shareButton;
    this.sharePicImageview = sharePicImageview;
    this.sharePicLayout = sharePicLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static PopupShareMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupShareMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns the menu's own root for bind rather than parent.
    View root = inflater.inflate(R.layout.popup_share_menu, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would fail here. The one-argument overload avoids
      // this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupShareMenuBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so the exception names the first gap in this order:
    // ad_container, ad_root, cancel_view, share_button, share_pic_imageview, share_pic_layout. For
    // example, if cancel_view and share_button are both absent, only cancel_view is reported.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById returns whatever type is assigned. If a view with this id is not a
      // LinearLayout, a ClassCastException results rather than a null.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_root;
      LinearLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      FrameLayout cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_pic_imageview;
      ImageView sharePicImageview = ViewBindings.findChildViewById(rootView, id);
      if (sharePicImageview == null) {
        break missingId;
      }

      id = R.id.share_pic_layout;
      FrameLayout sharePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePicLayout == null) {
        break missingId;
      }

      // The root cast happens last, so a FrameLayout mismatch surfaces only after all six children
      // are found.
      return new PopupShareMenuBinding((FrameLayout) rootView, adContainer, adRoot, cancelView,
          shareButton, sharePicImageview, sharePicLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
