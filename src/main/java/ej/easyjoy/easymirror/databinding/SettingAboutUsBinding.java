/*
 * Binds the setting_about_us layout, whose LinearLayout root is itself the only exposed view, so
 * bind looks up no children and cannot report a missing id.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

public final class SettingAboutUsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the root twice.
   */
  @NonNull
  public final LinearLayout aboutUs;

  private SettingAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUs) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAboutUsBinding bind(@NonNull View rootView) {
    // Explicit check, because the cast below would let null through and the constructor would
    // store it; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout aboutUs = (LinearLayout) rootView;

    return new SettingAboutUsBinding((LinearLayout) rootView, aboutUs);
  }
}
