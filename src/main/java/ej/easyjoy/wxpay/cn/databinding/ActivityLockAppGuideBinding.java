/*
 * Binds the activity_lock_app_guide layout: a LinearLayout root with three ImageViews, two
 * FrameLayouts and a TextView. inflate builds the tree and hands the root to bind, which resolves
 * the six ids in order. bind returns a binding only when all six exist and otherwise throws with
 * the resource name of the first missing id.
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

public final class ActivityLockAppGuideBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final FrameLayout backView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * A plain FrameLayout, resolved from the id R.id.titleBar.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleNameView;

  /**
   * Private. bind is the only caller, and it passes only non-null views.
   */
  private ActivityLockAppGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView, @NonNull FrameLayout backView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull FrameLayout titleBar,
      @NonNull TextView titleNameView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.backView = backView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.titleBar = titleBar;
    this.titleNameView = titleNameView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lock_app_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockAppGuideBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the throw with its id.
    int id;
    missingId: {
      id = R.id.back_image_view;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.back_view;
      FrameLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.image_view_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_name_view;
      TextView titleNameView = ViewBindings.findChildViewById(rootView, id);
      if (titleNameView == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is checked only after all six lookups succeed.
      return new ActivityLockAppGuideBinding((LinearLayout) rootView, backImageView, backView,
          imageView1, imageView2, titleBar, titleNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
