/*
 * Binds the dark_mode_popup_layout tree, exposing its three text views for the follow-system, off
 * and on choices. The inflate methods build the layout unattached, add it to a parent only when
 * asked, and pass the root to bind. bind looks up the three IDs in that order and throws a
 * NullPointerException naming the first absent one, so no binding is returned with a null field.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class DarkModePopupLayoutBinding {
  private final LinearLayout rootView;

  public final TextView darkModeFollowSystemView;

  public final TextView darkModeOffView;

  public final TextView darkModeOnView;

  private DarkModePopupLayoutBinding(LinearLayout rootView,
      TextView darkModeFollowSystemView, TextView darkModeOffView,
      TextView darkModeOnView) {
    this.rootView = rootView;
    this.darkModeFollowSystemView = darkModeFollowSystemView;
    this.darkModeOffView = darkModeOffView;
    this.darkModeOnView = darkModeOnView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DarkModePopupLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is attached by a later addView
   * call rather than by the inflater.
   */
  public static DarkModePopupLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dark_mode_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, as it is cast when building the result; only the three
   * children are looked up by ID.
   */
  public static DarkModePopupLayoutBinding bind(View rootView) {
    // Any missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.dark_mode_follow_system_view;
      TextView darkModeFollowSystemView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (darkModeFollowSystemView == null) {
        break missingId;
      }

      id = R.id.dark_mode_off_view;
      TextView darkModeOffView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (darkModeOffView == null) {
        break missingId;
      }

      id = R.id.dark_mode_on_view;
      TextView darkModeOnView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (darkModeOnView == null) {
        break missingId;
      }

      return new DarkModePopupLayoutBinding((LinearLayout) rootView, darkModeFollowSystemView,
          darkModeOffView, darkModeOnView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
