/*
 * Binds the popup_support_us layout: a LinearLayout root with one RotateAnimView child. inflate
 * builds the tree and optionally attaches it, then bind resolves the single child by id, and bind
 * is the only place a missing child is detected.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.cal.view.RotateAnimView;

import androidx.viewbinding.ViewBindings;

public final class PopupSupportUsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to this type, so a view of another class under this id fails
   * with ClassCastException inside bind.
   */
  @NonNull
  public final RotateAnimView supportUsRotateAnim;

  private PopupSupportUsBinding(@NonNull LinearLayout rootView,
      @NonNull RotateAnimView supportUsRotateAnim) {
    this.rootView = rootView;
    this.supportUsRotateAnim = supportUsRotateAnim;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSupportUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSupportUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_support_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSupportUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single required child the block has one exit; if support_us_rotate_anim is absent, id
    // still holds that id and the thrown message names it through getResourceName.
    missingId: {
      id = R.id.support_us_rotate_anim;
      RotateAnimView supportUsRotateAnim = ViewBindings.findChildViewById(rootView, id);
      if (supportUsRotateAnim == null) {
        break missingId;
      }

      return new PopupSupportUsBinding((LinearLayout) rootView, supportUsRotateAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
