/*
 * Binds the elements_kind_adapter_layout view tree. It holds one TextView child,
 * element_kind_view, and the root LinearLayout, which is exposed through both getRoot and
 * elementRoot. The inflate overloads pass the root to bind, which returns the binding or throws if
 * element_kind_view is missing.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ElementsKindAdapterLayoutBinding {
  private final LinearLayout rootView;

  public final TextView elementKindView;

  /**
   * Set to the root itself in bind, so it always equals getRoot().
   */
  public final LinearLayout elementRoot;

  private ElementsKindAdapterLayoutBinding(LinearLayout rootView,
      TextView elementKindView, LinearLayout elementRoot) {
    this.rootView = rootView;
    this.elementKindView = elementKindView;
    this.elementRoot = elementRoot;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementsKindAdapterLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElementsKindAdapterLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root reaches bind. A null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.elements_kind_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves element_kind_view. If it is missing, bind reports it by resource name.
   */
  public static ElementsKindAdapterLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.element_kind_view;
      TextView elementKindView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (elementKindView == null) {
        break missingId;
      }

      // No lookup is needed, so this step cannot fail. The cast throws ClassCastException for a
      // non-LinearLayout root.
      LinearLayout elementRoot = (LinearLayout) rootView;

      return new ElementsKindAdapterLayoutBinding((LinearLayout) rootView, elementKindView, elementRoot);
    }
    // element_kind_view is the only lookup, so id always names it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
