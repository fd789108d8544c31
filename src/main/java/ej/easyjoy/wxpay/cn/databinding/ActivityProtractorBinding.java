/*
 * Wraps the views of R.layout.activity_protractor in typed fields so callers avoid repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves seven
 * child views by ID, casts each to its field type and hands them with the root to the private
 * constructor. The resulting object holds no other state, and getRoot returns the outer
 * LinearLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.cal.view.ProtractorView;
import ej.easyjoy.multiplication.RotateTextView;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityProtractorBinding {
  /**
   * Outer view of the layout, kept private and exposed only through getRoot; bind casts the passed
   * root to LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout camera;

  @NonNull
  public final FrameLayout cameraOpen;

  @NonNull
  public final ProtractorView protractorView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView valueView;

  /**
   * Unlike valueView, both value_view_1 and value_view_2 are cast to RotateTextView in bind, so a
   * layout that declares them as another class breaks binding.
   */
  @NonNull
  public final RotateTextView valueView1;

  @NonNull
  public final RotateTextView valueView2;

  private ActivityProtractorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout camera,
      @NonNull FrameLayout cameraOpen, @NonNull ProtractorView protractorView,
      @NonNull FrameLayout rootLayout, @NonNull TextView valueView,
      @NonNull RotateTextView valueView1, @NonNull RotateTextView valueView2) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraOpen = cameraOpen;
    this.protractorView = protractorView;
    this.rootLayout = rootLayout;
    this.valueView = valueView;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere;
    // the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is done
    // separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_protractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // Lookups run in field order, so if camera and value_view are both absent, only camera is
    // reported.
    missingId: {
      id = R.id.camera;
      FrameLayout camera = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_open;
      FrameLayout cameraOpen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraOpen == null) {
        break missingId;
      }

      id = R.id.protractor_view;
      ProtractorView protractorView = (ProtractorView) ViewBindings.findChildViewById(rootView, id);
      if (protractorView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      FrameLayout rootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.value_view_1;
      RotateTextView valueView1 = (RotateTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView1 == null) {
        break missingId;
      }

      id = R.id.value_view_2;
      RotateTextView valueView2 = (RotateTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ActivityProtractorBinding((LinearLayout) rootView, camera, cameraOpen,
          protractorView, rootLayout, valueView, valueView1, valueView2);
    }
    // getResourceName returns the full package:type/entry name, so a missing camera gives a
    // message ending in ":id/camera".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
