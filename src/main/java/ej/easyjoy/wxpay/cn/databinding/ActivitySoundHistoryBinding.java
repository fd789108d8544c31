/*
 * Wraps the activity_sound_history layout, whose LinearLayout root has no child fields in this
 * class. inflate builds the tree, and bind only checks and casts the root.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

public final class ActivitySoundHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySoundHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView, since inflation
   * itself never attaches.
   */
  @NonNull
  public static ActivitySoundHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sound_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundHistoryBinding bind(@NonNull View rootView) {
    // With no id lookups there is nothing to report as missing. The only failures are this null
    // test, which throws NullPointerException with the message rootView, and the cast below, which
    // throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySoundHistoryBinding((LinearLayout) rootView);
  }
}
