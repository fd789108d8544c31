/*
 * Gives typed access to a row with a LinearLayout root and four text views: abbreviation, area,
 * code and province. Either inflate method builds the views and passes the root to bind, and
 * callers with an inflated view may call bind directly. bind looks the four children up in a fixed
 * order and throws naming the first one absent. The object keeps only these references.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterNormalLicensePlateLayoutBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView abbrView;

  @NonNull
  public final TextView areaView;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final TextView provinceView;

  /**
   * Set from the cast root in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  private AdapterNormalLicensePlateLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView abbrView, @NonNull TextView areaView, @NonNull TextView codeView,
      @NonNull TextView provinceView, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.abbrView = abbrView;
    this.areaView = areaView;
    this.codeView = codeView;
    this.provinceView = provinceView;
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterNormalLicensePlateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNormalLicensePlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root for bind and lets the parent supply
    // layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_normal_license_plate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNormalLicensePlateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run abbr, area, code, province. A layout without area_view and province_view stops
      // at area_view, and province_view is never searched.
      id = R.id.abbr_view;
      TextView abbrView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (abbrView == null) {
        break missingId;
      }

      id = R.id.area_view;
      TextView areaView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areaView == null) {
        break missingId;
      }

      id = R.id.code_view;
      TextView codeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.province_view;
      TextView provinceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (provinceView == null) {
        break missingId;
      }

      // The root is cast after all four children are found, so a wrong root type shows up only
      // when the layout is otherwise complete.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // All four children are TextViews, so the arguments must follow the constructor order
      // exactly; a swap would compile and show the wrong text in each view.
      return new AdapterNormalLicensePlateLayoutBinding((LinearLayout) rootView, abbrView, areaView,
          codeView, provinceView, rootLayout);
    }
    // Names the first missing view by its full resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
