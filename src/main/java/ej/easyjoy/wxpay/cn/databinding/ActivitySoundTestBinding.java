/*
 * Wraps the activity_sound_test layout, whose FrameLayout root has no child fields in this class.
 * inflate builds the tree, and bind only checks and casts the root.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

public final class ActivitySoundTestBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySoundTestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView, since inflation
   * itself never attaches.
   */
  @NonNull
  public static ActivitySoundTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sound_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundTestBinding bind(@NonNull View rootView) {
    // No child ids are looked up. A null view throws NullPointerException with the message
    // rootView, and a view that is not a FrameLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySoundTestBinding((FrameLayout) rootView);
  }
}
