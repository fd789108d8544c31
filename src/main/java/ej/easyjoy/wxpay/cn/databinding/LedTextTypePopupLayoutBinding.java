/*
 * Wraps the led_text_type_popup_layout layout, a LinearLayout root with four TextViews for bold,
 * italic, monospace and normal. inflate produces the tree, and bind finds the four views by id in
 * alphabetical field order and constructs the binding. getRoot returns the root so callers can
 * place the whole tree.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class LedTextTypePopupLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boldButton;

  @NonNull
  public final TextView italicButton;

  @NonNull
  public final TextView monospaceButton;

  @NonNull
  public final TextView normalButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LedTextTypePopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView boldButton, @NonNull TextView italicButton,
      @NonNull TextView monospaceButton, @NonNull TextView normalButton) {
    this.rootView = rootView;
    this.boldButton = boldButton;
    this.italicButton = italicButton;
    this.monospaceButton = monospaceButton;
    this.normalButton = normalButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LedTextTypePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LedTextTypePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to it happens in the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.led_text_type_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LedTextTypePopupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    // Lookups stop at the first null: a missing italic_button skips the monospace_button and
    // normal_button lookups entirely.
    missingId: {
      id = R.id.bold_button;
      TextView boldButton = ViewBindings.findChildViewById(rootView, id);
      if (boldButton == null) {
        break missingId;
      }

      id = R.id.italic_button;
      TextView italicButton = ViewBindings.findChildViewById(rootView, id);
      if (italicButton == null) {
        break missingId;
      }

      id = R.id.monospace_button;
      TextView monospaceButton = ViewBindings.findChildViewById(rootView, id);
      if (monospaceButton == null) {
        break missingId;
      }

      id = R.id.normal_button;
      TextView normalButton = ViewBindings.findChildViewById(rootView, id);
      if (normalButton == null) {
        break missingId;
      }

      // The root cast holds only if the layout's top element is a LinearLayout.
      return new LedTextTypePopupLayoutBinding((LinearLayout) rootView, boldButton, italicButton,
          monospaceButton, normalButton);
    }
    // Wraps the resource name in a NullPointerException, in line with the non-null contract of the
    // fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
