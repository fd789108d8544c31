/*
 * Gives typed access to layout activity_mirror_four, whose views include an OverlayView and a
 * MirrorFour. The inflate overloads create the tree and call bind. bind looks up control, info,
 * overlay_view, picture and texture in that order and throws, naming the first id not found. When
 * all five resolve, bind casts the root to FrameLayout and stores it with them.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.camera2.MirrorFour;
import ej.easyjoy.easymirror.camera2.mirrorfour.OverlayView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMirrorFourBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout control;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final Button picture;

  /**
   * Typed as MirrorFour, so the view found under R.id.texture must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MirrorFour texture;

  private ActivityMirrorFourBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout control,
      @NonNull ImageButton info, @NonNull OverlayView overlayView, @NonNull Button picture,
      @NonNull MirrorFour texture) {
    this.rootView = rootView;
    this.control = control;
    this.info = info;
    this.overlayView = overlayView;
    this.picture = picture;
    this.texture = texture;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrorFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * after inflating without attachment.
   */
  @NonNull
  public static ActivityMirrorFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mirror_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrorFourBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block early, and control goes to the code after it, which reports the id
    // last assigned.
    missingId: {
      id = R.id.control;
      FrameLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.info;
      ImageButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.picture;
      Button picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.texture;
      MirrorFour texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching getRoot's return type.
      return new ActivityMirrorFourBinding((FrameLayout) rootView, control, info, overlayView,
          picture, texture);
    }
    // If picture is absent, id is R.id.picture here and only that name is reported, since the
    // texture lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
