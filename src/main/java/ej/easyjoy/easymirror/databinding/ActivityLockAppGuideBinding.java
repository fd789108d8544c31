/*
 * Gives typed access to the views of layout activity_lock_app_guide. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up back_view, image_view_1, image_view_2
 * and titleBar in that order, and stops at the first one it cannot find, throwing with that id's
 * resource name. When all four are found, it returns an instance whose final fields keep those
 * views.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLockAppGuideBinding {
  /**
   * Root of the tree handed to bind, which casts it to LinearLayout; callers reach it through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout titleBar;

  private ActivityLockAppGuideBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backView, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.backView = backView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so the inflater only uses parent to create layout params
   * for the root. It then attaches by addView only when asked, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityLockAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock_app_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockAppGuideBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any break out of this block skips the return and falls through to the error path, with id
    // still set to the lookup that failed.
    missingId: {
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

      return new ActivityLockAppGuideBinding((LinearLayout) rootView, backView, imageView1,
          imageView2, titleBar);
    }
    // For example, a layout without image_view_2 leaves id at R.id.image_view_2, and the message
    // ends with its full name in the form package:id/image_view_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
