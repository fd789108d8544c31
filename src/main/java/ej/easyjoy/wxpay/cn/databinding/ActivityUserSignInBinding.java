/*
 * Holds direct references to the views of the sign-in screen layout, so callers reach each widget
 * through a field instead of looking it up by ID. Either inflate overload creates the layout and
 * passes its root to bind. bind finds all sixteen child views, and only when every one exists does
 * it build an instance whose final fields point at them. getRoot hands back the top-level
 * LinearLayout for the caller to attach or show. A layout missing any expected ID makes bind throw
 * rather than return a partly filled binding.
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

public final class ActivityUserSignInBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot; it is typed as LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountView;

  @NonNull
  public final ImageView aliButton;

  @NonNull
  public final CheckBox checkPasswordShowView;

  @NonNull
  public final ImageView editClearButton;

  @NonNull
  public final TextView forgetPasswordButton;

  @NonNull
  public final ImageView genButton;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View genDividerView;

  @NonNull
  public final EditText passwordView;

  @NonNull
  public final CheckBox privacyConfirmButton;

  @NonNull
  public final ImageView qqButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView signInButton;

  @NonNull
  public final LinearLayout signUpButton;

  @NonNull
  public final LinearLayout userTipsGroup;

  @NonNull
  public final TextView userTipsView;

  @NonNull
  public final ImageView wxButton;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityUserSignInBinding(@NonNull LinearLayout rootView, @NonNull EditText accountView,
      @NonNull ImageView aliButton, @NonNull CheckBox checkPasswordShowView,
      @NonNull ImageView editClearButton, @NonNull TextView forgetPasswordButton,
      @NonNull ImageView genButton, @NonNull View genDividerView, @NonNull EditText passwordView,
      @NonNull CheckBox privacyConfirmButton, @NonNull ImageView qqButton,
      @NonNull ScrollView scrollView, @NonNull TextView signInButton,
      @NonNull LinearLayout signUpButton, @NonNull LinearLayout userTipsGroup,
      @NonNull TextView userTipsView, @NonNull ImageView wxButton) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.aliButton = aliButton;
    this.checkPasswordShowView = checkPasswordShowView;
    this.editClearButton = editClearButton;
    this.forgetPasswordButton = forgetPasswordButton;
    this.genButton = genButton;
    this.genDividerView = genDividerView;
    this.passwordView = passwordView;
    this.privacyConfirmButton = privacyConfirmButton;
    this.qqButton = qqButton;
    this.scrollView = scrollView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.userTipsGroup = userTipsGroup;
    this.userTipsView = userTipsView;
    this.wxButton = wxButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // stays false here and is done by addView below, so the value returned is always the layout's
    // own root and not the parent.
    View root = inflater.inflate(ej.easyjoy.wxpay.cn.R.layout.activity_user_sign_in, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere; each findViewById searches rootView and all of
   * its descendants.
   */
  @NonNull
  public static ActivityUserSignInBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    String missingId;
    // Each break leaves this labelled block, skipping the return and landing on the throw below;
    // missingId is set before every lookup so it still holds the name of the one that failed.
    missingId: {
      missingId = "accountView";
      EditText accountView = rootView.findViewById(R.id.account_view);
      if (accountView == null) {
        break missingId;
      }

      missingId = "aliButton";
      ImageView aliButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.ali_button);
      if (aliButton == null) {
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

      missingId = "genButton";
      ImageView genButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.gen_button);
      if (genButton == null) {
        break missingId;
      }

      missingId = "genDividerView";
      View genDividerView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.gen_divider_view);
      if (genDividerView == null) {
        break missingId;
      }

      missingId = "passwordView";
      // If the layout lacks password_view, the seven earlier lookups succeed, this one returns
      // null, and the exception reads "Missing required view with ID: passwordView"; the views
      // after it are never looked up.
      EditText passwordView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.password_view);
      if (passwordView == null) {
        break missingId;
      }

      missingId = "privacyConfirmButton";
      CheckBox privacyConfirmButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.privacy_confirm_button);
      if (privacyConfirmButton == null) {
        break missingId;
      }

      missingId = "qqButton";
      ImageView qqButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.qq_button);
      if (qqButton == null) {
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

      missingId = "userTipsGroup";
      LinearLayout userTipsGroup = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.user_tips_group);
      if (userTipsGroup == null) {
        break missingId;
      }

      missingId = "userTipsView";
      TextView userTipsView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.user_tips_view);
      if (userTipsView == null) {
        break missingId;
      }

      missingId = "wxButton";
      ImageView wxButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.wx_button);
      if (wxButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast assumes the root itself is a
      // LinearLayout and throws ClassCastException if it is not.
      return new ActivityUserSignInBinding((LinearLayout) rootView, accountView, aliButton,
          checkPasswordShowView, editClearButton, forgetPasswordButton, genButton, genDividerView,
          passwordView, privacyConfirmButton, qqButton, scrollView, signInButton, signUpButton,
          userTipsGroup, userTipsView, wxButton);
    }
    // Failing here makes a layout that lacks a view break at bind time instead of later, when code
    // would touch a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
