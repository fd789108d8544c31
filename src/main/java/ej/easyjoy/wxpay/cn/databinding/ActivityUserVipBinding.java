/*
 * Binds the activity_user_vip layout, giving typed access to its title area, two RecyclerViews, an
 * agreement text and the group around the second list. Either inflate builds the layout and passes
 * the root to bind, or bind is applied to an existing root. bind checks seven child ids in a fixed
 * order and returns a binding only if all of them resolve. Otherwise it throws
 * NullPointerException naming the first id that did not resolve.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final TextView payAgreementButton;

  @NonNull
  public final FrameLayout titleGroup;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout userGoodsGroup;

  @NonNull
  public final RecyclerView userGoodsRecyclerView;

  private ActivityUserVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull RecyclerView goodsRecyclerView, @NonNull TextView payAgreementButton,
      @NonNull FrameLayout titleGroup, @NonNull TextView titleView,
      @NonNull LinearLayout userGoodsGroup, @NonNull RecyclerView userGoodsRecyclerView) {
    this.rootView = rootView;
    this.backView = backView;
    this.goodsRecyclerView = goodsRecyclerView;
    this.payAgreementButton = payAgreementButton;
    this.titleGroup = titleGroup;
    this.titleView = titleView;
    this.userGoodsGroup = userGoodsGroup;
    this.userGoodsRecyclerView = userGoodsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only on request,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_user_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The label marks the block that every failed lookup breaks out of; control then falls to the
    // resource-name lookup using the id assigned just before the failure.
    missingId: {
      id = R.id.back_view;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.goods_recycler_view;
      // A view under this id that is not a RecyclerView causes a ClassCastException here rather
      // than the missing-view exception.
      RecyclerView goodsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pay_agreement_button;
      TextView payAgreementButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payAgreementButton == null) {
        break missingId;
      }

      id = R.id.title_group;
      FrameLayout titleGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.user_goods_group;
      LinearLayout userGoodsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userGoodsGroup == null) {
        break missingId;
      }

      id = R.id.user_goods_recycler_view;
      RecyclerView userGoodsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (userGoodsRecyclerView == null) {
        break missingId;
      }

      // Runs only if none of the seven lookups broke out, and requires the root to be a
      // LinearLayout for the cast.
      return new ActivityUserVipBinding((LinearLayout) rootView, backView, goodsRecyclerView,
          payAgreementButton, titleGroup, titleView, userGoodsGroup, userGoodsRecyclerView);
    }
    // The id here is the one that failed, so a missing title_view, for example, is reported by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
