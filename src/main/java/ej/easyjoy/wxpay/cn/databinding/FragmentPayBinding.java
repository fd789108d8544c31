/*
 * Binds the fragment_pay tree to confirm_button, money_view and view_pager. These are looked up in
 * that order, and the first absent one is reported in a NullPointerException. payRoot is not
 * looked up but is the root view itself cast to LinearLayout, so it and getRoot() return the same
 * object.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText moneyView;

  @NonNull
  public final LinearLayout payRoot;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPayBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
      @NonNull EditText moneyView, @NonNull LinearLayout payRoot, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.moneyView = moneyView;
    this.payRoot = payRoot;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and when attachToParent is true the root is added below, so
    // bind sees the layout root rather than the parent. A null parent with a true flag throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.money_view;
      EditText moneyView = ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      // There is no lookup or null check here. A root of another type throws ClassCastException
      // rather than the missing-view error, even though id still holds money_view's id.
      LinearLayout payRoot = (LinearLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // payRoot and the first argument are the same view.
      return new FragmentPayBinding((LinearLayout) rootView, confirmButton, moneyView, payRoot,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
