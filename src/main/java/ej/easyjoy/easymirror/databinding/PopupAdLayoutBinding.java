/*
 * Binds the ad popup layout, a FrameLayout root, to a TextView close control and an ImageView for
 * the ad. inflate creates the layout and forwards it to bind, which requires both views and throws
 * on the first one missing.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.easymirror.R;

public final class PopupAdLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView popupAd;

  private PopupAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView close,
      @NonNull ImageView popupAd) {
    this.rootView = rootView;
    this.close = close;
    this.popupAd = popupAd;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes LayoutParams; attachment happens below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.popup_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // close is checked before popup_ad, so a layout missing both reports close; popup_ad can only
    // be reported when close resolved.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.popup_ad;
      ImageView popupAd = ViewBindings.findChildViewById(rootView, id);
      if (popupAd == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new PopupAdLayoutBinding((FrameLayout) rootView, close, popupAd);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
