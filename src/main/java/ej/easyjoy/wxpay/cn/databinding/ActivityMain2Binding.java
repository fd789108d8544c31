/*
 * Binds the activity_main2 layout: a LinearLayout root holding a LinearLayout and a TextView. bind
 * resolves the two ids in order and builds the binding only when both are found. Otherwise it
 * throws with the first missing id's resource name.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMain2Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsGroup;

  @NonNull
  public final TextView skipView;

  private ActivityMain2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsGroup,
      @NonNull TextView skipView) {
    this.rootView = rootView;
    this.adsGroup = adsGroup;
    this.skipView = skipView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the throw with its id.
    int id;
    missingId: {
      id = R.id.ads_group;
      LinearLayout adsGroup = ViewBindings.findChildViewById(rootView, id);
      if (adsGroup == null) {
        break missingId;
      }

      id = R.id.skipView;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast is checked only after both children resolve.
      return new ActivityMain2Binding((LinearLayout) rootView, adsGroup, skipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
