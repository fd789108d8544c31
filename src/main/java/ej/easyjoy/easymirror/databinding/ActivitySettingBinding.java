/*
 * Binds layout activity_setting to a RelativeLayout banner area, a ZoomInScrollView and a
 * CommonTitleBar. The inflate overloads build the tree and call bind. bind resolves banner_area,
 * content_view and titlebar in that order and throws on the first one missing; otherwise it
 * returns an instance over the root LinearLayout.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.CommonTitleBar;
import ej.easyjoy.easymirror.view.ZoomInScrollView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bannerArea;

  /**
   * Typed as ZoomInScrollView, so a view of another class under R.id.content_view fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ZoomInScrollView contentView;

  @NonNull
  public final CommonTitleBar titlebar;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bannerArea, @NonNull ZoomInScrollView contentView,
      @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.bannerArea = bannerArea;
    this.contentView = contentView;
    this.titlebar = titlebar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only for layout params. Attaching is done by addView when
   * attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error code, carrying the id of the lookup that just
    // failed.
    missingId: {
      id = R.id.banner_area;
      RelativeLayout bannerArea = ViewBindings.findChildViewById(rootView, id);
      if (bannerArea == null) {
        break missingId;
      }

      id = R.id.content_view;
      ZoomInScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, bannerArea, contentView, titlebar);
    }
    // For example, if content_view is missing, banner_area resolves and id becomes
    // R.id.content_view. The titlebar lookup is then skipped, so only content_view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
