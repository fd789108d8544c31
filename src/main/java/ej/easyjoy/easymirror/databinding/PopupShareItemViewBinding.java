/*
 * Wraps the popup_share_item_view layout, whose LinearLayout root holds a title text and an icon,
 * in an object with typed fields. inflate creates the views and passes the root to bind. bind
 * resolves the two children by id in order and throws a NullPointerException carrying the resource
 * name of the first one that is absent.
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

public final class PopupShareItemViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final ImageView textMenuIcon;

  private PopupShareItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView shareTitle,
      @NonNull ImageView textMenuIcon) {
    this.rootView = rootView;
    this.shareTitle = shareTitle;
    this.textMenuIcon = textMenuIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here even when attachToParent is true; the explicit addView below
    // does that, after the parent's layout parameters have been applied.
    View root = inflater.inflate(R.layout.popup_share_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.text_menu_icon;
      ImageView textMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (textMenuIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails with
      // ClassCastException after both lookups succeed.
      return new PopupShareItemViewBinding((LinearLayout) rootView, shareTitle, textMenuIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
