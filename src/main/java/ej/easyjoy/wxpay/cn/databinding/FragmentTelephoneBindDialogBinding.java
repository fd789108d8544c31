/*
 * Binds the fragment_telephone_bind_dialog layout to nine typed views under its LinearLayout root:
 * two EditText inputs, one CheckBox, two ImageViews, three TextViews and a nested LinearLayout.
 * bind checks them one by one in the constructor's parameter order and returns a binding only when
 * all nine exist. The inflate overloads just create the view tree and delegate to bind.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

public final class FragmentTelephoneBindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * Nothing in this class connects this CheckBox to passwordView; any effect of checking it must
   * be set up by the caller.
   */
  @NonNull
  public final CheckBox checkPasswordShow1View;

  @NonNull
  public final TextView confirmButton;

  /**
   * A nested LinearLayout, separate from the root returned by getRoot; bind casts content_view to
   * LinearLayout, so a different container type there causes ClassCastException.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView passwordCheckedView;

  @NonNull
  public final ImageView passwordImageView;

  @NonNull
  public final EditText passwordView;

  @NonNull
  public final EditText telView;

  @NonNull
  public final TextView titleView;

  private FragmentTelephoneBindDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull CheckBox checkPasswordShow1View,
      @NonNull TextView confirmButton, @NonNull LinearLayout contentView,
      @NonNull ImageView passwordCheckedView, @NonNull ImageView passwordImageView,
      @NonNull EditText passwordView, @NonNull EditText telView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.confirmButton = confirmButton;
    this.contentView = contentView;
    this.passwordCheckedView = passwordCheckedView;
    this.passwordImageView = passwordImageView;
    this.passwordView = passwordView;
    this.telView = telView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelephoneBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelephoneBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not the parent, is what bind receives;
    // attachment, when requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_telephone_bind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelephoneBindDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first missing one by its field name.
    String missingId;
    // Views are checked in parameter order and the first null ends the block; for example, a
    // layout with tel_view but no password_view reports passwordView and never looks tel_view up.
    missingId: {
      TextView cancelButton = (TextView) rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        missingId = "cancelButton";
        break missingId;
      }

      CheckBox checkPasswordShow1View = (CheckBox) rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.check_password_show_1_view);
      if (checkPasswordShow1View == null) {
        missingId = "checkPasswordShow1View";
        break missingId;
      }

      TextView confirmButton = (TextView) rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.confirm_button);
      if (confirmButton == null) {
        missingId = "confirmButton";
        break missingId;
      }

      LinearLayout contentView = (LinearLayout) rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.content_view);
      if (contentView == null) {
        missingId = "contentView";
        break missingId;
      }

      ImageView passwordCheckedView = (ImageView) rootView.findViewById(R.id.password_checked_view);
      if (passwordCheckedView == null) {
        missingId = "passwordCheckedView";
        break missingId;
      }

      ImageView passwordImageView = (ImageView) rootView.findViewById(R.id.password_image_view);
      if (passwordImageView == null) {
        missingId = "passwordImageView";
        break missingId;
      }

      EditText passwordView = (EditText) rootView.findViewById(R.id.password_view);
      if (passwordView == null) {
        missingId = "passwordView";
        break missingId;
      }

      EditText telView = (EditText) rootView.findViewById(R.id.tel_view);
      if (telView == null) {
        missingId = "telView";
        break missingId;
      }

      TextView titleView = (TextView) rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      // Only the root cast remains at this point; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentTelephoneBindDialogBinding((LinearLayout) rootView, cancelButton,
          checkPasswordShow1View, confirmButton, contentView, passwordCheckedView, passwordImageView,
          passwordView, telView, titleView);
    }
    // The labeled block is left either by return or by break, so reaching this line means
    // missingId has been set by one of the nine checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
