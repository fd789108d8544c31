/*
 * Gives typed access to the root LinearLayout and three text views of cal_details_popup_layout.
 * Both inflate overloads build the tree and pass it to bind. bind looks up example_view, tips_view
 * and title_view in that order under the root. It then returns a holder, or throws with the name
 * of the first id it could not find.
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

public final class CalDetailsPopupLayoutBinding {
  /**
   * getRoot returns this field. The public rootView field below holds the very same LinearLayout,
   * because bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView exampleView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final TextView titleView;

  private CalDetailsPopupLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView exampleView, @NonNull LinearLayout rootView, @NonNull TextView tipsView,
      @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.exampleView = exampleView;
    this.rootView = rootView;
    this.tipsView = tipsView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CalDetailsPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalDetailsPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the parent only shapes its layout parameters. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.cal_details_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalDetailsPopupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.example_view;
      TextView exampleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exampleView == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a LinearLayout throws
      // ClassCastException once example_view has been found, before tips_view is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tips_view;
      TextView tipsView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new CalDetailsPopupLayoutBinding((LinearLayout) rootView, exampleView, rootView_,
          tipsView, titleView);
    }
    // Example: if tips_view and title_view are both absent, id still holds tips_view when the
    // block is left, so only tips_view is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
