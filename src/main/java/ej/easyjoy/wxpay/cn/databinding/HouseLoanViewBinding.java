/*
 * Binds a large form layout of radio buttons, text fields, labels, grouping LinearLayouts and a
 * ScrollView, and exposes each as a public final field. Callers get an instance from an inflate
 * overload, which creates the layout and passes its root to bind, or by calling bind on a view
 * already inflated. bind looks up all 25 children by id in a fixed order. It stops at the first
 * absent one and throws NullPointerException with that id's resource name. The root itself must be
 * a LinearLayout; it is held privately and returned by both getRoot and getRootLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class HouseLoanViewBinding {
  /**
   * Root of the form; getRoot and getRootLayout return this same object.
   */
  private final LinearLayout rootView;

  public final RadioButton accumulationButton;

  public final ImageView calChooseModelIcon;

  public final TextView calChooseModelText;

  public final LinearLayout calModelChooseView;

  public final TextView calculate;

  public final TextView cleanInterestRate1;

  public final TextView cleanProportion;

  public final RadioButton combinationButton;

  public final RadioButton commercialButton;

  public final EditText interestRate;

  public final EditText interestRate1;

  public final LinearLayout interestRateGroup;

  public final LinearLayout interestRateGroup1;

  public final TextView interestRateTitle;

  public final TextView interestRateTitle1;

  public final EditText proportion;

  public final LinearLayout proportionGroup;

  public final TextView proportionTitle;

  public final ImageView resultButtonIcon;

  public final TextView resultButtonText;

  public final LinearLayout resultModelGroup;

  /**
   * A descendant found by id, not the root; the root is always the LinearLayout above.
   */
  public final ScrollView scrollView;

  public final EditText years;

  public final LinearLayout yearsGroup;

  public final TextView yearsTitle;

  /**
   * Takes the root plus 25 children in one fixed positional order. Many parameters share a type,
   * such as TextView, EditText or LinearLayout, so a reordering here or in the call at the end of
   * bind would still compile yet assign views to the wrong fields.
   */
  private HouseLoanViewBinding(LinearLayout rootView, RadioButton accumulationButton,
      ImageView calChooseModelIcon, TextView calChooseModelText, LinearLayout calModelChooseView,
      TextView calculate, TextView cleanInterestRate1, TextView cleanProportion,
      RadioButton combinationButton, RadioButton commercialButton, EditText interestRate,
      EditText interestRate1, LinearLayout interestRateGroup, LinearLayout interestRateGroup1,
      TextView interestRateTitle, TextView interestRateTitle1, EditText proportion,
      LinearLayout proportionGroup, TextView proportionTitle, ImageView resultButtonIcon,
      TextView resultButtonText, LinearLayout resultModelGroup, ScrollView scrollView, EditText years,
      LinearLayout yearsGroup, TextView yearsTitle) {
    this.rootView = rootView;
    this.accumulationButton = accumulationButton;
    this.calChooseModelIcon = calChooseModelIcon;
    this.calChooseModelText = calChooseModelText;
    this.calModelChooseView = calModelChooseView;
    this.calculate = calculate;
    this.cleanInterestRate1 = cleanInterestRate1;
    this.cleanProportion = cleanProportion;
    this.combinationButton = combinationButton;
    this.commercialButton = commercialButton;
    this.interestRate = interestRate;
    this.interestRate1 = interestRate1;
    this.interestRateGroup = interestRateGroup;
    this.interestRateGroup1 = interestRateGroup1;
    this.interestRateTitle = interestRateTitle;
    this.interestRateTitle1 = interestRateTitle1;
    this.proportion = proportion;
    this.proportionGroup = proportionGroup;
    this.proportionTitle = proportionTitle;
    this.resultButtonIcon = resultButtonIcon;
    this.resultButtonText = resultButtonText;
    this.resultModelGroup = resultModelGroup;
    this.scrollView = scrollView;
    this.years = years;
    this.yearsGroup = yearsGroup;
    this.yearsTitle = yearsTitle;
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static HouseLoanViewBinding bind(View view) {
    int id;
    // id is set before every lookup so that, when a lookup returns null and the break leaves this
    // block, the code below can name exactly which view was absent. Lookups run in the order
    // written, so with several views missing only the earliest in this sequence is reported.
    missingId: {
      id = R.id.accumulation_button;
      RadioButton accumulationButton = ViewBindings.findChildViewById(view, R.id.accumulation_button);
      if (accumulationButton == null) {
        break missingId;
      }

      id = R.id.cal_choose_model_icon;
      ImageView calChooseModelIcon = ViewBindings.findChildViewById(view, R.id.cal_choose_model_icon);
      if (calChooseModelIcon == null) {
        break missingId;
      }

      id = R.id.cal_choose_model_text;
      TextView calChooseModelText = ViewBindings.findChildViewById(view, R.id.cal_choose_model_text);
      if (calChooseModelText == null) {
        break missingId;
      }

      id = R.id.cal_model_choose_view;
      LinearLayout calModelChooseView = ViewBindings.findChildViewById(view, R.id.cal_model_choose_view);
      if (calModelChooseView == null) {
        break missingId;
      }

      id = R.id.calculate;
      TextView calculate = ViewBindings.findChildViewById(view, R.id.calculate);
      if (calculate == null) {
        break missingId;
      }

      id = R.id.clean_interest_rate_1;
      TextView cleanInterestRate1 = ViewBindings.findChildViewById(view, R.id.clean_interest_rate_1);
      if (cleanInterestRate1 == null) {
        break missingId;
      }

      id = R.id.clean_proportion;
      TextView cleanProportion = ViewBindings.findChildViewById(view, R.id.clean_proportion);
      if (cleanProportion == null) {
        break missingId;
      }

      id = R.id.combination_button;
      RadioButton combinationButton = ViewBindings.findChildViewById(view, R.id.combination_button);
      if (combinationButton == null) {
        break missingId;
      }

      id = R.id.commercial_button;
      RadioButton commercialButton = ViewBindings.findChildViewById(view, R.id.commercial_button);
      if (commercialButton == null) {
        break missingId;
      }

      // interest_rate and interest_rate_1 are separate ids with separate checks; each must exist
      // in the layout for bind to succeed.
      id = R.id.interest_rate;
      EditText interestRate = ViewBindings.findChildViewById(view, R.id.interest_rate);
      if (interestRate == null) {
        break missingId;
      }

      id = R.id.interest_rate_1;
      EditText interestRate1 = ViewBindings.findChildViewById(view, R.id.interest_rate_1);
      if (interestRate1 == null) {
        break missingId;
      }

      id = R.id.interest_rate_group;
      LinearLayout interestRateGroup = ViewBindings.findChildViewById(view, R.id.interest_rate_group);
      if (interestRateGroup == null) {
        break missingId;
      }

      // Same pattern for the second group: its own id, its own null check, its own field.
      id = R.id.interest_rate_group_1;
      LinearLayout interestRateGroup1 = ViewBindings.findChildViewById(view, R.id.interest_rate_group_1);
      if (interestRateGroup1 == null) {
        break missingId;
      }

      id = R.id.interest_rate_title;
      TextView interestRateTitle = ViewBindings.findChildViewById(view, R.id.interest_rate_title);
      if (interestRateTitle == null) {
        break missingId;
      }

      id = R.id.interest_rate_title_1;
      TextView interestRateTitle1 = ViewBindings.findChildViewById(view, R.id.interest_rate_title_1);
      if (interestRateTitle1 == null) {
        break missingId;
      }

      id = R.id.proportion;
      EditText proportion = ViewBindings.findChildViewById(view, R.id.proportion);
      if (proportion == null) {
        break missingId;
      }

      id = R.id.proportion_group;
      LinearLayout proportionGroup = ViewBindings.findChildViewById(view, R.id.proportion_group);
      if (proportionGroup == null) {
        break missingId;
      }

      id = R.id.proportion_title;
      TextView proportionTitle = ViewBindings.findChildViewById(view, R.id.proportion_title);
      if (proportionTitle == null) {
        break missingId;
      }

      id = R.id.result_button_icon;
      ImageView resultButtonIcon = ViewBindings.findChildViewById(view, R.id.result_button_icon);
      if (resultButtonIcon == null) {
        break missingId;
      }

      id = R.id.result_button_text;
      TextView resultButtonText = ViewBindings.findChildViewById(view, R.id.result_button_text);
      if (resultButtonText == null) {
        break missingId;
      }

      id = R.id.result_model_group;
      LinearLayout resultModelGroup = ViewBindings.findChildViewById(view, R.id.result_model_group);
      if (resultModelGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Found beneath the root like the other children; bind never treats it as the root.
      ScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.years;
      EditText years = ViewBindings.findChildViewById(view, R.id.years);
      if (years == null) {
        break missingId;
      }

      id = R.id.years_group;
      LinearLayout yearsGroup = ViewBindings.findChildViewById(view, R.id.years_group);
      if (yearsGroup == null) {
        break missingId;
      }

      id = R.id.years_title;
      TextView yearsTitle = ViewBindings.findChildViewById(view, R.id.years_title);
      if (yearsTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A missing child is therefore
      // reported by name even when the root has the wrong type, and a non-LinearLayout root with
      // all children present throws ClassCastException. Arguments follow the constructor's
      // parameter order.
      return new HouseLoanViewBinding((LinearLayout) view, accumulationButton, calChooseModelIcon,
          calChooseModelText, calModelChooseView, calculate, cleanInterestRate1, cleanProportion,
          combinationButton, commercialButton, interestRate, interestRate1, interestRateGroup,
          interestRateGroup1, interestRateTitle, interestRateTitle1, proportion, proportionGroup,
          proportionTitle, resultButtonIcon, resultButtonText, resultModelGroup, scrollView, years,
          yearsGroup, yearsTitle);
    }
    // Only a break reaches this point; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HouseLoanViewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout params are not applied
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  public static HouseLoanViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can supply layout params to the root; attaching is done by
    // hand afterwards so bind always gets the inflated root. When attachToParent is true, parent
    // must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.house_loan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return rootView;
  }
}
