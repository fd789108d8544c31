/*
 * Binds R.layout.activity_ruler so its views become typed fields. inflate builds the tree and
 * calls bind, which resolves six children by ID in field order and passes them with the root
 * LinearLayout to the private constructor. An absent child stops bind with a NullPointerException
 * naming that ID, and a child of the wrong class fails its cast with ClassCastException.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.cal.view.CustomFrameLayout;
import ej.easyjoy.cal.view.RulerView;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRulerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.root_layout but cast to CustomFrameLayout. The protractor binding casts the same
   * ID to FrameLayout, so each binding depends on how its own layout types that ID.
   */
  @NonNull
  public final CustomFrameLayout rootLayout;

  @NonNull
  public final ImageView rulerExit;

  @NonNull
  public final ImageView rulerSupport;

  @NonNull
  public final RulerView rulerView;

  /**
   * Here value_view_1 and value_view_2 are plain TextViews, while the protractor binding casts the
   * same IDs to RotateTextView.
   */
  @NonNull
  public final TextView valueView1;

  @NonNull
  public final TextView valueView2;

  private ActivityRulerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFrameLayout rootLayout, @NonNull ImageView rulerExit,
      @NonNull ImageView rulerSupport, @NonNull RulerView rulerView, @NonNull TextView valueView1,
      @NonNull TextView valueView2) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rulerExit = rulerExit;
    this.rulerSupport = rulerSupport;
    this.rulerView = rulerView;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and not attached; the caller must place getRoot into a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView runs only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    // Example: if ruler_support is missing, the first two lookups succeed and the third breaks out
    // with id equal to R.id.ruler_support, so the message names that entry.
    missingId: {
      id = R.id.root_layout;
      CustomFrameLayout rootLayout = (CustomFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.ruler_exit;
      ImageView rulerExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rulerExit == null) {
        break missingId;
      }

      id = R.id.ruler_support;
      ImageView rulerSupport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rulerSupport == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      RulerView rulerView = (RulerView) ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.value_view_1;
      TextView valueView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView1 == null) {
        break missingId;
      }

      id = R.id.value_view_2;
      TextView valueView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView2 == null) {
        break missingId;
      }

      // Reached only after all six children are non-null; the unchecked root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityRulerBinding((LinearLayout) rootView, rootLayout, rulerExit, rulerSupport,
          rulerView, valueView1, valueView2);
    }
    // Converts the numeric ID into its full resource name so the exception message states which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
