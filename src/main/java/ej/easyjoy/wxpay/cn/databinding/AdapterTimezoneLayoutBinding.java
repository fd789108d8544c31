/*
 * Binds the timezone row layout to typed fields. inflate builds the view tree from the layout
 * resource and hands it to bind, which looks up the city, code and country text views by id and
 * wraps them together with the root. Callers then use the public fields instead of calling
 * findViewById themselves.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterTimezoneLayoutBinding {
  /**
   * Returned by getRoot. It holds the same LinearLayout object as the public rootView field,
   * because bind passes the one cast root twice.
   */
  private final LinearLayout rootView_;

  public final TextView cityView;

  public final TextView codeView;

  public final TextView countryView;

  public final LinearLayout rootView;

  private AdapterTimezoneLayoutBinding(LinearLayout rootView_, TextView cityView, TextView codeView,
      TextView countryView, LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.cityView = cityView;
    this.codeView = codeView;
    this.countryView = countryView;
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView_;
  }

  public static AdapterTimezoneLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterTimezoneLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while inflating with attach false lets the inflater use the parent's layout
    // params. Attaching is done separately below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.adapter_timezone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterTimezoneLayoutBinding bind(View rootView) {
    // findChildViewById searches below the root for the id. A null result means the layout lacks
    // that view, and the exception message carries the id's resource name.
    TextView cityView = (TextView) ViewBindings.findChildViewById(rootView, R.id.city_view);
    if (cityView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.city_view)));
    }
    TextView codeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.code_view);
    if (codeView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.code_view)));
    }
    TextView countryView = (TextView) ViewBindings.findChildViewById(rootView, R.id.country_view);
    if (countryView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.country_view)));
    }
    LinearLayout rootView0 = (LinearLayout) rootView;

    return new AdapterTimezoneLayoutBinding((LinearLayout) rootView, cityView, codeView, countryView,
        rootView0);
  }
}
