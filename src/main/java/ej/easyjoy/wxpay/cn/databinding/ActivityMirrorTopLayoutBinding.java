/*
 * Holds typed references to the views of the activity_mirror_top_layout layout: its root
 * LinearLayout, an exit FrameLayout, a light seek bar and the top area. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the three views by id and throws on
 * the first one missing.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityMirrorTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mirrorExit;

  @NonNull
  public final SeekBar seekbarLight;

  @NonNull
  public final LinearLayout topArea;

  private ActivityMirrorTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mirrorExit, @NonNull SeekBar seekbarLight,
      @NonNull LinearLayout topArea) {
    this.rootView = rootView;
    this.mirrorExit = mirrorExit;
    this.seekbarLight = seekbarLight;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrorTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMirrorTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view, which bind
    // needs; when attachToParent is true the parent must be non-null because it is added to
    // directly.
    View root = inflater.inflate(R.layout.activity_mirror_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrorTopLayoutBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.mirror_exit;
      missingId = "mirrorExit";
      FrameLayout mirrorExit = rootView.findViewById(id);
      if (mirrorExit == null) {
        // Leaves the labeled block and goes straight to the exception below, skipping the
        // remaining lookups.
        break missingId;
      }

      id = R.id.seekbar_light;
      missingId = "seekbarLight";
      SeekBar seekbarLight = rootView.findViewById(id);
      if (seekbarLight == null) {
        break missingId;
      }

      id = R.id.top_area;
      missingId = "topArea";
      LinearLayout topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }

      // All three views were found; the cast requires the layout's top-level view to be a
      // LinearLayout.
      return new ActivityMirrorTopLayoutBinding((LinearLayout) rootView, mirrorExit, seekbarLight,
          topArea);
    }
    // missingId holds the field name of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
