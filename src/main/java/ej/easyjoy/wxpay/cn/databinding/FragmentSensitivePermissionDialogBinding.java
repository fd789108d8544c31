/*
 * Binds the fragment_sensitive_permission_dialog layout: a LinearLayout root with a confirm
 * TextView and an ImageView. inflate creates the tree and delegates to bind. bind finds both
 * children by id and throws a NullPointerException naming the first missing id rather than
 * returning a partial holder.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSensitivePermissionDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  /**
   * A plain ImageView; the holder only exposes it and sets nothing on it.
   */
  @NonNull
  public final ImageView storageStateView;

  private FragmentSensitivePermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull ImageView storageStateView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.storageStateView = storageStateView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensitivePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensitivePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches below, so bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_sensitive_permission_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensitivePermissionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // confirm_button is checked first, so if both views are missing the error names
    // confirm_button.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.storage_state_view;
      ImageView storageStateView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (storageStateView == null) {
        break missingId;
      }

      return new FragmentSensitivePermissionDialogBinding((LinearLayout) rootView, confirmButton,
          storageStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
