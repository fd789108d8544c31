/*
 * Binds the activity_personal_tax_result_details layout, holding a FrameLayout, a ListView and
 * three TextViews under a LinearLayout root. Both inflate methods end in bind. bind looks up the
 * five views in a fixed order and throws at the first missing id, so a returned binding has no
 * null field.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPersonalTaxResultDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout, so this back control is a container, not a Button; any click listener goes
   * on the frame itself.
   */
  @NonNull
  public final FrameLayout backbtn;

  /**
   * The binding gives the list no adapter, so it shows no rows until a caller sets one.
   */
  @NonNull
  public final ListView contentListView;

  @NonNull
  public final TextView insuranceView;

  @NonNull
  public final TextView preMoneyView;

  @NonNull
  public final TextView specialView;

  private ActivityPersonalTaxResultDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backbtn, @NonNull ListView contentListView,
      @NonNull TextView insuranceView, @NonNull TextView preMoneyView,
      @NonNull TextView specialView) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.contentListView = contentListView;
    this.insuranceView = insuranceView;
    this.preMoneyView = preMoneyView;
    this.specialView = specialView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalTaxResultDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalTaxResultDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToRoot stays false so the layout's own
    // root comes back. With attachToParent true the parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_personal_tax_result_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalTaxResultDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if pre_money_view is missing, backbtn, content_list_view and insurance_view are
    // found first. id ends as R.id.pre_money_view, the exception names it, and special_view is
    // never looked up.
    missingId: {
      id = R.id.backbtn;
      FrameLayout backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.content_list_view;
      ListView contentListView = ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      id = R.id.insurance_view;
      TextView insuranceView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceView == null) {
        break missingId;
      }

      id = R.id.pre_money_view;
      TextView preMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (preMoneyView == null) {
        break missingId;
      }

      id = R.id.special_view;
      TextView specialView = ViewBindings.findChildViewById(rootView, id);
      if (specialView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws a ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityPersonalTaxResultDetailsBinding((LinearLayout) rootView, backbtn,
          contentListView, insuranceView, preMoneyView, specialView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
