/*
 * Binds the fragment_game layout, which has two roots of different kinds. The private rootView_
 * field is the outer FrameLayout returned by getRoot and getRootLayout. The public rootView field
 * is a CustomFrameLayout1 child found by the root_view id, so the two are different objects. bind
 * looks up that child and a WebView, then builds the binding, throwing if either is absent.
 */
package ej.easyjoy.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.common.R;
import ej.easyjoy.cal.view.CustomFrameLayout1;

import androidx.viewbinding.ViewBindings;

public final class FragmentGameBinding {
  @NonNull
  private final FrameLayout rootView_;

  /**
   * A descendant of the outer root, not the root itself; code that needs the whole layout should
   * use getRoot.
   */
  @NonNull
  public final CustomFrameLayout1 rootView;

  @NonNull
  public final WebView webView;

  private FragmentGameBinding(@NonNull FrameLayout rootView_,
      @NonNull CustomFrameLayout1 rootView, @NonNull WebView webView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.webView = webView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView_;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.root_view;
      // The local names are reversed relative to the fields: this local rootView_ holds the
      // looked-up child and becomes the public rootView field, while the parameter rootView
      // becomes the private one.
      CustomFrameLayout1 rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The outer root is cast to FrameLayout and passed first; the found child goes second,
      // matching the constructor order.
      return new FragmentGameBinding((FrameLayout) rootView, rootView_, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
