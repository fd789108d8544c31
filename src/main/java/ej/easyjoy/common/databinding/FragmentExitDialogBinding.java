/*
 * Binds the fragment_exit_dialog layout: a FrameLayout root holding a LinearLayout container, two
 * text views used as cancel and confirm buttons, and a text and a title view. The inflate methods
 * build the tree and call bind, which searches for the five children in a fixed order. Bind
 * returns a binding only if every search succeeds; otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package ej.easyjoy.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.common.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentExitDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed LinearLayout. The layout's view must be a LinearLayout or a subclass, because the lookup
   * result is assigned straight to this type.
   */
  @NonNull
  public final LinearLayout adContainer;

  /**
   * Both button fields are typed TextView, so callers get only TextView methods on them, such as
   * click listeners and setText.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView exitDialogText;

  @NonNull
  public final TextView exitDialogTitle;

  private FragmentExitDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView exitDialogText,
      @NonNull TextView exitDialogTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.exitDialogText = exitDialogText;
    this.exitDialogTitle = exitDialogTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. Attaching is done by addView below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Search order is ad container, cancel, confirm, text, title. For example, with both
    // cancel_button and exit_dialog_title missing, the exception names cancel_button.
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.exit_dialog_text;
      TextView exitDialogText = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogText == null) {
        break missingId;
      }

      id = R.id.exit_dialog_title;
      TextView exitDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws a ClassCastException here
      // after all the lookups have passed.
      return new FragmentExitDialogBinding((FrameLayout) rootView, adContainer, cancelButton,
          confirmButton, exitDialogText, exitDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
