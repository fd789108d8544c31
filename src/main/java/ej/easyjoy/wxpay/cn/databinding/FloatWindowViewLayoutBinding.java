/*
 * Wraps the float_window_view_layout tree so callers reach its menu views as typed fields instead
 * of repeated lookups. Either inflate overload builds the tree and hands it to bind, which finds
 * each required child by id, stops at the first one it cannot find and reports that id by resource
 * name. A successful bind yields an instance whose references are all non-null and fixed for its
 * lifetime. The root LinearLayout is stored twice, as the private root returned by getRoot and as
 * the public rootView field.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.floatbutton.CircleMenuLayout;
import ej.easyjoy.wxpay.cn.R;

public final class FloatWindowViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same LinearLayout here and to rootView, so the two always
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout idCircleMenuItemCenter;

  @NonNull
  public final CircleMenuLayout menuLayout;

  @NonNull
  public final LinearLayout rootView;

  private FloatWindowViewLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout idCircleMenuItemCenter, @NonNull CircleMenuLayout menuLayout,
      @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.idCircleMenuItemCenter = idCircleMenuItemCenter;
    this.menuLayout = menuLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FloatWindowViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view; the addView below does the attaching, and throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.float_window_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id of the first
    // missing view, which the code after the block turns into the error message.
    missingId: {
      id = R.id.id_circle_menu_item_center;
      LinearLayout idCircleMenuItemCenter = ViewBindings.findChildViewById(rootView, id);
      if (idCircleMenuItemCenter == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      CircleMenuLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here, after
      // both children were found.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      return new FloatWindowViewLayoutBinding(rootViewLayout, idCircleMenuItemCenter,
          menuLayout, rootViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
