/*
 * Binds the cal_tips_popup_layout view tree: inflate builds it and passes its root to bind, which
 * finds the one required TextView or throws.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class CalTipsPopupLayoutBinding {
  /**
   * Holds the same LinearLayout as the public rootView field; getRoot returns this one.
   */
  private final LinearLayout rootView_;

  public final TextView calTipsView;

  public final LinearLayout rootView;

  private CalTipsPopupLayoutBinding(LinearLayout rootView_, TextView calTipsView,
      LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.calTipsView = calTipsView;
    this.rootView = rootView;
  }

  public static CalTipsPopupLayoutBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view.
    missingId: {
      id = R.id.cal_tips_view;
      TextView calTipsView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calTipsView == null) {
        break missingId;
      }

      LinearLayout rootView1 = (LinearLayout) rootView;

      return new CalTipsPopupLayoutBinding((LinearLayout) rootView, calTipsView, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CalTipsPopupLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalTipsPopupLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done by hand so bind
    // always gets the layout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cal_tips_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView_;
  }
}
