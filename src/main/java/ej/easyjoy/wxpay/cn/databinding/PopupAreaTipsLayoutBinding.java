/*
 * Inflates or wraps the popup_area_tips_layout tree and keeps typed references to its FrameLayout
 * root and its tips TextView. Both inflate overloads end in bind. bind looks up the child by id
 * and throws with the resource name when it is absent, so a caller gets either a complete binding
 * or an exception.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PopupAreaTipsLayoutBinding {
  /**
   * Backs getRoot. bind passes the same FrameLayout here and to the public rootView field, so the
   * two fields always refer to one view.
   */
  private final FrameLayout rootView_;

  public final FrameLayout rootView;

  public final TextView tipsView;

  private PopupAreaTipsLayoutBinding(FrameLayout rootView_, FrameLayout rootView,
      TextView tipsView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tipsView = tipsView;
  }

  public FrameLayout getRoot() {
    return rootView_;
  }

  public static PopupAreaTipsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupAreaTipsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without attaching. The returned
    // view is the inflated root, not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.popup_area_tips_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent. The
      // one-argument overload passes null together with false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupAreaTipsLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root itself is taken by cast
      // instead of by id. A root of another type throws ClassCastException before the tips_view
      // check.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tips_view;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      return new PopupAreaTipsLayoutBinding(rootView_, rootView_, tipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
