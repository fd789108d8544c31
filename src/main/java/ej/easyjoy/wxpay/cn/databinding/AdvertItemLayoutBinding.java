/*
 * Binds the advert list item layout, which has an app icon and an app name over a LinearLayout
 * root. inflate loads the layout, and bind checks both children before building the holder.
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

public final class AdvertItemLayoutBinding {
  /**
   * Only this private root exists; no public root field is exposed, so callers use getRoot.
   */
  private final LinearLayout rootView;

  public final ImageView appIcon;

  public final TextView appName;

  private AdvertItemLayoutBinding(LinearLayout rootView, ImageView appIcon, TextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdvertItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdvertItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.advert_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdvertItemLayoutBinding bind(View rootView) {
    ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.app_icon);
    if (appIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.app_icon)));
    }
    TextView appName = (TextView) ViewBindings.findChildViewById(rootView, R.id.app_name);
    if (appName == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.app_name)));
    }
    // The root is cast only at construction, after both lookups succeed. A root of another type
    // throws ClassCastException here.
    return new AdvertItemLayoutBinding((LinearLayout) rootView, appIcon, appName);
  }
}
