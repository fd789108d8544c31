/*
 * Gives typed access to the fragment_vat layout: a FrameLayout root holding a button, four
 * EditText inputs and, for three of the inputs, a title and an upper text view, while the tax rate
 * input has only a title. The inflate overloads inflate that layout and then call bind, which also
 * works on a tree inflated elsewhere. bind looks up the twelve children in field order, builds the
 * binding only if every one exists, and otherwise throws a NullPointerException naming the first
 * id it could not find. Fields are final and public, so callers read and update the views through
 * one instance.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentVatBinding {
  /**
   * Private and returned by getRoot; typed FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calButton;

  @NonNull
  public final TextView realPriceTitleView;

  @NonNull
  public final TextView realPriceUpperView;

  /**
   * One of four EditText fields; bind assigns the view found under real_price_view to this type,
   * so a view of another type there fails with ClassCastException.
   */
  @NonNull
  public final EditText realPriceView;

  @NonNull
  public final TextView taxPriceTitleView;

  @NonNull
  public final TextView taxPriceUpperView;

  @NonNull
  public final EditText taxPriceView;

  @NonNull
  public final TextView taxRateTitleView;

  @NonNull
  public final EditText taxRateView;

  @NonNull
  public final TextView taxesTitleView;

  @NonNull
  public final TextView taxesUpperView;

  @NonNull
  public final EditText taxesView;

  /**
   * Assignment follows parameter order, which must match the positional arguments bind passes.
   * Because many parameters share a type, swapping two would compile and silently bind the wrong
   * views.
   */
  private FragmentVatBinding(@NonNull FrameLayout rootView, @NonNull TextView calButton,
      @NonNull TextView realPriceTitleView, @NonNull TextView realPriceUpperView,
      @NonNull EditText realPriceView, @NonNull TextView taxPriceTitleView,
      @NonNull TextView taxPriceUpperView, @NonNull EditText taxPriceView,
      @NonNull TextView taxRateTitleView, @NonNull EditText taxRateView,
      @NonNull TextView taxesTitleView, @NonNull TextView taxesUpperView,
      @NonNull EditText taxesView) {
    this.rootView = rootView;
    this.calButton = calButton;
    this.realPriceTitleView = realPriceTitleView;
    this.realPriceUpperView = realPriceUpperView;
    this.realPriceView = realPriceView;
    this.taxPriceTitleView = taxPriceTitleView;
    this.taxPriceUpperView = taxPriceUpperView;
    this.taxPriceView = taxPriceView;
    this.taxRateTitleView = taxRateTitleView;
    this.taxRateView = taxRateView;
    this.taxesTitleView = taxesTitleView;
    this.taxesUpperView = taxesUpperView;
    this.taxesView = taxesView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_vat, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it holds the view that was absent. With
      // twelve lookups in a fixed order, only the first missing one is reported.
      id = R.id.cal_button;
      TextView calButton = ViewBindings.findChildViewById(rootView, id);
      if (calButton == null) {
        break missingId;
      }

      id = R.id.real_price_title_view;
      TextView realPriceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (realPriceTitleView == null) {
        break missingId;
      }

      id = R.id.real_price_upper_view;
      TextView realPriceUpperView = ViewBindings.findChildViewById(rootView, id);
      if (realPriceUpperView == null) {
        break missingId;
      }

      id = R.id.real_price_view;
      EditText realPriceView = ViewBindings.findChildViewById(rootView, id);
      if (realPriceView == null) {
        break missingId;
      }

      id = R.id.tax_price_title_view;
      TextView taxPriceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (taxPriceTitleView == null) {
        break missingId;
      }

      id = R.id.tax_price_upper_view;
      TextView taxPriceUpperView = ViewBindings.findChildViewById(rootView, id);
      if (taxPriceUpperView == null) {
        break missingId;
      }

      id = R.id.tax_price_view;
      EditText taxPriceView = ViewBindings.findChildViewById(rootView, id);
      if (taxPriceView == null) {
        break missingId;
      }

      id = R.id.tax_rate_title_view;
      TextView taxRateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (taxRateTitleView == null) {
        break missingId;
      }

      id = R.id.tax_rate_view;
      EditText taxRateView = ViewBindings.findChildViewById(rootView, id);
      if (taxRateView == null) {
        break missingId;
      }

      id = R.id.taxes_title_view;
      TextView taxesTitleView = ViewBindings.findChildViewById(rootView, id);
      if (taxesTitleView == null) {
        break missingId;
      }

      id = R.id.taxes_upper_view;
      TextView taxesUpperView = ViewBindings.findChildViewById(rootView, id);
      if (taxesUpperView == null) {
        break missingId;
      }

      id = R.id.taxes_view;
      EditText taxesView = ViewBindings.findChildViewById(rootView, id);
      if (taxesView == null) {
        break missingId;
      }

      // The root is cast only after all twelve views are found; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new FragmentVatBinding((FrameLayout) rootView, calButton, realPriceTitleView,
          realPriceUpperView, realPriceView, taxPriceTitleView, taxPriceUpperView, taxPriceView,
          taxRateTitleView, taxRateView, taxesTitleView, taxesUpperView, taxesView);
    }
    // Reached only through a break. getResourceName turns the failed id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
