/*
 * Binds a list-item layout whose FrameLayout root holds one required ImageView. inflate builds the
 * layout and hands it to bind, which looks up the image and exposes the root under two names.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.easymirror.R;

public final class MenuFrameListItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView frameItemImage;

  @NonNull
  public final FrameLayout frameItemLayout;

  private MenuFrameListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView frameItemImage,
      @NonNull FrameLayout frameItemLayout) {
    this.rootView = rootView;
    this.frameItemImage = frameItemImage;
    this.frameItemLayout = frameItemLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFrameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFrameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; attaching happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.menu_frame_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFrameListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_item_image;
      ImageView frameItemImage = ViewBindings.findChildViewById(rootView, id);
      if (frameItemImage == null) {
        break missingId;
      }

      // No lookup: frameItemLayout is the root itself, so it and rootView refer to the same object
      // and this step can't break out of the block.
      FrameLayout frameItemLayout = (FrameLayout) rootView;

      return new MenuFrameListItemBinding((FrameLayout) rootView, frameItemImage, frameItemLayout);
    }
    // Reached only when the image lookup fails, so the message names frame_item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
