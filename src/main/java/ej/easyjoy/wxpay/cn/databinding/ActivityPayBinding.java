/*
 * Binds the seven views of the pay layout to final fields under a LinearLayout root: goods name
 * and price TextViews, a pay TextView, and two LinearLayout buttons each with a state ImageView.
 * Both inflate overloads end in bind. bind resolves the IDs in alphabetical field order and throws
 * on the first absent one, so a returned binding holds all seven views.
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
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * aliButton and weChatButton are typed as LinearLayout, not Button, and are kept apart from
   * their state ImageViews. This class attaches no listeners and sets no state, so all of that is
   * left to the caller.
   */
  @NonNull
  public final LinearLayout aliButton;

  @NonNull
  public final ImageView aliStateView;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final TextView goodsPriceView;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final LinearLayout weChatButton;

  @NonNull
  public final ImageView weChatStateView;

  /**
   * Private; only bind calls it, and only after every lookup has returned a view.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aliButton,
      @NonNull ImageView aliStateView, @NonNull TextView goodsNameView,
      @NonNull TextView goodsPriceView, @NonNull TextView payButton,
      @NonNull LinearLayout weChatButton, @NonNull ImageView weChatStateView) {
    this.rootView = rootView;
    this.aliButton = aliButton;
    this.aliStateView = aliStateView;
    this.goodsNameView = goodsNameView;
    this.goodsPriceView = goodsPriceView;
    this.payButton = payButton;
    this.weChatButton = weChatButton;
    this.weChatStateView = weChatStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the new root, not the parent. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    String missingId;
    // Each step records the ID and field name before searching, so a break reports the first
    // missing view. If weChatButton is absent, the message ends in "weChatButton" and
    // weChatStateView is never searched.
    missingId: {
      id = R.id.ali_button;
      missingId = "aliButton";
      LinearLayout aliButton = rootView.findViewById(id);
      if (aliButton == null) {
        break missingId;
      }

      id = R.id.ali_state_view;
      missingId = "aliStateView";
      ImageView aliStateView = rootView.findViewById(id);
      if (aliStateView == null) {
        break missingId;
      }

      id = R.id.goods_name_view;
      missingId = "goodsNameView";
      TextView goodsNameView = rootView.findViewById(id);
      if (goodsNameView == null) {
        break missingId;
      }

      id = R.id.goods_price_view;
      missingId = "goodsPriceView";
      TextView goodsPriceView = rootView.findViewById(id);
      if (goodsPriceView == null) {
        break missingId;
      }

      // This ID comes from the multicalculator R class while the other IDs here come from this
      // module's R, but the lookup runs on the same root as the rest.
      id = ej.easyjoy.multicalculator.cn.R.id.pay_button;
      missingId = "payButton";
      TextView payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.weChat_button;
      missingId = "weChatButton";
      LinearLayout weChatButton = rootView.findViewById(id);
      if (weChatButton == null) {
        break missingId;
      }

      id = R.id.weChat_state_view;
      missingId = "weChatStateView";
      ImageView weChatStateView = rootView.findViewById(id);
      if (weChatStateView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new ActivityPayBinding((LinearLayout) rootView, aliButton, aliStateView,
          goodsNameView, goodsPriceView, payButton, weChatButton, weChatStateView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
