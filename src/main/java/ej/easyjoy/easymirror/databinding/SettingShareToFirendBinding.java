/*
 * Binds setting_share_to_firend, a LinearLayout root exposed as shareToFriend plus a TextView
 * child with id share_to_friend_text. bind casts the root and resolves the text by id. It returns
 * the binding or throws a NullPointerException whose message is the text view's resource name.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class SettingShareToFirendBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself; no separate child is looked up for it.
   */
  @NonNull
  public final LinearLayout shareToFriend;

  @NonNull
  public final TextView shareToFriendText;

  private SettingShareToFirendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shareToFriend, @NonNull TextView shareToFriendText) {
    this.rootView = rootView;
    this.shareToFriend = shareToFriend;
    this.shareToFriendText = shareToFriendText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingShareToFirendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingShareToFirendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added after inflation, so parent must then be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.setting_share_to_firend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingShareToFirendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only one lookup can break out, so share_to_friend_text is the sole id this message can
    // carry.
    missingId: {
      LinearLayout shareToFriend = (LinearLayout) rootView;

      id = R.id.share_to_friend_text;
      TextView shareToFriendText = ViewBindings.findChildViewById(rootView, id);
      if (shareToFriendText == null) {
        break missingId;
      }

      return new SettingShareToFirendBinding((LinearLayout) rootView, shareToFriend,
          shareToFriendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
