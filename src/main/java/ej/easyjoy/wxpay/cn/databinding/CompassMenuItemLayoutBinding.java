/*
 * Binds the compass_menu_item_layout view tree, a LinearLayout root holding one required TextView;
 * inflate builds the tree and bind looks that view up or throws.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class CompassMenuItemLayoutBinding {
  private final LinearLayout rootView;

  public final TextView refreshMenu;

  private CompassMenuItemLayoutBinding(LinearLayout rootView, TextView refreshMenu) {
    this.rootView = rootView;
    this.refreshMenu = refreshMenu;
  }

  public static CompassMenuItemLayoutBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block, and the id left in id names the missing view in the
    // NullPointerException.
    missingId: {
      id = R.id.refresh_menu;
      TextView refreshMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshMenu == null) {
        break missingId;
      }

      return new CompassMenuItemLayoutBinding((LinearLayout) rootView, refreshMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CompassMenuItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CompassMenuItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout parameters; attaching is done afterwards when requested,
    // which fails at addView if parent is null.
    View root = inflater.inflate(R.layout.compass_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
