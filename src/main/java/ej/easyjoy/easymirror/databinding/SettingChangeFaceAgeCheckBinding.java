/*
 * Binds the setting_change_face_age_check layout: a LinearLayout root that also serves as
 * faceCheckAgeLayout, plus a SwitchButton child found by id. bind throws a NullPointerException
 * naming face_age_switch if that child is absent, before the root is ever cast.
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

public final class SettingChangeFaceAgeCheckBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton faceAgeSwitch;

  /**
   * Refers to the root view itself, not to a child; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout faceCheckAgeLayout;

  private SettingChangeFaceAgeCheckBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton faceAgeSwitch, @NonNull LinearLayout faceCheckAgeLayout) {
    this.rootView = rootView;
    this.faceAgeSwitch = faceAgeSwitch;
    this.faceCheckAgeLayout = faceCheckAgeLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingChangeFaceAgeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingChangeFaceAgeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_change_face_age_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingChangeFaceAgeCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.face_age_switch;
      // A view of another class under face_age_switch fails this assignment with
      // ClassCastException.
      SwitchButton faceAgeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (faceAgeSwitch == null) {
        break missingId;
      }

      // The cast runs only after the switch was found, so a wrong-typed root with no switch
      // reports the missing id, while one with the switch throws ClassCastException here.
      LinearLayout faceCheckAgeLayout = (LinearLayout) rootView;

      return new SettingChangeFaceAgeCheckBinding((LinearLayout) rootView, faceAgeSwitch,
          faceCheckAgeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
