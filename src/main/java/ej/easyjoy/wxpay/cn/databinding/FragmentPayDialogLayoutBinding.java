/*
 * Binds the fragment_pay_dialog_layout tree to eleven children: two LinearLayouts, three
 * ImageViews and six TextViews. bind looks the ids up in alphabetical order of their names, from
 * ali_pay_button to wechat_pay_image_button. It throws a NullPointerException naming the first one
 * that is absent, so a returned binding has every field non-null. The inflate overloads inflate
 * the layout and forward its root to bind, and getRoot returns that root.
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

public final class FragmentPayDialogLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout even though its name ends in Button, and the same holds for
   * wechatPayButton, so only View and ViewGroup methods are reachable through these fields.
   * payAgreementButton is likewise a TextView.
   */
  @NonNull
  public final LinearLayout aliPayButton;

  @NonNull
  public final ImageView aliPayImageButton;

  @NonNull
  public final TextView goodsCostPriceView;

  @NonNull
  public final TextView goodsDescView;

  @NonNull
  public final ImageView goodsImageView;

  @NonNull
  public final TextView goodsMessageView;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final TextView goodsRealPriceView;

  @NonNull
  public final TextView payAgreementButton;

  @NonNull
  public final LinearLayout wechatPayButton;

  @NonNull
  public final ImageView wechatPayImageButton;

  /**
   * Parameters follow the same order as the lookups in bind. Six share the TextView type, so a
   * swapped argument compiles and binds a field to the wrong view.
   */
  private FragmentPayDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aliPayButton, @NonNull ImageView aliPayImageButton,
      @NonNull TextView goodsCostPriceView, @NonNull TextView goodsDescView,
      @NonNull ImageView goodsImageView, @NonNull TextView goodsMessageView,
      @NonNull TextView goodsNameView, @NonNull TextView goodsRealPriceView,
      @NonNull TextView payAgreementButton, @NonNull LinearLayout wechatPayButton,
      @NonNull ImageView wechatPayImageButton) {
    this.rootView = rootView;
    this.aliPayButton = aliPayButton;
    this.aliPayImageButton = aliPayImageButton;
    this.goodsCostPriceView = goodsCostPriceView;
    this.goodsDescView = goodsDescView;
    this.goodsImageView = goodsImageView;
    this.goodsMessageView = goodsMessageView;
    this.goodsNameView = goodsNameView;
    this.goodsRealPriceView = goodsRealPriceView;
    this.payAgreementButton = payAgreementButton;
    this.wechatPayButton = wechatPayButton;
    this.wechatPayImageButton = wechatPayImageButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false. When attachToParent is true the root is added below, which needs
    // a non-null parent, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pay_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayDialogLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ali_pay_button;
      // Each lookup takes its type from its variable, so a view with this id but of another class
      // throws ClassCastException here instead of being reported as missing.
      LinearLayout aliPayButton = ViewBindings.findChildViewById(rootView, id);
      if (aliPayButton == null) {
        break missingId;
      }

      id = R.id.ali_pay_image_button;
      ImageView aliPayImageButton = ViewBindings.findChildViewById(rootView, id);
      if (aliPayImageButton == null) {
        break missingId;
      }

      id = R.id.goods_cost_price_view;
      TextView goodsCostPriceView = ViewBindings.findChildViewById(rootView, id);
      if (goodsCostPriceView == null) {
        break missingId;
      }

      id = R.id.goods_desc_view;
      TextView goodsDescView = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescView == null) {
        break missingId;
      }

      id = R.id.goods_image_view;
      ImageView goodsImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageView == null) {
        break missingId;
      }

      id = R.id.goods_message_view;
      TextView goodsMessageView = ViewBindings.findChildViewById(rootView, id);
      if (goodsMessageView == null) {
        break missingId;
      }

      id = R.id.goods_name_view;
      TextView goodsNameView = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameView == null) {
        break missingId;
      }

      id = R.id.goods_real_price_view;
      TextView goodsRealPriceView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRealPriceView == null) {
        break missingId;
      }

      id = R.id.pay_agreement_button;
      TextView payAgreementButton = ViewBindings.findChildViewById(rootView, id);
      if (payAgreementButton == null) {
        break missingId;
      }

      id = R.id.wechat_pay_button;
      LinearLayout wechatPayButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayButton == null) {
        break missingId;
      }

      id = R.id.wechat_pay_image_button;
      ImageView wechatPayImageButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayImageButton == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups have passed, and it throws
      // ClassCastException if the tree's root is not a LinearLayout.
      return new FragmentPayDialogLayoutBinding((LinearLayout) rootView, aliPayButton,
          aliPayImageButton, goodsCostPriceView, goodsDescView, goodsImageView, goodsMessageView,
          goodsNameView, goodsRealPriceView, payAgreementButton, wechatPayButton,
          wechatPayImageButton);
    }
    // id holds the last value assigned before the break. For example, if goods_desc_view and
    // wechat_pay_button are both absent, the message names only goods_desc_view, because it is
    // checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
