/*
 * Binds the activity_formula_layout layout: three TextView buttons, three plain View dividers, a
 * ViewPager and the root. inflate builds the tree from the layout, and bind finds each child by id
 * in the order the fields are declared. It throws a NullPointerException that names the first
 * absent id. The public root field is the same LinearLayout that getRoot returns, not a separate
 * child.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFormulaLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chemistryButton;

  /**
   * Held as a plain View, so bind does no cast for it and any view type under this id is accepted.
   */
  @NonNull
  public final View chemistryDividerView;

  @NonNull
  public final TextView mathButton;

  @NonNull
  public final View mathDividerView;

  @NonNull
  public final TextView physicsButton;

  @NonNull
  public final View physicsDividerView;

  /**
   * Set from the root cast in bind, with no id lookup.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * An androidx ViewPager; no adapter is set on it here.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityFormulaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chemistryButton, @NonNull View chemistryDividerView,
      @NonNull TextView mathButton, @NonNull View mathDividerView, @NonNull TextView physicsButton,
      @NonNull View physicsDividerView, @NonNull LinearLayout root, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.chemistryButton = chemistryButton;
    this.chemistryDividerView = chemistryDividerView;
    this.mathButton = mathButton;
    this.mathDividerView = mathDividerView;
    this.physicsButton = physicsButton;
    this.physicsDividerView = physicsDividerView;
    this.root = root;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormulaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormulaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView afterwards, which needs
    // a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_formula_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormulaLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each check below either continues or breaks with id set to the view just sought. For
    // example, a layout that has both chemistry views and math_button but lacks math_divider_view
    // reports math_divider_view.
    missingId: {
      id = R.id.chemistry_button;
      TextView chemistryButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.chemistry_button);
      if (chemistryButton == null) {
        break missingId;
      }

      id = R.id.chemistry_divider_view;
      // No cast is needed because findChildViewById already returns a View.
      View chemistryDividerView = ViewBindings.findChildViewById(rootView, R.id.chemistry_divider_view);
      if (chemistryDividerView == null) {
        break missingId;
      }

      id = R.id.math_button;
      TextView mathButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.math_button);
      if (mathButton == null) {
        break missingId;
      }

      id = R.id.math_divider_view;
      View mathDividerView = ViewBindings.findChildViewById(rootView, R.id.math_divider_view);
      if (mathDividerView == null) {
        break missingId;
      }

      id = R.id.physics_button;
      TextView physicsButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.physics_button);
      if (physicsButton == null) {
        break missingId;
      }

      id = R.id.physics_divider_view;
      View physicsDividerView = ViewBindings.findChildViewById(rootView, R.id.physics_divider_view);
      if (physicsDividerView == null) {
        break missingId;
      }

      // Assigned without touching id, since this is the view being searched rather than a lookup;
      // a root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The first and eighth arguments are the same reference.
      return new ActivityFormulaLayoutBinding((LinearLayout) rootView, chemistryButton,
          chemistryDividerView, mathButton, mathDividerView, physicsButton, physicsDividerView,
          root , viewPager);
    }
    // getResourceName maps the id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
