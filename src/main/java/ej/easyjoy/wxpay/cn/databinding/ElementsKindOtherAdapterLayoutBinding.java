/*
 * Wraps the elements_kind_other_adapter_layout view tree in an object that holds typed references
 * to its views. inflate builds the tree and hands it to bind, which looks up the one text child
 * and throws at once if it is absent. The root LinearLayout is reachable both through getRoot and
 * through elementRoot.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ElementsKindOtherAdapterLayoutBinding {
  private final LinearLayout rootView;

  public final TextView elementKindOtherView;

  public final LinearLayout elementRoot;

  private ElementsKindOtherAdapterLayoutBinding(LinearLayout rootView,
      TextView elementKindOtherView, LinearLayout elementRoot) {
    this.rootView = rootView;
    this.elementKindOtherView = elementKindOtherView;
    this.elementRoot = elementRoot;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementsKindOtherAdapterLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElementsKindOtherAdapterLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the
    // attach is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.elements_kind_other_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ElementsKindOtherAdapterLayoutBinding bind(View rootView) {
    TextView elementKindOtherView = (TextView) ViewBindings.findChildViewById(rootView,
        R.id.element_kind_other_view);

    // A missing child throws NullPointerException naming the full resource, e.g.
    // package:id/element_kind_other_view, rather than returning a binding with a null field.
    if (elementKindOtherView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.element_kind_other_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The ID lookup searches only the root's descendants, so the root itself is taken by cast; a
    // root that is not a LinearLayout throws ClassCastException.
    LinearLayout elementRoot = (LinearLayout) rootView;
    return new ElementsKindOtherAdapterLayoutBinding((LinearLayout) rootView, elementKindOtherView,
        elementRoot);
  }
}
