/*
 * Holds typed references to the three views of the popup_share layout, which sit under a
 * FrameLayout root. An inflate call builds the view tree, optionally adds it to a parent, and
 * hands it to bind. bind looks up each required child by id and either returns a binding or
 * throws, naming the first missing id. The binding keeps no other state; callers read the public
 * fields and getRoot after construction.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class PopupShareBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView shareClickIcon;

  @NonNull
  public final ImageView sharePicImageview;

  @NonNull
  public final TextView showSecond;

  /**
   * Only reached from bind after every child has been found, so no field is ever null.
   */
  private PopupShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView shareClickIcon,
      @NonNull ImageView sharePicImageview, @NonNull TextView showSecond) {
    this.rootView = rootView;
    this.shareClickIcon = shareClickIcon;
    this.sharePicImageview = sharePicImageview;
    this.showSecond = showSecond;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater apply the parent's layout parameters to
    // the root; the add happens below only when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.share_click_icon;
      ImageView shareClickIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareClickIcon == null) {
        break missingId;
      }

      id = R.id.share_pic_imageview;
      ImageView sharePicImageview = ViewBindings.findChildViewById(rootView, id);
      if (sharePicImageview == null) {
        break missingId;
      }

      id = R.id.show_second;
      TextView showSecond = ViewBindings.findChildViewById(rootView, id);
      if (showSecond == null) {
        break missingId;
      }

      return new PopupShareBinding((FrameLayout) rootView, shareClickIcon, sharePicImageview,
          showSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
