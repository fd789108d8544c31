/*
 * Binds the float_ad_layout tree, whose root is a FrameLayout, to three required children: an ad
 * container, an ad group and a close image. inflate creates the tree and delegates to bind, which
 * checks the children in order and throws for the first one that is absent.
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

public final class FloatAdLayoutBinding {
  private final FrameLayout rootView;

  public final LinearLayout adContainer;

  public final FrameLayout adGroup;

  public final ImageView closeAdView;

  private FloatAdLayoutBinding(FrameLayout rootView, LinearLayout adContainer,
      FrameLayout adGroup, ImageView closeAdView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adGroup = adGroup;
    this.closeAdView = closeAdView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FloatAdLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FloatAdLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.float_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FloatAdLayoutBinding bind(View rootView) {
    LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView,
        R.id.ad_container);
    int _id;
    // Each break jumps past the return to the exception below with _id already set; falling
    // through to the return means all three lookups succeeded.
    missingId: {
      if (adContainer == null) {
        _id = R.id.ad_container;
        break missingId;
      }
      FrameLayout adGroup = (FrameLayout) ViewBindings.findChildViewById(rootView,
          R.id.ad_group);
      if (adGroup == null) {
        _id = R.id.ad_group;
        break missingId;
      }
      ImageView closeAdView = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.close_ad_view);
      if (closeAdView == null) {
        _id = R.id.close_ad_view;
        break missingId;
      }
      // The cast throws ClassCastException if the bound view is not a FrameLayout, even after
      // every child has been found.
      return new FloatAdLayoutBinding((FrameLayout) rootView, adContainer, adGroup, closeAdView);
    }
    // The int ID becomes a readable package:id/name string, e.g. one ending in id/close_ad_view
    // when the close image is absent.
    String missingId = rootView.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
