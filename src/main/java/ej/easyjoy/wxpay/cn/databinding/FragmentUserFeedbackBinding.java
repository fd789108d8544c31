/*
 * Binds the fragment_user_feedback layout to a LinearLayout root holding one TextView and five
 * EditText fields, exposed as final public fields. Both inflate overloads create the tree and pass
 * it to bind. bind runs six lookups in the constructor's parameter order and either returns the
 * binding or throws, naming the first field whose view is absent.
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

public final class FragmentUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView rather than a Button; bind casts commit_button to TextView, which also accepts any
   * subclass of TextView.
   */
  @NonNull
  public final TextView commitButton;

  /**
   * Cast to EditText in bind, so the content_view in this layout must be an EditText or a subclass
   * of it.
   */
  @NonNull
  public final EditText contentView;

  @NonNull
  public final EditText emailView;

  @NonNull
  public final EditText qqView;

  @NonNull
  public final EditText telephoneView;

  @NonNull
  public final EditText wechatView;

  private FragmentUserFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitButton, @NonNull EditText contentView, @NonNull EditText emailView,
      @NonNull EditText qqView, @NonNull EditText telephoneView, @NonNull EditText wechatView) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.contentView = contentView;
    this.emailView = emailView;
    this.qqView = qqView;
    this.telephoneView = telephoneView;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false; the returned root is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; the addView below is what
    // attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ej.easyjoy.wxpay.cn.R.layout.fragment_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first missing one by its field name.
    String missingId;
    // The five EditText lookups follow commitButton in field order, so a layout missing both
    // qq_view and wechat_view reports qqView.
    missingId: {
      TextView commitButton = (TextView) rootView.findViewById(R.id.commit_button);
      if (commitButton == null) {
        missingId = "commitButton";
        break missingId;
      }

      EditText contentView = (EditText) rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        missingId = "contentView";
        break missingId;
      }

      EditText emailView = (EditText) rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.email_view);
      if (emailView == null) {
        missingId = "emailView";
        break missingId;
      }

      EditText qqView = (EditText) rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.qq_view);
      if (qqView == null) {
        missingId = "qqView";
        break missingId;
      }

      EditText telephoneView = (EditText) rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.telephone_view);
      if (telephoneView == null) {
        missingId = "telephoneView";
        break missingId;
      }

      EditText wechatView = (EditText) rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.wechat_view);
      if (wechatView == null) {
        missingId = "wechatView";
        break missingId;
      }

      return new FragmentUserFeedbackBinding((LinearLayout) rootView, commitButton, contentView,
          emailView, qqView, telephoneView, wechatView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
