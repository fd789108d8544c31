/*
 * Binds the three views of the first forgot-password layout to typed final fields under a
 * LinearLayout root: an account EditText, a LinearLayout group and a TextView next button. Either
 * inflate path ends in bind, or a caller can pass an existing root to bind directly. bind looks up
 * every ID and throws if any is absent, so a returned binding never holds a null view.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.multicalculator.cn.R;

public final class ActivityForgetPassword1Binding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts the given view to LinearLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEditView;

  @NonNull
  public final LinearLayout forgetPassword1Group;

  @NonNull
  public final TextView nextButton;

  private ActivityForgetPassword1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText accountEditView, @NonNull LinearLayout forgetPassword1Group,
      @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.accountEditView = accountEditView;
    this.forgetPassword1Group = forgetPassword1Group;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root rather than the parent;
    // attaching is then done by hand. Passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(ej.easyjoy.wxpay.cn.R.layout.activity_forget_password_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    String missingId;
    // Each step sets id and missingId before searching, so breaking out of the labelled block
    // leaves the name of the first absent view. For example, if nextButton is missing, the message
    // ends in "nextButton".
    missingId: {
      id = R.id.account_edit_view;
      missingId = "accountEditView";
      EditText accountEditView = rootView.findViewById(id);
      if (accountEditView == null) {
        break missingId;
      }

      id = R.id.forget_password_1_group;
      missingId = "forgetPassword1Group";
      LinearLayout forgetPassword1Group = rootView.findViewById(id);
      if (forgetPassword1Group == null) {
        break missingId;
      }

      id = R.id.next_button;
      missingId = "nextButton";
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      return new ActivityForgetPassword1Binding((LinearLayout) rootView, accountEditView,
          forgetPassword1Group, nextButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
