/*
 * Binds the permission item dialog layout: a FrameLayout root holding a close image view and a
 * LinearLayout named view_group. bind looks up close_view first and view_group second, stopping at
 * the first missing one and throwing a NullPointerException with its resource name. When both are
 * found it returns a holder of all three views.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class PermissionItemDialogLayoutBinding {
  private final FrameLayout rootView;

  public final ImageView closeView;

  public final LinearLayout viewGroup;

  private PermissionItemDialogLayoutBinding(FrameLayout rootView, ImageView closeView,
      LinearLayout viewGroup) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.viewGroup = viewGroup;
  }

  /**
   * Returns a FrameLayout, unlike the LinearLayout roots of the other permission bindings.
   */
  public FrameLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public static PermissionItemDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PermissionItemDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_item_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PermissionItemDialogLayoutBinding bind(View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      ImageView closeView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_view);
      if (closeView == null) {
        id = R.id.close_view;
        break missingId;
      }
      // Searched only after close_view was found, so the error names close_view when both are
      // absent.
      LinearLayout viewGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_group);
      if (viewGroup == null) {
        id = R.id.view_group;
        break missingId;
      }
      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new PermissionItemDialogLayoutBinding((FrameLayout) rootView, closeView, viewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
