/*
 * Binds the bottom part of the booking edit screen: six account radio buttons, a radio group
 * container, a date group with a date text, and an editable tips field. inflate loads the layout
 * resource and hands the root to bind. bind resolves all ten children by id in field order and
 * throws on the first missing one. The resulting holder keeps fixed references, so callers read
 * and write these views through its public fields.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class BookingEditBottomItemLayoutBinding {
  private final LinearLayout rootView;

  /**
   * Numbered 1 to 6 to match the ids account_1_view through account_6_view, which bind looks up in
   * that order.
   */
  public final RadioButton account1View;

  public final RadioButton account2View;

  public final RadioButton account3View;

  public final RadioButton account4View;

  public final RadioButton account5View;

  public final RadioButton account6View;

  public final LinearLayout dateGroup;

  /**
   * Bound separately from dateGroup, giving access to both the container and the date text.
   */
  public final TextView dateView;

  /**
   * Typed as a plain LinearLayout, not a RadioGroup, so group-level radio methods such as
   * getCheckedRadioButtonId are not available through this field.
   */
  public final LinearLayout radioGroup;

  /**
   * An EditText, so its content is user input. bind's cast throws ClassCastException if the
   * tips_view id sits on a view that is not an EditText.
   */
  public final EditText tipsView;

  private BookingEditBottomItemLayoutBinding(LinearLayout rootView, RadioButton account1View,
      RadioButton account2View, RadioButton account3View, RadioButton account4View,
      RadioButton account5View, RadioButton account6View, LinearLayout dateGroup, TextView dateView,
      LinearLayout radioGroup, EditText tipsView) {
    this.rootView = rootView;
    this.account1View = account1View;
    this.account2View = account2View;
    this.account3View = account3View;
    this.account4View = account4View;
    this.account5View = account5View;
    this.account6View = account6View;
    this.dateGroup = dateGroup;
    this.dateView = dateView;
    this.radioGroup = radioGroup;
    this.tipsView = tipsView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BookingEditBottomItemLayoutBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  public static BookingEditBottomItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here, so the inflater only borrows the parent's layout params. The addView
    // below attaches when asked and requires parent to be non-null.
    View root = inflater.inflate(R.layout.booking_edit_bottom_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingEditBottomItemLayoutBinding bind(View rootView) {
    // Ten lookups follow, each with its own null check, and they run top to bottom. If, say,
    // account_3_view and date_view are both absent, the exception names only account_3_view.
    RadioButton account1View = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.account_1_view);
    if (account1View == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.account_1_view)));
    }
    RadioButton account2View = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.account_2_view);
    if (account2View == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.account_2_view)));
    }
    RadioButton account3View = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.account_3_view);
    if (account3View == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.account_3_view)));
    }
    RadioButton account4View = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.account_4_view);
    if (account4View == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.account_4_view)));
    }
    RadioButton account5View = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.account_5_view);
    if (account5View == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.account_5_view)));
    }
    RadioButton account6View = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.account_6_view);
    if (account6View == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.account_6_view)));
    }
    LinearLayout dateGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.date_group);
    if (dateGroup == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.date_group)));
    }
    TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_view);
    if (dateView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.date_view)));
    }
    LinearLayout radioGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.radio_group);
    if (radioGroup == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.radio_group)));
    }
    EditText tipsView = (EditText) ViewBindings.findChildViewById(rootView, R.id.tips_view);
    if (tipsView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.tips_view)));
    }
    // This binding has no public root field, so getRoot is the only way to reach the root
    // LinearLayout.
    return new BookingEditBottomItemLayoutBinding((LinearLayout) rootView, account1View,
        account2View, account3View, account4View, account5View, account6View, dateGroup, dateView,
        radioGroup, tipsView);
  }
}
