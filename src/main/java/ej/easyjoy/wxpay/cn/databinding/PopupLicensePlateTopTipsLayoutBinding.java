/*
 * Inflates or wraps popup_license_plate_top_tips_layout, a FrameLayout with one tips TextView.
 * inflate passes the inflated root to bind. bind looks up tips_view and either returns the binding
 * or throws a NullPointerException naming the absent id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PopupLicensePlateTopTipsLayoutBinding {
  /**
   * Backs getRoot. bind stores the same FrameLayout here and in the public rootView field.
   */
  private final FrameLayout rootView_;

  public final FrameLayout rootView;

  public final TextView tipsView;

  private PopupLicensePlateTopTipsLayoutBinding(FrameLayout rootView_, FrameLayout rootView,
      TextView tipsView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tipsView = tipsView;
  }

  public FrameLayout getRoot() {
    return rootView_;
  }

  public static PopupLicensePlateTopTipsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupLicensePlateTopTipsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated FrameLayout, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.popup_license_plate_top_tips_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupLicensePlateTopTipsLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only descendants, so the root itself comes from this cast. A
      // non-FrameLayout root fails here, before tips_view is looked up.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tips_view;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      return new PopupLicensePlateTopTipsLayoutBinding(rootView_, rootView_, tipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
