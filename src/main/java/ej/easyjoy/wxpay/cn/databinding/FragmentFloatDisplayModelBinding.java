/*
 * Holds typed references to six child views of the fragment_float_display_model layout and to its
 * LinearLayout root. Both inflate methods end in bind, which looks up each required id in turn and
 * hands the results to the private constructor. An instance exists only when every lookup
 * succeeded, so its public fields are never null. Otherwise bind throws, naming the first id that
 * was absent.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentFloatDisplayModelBinding {
  private final LinearLayout rootView;

  public final TextView cancelButton;

  public final TextView confirmButton;

  public final ImageView homeStateView;

  public final ImageView lockStateView;

  public final LinearLayout model1View;

  public final LinearLayout model2View;

  /**
   * Private so that every instance comes from bind, after each view has been checked for null.
   */
  private FragmentFloatDisplayModelBinding(LinearLayout rootView, TextView cancelButton,
      TextView confirmButton, ImageView homeStateView, ImageView lockStateView,
      LinearLayout model1View, LinearLayout model2View) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.homeStateView = homeStateView;
    this.lockStateView = lockStateView;
    this.model1View = model1View;
    this.model2View = model2View;
  }

  /**
   * Returns the same object as getRootLayout, typed only as View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  public static FragmentFloatDisplayModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFloatDisplayModelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only supplies layout parameters, and
    // attaching happens through the explicit addView below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_float_display_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFloatDisplayModelBinding bind(View rootView) {
    // id is set before each lookup, so a break leaves it holding the first id not found; any ids
    // after that one are never looked up.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.home_state_view;
      ImageView homeStateView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeStateView == null) {
        break missingId;
      }

      id = R.id.lock_state_view;
      ImageView lockStateView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockStateView == null) {
        break missingId;
      }

      id = R.id.model_1_view;
      LinearLayout model1View = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (model1View == null) {
        break missingId;
      }

      id = R.id.model_2_view;
      LinearLayout model2View = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (model2View == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException
      // here, as each child cast above does for its own type.
      return new FragmentFloatDisplayModelBinding((LinearLayout) rootView, cancelButton,
          confirmButton, homeStateView, lockStateView, model1View, model2View);
    }
    // getResourceName returns the full name, so a missing model_2_view gives a message ending in
    // <package>:id/model_2_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
