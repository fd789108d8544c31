/*
 * Binds the house-loan result details layout to typed fields: a list, two text views, the root
 * LinearLayout and a custom title bar. inflate creates the tree from the layout resource and calls
 * bind. bind fetches each required child by id in a fixed order. The first absent child stops the
 * search and is reported by its resource name in a NullPointerException.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.titlebar.CustomTitleBar;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityHouseLoanResultDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView contentListView;

  @NonNull
  public final TextView resultButton1;

  @NonNull
  public final TextView resultButton2;

  /**
   * Same object as rootView, taken by cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * bind casts the found view to CustomTitleBar, so a view of another type under title_bar throws
   * ClassCastException.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityHouseLoanResultDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView contentListView, @NonNull TextView resultButton1,
      @NonNull TextView resultButton2, @NonNull LinearLayout root,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.contentListView = contentListView;
    this.resultButton1 = resultButton1;
    this.resultButton2 = resultButton2;
    this.root = root;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseLoanResultDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseLoanResultDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_house_loan_result_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseLoanResultDetailsBinding bind(@NonNull View rootView) {
    // On the first missing required view, id holds its id for the error message.
    int id;
    // Lookups run in this order: content_list_view, result_button_1, result_button_2, title_bar.
    // If both buttons are absent, only result_button_1 is named, because the break happens before
    // result_button_2 is searched.
    missingId: {
      id = R.id.content_list_view;
      ListView contentListView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      id = R.id.result_button_1;
      TextView resultButton1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultButton1 == null) {
        break missingId;
      }

      id = R.id.result_button_2;
      TextView resultButton2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultButton2 == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      id = R.id.title_bar;
      CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast again here, so getRoot() and root return the same LinearLayout.
      return new ActivityHouseLoanResultDetailsBinding((LinearLayout) rootView, contentListView,
          resultButton1, resultButton2, root, titleBar);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
