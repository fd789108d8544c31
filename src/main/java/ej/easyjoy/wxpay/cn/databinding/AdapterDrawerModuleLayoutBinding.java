/*
 * Gives typed access to an item layout with a FrameLayout root that holds an icon image, a title
 * text and a second image. Either inflate method builds the views and passes the root to bind, or
 * a caller passes an existing view straight to bind. bind finds each required child by id in a
 * fixed order, stops at the first missing one and reports it by name. The object keeps only these
 * view references.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterDrawerModuleLayoutBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView iconView;

  /**
   * Filled from the cast root in bind, so it is the very object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView vipTipsView;

  private AdapterDrawerModuleLayoutBinding(@NonNull FrameLayout rootView_,
      @NonNull ImageView iconView, @NonNull FrameLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView vipTipsView) {
    this.rootView_ = rootView_;
    this.iconView = iconView;
    this.rootView = rootView;
    this.titleView = titleView;
    this.vipTipsView = vipTipsView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterDrawerModuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDrawerModuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the parent only lends layout params and
    // addView below does the attaching; passing true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_drawer_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDrawerModuleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run icon, then title, then vip tips. The first null one leaves the block, so later
      // ids are never searched and the message names only that one.
      id = R.id.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root cast sits between the icon and title lookups: a non-FrameLayout root with a
      // missing icon reports the icon, not a ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vip_tips_view;
      ImageView vipTipsView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipTipsView == null) {
        break missingId;
      }

      return new AdapterDrawerModuleLayoutBinding((FrameLayout) rootView, iconView, rootLayout,
          titleView, vipTipsView);
    }
    // The id left in id is the one that failed, e.g. the title entry when only title_view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
