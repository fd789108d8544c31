/*
 * Binds the element_details_dialog_layout view tree. Its children are a FrameLayout close_view, a
 * RecyclerView recycler_view, an ImageView title_image_view and a TextView title_view. The inflate
 * overloads create the tree and pass its root to bind. bind resolves the four children in that
 * order and returns them as public fields, or throws naming the first one missing.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ElementDetailsDialogLayoutBinding {
  private final LinearLayout rootView;

  public final FrameLayout closeView;

  /**
   * Exposed as found. No adapter or layout manager is set here, so the caller must attach both
   * before the list shows anything.
   */
  public final RecyclerView recyclerView;

  public final ImageView titleImageView;

  public final TextView titleView;

  private ElementDetailsDialogLayoutBinding(LinearLayout rootView,
      FrameLayout closeView, RecyclerView recyclerView,
      ImageView titleImageView, TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.recyclerView = recyclerView;
    this.titleImageView = titleImageView;
    this.titleView = titleView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementDetailsDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElementDetailsDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, reaches bind. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.element_details_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ElementDetailsDialogLayoutBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.close_view;
      FrameLayout closeView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The cast requires the view with this id to be a RecyclerView or a subclass of it. Any
      // other type throws ClassCastException.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_image_view;
      ImageView titleImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ElementDetailsDialogLayoutBinding((LinearLayout) rootView, closeView, recyclerView,
          titleImageView, titleView);
    }
    // Reports the id that failed. For example, if only title_view is absent, the first three
    // lookups pass and title_view's resource name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
