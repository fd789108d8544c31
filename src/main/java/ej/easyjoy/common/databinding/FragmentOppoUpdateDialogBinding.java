/*
 * Binds a dialog layout with a LinearLayout root and three TextView children: cancel, confirm and
 * message text. The inflate methods inflate fragment_oppo_update_dialog and call bind, which finds
 * the three children by id. Bind returns the binding only if all three are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package ej.easyjoy.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.common.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentOppoUpdateDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView exitDialogText;

  private FragmentOppoUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView exitDialogText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.exitDialogText = exitDialogText;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentOppoUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOppoUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. A true attachToParent adds the root
    // afterwards, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_oppo_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOppoUpdateDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // These ids are the same R.id constants the exit-dialog binding uses. That works because each
    // bind searches only under the root it is given, so views with the same id in other layouts do
    // not interfere.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // id is reassigned before each search, so a break after this point reports confirm_button,
      // not cancel_button.
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.exit_dialog_text;
      TextView exitDialogText = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a FrameLayout or other root throws a ClassCastException
      // here.
      return new FragmentOppoUpdateDialogBinding((LinearLayout) rootView, cancelButton,
          confirmButton, exitDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
