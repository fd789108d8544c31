/*
 * Binds the number adapter layout: the root LinearLayout and one required ImageView, stored in a
 * field called numberTextView. bind throws a NullPointerException naming the id when that child is
 * absent. rootLayout and rootView end up holding the same root object.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class NumberAdapterLayoutBinding {
  private final LinearLayout rootLayout;

  public final ImageView numberTextView;

  public final LinearLayout rootView;

  private NumberAdapterLayoutBinding(LinearLayout rootLayout, ImageView numberTextView,
      LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.numberTextView = numberTextView;
    this.rootView = rootView;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Without a parent the root is neither attached nor given layout params from one.
   */
  public static NumberAdapterLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NumberAdapterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below is what attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.number_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NumberAdapterLayoutBinding bind(View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      ImageView numberTextView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.number_text_view);
      if (numberTextView == null) {
        id = R.id.number_text_view;
        break missingId;
      }
      LinearLayout rootView1 = (LinearLayout) rootView;

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new NumberAdapterLayoutBinding((LinearLayout) rootView, numberTextView, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
