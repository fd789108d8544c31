/*
 * Holds typed references to the views of the activity_mirror layout: its root FrameLayout, two
 * inner FrameLayouts and the TakPicView capture button. Both inflate overloads inflate the layout
 * and hand its root to bind, which looks up each view by id and builds the binding or throws
 * naming the first missing one.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.mirror.TakPicView;
import ej.easyjoy.wxpay.cn.R;

public final class ActivityMirrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mirrorLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TakPicView takePic;

  private ActivityMirrorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mirrorLayout,
      @NonNull FrameLayout rootLayout, @NonNull TakPicView takePic) {
    this.rootView = rootView;
    this.mirrorLayout = mirrorLayout;
    this.rootLayout = rootLayout;
    this.takePic = takePic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view rather than the
    // parent, which bind needs; the parent is then added to explicitly and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrorBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.mirror_layout;
      missingId = "mirrorLayout";
      FrameLayout mirrorLayout = rootView.findViewById(id);
      if (mirrorLayout == null) {
        // Leaves the labeled block and goes straight to the exception below.
        break missingId;
      }

      id = R.id.root_layout;
      missingId = "rootLayout";
      FrameLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.take_pic;
      missingId = "takePic";
      TakPicView takePic = rootView.findViewById(id);
      if (takePic == null) {
        break missingId;
      }

      // Every view was found; the cast requires the layout's top-level view to be a FrameLayout.
      return new ActivityMirrorBinding((FrameLayout) rootView, mirrorLayout, rootLayout, takePic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
