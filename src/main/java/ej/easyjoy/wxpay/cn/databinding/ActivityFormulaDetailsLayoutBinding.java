/*
 * Binds the activity_formula_details_layout layout: a LinearLayout root, a LinearLayout found as
 * content_layout and a ScrollView found as listview. inflate creates the tree, and bind looks up
 * the two children in that order. It throws a NullPointerException that names the first id it
 * cannot find.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFormulaDetailsLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A ScrollView; the cast in bind throws ClassCastException if the view under this id has another
   * type.
   */
  @NonNull
  public final ScrollView listview;

  private ActivityFormulaDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ScrollView listview) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listview = listview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormulaDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormulaDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and then calls addView, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.activity_formula_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormulaDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // content_layout is checked first, so if both views are absent the error names content_layout.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.listview;
      ScrollView listview = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.listview);
      if (listview == null) {
        break missingId;
      }

      return new ActivityFormulaDetailsLayoutBinding((LinearLayout) rootView, contentLayout,
          listview);
    }
    // Reached only by a break; id then names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
