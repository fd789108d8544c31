/*
 * Wraps the inflated activity_base_module_2 layout: a LinearLayout root with a content
 * LinearLayout, a CustomTitleBar, a LinearLayout named drawerLayout and a banner group
 * LinearLayout. inflate builds the tree and passes it to bind, which looks up the four ids in
 * order and builds a binding only when every one is present, else throws a NullPointerException
 * naming the missing id. It binds the same ids with the same types as ActivityBaseModuleBinding,
 * differing only in the layout inflated.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.titlebar.CustomTitleBar;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBaseModule2Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CustomTitleBar customTitleBar;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final LinearLayout mainBannerGroup;

  private ActivityBaseModule2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull CustomTitleBar customTitleBar,
      @NonNull LinearLayout drawerLayout, @NonNull LinearLayout mainBannerGroup) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.customTitleBar = customTitleBar;
    this.drawerLayout = drawerLayout;
    this.mainBannerGroup = mainBannerGroup;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseModule2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseModule2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the explicit addView below attaches it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_module_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseModule2Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the break leaves the missing id in place;
    // content_view is checked first, then custom_titleBar, drawerLayout and main_banner_group.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.custom_titleBar;
      CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, R.id.custom_titleBar);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      LinearLayout drawerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawerLayout);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.main_banner_group;
      LinearLayout mainBannerGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main_banner_group);
      if (mainBannerGroup == null) {
        break missingId;
      }

      return new ActivityBaseModule2Binding((LinearLayout) rootView, contentView, customTitleBar,
          drawerLayout, mainBannerGroup);
    }
    // Only reached by a break; the message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
