/*
 * Inflates the email bind dialog and exposes its emailView and passwordView EditTexts, a CheckBox,
 * two ImageViews and cancel and confirm text views as final fields. The inflate overloads produce
 * the root view and pass it to bind. bind resolves the seven IDs in field order and throws
 * NullPointerException with the missing field's name if a lookup fails. Otherwise it builds the
 * binding around the root cast to LinearLayout, and nothing else is stored.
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

public final class FragmentEmailBindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox checkPasswordShow1View;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText emailView;

  @NonNull
  public final ImageView passwordCheckedView;

  @NonNull
  public final ImageView passwordImageView;

  @NonNull
  public final EditText passwordView;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private FragmentEmailBindDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull CheckBox checkPasswordShow1View,
      @NonNull TextView confirmButton, @NonNull EditText emailView,
      @NonNull ImageView passwordCheckedView, @NonNull ImageView passwordImageView,
      @NonNull EditText passwordView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.confirmButton = confirmButton;
    this.emailView = emailView;
    this.passwordCheckedView = passwordCheckedView;
    this.passwordImageView = passwordImageView;
    this.passwordView = passwordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, which leaves the
    // root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root instead of the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_email_bind_dialog, parent, false);
    // Passing true with a null parent ends in NullPointerException from the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailBindDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each step sets missingId before its lookup, so on a break it names exactly the view whose
    // lookup came back null.
    missingId: {
      missingId = "cancelButton";
      TextView cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "checkPasswordShow1View";
      CheckBox checkPasswordShow1View = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.check_password_show_1_view);
      if (checkPasswordShow1View == null) {
        break missingId;
      }

      missingId = "confirmButton";
      TextView confirmButton = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "emailView";
      EditText emailView = rootView.findViewById(R.id.email_view);
      if (emailView == null) {
        break missingId;
      }

      missingId = "passwordCheckedView";
      ImageView passwordCheckedView = rootView.findViewById(R.id.password_checked_view);
      if (passwordCheckedView == null) {
        break missingId;
      }

      missingId = "passwordImageView";
      ImageView passwordImageView = rootView.findViewById(R.id.password_image_view);
      if (passwordImageView == null) {
        break missingId;
      }

      missingId = "passwordView";
      EditText passwordView = rootView.findViewById(R.id.password_view);
      if (passwordView == null) {
        break missingId;
      }

      // For instance, if all seven IDs resolve but the root is a FrameLayout, this cast throws
      // ClassCastException rather than the NullPointerException below.
      return new FragmentEmailBindDialogBinding((LinearLayout) rootView, cancelButton,
          checkPasswordShow1View, confirmButton, emailView, passwordCheckedView, passwordImageView,
          passwordView);
    }
    // For example, with email_view missing, cancelButton, checkPasswordShow1View and confirmButton
    // pass, and the message ends in "emailView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
