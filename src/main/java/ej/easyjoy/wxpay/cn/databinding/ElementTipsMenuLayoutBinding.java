/*
 * Binds the element_tips_menu_layout view tree, whose single required child is the TextView
 * tips_menu inside a root LinearLayout. Each inflate overload passes its root to bind, which
 * returns the binding or throws if tips_menu is absent.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ElementTipsMenuLayoutBinding {
  private final LinearLayout rootView;

  /**
   * The only child field. Its presence is checked in bind.
   */
  public final TextView tipsMenu;

  private ElementTipsMenuLayoutBinding(LinearLayout rootView,
      TextView tipsMenu) {
    this.rootView = rootView;
    this.tipsMenu = tipsMenu;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementTipsMenuLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElementTipsMenuLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.element_tips_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ElementTipsMenuLayoutBinding bind(View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tips_menu;
      TextView tipsMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ElementTipsMenuLayoutBinding((LinearLayout) rootView, tipsMenu);
    }
    // id can only be tips_menu here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
