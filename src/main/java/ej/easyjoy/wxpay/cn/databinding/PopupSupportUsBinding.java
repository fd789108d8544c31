/*
 * Inflates or wraps popup_support_us, a LinearLayout that holds one RotateAnimView from the
 * ej.easyjoy.cal.view package. inflate sends the inflated root to bind. bind finds the view by
 * support_us_rotate_anim and either returns the binding or throws a NullPointerException naming
 * that id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ej.easyjoy.cal.view.RotateAnimView;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PopupSupportUsBinding {
  private final LinearLayout rootView;

  public final RotateAnimView supportUsRotateAnim;

  private PopupSupportUsBinding(LinearLayout rootView, RotateAnimView supportUsRotateAnim) {
    this.rootView = rootView;
    this.supportUsRotateAnim = supportUsRotateAnim;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupSupportUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupSupportUsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so bind receives the inflated LinearLayout and not parent.
    View root = inflater.inflate(R.layout.popup_support_us, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupSupportUsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.support_us_rotate_anim;
      // The lookup is typed by the assignment, so a view with this id that is not a RotateAnimView
      // causes a ClassCastException rather than null.
      RotateAnimView supportUsRotateAnim = ViewBindings.findChildViewById(rootView, id);
      if (supportUsRotateAnim == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds.
      return new PopupSupportUsBinding((LinearLayout) rootView, supportUsRotateAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
