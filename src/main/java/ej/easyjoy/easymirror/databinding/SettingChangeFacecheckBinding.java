/*
 * Binds setting_change_facecheck, a LinearLayout root exposed both by getRoot and as
 * faceCheckLayout, with one SwitchButton child. bind casts the root first and then looks up
 * face_switch, returning the binding or throwing with that id's resource name.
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

public final class SettingChangeFacecheckBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout faceCheckLayout;

  @NonNull
  public final SwitchButton faceSwitch;

  private SettingChangeFacecheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout faceCheckLayout, @NonNull SwitchButton faceSwitch) {
    this.rootView = rootView;
    this.faceCheckLayout = faceCheckLayout;
    this.faceSwitch = faceSwitch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingChangeFacecheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingChangeFacecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_change_facecheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingChangeFacecheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup: a root of the wrong type fails with ClassCastException even when
      // face_switch is missing, so the missing-id path is never reached in that case.
      LinearLayout faceCheckLayout = (LinearLayout) rootView;

      // id is first assigned here; because the only break follows this line, the code after the
      // block always sees an assigned id.
      id = R.id.face_switch;
      SwitchButton faceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (faceSwitch == null) {
        break missingId;
      }

      return new SettingChangeFacecheckBinding((LinearLayout) rootView, faceCheckLayout,
          faceSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
