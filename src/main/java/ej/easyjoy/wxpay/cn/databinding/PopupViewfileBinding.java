/*
 * Inflates or wraps popup_viewfile, a LinearLayout holding a RecyclerView with id listview.
 * inflate sends the inflated root to bind. bind finds the list and then casts the root, throwing a
 * NullPointerException naming listview when it is absent.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PopupViewfileBinding {
  /**
   * Returned by getRoot. bind also stores the same LinearLayout in the public rootView field.
   */
  private final LinearLayout rootView_;

  public final RecyclerView listview;

  public final LinearLayout rootView;

  private PopupViewfileBinding(LinearLayout rootView_, RecyclerView listview,
      LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.listview = listview;
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView_;
  }

  public static PopupViewfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupViewfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the popup's own root that bind searches.
    View root = inflater.inflate(R.layout.popup_viewfile, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupViewfileBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The cast follows the list lookup, so a missing listview is reported before any root-type
      // mismatch.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new PopupViewfileBinding(rootView_, listview, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
