/*
 * Binds the activity_license_plate layout: a LinearLayout root with three LinearLayout children, a
 * TextView and an EditText. inflate builds the tree and bind resolves the five ids in order. bind
 * returns a binding only when all five are present and otherwise throws with the resource name of
 * the first missing id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLicensePlateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeButton;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final TextView modelView;

  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final EditText searchTextView;

  /**
   * Private. bind supplies every argument after null-checking it.
   */
  private ActivityLicensePlateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeButton, @NonNull LinearLayout contentGroup,
      @NonNull TextView modelView, @NonNull LinearLayout searchButton,
      @NonNull EditText searchTextView) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.contentGroup = contentGroup;
    this.modelView = modelView;
    this.searchButton = searchButton;
    this.searchTextView = searchTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicensePlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_license_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicensePlateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the throw with its id.
    int id;
    missingId: {
      id = R.id.change_button;
      LinearLayout changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.content_group;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.model_view;
      // The generic lookup is checked against TextView at this assignment. A view of another class
      // under this id throws ClassCastException.
      TextView modelView = ViewBindings.findChildViewById(rootView, id);
      if (modelView == null) {
        break missingId;
      }

      id = R.id.search_button;
      LinearLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_text_view;
      EditText searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      // The root cast is checked only after all five lookups, so a root of another type raises
      // ClassCastException here.
      return new ActivityLicensePlateBinding((LinearLayout) rootView, changeButton, contentGroup,
          modelView, searchButton, searchTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
