/*
 * Binds the fragment_float_location_dialog layout, whose FrameLayout root holds one required
 * TextView with id confirm_button. inflate creates the tree and calls bind, which either builds
 * the binding or throws a NullPointerException naming that missing id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentFloatLocationDialogBinding {
  private final FrameLayout rootView;

  public final TextView confirmButton;

  private FragmentFloatLocationDialogBinding(FrameLayout rootView, TextView confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  public static FragmentFloatLocationDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFloatLocationDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and attaching is done by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_float_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, id is always confirm_button when the labeled block is left early.
   */
  public static FragmentFloatLocationDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException.
      return new FragmentFloatLocationDialogBinding((FrameLayout) rootView, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
