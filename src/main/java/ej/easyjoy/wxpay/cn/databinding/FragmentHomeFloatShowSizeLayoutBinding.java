/*
 * Wraps R.layout.fragment_home_float_show_size_layout, whose FrameLayout root contains one
 * required SeekBar, and exposes that SeekBar as a final field. inflate builds the tree and passes
 * it to bind. Only bind checks that the SeekBar exists and creates the instance.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeFloatShowSizeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar floatSizeProcessView;

  private FragmentHomeFloatShowSizeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SeekBar floatSizeProcessView) {
    this.rootView = rootView;
    this.floatSizeProcessView = floatSizeProcessView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFloatShowSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFloatShowSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root that bind casts; attaching here
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_home_float_show_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFloatShowSizeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With a single required view, this block is left without returning only when
    // float_size_process_view is missing, so the message can name no other id.
    missingId: {
      id = R.id.float_size_process_view;
      SeekBar floatSizeProcessView = ViewBindings.findChildViewById(rootView, id);
      if (floatSizeProcessView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentHomeFloatShowSizeLayoutBinding((FrameLayout) rootView,
          floatSizeProcessView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
