/*
 * Wraps the inflated activity_base_module layout, a LinearLayout root with four required children:
 * content_view, custom_titleBar as a CustomTitleBar, and drawerLayout and main_banner_group, which
 * like content_view are LinearLayouts. inflate creates the tree and forwards it to bind, and bind
 * resolves the ids in that order and constructs the binding only if each exists.
 * ActivityBaseModule2Binding binds the same ids and types from activity_base_module_2.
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

public final class ActivityBaseModuleBinding {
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

  /**
   * Private, so the only way in is bind, and the fields are filled only after all four lookups
   * succeed.
   */
  private ActivityBaseModuleBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBaseModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching happens through addView when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_base_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseModuleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id holding
    // the last lookup attempted, which is the one that failed.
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

      return new ActivityBaseModuleBinding((LinearLayout) rootView, contentView, customTitleBar,
          drawerLayout, mainBannerGroup);
    }
    // The root cast happens only on success, so a missing child is reported even when the root has
    // the wrong class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
