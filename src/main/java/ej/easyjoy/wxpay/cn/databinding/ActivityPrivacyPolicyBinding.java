/*
 * Binds the activity_privacy_policy layout, a LinearLayout root holding a CustomTitleBar and a
 * WebView. inflate delegates to bind, which finds title_bar and then web_view by id and throws a
 * NullPointerException naming whichever is missing first. Only when both exist does it build the
 * binding.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.titlebar.CustomTitleBar;
import ej.easyjoy.wxpay.cn.R;

public final class ActivityPrivacyPolicyBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to a CustomTitleBar, so a view with id title_bar of another type
   * fails with ClassCastException at that assignment.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, the view is inflated unattached so bind receives the layout root.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both children were found. The root is cast unchecked, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, titleBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
