/*
 * Binds the fragment_password_update_dialog layout to eleven typed child views under a
 * LinearLayout root: three EditText fields, three CheckBoxes, two ImageViews, two TextViews and a
 * LinearLayout. The inflate overloads only create the view tree and pass it on. bind performs the
 * eleven findViewById calls in the order of the constructor's parameters and constructs the
 * binding only when all of them succeed.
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

public final class FragmentPasswordUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * No code here links a CheckBox to an EditText; any effect of checking one must be wired by the
   * code that owns the binding.
   */
  @NonNull
  public final CheckBox checkPasswordShow1View;

  @NonNull
  public final CheckBox checkPasswordShow2View;

  @NonNull
  public final CheckBox checkPasswordShowOldView;

  @NonNull
  public final TextView confirmButton;

  /**
   * Typed as a LinearLayout rather than a TextView; bind casts forget_password_button to that
   * class, so changing the widget type in the layout without changing this field makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout forgetPasswordButton;

  @NonNull
  public final EditText password1View;

  @NonNull
  public final EditText password2View;

  @NonNull
  public final ImageView passwordOldCheckedView;

  @NonNull
  public final ImageView passwordOldImageView;

  @NonNull
  public final EditText passwordOldView;

  /**
   * Takes arguments in the alphabetical field order that bind also follows; adding a view means
   * adding it to the field list, this constructor and the matching lookup in bind.
   */
  private FragmentPasswordUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull CheckBox checkPasswordShow1View,
      @NonNull CheckBox checkPasswordShow2View, @NonNull CheckBox checkPasswordShowOldView,
      @NonNull TextView confirmButton, @NonNull LinearLayout forgetPasswordButton,
      @NonNull EditText password1View, @NonNull EditText password2View,
      @NonNull ImageView passwordOldCheckedView, @NonNull ImageView passwordOldImageView,
      @NonNull EditText passwordOldView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.checkPasswordShow2View = checkPasswordShow2View;
    this.checkPasswordShowOldView = checkPasswordShowOldView;
    this.confirmButton = confirmButton;
    this.forgetPasswordButton = forgetPasswordButton;
    this.password1View = password1View;
    this.password2View = password2View;
    this.passwordOldCheckedView = passwordOldCheckedView;
    this.passwordOldImageView = passwordOldImageView;
    this.passwordOldView = passwordOldView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; every field refers to a view found by searching
    // from it.
    return rootView;
  }

  @NonNull
  public static FragmentPasswordUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false for attachToRoot keeps root equal to the inflated layout rather than the parent;
    // the later addView attaches it when asked, so a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_password_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordUpdateDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first missing one by its field name.
    String missingId;
    // Each lookup runs only if every earlier one succeeded, so a missing passwordOldView is
    // reported only after the ten lookups before it have found their views.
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

      CheckBox checkPasswordShow2View = (CheckBox) rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.check_password_show_2_view);
      if (checkPasswordShow2View == null) {
        missingId = "checkPasswordShow2View";
        break missingId;
      }

      CheckBox checkPasswordShowOldView = (CheckBox) rootView.findViewById(R.id.check_password_show_old_view);
      if (checkPasswordShowOldView == null) {
        missingId = "checkPasswordShowOldView";
        break missingId;
      }

      TextView confirmButton = (TextView) rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.confirm_button);
      if (confirmButton == null) {
        missingId = "confirmButton";
        break missingId;
      }

      LinearLayout forgetPasswordButton = (LinearLayout) rootView.findViewById(R.id.forget_password_button);
      if (forgetPasswordButton == null) {
        missingId = "forgetPasswordButton";
        break missingId;
      }

      EditText password1View = (EditText) rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.password_1_view);
      if (password1View == null) {
        missingId = "password1View";
        break missingId;
      }

      EditText password2View = (EditText) rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.password_2_view);
      if (password2View == null) {
        missingId = "password2View";
        break missingId;
      }

      ImageView passwordOldCheckedView = (ImageView) rootView.findViewById(R.id.password_old_checked_view);
      if (passwordOldCheckedView == null) {
        missingId = "passwordOldCheckedView";
        break missingId;
      }

      ImageView passwordOldImageView = (ImageView) rootView.findViewById(R.id.password_old_image_view);
      if (passwordOldImageView == null) {
        missingId = "passwordOldImageView";
        break missingId;
      }

      EditText passwordOldView = (EditText) rootView.findViewById(R.id.password_old_view);
      if (passwordOldView == null) {
        missingId = "passwordOldView";
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children are found, so a missing
      // child is reported before a wrong root type would be.
      return new FragmentPasswordUpdateDialogBinding((LinearLayout) rootView, cancelButton,
          checkPasswordShow1View, checkPasswordShow2View, checkPasswordShowOldView, confirmButton,
          forgetPasswordButton, password1View, password2View, passwordOldCheckedView,
          passwordOldImageView, passwordOldView);
    }
    // For example, when password_2_view is absent the message ends in password2View, the field
    // name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
