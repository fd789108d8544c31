/*
 * Wraps the float_permission_dialog layout: inflate builds it, and bind finds four descendant
 * views by id, failing on the first one absent, then stores them with the root in final fields.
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

public final class FloatPermissionDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exitDialogOk;

  @NonNull
  public final LinearLayout exitDialogOkGroup;

  @NonNull
  public final TextView exitDialogText;

  @NonNull
  public final TextView exitDialogTitle;

  /**
   * Same object as rootView: bind passes its argument, cast to LinearLayout, for both, so root and
   * getRoot() return one view.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private FloatPermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView exitDialogOk,
      @NonNull LinearLayout exitDialogOkGroup, @NonNull TextView exitDialogText,
      @NonNull TextView exitDialogTitle, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.exitDialogOk = exitDialogOk;
    this.exitDialogOkGroup = exitDialogOkGroup;
    this.exitDialogText = exitDialogText;
    this.exitDialogTitle = exitDialogTitle;
    this.root = root;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.float_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatPermissionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order exit_dialog_ok, exit_dialog_ok_group, exit_dialog_text,
    // exit_dialog_title; id is set before each, so after a break it holds the first id not found.
    missingId: {
      id = R.id.exit_dialog_ok;
      TextView exitDialogOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitDialogOk == null) {
        break missingId;
      }

      id = R.id.exit_dialog_ok_group;
      LinearLayout exitDialogOkGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exitDialogOkGroup == null) {
        break missingId;
      }

      id = R.id.exit_dialog_text;
      TextView exitDialogText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitDialogText == null) {
        break missingId;
      }

      id = R.id.exit_dialog_title;
      TextView exitDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitDialogTitle == null) {
        break missingId;
      }

      // No lookup for the root field: it is the bind argument itself, and an argument that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new FloatPermissionDialogBinding((LinearLayout) rootView, exitDialogOk,
          exitDialogOkGroup, exitDialogText, exitDialogTitle, root);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
