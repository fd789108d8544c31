/*
 * Wraps one inflated row layout and keeps typed references to its views, so callers read fields
 * instead of repeating id lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind finds each required child by id and throws on the first one it cannot find. bind can
 * also be called directly on a view inflated elsewhere. The root must be a LinearLayout, and it is
 * stored twice: as the private root and as the public itemGroup field.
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

public final class HomeAdapterLayoutBinding {
  /**
   * Root of the bound tree; getRoot and getRootLayout both return this same object.
   */
  private final LinearLayout rootView;

  public final TextView accountView;

  public final ImageView iconView;

  /**
   * Holds the root view itself, not a child found by id.
   */
  public final LinearLayout itemGroup;

  public final LinearLayout messageGroup;

  public final TextView moneyView;

  public final TextView timeView;

  public final TextView typeView;

  private HomeAdapterLayoutBinding(LinearLayout rootView, TextView accountView, ImageView iconView,
      LinearLayout itemGroup, LinearLayout messageGroup, TextView moneyView, TextView timeView,
      TextView typeView) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.iconView = iconView;
    this.itemGroup = itemGroup;
    this.messageGroup = messageGroup;
    this.moneyView = moneyView;
    this.timeView = timeView;
    this.typeView = typeView;
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static HomeAdapterLayoutBinding bind(View view) {
    int id;
    // Each step records its id before the lookup and leaves this labeled block on a null result,
    // so the code after the block knows which id failed. Checks run in a fixed order, so when
    // several views are missing only the first is reported.
    missingId: {
      id = R.id.account_view;
      TextView accountView = ViewBindings.findChildViewById(view, R.id.account_view);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(view, R.id.icon_view);
      if (iconView == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for; a root that is not a LinearLayout
      // throws ClassCastException before the remaining lookups run.
      LinearLayout itemGroup = (LinearLayout) view;

      id = R.id.message_group;
      LinearLayout messageGroup = ViewBindings.findChildViewById(view, R.id.message_group);
      if (messageGroup == null) {
        break missingId;
      }

      id = R.id.money_view;
      TextView moneyView = ViewBindings.findChildViewById(view, R.id.money_view);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(view, R.id.time_view);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.type_view;
      TextView typeView = ViewBindings.findChildViewById(view, R.id.type_view);
      if (typeView == null) {
        break missingId;
      }

      return new HomeAdapterLayoutBinding((LinearLayout) view, accountView, iconView, itemGroup,
          messageGroup, moneyView, timeView, typeView);
    }
    // Reached only through a break; turns the recorded numeric id into its resource name for the
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HomeAdapterLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent the view is not attached, and the root's layout parameters from the XML have
    // no parent to build them.
    return inflate(inflater, null, false);
  }

  public static HomeAdapterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while inflating unattached lets the parent build the root's layout params;
    // attaching by hand keeps the inflated root as the value given to bind. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.home_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return rootView;
  }
}
