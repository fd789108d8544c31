/*
 * Holds typed references to the views of the activity_mirror_bottom_layout layout: its root
 * LinearLayout, the bottom area, two image buttons for the flash and for pausing or starting the
 * preview, and a distance seek bar. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves the four views in order, stops at the first id it cannot find, and throws an
 * exception naming that view's field.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityMirrorBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final ImageView flashLight;

  @NonNull
  public final ImageView previewPauseStart;

  @NonNull
  public final SeekBar seekbarDistance;

  private ActivityMirrorBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomArea, @NonNull ImageView flashLight,
      @NonNull ImageView previewPauseStart, @NonNull SeekBar seekbarDistance) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.flashLight = flashLight;
    this.previewPauseStart = previewPauseStart;
    this.seekbarDistance = seekbarDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrorBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMirrorBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view rather than the
    // parent, which bind needs; when attachToParent is true the parent must be non-null because it
    // is added to directly.
    View root = inflater.inflate(R.layout.activity_mirror_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrorBottomLayoutBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_area;
      missingId = "bottomArea";
      LinearLayout bottomArea = rootView.findViewById(id);
      if (bottomArea == null) {
        // Leaves the labeled block and goes straight to the exception below; views after this one
        // are never looked up.
        break missingId;
      }

      id = R.id.flash_light;
      missingId = "flashLight";
      ImageView flashLight = rootView.findViewById(id);
      if (flashLight == null) {
        break missingId;
      }

      id = R.id.preview_pause_start;
      missingId = "previewPauseStart";
      ImageView previewPauseStart = rootView.findViewById(id);
      if (previewPauseStart == null) {
        break missingId;
      }

      id = R.id.seekbar_distance;
      missingId = "seekbarDistance";
      SeekBar seekbarDistance = rootView.findViewById(id);
      if (seekbarDistance == null) {
        break missingId;
      }

      // All four views were found; the cast requires the layout's top-level view to be a
      // LinearLayout.
      return new ActivityMirrorBottomLayoutBinding((LinearLayout) rootView, bottomArea, flashLight,
          previewPauseStart, seekbarDistance);
    }
    // missingId holds the field name of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
