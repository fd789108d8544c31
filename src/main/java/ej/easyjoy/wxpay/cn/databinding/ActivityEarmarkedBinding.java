/*
 * Binds the views of the activity_earmarked layout to typed fields. The inflate overloads build
 * the view tree from that layout and hand its root to bind. bind looks up eight child views by id
 * and returns a holder only when every one is found. The holder keeps the root LinearLayout
 * private and exposes it through getRoot, while the children are public final fields set once in
 * the private constructor. When a child is absent, bind throws a NullPointerException naming the
 * first missing id, so a layout change that drops or renames one of these ids fails at bind time.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityEarmarkedBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to LinearLayout, so a layout whose
   * root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout deductionRows;

  @NonNull
  public final ImageView exitImageView;

  @NonNull
  public final FrameLayout exitView;

  @NonNull
  public final FrameLayout tipsButton;

  @NonNull
  public final ImageView tipsImageView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleNameView;

  private ActivityEarmarkedBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
      @NonNull LinearLayout deductionRows, @NonNull ImageView exitImageView,
      @NonNull FrameLayout exitView, @NonNull FrameLayout tipsButton,
      @NonNull ImageView tipsImageView, @NonNull FrameLayout titleBar,
      @NonNull TextView titleNameView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.deductionRows = deductionRows;
    this.exitImageView = exitImageView;
    this.exitView = exitView;
    this.tipsButton = tipsButton;
    this.tipsImageView = tipsImageView;
    this.titleBar = titleBar;
    this.titleNameView = titleNameView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityEarmarkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve the root's layout params, because false is always passed to
   * the inflater and attaching is done by hand; parent must be non-null whenever attachToParent is
   * true, since addView is called on it.
   */
  @NonNull
  public static ActivityEarmarkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_earmarked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the field order below and stop at the first miss.
   */
  @NonNull
  public static ActivityEarmarkedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Every break leaves this labeled block with id still holding the lookup that failed; only the
    // successful path returns from inside it. Example: if confirm_button is found but
    // deduction_rows is not, id equals R.id.deduction_rows when control reaches the name lookup
    // below.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.deduction_rows;
      LinearLayout deductionRows = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.deduction_rows);
      if (deductionRows == null) {
        break missingId;
      }

      id = R.id.exit_image_view;
      ImageView exitImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.exit_image_view);
      if (exitImageView == null) {
        break missingId;
      }

      id = R.id.exit_view;
      FrameLayout exitView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.exit_view);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.tips_button;
      FrameLayout tipsButton = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.tips_button);
      if (tipsButton == null) {
        break missingId;
      }

      id = R.id.tips_image_view;
      ImageView tipsImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tips_image_view);
      if (tipsImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_name_view;
      TextView titleNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_name_view);
      if (titleNameView == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups have succeeded.
      return new ActivityEarmarkedBinding((LinearLayout) rootView, confirmButton, deductionRows,
          exitImageView, exitView, tipsButton, tipsImageView, titleBar, titleNameView);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
