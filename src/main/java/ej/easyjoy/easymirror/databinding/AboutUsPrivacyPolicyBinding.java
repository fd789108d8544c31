/*
 * Binds the about_us_privacy_policy layout, whose root is the privacy_policy LinearLayout itself,
 * so getRoot and privacyPolicy return the same view. The inflate overloads build that view and
 * pass it to bind, which only checks it for null and casts it.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ej.easyjoy.easymirror.R;

public final class AboutUsPrivacyPolicyBinding {
  private final LinearLayout rootView;

  public final LinearLayout privacyPolicy;

  private AboutUsPrivacyPolicyBinding(LinearLayout rootView, LinearLayout privacyPolicy) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AboutUsPrivacyPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AboutUsPrivacyPolicyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_us_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AboutUsPrivacyPolicyBinding bind(View rootView) {
    // Without this check, casting null would succeed and the binding would hold two null
    // references instead of failing at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout privacyPolicy = (LinearLayout) rootView;

    return new AboutUsPrivacyPolicyBinding((LinearLayout) rootView, privacyPolicy);
  }
}
