/*
 * Binds the activity_phone_info layout, exposing a LinearLayout ad container, a loading ImageView
 * and seven RecyclerView lists through typed final fields. Both inflate overloads inflate the
 * layout and pass its root to bind, which can also be called on its own with a root inflated
 * elsewhere. bind looks the nine children up in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names it. Only a complete set reaches the private
 * constructor.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityPhoneInfoBinding {
  /**
   * Private root, returned by getRoot. It is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final RecyclerView phoneInfoList1;

  @NonNull
  public final RecyclerView phoneInfoList2;

  @NonNull
  public final RecyclerView phoneInfoList3;

  @NonNull
  public final RecyclerView phoneInfoList4;

  @NonNull
  public final RecyclerView phoneInfoList5;

  @NonNull
  public final RecyclerView phoneInfoList6;

  @NonNull
  public final RecyclerView phoneInfoList7;

  /**
   * Private and reached only from bind, so every field is non-null once an instance exists.
   */
  private ActivityPhoneInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull ImageView loadingView,
      @NonNull RecyclerView phoneInfoList1, @NonNull RecyclerView phoneInfoList2,
      @NonNull RecyclerView phoneInfoList3, @NonNull RecyclerView phoneInfoList4,
      @NonNull RecyclerView phoneInfoList5, @NonNull RecyclerView phoneInfoList6,
      @NonNull RecyclerView phoneInfoList7) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.loadingView = loadingView;
    this.phoneInfoList1 = phoneInfoList1;
    this.phoneInfoList2 = phoneInfoList2;
    this.phoneInfoList3 = phoneInfoList3;
    this.phoneInfoList4 = phoneInfoList4;
    this.phoneInfoList5 = phoneInfoList5;
    this.phoneInfoList6 = phoneInfoList6;
    this.phoneInfoList7 = phoneInfoList7;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The returned root is not in any hierarchy, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root rather than parent. Attaching,
    // when asked, happens on the next line.
    View root = inflater.inflate(R.layout.activity_phone_info, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order, from ad_container to phone_info_list_7.
      // When several ids are absent, the exception names the earliest in this order, e.g.
      // loading_view before phone_info_list_3.
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.phone_info_list_1;
      RecyclerView phoneInfoList1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoList1 == null) {
        break missingId;
      }

      id = R.id.phone_info_list_2;
      RecyclerView phoneInfoList2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoList2 == null) {
        break missingId;
      }

      id = R.id.phone_info_list_3;
      RecyclerView phoneInfoList3 = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoList3 == null) {
        break missingId;
      }

      id = R.id.phone_info_list_4;
      RecyclerView phoneInfoList4 = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoList4 == null) {
        break missingId;
      }

      id = R.id.phone_info_list_5;
      RecyclerView phoneInfoList5 = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoList5 == null) {
        break missingId;
      }

      id = R.id.phone_info_list_6;
      RecyclerView phoneInfoList6 = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoList6 == null) {
        break missingId;
      }

      id = R.id.phone_info_list_7;
      RecyclerView phoneInfoList7 = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoList7 == null) {
        break missingId;
      }

      // The root is cast without a check. If the layout's root is not a LinearLayout, this throws
      // ClassCastException even though every child was found.
      return new ActivityPhoneInfoBinding((LinearLayout) rootView, adContainer, loadingView,
          phoneInfoList1, phoneInfoList2, phoneInfoList3, phoneInfoList4, phoneInfoList5,
          phoneInfoList6, phoneInfoList7);
    }
    // id still holds the failed lookup, and getResourceName turns that int into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
