/*
 * Binds R.layout.fragment_income, a LinearLayout holding a TextView, an EditText and a ViewPager,
 * to three final fields. inflate builds the tree and calls bind. bind resolves confirm_button,
 * money_view and view_pager in that order and throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText moneyView;

  /**
   * Only the reference is kept; this class sets no adapter on the pager.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
      @NonNull EditText moneyView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.moneyView = moneyView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if confirm_button and money_view exist but view_pager does not, id still holds
    // view_pager's id when the block is left, and the exception names view_pager.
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

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails the cast here.
      return new FragmentIncomeBinding((LinearLayout) rootView, confirmButton, moneyView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
