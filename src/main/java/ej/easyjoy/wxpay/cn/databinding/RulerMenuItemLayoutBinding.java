/*
 * Binds ruler_menu_item_layout, a LinearLayout with one TextView exposed as calibrationMenu.
 * inflate creates the view tree and hands it to bind, which requires the calibration_menu child
 * and throws otherwise.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class RulerMenuItemLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calibrationMenu;

  private RulerMenuItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calibrationMenu) {
    this.rootView = rootView;
    this.calibrationMenu = calibrationMenu;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulerMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulerMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The view is attached below only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.ruler_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulerMenuItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calibration_menu;
      // Only descendants of rootView are searched, so a root that itself carried calibration_menu
      // would not satisfy this lookup.
      TextView calibrationMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calibrationMenu == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RulerMenuItemLayoutBinding((LinearLayout) rootView, calibrationMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
