/*
 * Binds setting_shake_open_state: the LinearLayout root doubles as shakeLayout, and a SwitchButton
 * child is found by id shake_switchbtn. inflate creates and optionally attaches the tree. bind
 * then casts the root, looks up the switch, and either builds the binding or throws naming the
 * missing id.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.SwitchButton;

import androidx.viewbinding.ViewBindings;

public final class SettingShakeOpenStateBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; changes through either reference act on the one view.
   */
  @NonNull
  public final LinearLayout shakeLayout;

  @NonNull
  public final SwitchButton shakeSwitchbtn;

  private SettingShakeOpenStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shakeLayout, @NonNull SwitchButton shakeSwitchbtn) {
    this.rootView = rootView;
    this.shakeLayout = shakeLayout;
    this.shakeSwitchbtn = shakeSwitchbtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingShakeOpenStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingShakeOpenStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at this step; the view is added to it separately
    // below.
    View root = inflater.inflate(R.layout.setting_shake_open_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingShakeOpenStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before the lookup, so a non-LinearLayout root throws ClassCastException
      // even if shake_switchbtn is missing.
      LinearLayout shakeLayout = (LinearLayout) rootView;

      id = R.id.shake_switchbtn;
      SwitchButton shakeSwitchbtn = ViewBindings.findChildViewById(rootView, id);
      if (shakeSwitchbtn == null) {
        break missingId;
      }

      return new SettingShakeOpenStateBinding((LinearLayout) rootView, shakeLayout, shakeSwitchbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
