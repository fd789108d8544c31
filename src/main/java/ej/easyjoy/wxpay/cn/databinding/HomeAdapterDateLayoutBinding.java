/*
 * Binds the home_adapter_date_layout layout, rooted in a LinearLayout, to eleven child fields:
 * eight TextViews, one ImageView and two nested LinearLayouts. inflate builds the view tree and
 * bind looks up every id. bind casts each view and constructs the binding only when all eleven
 * resolve; otherwise it throws, naming the first missing id. The three-argument inflate with
 * attachToParent false serves callers that need the parent's LayoutParams but add the view
 * themselves.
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

/**
 * Final with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class HomeAdapterDateLayoutBinding {
  private final LinearLayout rootView;

  public final TextView accountView;

  public final TextView dateView;

  public final ImageView iconView;

  public final TextView incomeView;

  /**
   * A separate field from rootView: getRoot returns the outer LinearLayout, not this one or
   * messageGroup.
   */
  public final LinearLayout itemGroup;

  public final LinearLayout messageGroup;

  public final TextView moneyView;

  public final TextView payView;

  public final TextView timeView;

  public final TextView typeView;

  public final TextView weekView;

  /**
   * Stores the root and the eleven views in alphabetical field order without checks, because bind
   * has already rejected any null.
   */
  private HomeAdapterDateLayoutBinding(LinearLayout rootView, TextView accountView,
      TextView dateView, ImageView iconView, TextView incomeView, LinearLayout itemGroup,
      LinearLayout messageGroup, TextView moneyView, TextView payView, TextView timeView,
      TextView typeView, TextView weekView) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.dateView = dateView;
    this.iconView = iconView;
    this.incomeView = incomeView;
    this.itemGroup = itemGroup;
    this.messageGroup = messageGroup;
    this.moneyView = moneyView;
    this.payView = payView;
    this.timeView = timeView;
    this.typeView = typeView;
    this.weekView = weekView;
  }

  /**
   * Returns the view object bind received, typed as LinearLayout by bind's cast.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeAdapterDateLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeAdapterDateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; parent, when given, still
    // provides LayoutParams. The root is then added by hand if requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_adapter_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeAdapterDateLayoutBinding bind(View rootView) {
    // id holds the view currently looked up, so the error names the first missing one.
    int id;
    // Lookups run in alphabetical id order. If pay_view and date_view were both missing, the
    // message would name date_view, since the first failure ends the search.
    missingId: {
      id = R.id.account_view;
      TextView accountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.income_view;
      TextView incomeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incomeView == null) {
        break missingId;
      }

      id = R.id.item_group;
      LinearLayout itemGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.message_group;
      LinearLayout messageGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageGroup == null) {
        break missingId;
      }

      id = R.id.money_view;
      TextView moneyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.pay_view;
      TextView payView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.type_view;
      TextView typeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.week_view;
      TextView weekView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another class throws ClassCastException
      // even after every child is found.
      return new HomeAdapterDateLayoutBinding((LinearLayout) rootView, accountView, dateView,
          iconView, incomeView, itemGroup, messageGroup, moneyView, payView, timeView, typeView,
          weekView);
    }
    // Only breaks reach this point, so id holds the first missing view, and its package:type/entry
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
