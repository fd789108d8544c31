/*
 * Binds the activity_game layout: a LinearLayout root, returned by getRoot, holding a
 * CustomFrameLayout1, a CustomTitleBar and a WebView found by id. inflate builds the tree, and
 * bind looks up those three children in order, throwing a NullPointerException naming the first
 * missing id. The private root field is rootLayout, while the public rootView field is the child
 * found under root_view, so getRoot and rootView are different views.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.cal.view.CustomFrameLayout1;
import ej.easyjoy.titlebar.CustomTitleBar;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityGameBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The child view with id root_view, typed as CustomFrameLayout1; it is not the object getRoot
   * returns.
   */
  @NonNull
  public final CustomFrameLayout1 rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final WebView webView;

  private ActivityGameBinding(@NonNull LinearLayout rootLayout, @NonNull CustomFrameLayout1 rootView,
      @NonNull CustomTitleBar titleBar, @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches through addView only when asked; attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.root_view;
      // The trailing underscore keeps this local apart from the rootView parameter, which is still
      // needed for the later lookups and the root cast.
      CustomFrameLayout1 rootView_ = (CustomFrameLayout1) ViewBindings.findChildViewById(rootView, R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // The parameter rootView becomes the private root; rootView_ becomes the public rootView
      // field.
      return new ActivityGameBinding((LinearLayout) rootView, rootView_, titleBar, webView);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
