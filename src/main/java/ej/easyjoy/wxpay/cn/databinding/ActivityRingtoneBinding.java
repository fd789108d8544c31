/*
 * Binds R.layout.activity_ringtone, a LinearLayout holding a WebView and a TitleBarView. It uses
 * the same inflate-then-bind path: bind finds both children by ID, casts them and stores them with
 * the root.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.cal.view.TitleBarView;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRingtoneBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView ringtoneView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityRingtoneBinding(@NonNull LinearLayout rootView, @NonNull WebView ringtoneView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ringtoneView = ringtoneView;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView with attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingtoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    // There are only two lookups, ringtone_view first and then titleBar. If both are missing, only
    // ringtone_view is named in the error.
    missingId: {
      id = R.id.ringtone_view;
      WebView ringtoneView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (ringtoneView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = (TitleBarView) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast assumes the layout's outer view is a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityRingtoneBinding((LinearLayout) rootView, ringtoneView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
