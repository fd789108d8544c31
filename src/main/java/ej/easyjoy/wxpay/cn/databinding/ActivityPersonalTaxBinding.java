/*
 * Binds the activity_personal_tax layout. Both inflate methods end in bind, which looks up a
 * FrameLayout and a PersonalTaxView by id and wraps them with the LinearLayout root. The first id
 * not found makes bind throw, so a returned binding never has a null field.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.cal.view.PersonalTaxView;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPersonalTaxBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerArea;

  /**
   * Typed as the app's own view class. If the view found under personal_tax_view is of another
   * class, the generic lookup fails with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final PersonalTaxView personalTaxView;

  private ActivityPersonalTaxBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerArea, @NonNull PersonalTaxView personalTaxView) {
    this.rootView = rootView;
    this.bannerArea = bannerArea;
    this.personalTaxView = personalTaxView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalTaxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_area;
      FrameLayout bannerArea = ViewBindings.findChildViewById(rootView, id);
      if (bannerArea == null) {
        break missingId;
      }

      id = R.id.personal_tax_view;
      PersonalTaxView personalTaxView = ViewBindings.findChildViewById(rootView, id);
      if (personalTaxView == null) {
        break missingId;
      }

      return new ActivityPersonalTaxBinding((LinearLayout) rootView, bannerArea, personalTaxView);
    }
    // Example: if banner_area is missing, id still holds R.id.banner_area, personal_tax_view is
    // never looked up, and the message names banner_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
