/*
 * Gives typed access to the coupon layout's content container and its CustomTitleBar, each looked
 * up once in bind and stored in final fields. The inflate overloads create the tree from the
 * layout resource, optionally add it to a parent themselves, and then bind it. Binding stops at
 * the first missing id and throws a NullPointerException carrying that id's resource name.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ej.easyjoy.titlebar.CustomTitleBar;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCouponBinding {
  private final LinearLayout rootView;

  /**
   * A LinearLayout found under content_group, separate from rootView even though both have the
   * same type.
   */
  public final LinearLayout contentGroup;

  public final CustomTitleBar titleBar;

  private ActivityCouponBinding(LinearLayout rootView, LinearLayout contentGroup,
      CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.titleBar = titleBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCouponBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCouponBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCouponBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content_group;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a top element that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new ActivityCouponBinding((LinearLayout) rootView, contentGroup, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
