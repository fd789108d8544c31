/*
 * Binds the eleven views of the second forgot-password layout to final fields under a LinearLayout
 * root. They are an account TextView with a check ImageView, two password EditTexts with two
 * CheckBoxes, a code EditText with an ImageView and a tips TextView, a commit TextView, and a
 * group LinearLayout. Both inflate overloads end in bind, which resolves every ID in field order.
 * It returns a binding only when all eleven views are found, so holders can use each field without
 * null checks.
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

import ej.easyjoy.multicalculator.cn.R;

public final class ActivityForgetPassword2Binding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts to LinearLayout, so a root of another type fails with a
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountCheckedView;

  @NonNull
  public final TextView accountView;

  /**
   * The two CheckBoxes are independent fields; nothing in this class ties either one to
   * password1View or password2View, so any pairing is up to the caller.
   */
  @NonNull
  public final CheckBox checkPasswordShow1View;

  @NonNull
  public final CheckBox checkPasswordShow2View;

  @NonNull
  public final ImageView codeImageView;

  @NonNull
  public final TextView codeTipsView;

  @NonNull
  public final EditText codeView;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final LinearLayout forgetPassword2Group;

  @NonNull
  public final EditText password1View;

  @NonNull
  public final EditText password2View;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null views. The
   * parameters follow alphabetical field order, the same order as the lookups in bind.
   */
  private ActivityForgetPassword2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountCheckedView, @NonNull TextView accountView,
      @NonNull CheckBox checkPasswordShow1View, @NonNull CheckBox checkPasswordShow2View,
      @NonNull ImageView codeImageView, @NonNull TextView codeTipsView,
      @NonNull EditText codeView, @NonNull TextView commitButton,
      @NonNull LinearLayout forgetPassword2Group, @NonNull EditText password1View,
      @NonNull EditText password2View) {
    this.rootView = rootView;
    this.accountCheckedView = accountCheckedView;
    this.accountView = accountView;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.checkPasswordShow2View = checkPasswordShow2View;
    this.codeImageView = codeImageView;
    this.codeTipsView = codeTipsView;
    this.codeView = codeView;
    this.commitButton = commitButton;
    this.forgetPassword2Group = forgetPassword2Group;
    this.password1View = password1View;
    this.password2View = password2View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(ej.easyjoy.wxpay.cn.R.layout.activity_forget_password_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    String missingId;
    // Lookups run in order and stop at the first miss. If codeView is absent, the first six views
    // are found, the seventh step breaks out with missingId set to "codeView", and the last four
    // views are never searched.
    missingId: {
      id = R.id.account_checked_view;
      missingId = "accountCheckedView";
      ImageView accountCheckedView = rootView.findViewById(id);
      if (accountCheckedView == null) {
        break missingId;
      }

      id = R.id.account_view;
      missingId = "accountView";
      TextView accountView = rootView.findViewById(id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.check_password_show_1_view;
      missingId = "checkPasswordShow1View";
      CheckBox checkPasswordShow1View = rootView.findViewById(id);
      if (checkPasswordShow1View == null) {
        break missingId;
      }

      id = R.id.check_password_show_2_view;
      missingId = "checkPasswordShow2View";
      CheckBox checkPasswordShow2View = rootView.findViewById(id);
      if (checkPasswordShow2View == null) {
        break missingId;
      }

      id = R.id.code_image_view;
      missingId = "codeImageView";
      ImageView codeImageView = rootView.findViewById(id);
      if (codeImageView == null) {
        break missingId;
      }

      id = R.id.code_tips_view;
      missingId = "codeTipsView";
      TextView codeTipsView = rootView.findViewById(id);
      if (codeTipsView == null) {
        break missingId;
      }

      id = R.id.code_view;
      missingId = "codeView";
      EditText codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.commit_button;
      missingId = "commitButton";
      TextView commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.forget_password_2_group;
      missingId = "forgetPassword2Group";
      LinearLayout forgetPassword2Group = rootView.findViewById(id);
      if (forgetPassword2Group == null) {
        break missingId;
      }

      id = R.id.password_1_view;
      missingId = "password1View";
      EditText password1View = rootView.findViewById(id);
      if (password1View == null) {
        break missingId;
      }

      id = R.id.password_2_view;
      missingId = "password2View";
      EditText password2View = rootView.findViewById(id);
      if (password2View == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityForgetPassword2Binding((LinearLayout) rootView, accountCheckedView,
          accountView, checkPasswordShow1View, checkPasswordShow2View, codeImageView, codeTipsView,
          codeView, commitButton, forgetPassword2Group, password1View, password2View);
    }
    // A missing view is reported by throwing rather than by returning null, with the field name
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
