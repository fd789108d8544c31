/*
 * Binds the five views of the activity_pay_result layout to typed fields along the same
 * inflate-then-bind path: bind looks up each id in order and either builds the instance or throws,
 * naming the first missing one.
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

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPayResultBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutUsImageView;

  @NonNull
  public final TextView resultMessageView;

  @NonNull
  public final ImageView resultStateImageView;

  @NonNull
  public final TextView resultStateTextView;

  @NonNull
  public final TextView saveUsButton;

  /**
   * Private, so instances come only from bind; the two ImageView and three TextView arguments must
   * stay in the order bind passes them.
   */
  private ActivityPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutUsImageView, @NonNull TextView resultMessageView,
      @NonNull ImageView resultStateImageView, @NonNull TextView resultStateTextView,
      @NonNull TextView saveUsButton) {
    this.rootView = rootView;
    this.aboutUsImageView = aboutUsImageView;
    this.resultMessageView = resultMessageView;
    this.resultStateImageView = resultStateImageView;
    this.resultStateTextView = resultStateTextView;
    this.saveUsButton = saveUsButton;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, then adds it to parent by hand;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided it is a LinearLayout holding all five ids.
   */
  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if the layout lacks result_state_image_view, the first two lookups succeed, id
      // keeps that value after the break, and the message names it.
      id = R.id.about_us_image_view;
      ImageView aboutUsImageView = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsImageView == null) {
        break missingId;
      }

      id = R.id.result_message_view;
      TextView resultMessageView = ViewBindings.findChildViewById(rootView, id);
      if (resultMessageView == null) {
        break missingId;
      }

      id = R.id.result_state_image_view;
      ImageView resultStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultStateImageView == null) {
        break missingId;
      }

      id = R.id.result_state_text_view;
      TextView resultStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultStateTextView == null) {
        break missingId;
      }

      id = R.id.save_us_button;
      TextView saveUsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveUsButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new ActivityPayResultBinding((LinearLayout) rootView, aboutUsImageView,
          resultMessageView, resultStateImageView, resultStateTextView, saveUsButton);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
