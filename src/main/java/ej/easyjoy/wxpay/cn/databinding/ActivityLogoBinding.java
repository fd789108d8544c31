/*
 * Binds the activity_logo layout: a LinearLayout root with a LinearLayout child and an ImageView.
 * bind resolves both ids in order and throws with the resource name of the first one that is
 * missing.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLogoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsContaner;

  @NonNull
  public final ImageView logoSkipButton;

  /**
   * Private. bind calls it only after both lookups return non-null views.
   */
  private ActivityLogoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsContaner,
      @NonNull ImageView logoSkipButton) {
    this.rootView = rootView;
    this.adsContaner = adsContaner;
    this.logoSkipButton = logoSkipButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the throw with its id.
    int id;
    missingId: {
      id = R.id.ads_contaner;
      LinearLayout adsContaner = ViewBindings.findChildViewById(rootView, id);
      if (adsContaner == null) {
        break missingId;
      }

      id = R.id.logo_skip_button;
      ImageView logoSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (logoSkipButton == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked only here, after both lookups.
      return new ActivityLogoBinding((LinearLayout) rootView, adsContaner, logoSkipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
