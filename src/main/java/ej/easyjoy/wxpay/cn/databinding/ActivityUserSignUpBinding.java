/*
 * Gives typed access to the fifteen views of the sign-up screen layout. The inflate overloads
 * build the layout from its resource and delegate to bind. bind resolves each child by ID in a
 * fixed order, stops at the first one that is absent, and otherwise wraps the root and all
 * children in an immutable instance. Callers keep the instance and use its public fields together
 * with getRoot.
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

import ej.easyjoy.wxpay.cn.R;

public final class ActivityUserSignUpBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind only produces an instance after casting the root to
   * LinearLayout, so this type always holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bindModelView;

  @NonNull
  public final CheckBox checkPasswordShow1View;

  @NonNull
  public final CheckBox checkPasswordShow2View;

  @NonNull
  public final ImageView editClearButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final EditText password1View;

  @NonNull
  public final EditText password2View;

  @NonNull
  public final CheckBox privacyConfirmButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Note the widget types: signInButton here is a LinearLayout and signUpButton a TextView, and
   * bind's typed local variables enforce those types.
   */
  @NonNull
  public final LinearLayout signInButton;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final EditText telephoneView;

  @NonNull
  public final LinearLayout userTipsGroup;

  @NonNull
  public final TextView userTipsView;

  /**
   * Only bind calls this constructor, and only once every lookup has returned a view.
   */
  private ActivityUserSignUpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bindModelView, @NonNull CheckBox checkPasswordShow1View,
      @NonNull CheckBox checkPasswordShow2View, @NonNull ImageView editClearButton,
      @NonNull TextView messageView, @NonNull EditText password1View,
      @NonNull EditText password2View, @NonNull CheckBox privacyConfirmButton,
      @NonNull ScrollView scrollView, @NonNull LinearLayout signInButton,
      @NonNull TextView signUpButton, @NonNull TextView skipButton,
      @NonNull EditText telephoneView, @NonNull LinearLayout userTipsGroup,
      @NonNull TextView userTipsView) {
    this.rootView = rootView;
    this.bindModelView = bindModelView;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.checkPasswordShow2View = checkPasswordShow2View;
    this.editClearButton = editClearButton;
    this.messageView = messageView;
    this.password1View = password1View;
    this.password2View = password2View;
    this.privacyConfirmButton = privacyConfirmButton;
    this.scrollView = scrollView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.skipButton = skipButton;
    this.telephoneView = telephoneView;
    this.userTipsGroup = userTipsGroup;
    this.userTipsView = userTipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; when attaching is wanted it happens through
    // addView, which keeps the returned root equal to the layout's root.
    View root = inflater.inflate(R.layout.activity_user_sign_up, parent, false);
    // A true attachToParent with a null parent fails inside addView, so callers pair true with a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, and the first null ends the search; a view whose ID exists but
   * has a different class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityUserSignUpBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    String missingId;
    // Breaking out of this block skips the constructor call and reaches the throw, with missingId
    // naming the field that was being looked up.
    missingId: {
      missingId = "bindModelView";
      ImageView bindModelView = rootView.findViewById(R.id.bind_model_view);
      if (bindModelView == null) {
        break missingId;
      }

      missingId = "checkPasswordShow1View";
      CheckBox checkPasswordShow1View = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.check_password_show_1_view);
      if (checkPasswordShow1View == null) {
        break missingId;
      }

      missingId = "checkPasswordShow2View";
      CheckBox checkPasswordShow2View = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.check_password_show_2_view);
      if (checkPasswordShow2View == null) {
        break missingId;
      }

      missingId = "editClearButton";
      ImageView editClearButton = rootView.findViewById(R.id.edit_clear_button);
      if (editClearButton == null) {
        break missingId;
      }

      missingId = "messageView";
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingId = "password1View";
      EditText password1View = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.password_1_view);
      if (password1View == null) {
        break missingId;
      }

      missingId = "password2View";
      // For example, a layout that has password_1_view but not password_2_view passes the first
      // six checks and fails here, producing the message "Missing required view with ID:
      // password2View".
      EditText password2View = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.password_2_view);
      if (password2View == null) {
        break missingId;
      }

      missingId = "privacyConfirmButton";
      CheckBox privacyConfirmButton = rootView.findViewById(R.id.privacy_confirm_button);
      if (privacyConfirmButton == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "signInButton";
      LinearLayout signInButton = rootView.findViewById(R.id.sign_in_button);
      if (signInButton == null) {
        break missingId;
      }

      missingId = "signUpButton";
      TextView signUpButton = rootView.findViewById(R.id.sign_up_button);
      if (signUpButton == null) {
        break missingId;
      }

      missingId = "skipButton";
      TextView skipButton = rootView.findViewById(R.id.skip_button);
      if (skipButton == null) {
        break missingId;
      }

      missingId = "telephoneView";
      EditText telephoneView = rootView.findViewById(R.id.telephone_view);
      if (telephoneView == null) {
        break missingId;
      }

      missingId = "userTipsGroup";
      LinearLayout userTipsGroup = rootView.findViewById(R.id.user_tips_group);
      if (userTipsGroup == null) {
        break missingId;
      }

      missingId = "userTipsView";
      TextView userTipsView = rootView.findViewById(R.id.user_tips_view);
      if (userTipsView == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups are non-null; a root that is not a LinearLayout raises
      // ClassCastException here.
      return new ActivityUserSignUpBinding((LinearLayout) rootView, bindModelView,
          checkPasswordShow1View, checkPasswordShow2View, editClearButton, messageView,
          password1View, password2View, privacyConfirmButton, scrollView, signInButton, signUpButton,
          skipButton, telephoneView, userTipsGroup, userTipsView);
    }
    // The message is the fixed prefix joined with the field name, never with the numeric resource
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
