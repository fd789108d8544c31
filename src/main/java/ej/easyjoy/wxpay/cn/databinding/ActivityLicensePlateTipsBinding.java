/*
 * Binds the activity_license_plate_tips layout, a LinearLayout root holding one CustomTitleBar.
 * bind builds the binding only if that title bar is found and otherwise throws, naming its id.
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

public final class ActivityLicensePlateTipsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityLicensePlateTipsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicensePlateTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicensePlateTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_license_plate_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicensePlateTipsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the throw with its id.
    int id;
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast is checked after the title bar lookup succeeds.
      return new ActivityLicensePlateTipsBinding((LinearLayout) rootView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
