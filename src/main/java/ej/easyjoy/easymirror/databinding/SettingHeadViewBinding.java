/*
 * Binds setting_head_view, a LinearLayout root with an icon ImageView and a user-name TextView.
 * inflate produces the tree and bind fetches mirror_icon, then user_name_login. The binding is
 * built only if both exist; otherwise the first absent one is named in the thrown
 * NullPointerException.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class SettingHeadViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mirrorIcon;

  @NonNull
  public final TextView userNameLogin;

  private SettingHeadViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView mirrorIcon,
      @NonNull TextView userNameLogin) {
    this.rootView = rootView;
    this.mirrorIcon = mirrorIcon;
    this.userNameLogin = userNameLogin;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater, so the returned view is the layout root,
    // not the parent; attaching happens afterwards if requested.
    View root = inflater.inflate(R.layout.setting_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingHeadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so if both children are missing the message names mirror_icon.
      id = R.id.mirror_icon;
      ImageView mirrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (mirrorIcon == null) {
        break missingId;
      }

      id = R.id.user_name_login;
      TextView userNameLogin = ViewBindings.findChildViewById(rootView, id);
      if (userNameLogin == null) {
        break missingId;
      }

      // Root cast to LinearLayout; a layout whose root has another type throws ClassCastException
      // here after both lookups succeed.
      return new SettingHeadViewBinding((LinearLayout) rootView, mirrorIcon, userNameLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
