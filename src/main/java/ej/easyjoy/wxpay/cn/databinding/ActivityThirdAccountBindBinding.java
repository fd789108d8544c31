/*
 * Wraps the activity_third_account_bind layout, a LinearLayout root holding eleven typed child
 * views, so callers reach those views through final fields instead of repeated lookups. Callers
 * use one of the two inflate methods, which inflate the layout and pass its root to bind, or they
 * call bind on a view they already hold. bind resolves every child by id before the private
 * constructor stores them, so an instance exists only when all eleven were found.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.multicalculator.cn.R;

public final class ActivityThirdAccountBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountView;

  @NonNull
  public final ImageView bindModelView;

  @NonNull
  public final CheckBox checkPasswordShowView;

  @NonNull
  public final ImageView editClearButton;

  @NonNull
  public final TextView forgetPasswordButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final EditText passwordView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView signInButton;

  @NonNull
  public final LinearLayout signUpButton;

  @NonNull
  public final TextView skipButton;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * parameter.
   */
  private ActivityThirdAccountBindBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountView, @NonNull ImageView bindModelView,
      @NonNull CheckBox checkPasswordShowView, @NonNull ImageView editClearButton,
      @NonNull TextView forgetPasswordButton, @NonNull TextView messageView,
      @NonNull EditText passwordView, @NonNull ScrollView scrollView,
      @NonNull TextView signInButton, @NonNull LinearLayout signUpButton,
      @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.bindModelView = bindModelView;
    this.checkPasswordShowView = checkPasswordShowView;
    this.editClearButton = editClearButton;
    this.forgetPasswordButton = forgetPasswordButton;
    this.messageView = messageView;
    this.passwordView = passwordView;
    this.scrollView = scrollView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned View is the layout root itself rather than the parent.
    View root = inflater.inflate(ej.easyjoy.wxpay.cn.R.layout.activity_third_account_bind, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdAccountBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    String missingId;
    missingId: {
      missingId = "accountView";
      // This id comes from the multicalculator R class, while most other lookups use the wxpay R
      // class. A match that is not an EditText fails the assignment with ClassCastException.
      EditText accountView = rootView.findViewById(R.id.account_view);
      if (accountView == null) {
        break missingId;
      }

      missingId = "bindModelView";
      ImageView bindModelView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.bind_model_view);
      if (bindModelView == null) {
        break missingId;
      }

      missingId = "checkPasswordShowView";
      CheckBox checkPasswordShowView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.check_password_show_view);
      if (checkPasswordShowView == null) {
        break missingId;
      }

      missingId = "editClearButton";
      ImageView editClearButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.edit_clear_button);
      if (editClearButton == null) {
        break missingId;
      }

      missingId = "forgetPasswordButton";
      TextView forgetPasswordButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.forget_password_button);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      missingId = "messageView";
      TextView messageView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingId = "passwordView";
      EditText passwordView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.password_view);
      if (passwordView == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "signInButton";
      TextView signInButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.sign_in_button);
      if (signInButton == null) {
        break missingId;
      }

      missingId = "signUpButton";
      LinearLayout signUpButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.sign_up_button);
      if (signUpButton == null) {
        break missingId;
      }

      missingId = "skipButton";
      TextView skipButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.skip_button);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root itself must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ActivityThirdAccountBindBinding((LinearLayout) rootView, accountView, bindModelView,
          checkPasswordShowView, editClearButton, forgetPasswordButton, messageView, passwordView,
          scrollView, signInButton, signUpButton, skipButton);
    }
    // Reached only through a break, so the message names the field, for example "Missing required
    // view with ID: skipButton", not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
