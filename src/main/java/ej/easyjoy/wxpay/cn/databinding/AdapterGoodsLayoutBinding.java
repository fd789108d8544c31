/*
 * Gives typed access to a product item: a LinearLayout root holding name, message, cost price and
 * real price texts, an icon and a subscribe tips image. inflate builds the views and passes the
 * root to bind, and bind can also wrap an existing view. bind resolves the six children in a fixed
 * order and stops at the first missing one with an exception naming it. The object only stores the
 * references.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterGoodsLayoutBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView goodsCostPriceView;

  @NonNull
  public final ImageView goodsIconView;

  @NonNull
  public final TextView goodsMessageView;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final TextView goodsRealPriceView;

  /**
   * Set from the same cast root in bind, so it equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView subscribeTipsView;

  private AdapterGoodsLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView goodsCostPriceView, @NonNull ImageView goodsIconView,
      @NonNull TextView goodsMessageView, @NonNull TextView goodsNameView,
      @NonNull TextView goodsRealPriceView, @NonNull LinearLayout rootView,
      @NonNull ImageView subscribeTipsView) {
    this.rootView_ = rootView_;
    this.goodsCostPriceView = goodsCostPriceView;
    this.goodsIconView = goodsIconView;
    this.goodsMessageView = goodsMessageView;
    this.goodsNameView = goodsNameView;
    this.goodsRealPriceView = goodsRealPriceView;
    this.rootView = rootView;
    this.subscribeTipsView = subscribeTipsView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps bind working on the layout root and lets the parent supply layout params
    // only; attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order: cost price, icon, message, name, real price, subscribe tips.
      // The first null one ends the block, so only that id is reported.
      id = R.id.goods_cost_price_view;
      TextView goodsCostPriceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsCostPriceView == null) {
        break missingId;
      }

      id = R.id.goods_icon_view;
      ImageView goodsIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goodsIconView == null) {
        break missingId;
      }

      id = R.id.goods_message_view;
      TextView goodsMessageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsMessageView == null) {
        break missingId;
      }

      id = R.id.goods_name_view;
      TextView goodsNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsNameView == null) {
        break missingId;
      }

      id = R.id.goods_real_price_view;
      TextView goodsRealPriceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsRealPriceView == null) {
        break missingId;
      }

      // The root cast comes after five children are found but before the subscribe tips lookup, so
      // a wrong root type hides a missing tips image.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.subscribe_tips_view;
      ImageView subscribeTipsView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeTipsView == null) {
        break missingId;
      }

      // Four of the arguments are TextViews, so a swap among them would compile and show prices or
      // names in the wrong place; order must match the constructor.
      return new AdapterGoodsLayoutBinding((LinearLayout) rootView, goodsCostPriceView,
          goodsIconView, goodsMessageView, goodsNameView, goodsRealPriceView, rootLayout,
          subscribeTipsView);
    }
    // The message carries the full resource name of the one id that failed, e.g. the
    // goods_real_price_view entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
