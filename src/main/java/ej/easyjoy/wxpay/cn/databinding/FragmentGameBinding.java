/*
 * Binds the fragment_game layout: a FrameLayout root holding a CustomFrameLayout1 under root_view
 * and a WebView under web_view. bind finds both, either after inflate or on an existing root. The
 * public field named rootView is that inner child, while getRoot returns the outer FrameLayout
 * kept in rootLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.cal.view.CustomFrameLayout1;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the root layout in the layout resource file.
 */
public final class FragmentGameBinding {
  /**
   * Holds the actual root returned by getRoot; it is a different object from the public rootView
   * field.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final CustomFrameLayout1 rootView;

  @NonNull
  public final WebView webView;

  private FragmentGameBinding(@NonNull FrameLayout rootLayout, @NonNull CustomFrameLayout1 rootView,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.webView = webView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds by hand, so bind receives the new root rather than parent.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.root_view;
      // The local is named rootViewLayout because Java forbids a local that reuses the parameter
      // name rootView.
      CustomFrameLayout1 rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Lookups run root_view first and then web_view, so if both are missing only root_view
      // appears in the exception.
      return new FragmentGameBinding((FrameLayout) rootView, rootViewLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
