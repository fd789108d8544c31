/*
 * Inflates the feedback commit layout and binds two ImageViews, a TextView, a LinearLayout and a
 * text button into final fields. Both inflate paths end in bind, which looks up the five IDs in
 * field order and throws NullPointerException naming the first absent field. The root must be a
 * LinearLayout, and the fields are fixed at construction with nothing else kept.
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
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.multicalculator.cn.R;

public final class FragmentFeedbackCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutUsImageView;

  @NonNull
  public final ImageView commitStateImageView;

  @NonNull
  public final TextView commitStateTextView;

  @NonNull
  public final LinearLayout goQqButton;

  @NonNull
  public final TextView saveUsButton;

  private FragmentFeedbackCommitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutUsImageView, @NonNull ImageView commitStateImageView,
      @NonNull TextView commitStateTextView, @NonNull LinearLayout goQqButton,
      @NonNull TextView saveUsButton) {
    this.rootView = rootView;
    this.aboutUsImageView = aboutUsImageView;
    this.commitStateImageView = commitStateImageView;
    this.commitStateTextView = commitStateTextView;
    this.goQqButton = goQqButton;
    this.saveUsButton = saveUsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent; the
    // parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(ej.easyjoy.wxpay.cn.R.layout.fragment_feedback_commit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackCommitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "aboutUsImageView";
      ImageView aboutUsImageView = rootView.findViewById(R.id.about_us_image_view);
      if (aboutUsImageView == null) {
        break missingId;
      }

      missingId = "commitStateImageView";
      ImageView commitStateImageView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.commit_state_image_view);
      if (commitStateImageView == null) {
        break missingId;
      }

      missingId = "commitStateTextView";
      TextView commitStateTextView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.commit_state_text_view);
      if (commitStateTextView == null) {
        break missingId;
      }

      missingId = "goQqButton";
      LinearLayout goQqButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.go_qq_button);
      if (goQqButton == null) {
        break missingId;
      }

      missingId = "saveUsButton";
      TextView saveUsButton = rootView.findViewById(R.id.save_us_button);
      if (saveUsButton == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException here.
      return new FragmentFeedbackCommitBinding((LinearLayout) rootView, aboutUsImageView,
          commitStateImageView, commitStateTextView, goQqButton, saveUsButton);
    }
    // For example, if about_us_image_view is found but commit_state_image_view is not, the block
    // stops at the second step and the message ends in "commitStateImageView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
