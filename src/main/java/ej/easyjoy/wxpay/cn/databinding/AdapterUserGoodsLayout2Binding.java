/*
 * Binds the second goods row layout: one icon image, three text views for name, message and time,
 * and the root LinearLayout. inflate loads the layout resource and passes it to bind. bind
 * resolves the children in field order, throws on the first missing one, and then builds a holder
 * whose fields never change. Callers fill in the views through the public final fields.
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

public final class AdapterUserGoodsLayout2Binding {
  /**
   * Private reference to the root used by getRoot; it refers to the same object as rootView.
   */
  private final LinearLayout rootView_;

  public final ImageView goodsIconView;

  public final TextView goodsMessageView;

  public final TextView goodsNameView;

  public final TextView goodsTimeView;

  public final LinearLayout rootView;

  private AdapterUserGoodsLayout2Binding(LinearLayout rootView_, ImageView goodsIconView,
      TextView goodsMessageView, TextView goodsNameView, TextView goodsTimeView,
      LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.goodsIconView = goodsIconView;
    this.goodsMessageView = goodsMessageView;
    this.goodsNameView = goodsNameView;
    this.goodsTimeView = goodsTimeView;
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView_;
  }

  public static AdapterUserGoodsLayout2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterUserGoodsLayout2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params, since attach is false
    // here. The explicit addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_user_goods_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterUserGoodsLayout2Binding bind(View rootView) {
    // Lookups run in the order icon, message, name, time. If several views are missing, the
    // exception names only the first.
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
    TextView goodsTimeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.goods_time_view);
    if (goodsTimeView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.goods_time_view)));
    }
    // This cast yields the public rootView field. It throws ClassCastException if the layout root
    // is not a LinearLayout.
    LinearLayout rootView0 = (LinearLayout) rootView;

    return new AdapterUserGoodsLayout2Binding((LinearLayout) rootView, goodsIconView,
        goodsMessageView, goodsNameView, goodsTimeView, rootView0);
  }
}
