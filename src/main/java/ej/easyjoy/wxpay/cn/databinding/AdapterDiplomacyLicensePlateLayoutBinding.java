/*
 * Gives typed access to a row layout with two text views, a code and a country, so callers skip
 * repeated id lookups. Both inflate methods end in bind, and a caller may also pass bind a view it
 * inflated itself. bind resolves each child once and throws if one is absent. The instance then
 * only hands out the views it captured.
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

public final class AdapterDiplomacyLicensePlateLayoutBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final TextView countryView;

  @NonNull
  public final LinearLayout rootView;

  private AdapterDiplomacyLicensePlateLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView codeView, @NonNull TextView countryView,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.codeView = codeView;
    this.countryView = countryView;
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterDiplomacyLicensePlateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDiplomacyLicensePlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params and the inflater
    // returns the layout's own root, which bind needs. Attaching is done by hand below, so passing
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_diplomacy_license_plate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDiplomacyLicensePlateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.code_view;
      TextView codeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.country_view;
      TextView countryView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once both children have been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new AdapterDiplomacyLicensePlateLayoutBinding((LinearLayout) rootView, codeView,
          countryView, rootLayout);
    }
    // Turns the numeric id into its full resource name, so a missing country view is reported by
    // its country_view entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
