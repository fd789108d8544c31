/*
 * Binds the activity_edit layout to a holder with a content container and two radio buttons, each
 * found by id under the root. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming the first id it cannot find. The editRoot field is not looked up: it
 * is the root itself, so editRoot and getRoot return the same LinearLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityEditBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentGroup;

  /**
   * Holds the same object as rootView, assigned from the root cast in bind rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout editRoot;

  @NonNull
  public final RadioButton incomeButton;

  @NonNull
  public final RadioButton payButton;

  private ActivityEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentGroup,
      @NonNull LinearLayout editRoot, @NonNull RadioButton incomeButton,
      @NonNull RadioButton payButton) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.editRoot = editRoot;
    this.incomeButton = incomeButton;
    this.payButton = payButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps attaching separate from inflating;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups go content_group, income_button, pay_button; on the first null, break exits with id
    // naming that view.
    missingId: {
      id = R.id.content_group;
      LinearLayout contentGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_group);
      if (contentGroup == null) {
        break missingId;
      }

      // No lookup and no id assignment here, so this step can never raise the missing-view error;
      // a root that is not a LinearLayout fails with a ClassCastException instead.
      LinearLayout editRoot = (LinearLayout) rootView;

      id = R.id.income_button;
      RadioButton incomeButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.income_button);
      if (incomeButton == null) {
        break missingId;
      }

      id = R.id.pay_button;
      RadioButton payButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.pay_button);
      if (payButton == null) {
        break missingId;
      }

      // The first argument and editRoot are the same root reference.
      return new ActivityEditBinding((LinearLayout) rootView, contentGroup,
   editRoot , incomeButton, payButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
