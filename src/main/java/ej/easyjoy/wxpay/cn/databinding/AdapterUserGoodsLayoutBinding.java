/*
 * Binds the goods row layout: a buy button image, the goods icon, name and message texts, and a
 * time group LinearLayout with a time text. inflate inflates the layout resource and calls bind.
 * bind resolves six children by id and stops with a NullPointerException naming the first absent
 * id. Otherwise it returns a holder whose fields stay fixed for its lifetime.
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

public final class AdapterUserGoodsLayoutBinding {
  /**
   * Returned by getRoot. bind supplies the same cast root for this and for the public rootView
   * field.
   */
  private final LinearLayout rootView_;

  /**
   * Typed as ImageView. bind casts whatever view carries the buy_button id, so a different widget
   * type there throws ClassCastException.
   */
  public final ImageView buyButton;

  public final ImageView goodsIconView;

  public final TextView goodsMessageView;

  public final TextView goodsNameView;

  /**
   * Bound alongside goodsTimeView, so callers get the container LinearLayout as well as the time
   * text.
   */
  public final LinearLayout goodsTimeGroup;

  public final TextView goodsTimeView;

  public final LinearLayout rootView;

  private AdapterUserGoodsLayoutBinding(LinearLayout rootView_, ImageView buyButton,
      ImageView goodsIconView, TextView goodsMessageView, TextView goodsNameView,
      LinearLayout goodsTimeGroup, TextView goodsTimeView, LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.buyButton = buyButton;
    this.goodsIconView = goodsIconView;
    this.goodsMessageView = goodsMessageView;
    this.goodsNameView = goodsNameView;
    this.goodsTimeGroup = goodsTimeGroup;
    this.goodsTimeView = goodsTimeView;
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Single-argument form. With no parent, the root is inflated without parent-derived layout
   * params and is left unattached.
   */
  public static AdapterUserGoodsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterUserGoodsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and then calls addView when asked. With attachToParent true, the
    // parent must not be null.
    View root = inflater.inflate(R.layout.adapter_user_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterUserGoodsLayoutBinding bind(View rootView) {
    // Each lookup is followed by a null check. The exception message is built from getResourceName
    // of the same id, which gives the package-qualified resource name such as the one for
    // buy_button.
    ImageView buyButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.buy_button);
    if (buyButton == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.buy_button)));
    }
    ImageView goodsIconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.goods_icon_view);
    if (goodsIconView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.goods_icon_view)));
    }
    TextView goodsMessageView = (TextView) ViewBindings.findChildViewById(rootView, R.id.goods_message_view);
    if (goodsMessageView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.goods_message_view)));
    }
    TextView goodsNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.goods_name_view);
    if (goodsNameView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.goods_name_view)));
    }
    LinearLayout goodsTimeGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.goods_time_group);
    if (goodsTimeGroup == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.goods_time_group)));
    }
    TextView goodsTimeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.goods_time_view);
    if (goodsTimeView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.goods_time_view)));
    }
    LinearLayout rootView0 = (LinearLayout) rootView;

    return new AdapterUserGoodsLayoutBinding((LinearLayout) rootView, buyButton, goodsIconView,
        goodsMessageView, goodsNameView, goodsTimeGroup, goodsTimeView, rootView0);
  }
}
