/*
 * Binds the rates_adapter_layout layout, whose root is a FrameLayout, to typed fields for its two
 * TextViews. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated view straight to bind. bind looks up each required
 * child by id and throws before any object is built if one is absent, so a constructed binding
 * always holds every view.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class RatesAdapterLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rateCodeView;

  @NonNull
  public final TextView rateNameView;

  /**
   * Holds the same FrameLayout as the private rootView, because bind passes rootView for both
   * constructor arguments.
   */
  @NonNull
  public final FrameLayout root;

  private RatesAdapterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView rateCodeView, @NonNull TextView rateNameView,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.rateCodeView = rateCodeView;
    this.rateNameView = rateNameView;
    this.root = root;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatesAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatesAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can use the parent for layout params without
    // attaching. Attaching happens below, and only when asked; parent must then be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rates_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatesAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rate_code_view;
      TextView rateCodeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateCodeView == null) {
        break missingId;
      }

      id = R.id.rate_name_view;
      TextView rateNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateNameView == null) {
        break missingId;
      }

      return new RatesAdapterLayoutBinding((FrameLayout) rootView, rateCodeView, rateNameView,
          (FrameLayout) rootView);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if rate_code_view is found but rate_name_view is not, the exception names rate_name_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
