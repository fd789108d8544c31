/*
 * Binds the activity_camera_three layout, whose root FrameLayout is also exposed as rootLayout, so
 * both fields refer to one view. The inflate overloads create that view and pass it to bind, which
 * checks it for null and casts it.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ej.easyjoy.easymirror.R;

public final class ActivityCameraThreeBinding {
  private final FrameLayout rootView;

  public final FrameLayout rootLayout;

  private ActivityCameraThreeBinding(FrameLayout rootView, FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityCameraThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCameraThreeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCameraThreeBinding bind(View rootView) {
    // This check makes a null view fail at once; casting null would not throw and would leave both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new ActivityCameraThreeBinding((FrameLayout) rootView, rootLayout);
  }
}
