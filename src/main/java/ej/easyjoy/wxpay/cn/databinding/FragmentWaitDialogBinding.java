/*
 * Wraps the fragment_wait_dialog layout, whose root is a LinearLayout, and gives typed access to
 * its one required child, the wait_view ImageView. inflate builds the layout and bind checks and
 * casts it.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentWaitDialogBinding {
  private final LinearLayout rootView;

  public final ImageView waitView;

  private FragmentWaitDialogBinding(LinearLayout rootView, ImageView waitView) {
    this.rootView = rootView;
    this.waitView = waitView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWaitDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWaitDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; the root is added to parent by hand only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_wait_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWaitDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.wait_view;
      // If wait_view is absent, bind throws NullPointerException naming it. With a single lookup,
      // id always holds wait_view at the throw.
      ImageView waitView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (waitView == null) {
        break missingId;
      }

      return new FragmentWaitDialogBinding((LinearLayout) rootView, waitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
