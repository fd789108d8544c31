/*
 * Binds the unit price loan input layout: a LinearLayout root and two input sets, each made of a
 * LinearLayout group, a title TextView and an EditText, for house area and house unit price. bind
 * resolves the six children by id in a fixed order and reports the first absent one with a
 * NullPointerException. The root is reused as univalentLoanView instead of being searched. inflate
 * always routes through bind.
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

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class UnivalentLoanLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText houseArea;

  @NonNull
  public final LinearLayout houseAreaGroup;

  @NonNull
  public final TextView houseAreaTitle;

  @NonNull
  public final EditText houseUnitPrice;

  @NonNull
  public final LinearLayout houseUnitPriceGroup;

  @NonNull
  public final TextView houseUnitPriceTitle;

  @NonNull
  public final LinearLayout univalentLoanView;

  private UnivalentLoanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText houseArea, @NonNull LinearLayout houseAreaGroup,
      @NonNull TextView houseAreaTitle, @NonNull EditText houseUnitPrice,
      @NonNull LinearLayout houseUnitPriceGroup, @NonNull TextView houseUnitPriceTitle,
      @NonNull LinearLayout univalentLoanView) {
    this.rootView = rootView;
    this.houseArea = houseArea;
    this.houseAreaGroup = houseAreaGroup;
    this.houseAreaTitle = houseAreaTitle;
    this.houseUnitPrice = houseUnitPrice;
    this.houseUnitPriceGroup = houseUnitPriceGroup;
    this.houseUnitPriceTitle = houseUnitPriceTitle;
    this.univalentLoanView = univalentLoanView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnivalentLoanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnivalentLoanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because inflation does not attach. addView runs only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.univalent_loan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnivalentLoanLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go area input, area group, area title, then price input, price group, price title.
    // If house_area is present but house_area_group is not, the break leaves id at
    // R.id.house_area_group and nothing after it is searched.
    missingId: {
      id = R.id.house_area;
      EditText houseArea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (houseArea == null) {
        break missingId;
      }

      id = R.id.house_area_group;
      LinearLayout houseAreaGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (houseAreaGroup == null) {
        break missingId;
      }

      id = R.id.house_area_title;
      TextView houseAreaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (houseAreaTitle == null) {
        break missingId;
      }

      id = R.id.house_unit_price;
      EditText houseUnitPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (houseUnitPrice == null) {
        break missingId;
      }

      id = R.id.house_unit_price_group;
      LinearLayout houseUnitPriceGroup =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (houseUnitPriceGroup == null) {
        break missingId;
      }

      id = R.id.house_unit_price_title;
      TextView houseUnitPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (houseUnitPriceTitle == null) {
        break missingId;
      }

      // The same object as rootView, so it cannot be reported missing. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout univalentLoanView = (LinearLayout) rootView;

      return new UnivalentLoanLayoutBinding((LinearLayout) rootView, houseArea, houseAreaGroup,
          houseAreaTitle, houseUnitPrice, houseUnitPriceGroup, houseUnitPriceTitle,
          univalentLoanView);
    }
    // getResourceName converts the failing id into its resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
