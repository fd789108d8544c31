/*
 * Binds layout adapter_frame_layout: a LinearLayout root holding divider_view and frame_view. bind
 * looks up the divider first and the image second, throwing with the name of the first id not
 * found, and otherwise returns an instance over the root.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterFrameLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a widget of any class under R.id.divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView frameView;

  private AdapterFrameLayoutBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull ImageView frameView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.frameView = frameView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create layout params for the root without attaching it.
   * addView runs only when attachToParent is true, which needs parent non-null.
   */
  @NonNull
  public static AdapterFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFrameLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.frame_view;
      ImageView frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AdapterFrameLayoutBinding((LinearLayout) rootView, dividerView, frameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
