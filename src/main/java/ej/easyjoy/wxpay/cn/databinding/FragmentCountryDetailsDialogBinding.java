/*
 * Gives typed access to the country details dialog layout: a LinearLayout root holding a
 * FrameLayout used as a close control, a tips line, and many TextViews for a country's names,
 * abbreviations, codes, capital, area, population, currency, language, time zone and similar
 * facts. bind looks up each of these by id in a fixed order, stops at the first one that is absent
 * and throws an exception that names it. inflate builds the layout and delegates to bind, so both
 * paths require the same set of views. The private constructor is the only place the final fields
 * are set.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCountryDetailsDialogBinding {
  /**
   * Private so the root is reached only through getRoot; no public field refers to it.
   */
  private final LinearLayout rootView;

  public final TextView abbr1View;

  public final TextView abbr2View;

  public final TextView abbrNumView;

  public final TextView capitalView;

  /**
   * The only lookup typed as a FrameLayout, since every other child is a TextView. If this view's
   * type changes in the layout, bind throws a ClassCastException.
   */
  public final FrameLayout closeView;

  public final TextView cnAbbrNameView;

  public final TextView cnNameView;

  public final TextView codeView;

  public final TextView countryAreaView;

  public final TextView enAbbrNameView;

  public final TextView enNameView;

  public final TextView halfsphereView;

  public final TextView languageView;

  public final TextView moneyCodeView;

  public final TextView moneyView;

  public final TextView nationalDayView;

  public final TextView politicalSystemView;

  public final TextView populationView;

  public final TextView realNameView;

  public final TextView roadTrafficView;

  public final TextView stateView;

  public final TextView timezoneView;

  /**
   * A TextView here, while a view with the same id tips_view is an ImageView in the battery
   * permission dialog binding. Ids can repeat across layouts because each bind searches only under
   * its own root.
   */
  public final TextView tipsView;

  /**
   * Stores each found view in the field of the same name; it is private, so instances come only
   * from bind or inflate.
   */
  private FragmentCountryDetailsDialogBinding(LinearLayout rootView, TextView abbr1View,
      TextView abbr2View, TextView abbrNumView, TextView capitalView, FrameLayout closeView,
      TextView cnAbbrNameView, TextView cnNameView, TextView codeView, TextView countryAreaView,
      TextView enAbbrNameView, TextView enNameView, TextView halfsphereView, TextView languageView,
      TextView moneyCodeView, TextView moneyView, TextView nationalDayView,
      TextView politicalSystemView, TextView populationView, TextView realNameView,
      TextView roadTrafficView, TextView stateView, TextView timezoneView, TextView tipsView) {
    this.rootView = rootView;
    this.abbr1View = abbr1View;
    this.abbr2View = abbr2View;
    this.abbrNumView = abbrNumView;
    this.capitalView = capitalView;
    this.closeView = closeView;
    this.cnAbbrNameView = cnAbbrNameView;
    this.cnNameView = cnNameView;
    this.codeView = codeView;
    this.countryAreaView = countryAreaView;
    this.enAbbrNameView = enAbbrNameView;
    this.enNameView = enNameView;
    this.halfsphereView = halfsphereView;
    this.languageView = languageView;
    this.moneyCodeView = moneyCodeView;
    this.moneyView = moneyView;
    this.nationalDayView = nationalDayView;
    this.politicalSystemView = politicalSystemView;
    this.populationView = populationView;
    this.realNameView = realNameView;
    this.roadTrafficView = roadTrafficView;
    this.stateView = stateView;
    this.timezoneView = timezoneView;
    this.tipsView = tipsView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout or a found view has another type,
   * and NullPointerException naming the first required id that findChildViewById cannot find under
   * rootView.
   */
  public static FragmentCountryDetailsDialogBinding bind(View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it on the failing view. For example, with
    // capital_view missing the lookups stop before close_view and the exception names
    // capital_view, even if later views are missing too.
    missingId: {
      id = R.id.abbr_1_view;
      // findChildViewById searches the views under rootView, not rootView itself, so a root
      // carrying one of these ids would not satisfy the lookup.
      TextView abbr1View = (TextView) ViewBindings.findChildViewById(rootView, R.id.abbr_1_view);
      if (abbr1View == null) {
        break missingId;
      }

      id = R.id.abbr_2_view;
      TextView abbr2View = (TextView) ViewBindings.findChildViewById(rootView, R.id.abbr_2_view);
      if (abbr2View == null) {
        break missingId;
      }

      id = R.id.abbr_num_view;
      TextView abbrNumView = (TextView) ViewBindings.findChildViewById(rootView, R.id.abbr_num_view);
      if (abbrNumView == null) {
        break missingId;
      }

      id = R.id.capital_view;
      TextView capitalView = (TextView) ViewBindings.findChildViewById(rootView, R.id.capital_view);
      if (capitalView == null) {
        break missingId;
      }

      id = R.id.close_view;
      FrameLayout closeView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.close_view);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.cn_abbr_name_view;
      TextView cnAbbrNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cn_abbr_name_view);
      if (cnAbbrNameView == null) {
        break missingId;
      }

      id = R.id.cn_name_view;
      TextView cnNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cn_name_view);
      if (cnNameView == null) {
        break missingId;
      }

      id = R.id.code_view;
      TextView codeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.code_view);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.country_area_view;
      TextView countryAreaView = (TextView) ViewBindings.findChildViewById(rootView, R.id.country_area_view);
      if (countryAreaView == null) {
        break missingId;
      }

      id = R.id.en_abbr_name_view;
      TextView enAbbrNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.en_abbr_name_view);
      if (enAbbrNameView == null) {
        break missingId;
      }

      id = R.id.en_name_view;
      TextView enNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.en_name_view);
      if (enNameView == null) {
        break missingId;
      }

      id = R.id.halfsphere_view;
      TextView halfsphereView = (TextView) ViewBindings.findChildViewById(rootView, R.id.halfsphere_view);
      if (halfsphereView == null) {
        break missingId;
      }

      id = R.id.language_view;
      TextView languageView = (TextView) ViewBindings.findChildViewById(rootView, R.id.language_view);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.money_code_view;
      TextView moneyCodeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.money_code_view);
      if (moneyCodeView == null) {
        break missingId;
      }

      id = R.id.money_view;
      TextView moneyView = (TextView) ViewBindings.findChildViewById(rootView, R.id.money_view);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.national_day_view;
      TextView nationalDayView = (TextView) ViewBindings.findChildViewById(rootView, R.id.national_day_view);
      if (nationalDayView == null) {
        break missingId;
      }

      id = R.id.political_system_view;
      TextView politicalSystemView = (TextView) ViewBindings.findChildViewById(rootView, R.id.political_system_view);
      if (politicalSystemView == null) {
        break missingId;
      }

      id = R.id.population_view;
      TextView populationView = (TextView) ViewBindings.findChildViewById(rootView, R.id.population_view);
      if (populationView == null) {
        break missingId;
      }

      id = R.id.real_name_view;
      TextView realNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.real_name_view);
      if (realNameView == null) {
        break missingId;
      }

      id = R.id.road_traffic_view;
      TextView roadTrafficView = (TextView) ViewBindings.findChildViewById(rootView, R.id.road_traffic_view);
      if (roadTrafficView == null) {
        break missingId;
      }

      id = R.id.state_view;
      TextView stateView = (TextView) ViewBindings.findChildViewById(rootView, R.id.state_view);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.timezone_view;
      TextView timezoneView = (TextView) ViewBindings.findChildViewById(rootView, R.id.timezone_view);
      if (timezoneView == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_view);
      if (tipsView == null) {
        break missingId;
      }

      // Reached only once all twenty-three lookups have succeeded. The root is cast to
      // LinearLayout here, after the lookups, so a wrong root type surfaces only when every child
      // exists.
      return new FragmentCountryDetailsDialogBinding((LinearLayout) rootView, abbr1View, abbr2View,
          abbrNumView, capitalView, closeView, cnAbbrNameView, cnNameView, codeView, countryAreaView,
          enAbbrNameView, enNameView, halfsphereView, languageView, moneyCodeView, moneyView,
          nationalDayView, politicalSystemView, populationView, realNameView, roadTrafficView,
          stateView, timezoneView, tipsView);
    }
    // getResourceName gives the full resource name, of the form package:id/entry, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent layout
   * parameters.
   */
  public static FragmentCountryDetailsDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCountryDetailsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps parent's layout parameters on the
    // root while leaving attachment to the flag. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_country_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
