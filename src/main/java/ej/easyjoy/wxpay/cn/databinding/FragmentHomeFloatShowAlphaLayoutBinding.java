/*
 * Binds fragment_home_float_show_alpha_layout, whose FrameLayout root holds a single SeekBar under
 * float_alpha_process_view. bind looks the SeekBar up and throws with that id's name if it is
 * absent. Otherwise it wraps both views.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the root layout in the layout resource file.
 */
public final class FragmentHomeFloatShowAlphaLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view exposed. Its range and listener are not set by this class.
   */
  @NonNull
  public final SeekBar floatAlphaProcessView;

  private FragmentHomeFloatShowAlphaLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SeekBar floatAlphaProcessView) {
    this.rootView = rootView;
    this.floatAlphaProcessView = floatAlphaProcessView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFloatShowAlphaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFloatShowAlphaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches by hand so bind receives the new root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_float_show_alpha_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFloatShowAlphaLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.float_alpha_process_view;
      SeekBar floatAlphaProcessView = ViewBindings.findChildViewById(rootView, id);
      if (floatAlphaProcessView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the SeekBar lookup succeeds.
      return new FragmentHomeFloatShowAlphaLayoutBinding((FrameLayout) rootView,
          floatAlphaProcessView);
    }
    // With a single lookup, this exception can only name float_alpha_process_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
