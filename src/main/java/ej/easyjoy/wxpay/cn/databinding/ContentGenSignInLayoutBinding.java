/*
 * Binds the two controls of the alternate sign-in content layout, a back image and a text button.
 * inflate builds the layout and passes its root to bind, which looks up both views and returns an
 * instance only when both exist.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.multicalculator.cn.R;

public final class ContentGenSignInLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView otherSignInButton;

  private ContentGenSignInLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView otherSignInButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.otherSignInButton = otherSignInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGenSignInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGenSignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching to the parent, if
    // asked, happens in the next step.
    View root = inflater.inflate(ej.easyjoy.wxpay.cn.R.layout.content_gen_sign_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGenSignInLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    String missingId;
    // A break here skips the return and lands on the throw, reporting the field name held in
    // missingId at that moment.
    missingId: {
      missingId = "backButton";
      ImageView backButton = rootView.findViewById(R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      missingId = "otherSignInButton";
      TextView otherSignInButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.other_sign_in_button);
      if (otherSignInButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws after both lookups have
      // passed.
      return new ContentGenSignInLayoutBinding((LinearLayout) rootView, backButton,
          otherSignInButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
