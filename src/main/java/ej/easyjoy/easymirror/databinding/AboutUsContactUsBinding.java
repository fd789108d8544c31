/*
 * Binds the about_us_contact_us layout, whose root view is itself the contact_us LinearLayout, so
 * the binding holds one view under two references. Callers either inflate the layout, which hands
 * the new view straight to bind, or call bind on a view they already inflated.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ej.easyjoy.easymirror.R;

public final class AboutUsContactUsBinding {
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the one root view for both fields.
   */
  public final LinearLayout contactUs;

  private AboutUsContactUsBinding(LinearLayout rootView, LinearLayout contactUs) {
    this.rootView = rootView;
    this.contactUs = contactUs;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AboutUsContactUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AboutUsContactUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_us_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AboutUsContactUsBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout contactUs = (LinearLayout) rootView;

    return new AboutUsContactUsBinding((LinearLayout) rootView, contactUs);
  }
}
