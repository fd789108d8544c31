/*
 * Binds the elements_adapter_layout view tree. Its children are one ImageView
 * (element_cn_name_icon) and five TextViews (element_cn_name_view, element_en_name_1_view,
 * element_en_name_view, element_id_view and element_weight_view). The root LinearLayout is exposed
 * both by getRoot and as elementRoot. The inflate overloads create the tree and hand its root to
 * bind. bind resolves the six children in order and returns the binding, or throws naming the
 * first missing id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ElementsAdapterLayoutBinding {
  /**
   * Same object as elementRoot, and returned by getRoot.
   */
  private final LinearLayout rootView;

  public final ImageView elementCnNameIcon;

  public final TextView elementCnNameView;

  public final TextView elementEnName1View;

  public final TextView elementEnNameView;

  public final TextView elementIdView;

  /**
   * Not a separate child. bind sets it to the root itself, so it always equals getRoot().
   */
  public final LinearLayout elementRoot;

  public final TextView elementWeightView;

  /**
   * Private. Every argument comes from bind after all of its null checks have passed.
   */
  private ElementsAdapterLayoutBinding(LinearLayout rootView,
      ImageView elementCnNameIcon, TextView elementCnNameView,
      TextView elementEnName1View, TextView elementEnNameView,
      TextView elementIdView, LinearLayout elementRoot,
      TextView elementWeightView) {
    this.rootView = rootView;
    this.elementCnNameIcon = elementCnNameIcon;
    this.elementCnNameView = elementCnNameView;
    this.elementEnName1View = elementEnName1View;
    this.elementEnNameView = elementEnNameView;
    this.elementIdView = elementIdView;
    this.elementRoot = elementRoot;
    this.elementWeightView = elementWeightView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementsAdapterLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElementsAdapterLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root reaches bind. The parent, when given, supplies layout
    // params, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.elements_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ElementsAdapterLayoutBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.element_cn_name_icon;
      ImageView elementCnNameIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (elementCnNameIcon == null) {
        break missingId;
      }

      id = R.id.element_cn_name_view;
      TextView elementCnNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (elementCnNameView == null) {
        break missingId;
      }

      // element_en_name_1_view is checked before element_en_name_view. If both are absent,
      // element_en_name_1_view is the one reported.
      id = R.id.element_en_name_1_view;
      TextView elementEnName1View = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (elementEnName1View == null) {
        break missingId;
      }

      id = R.id.element_en_name_view;
      TextView elementEnNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (elementEnNameView == null) {
        break missingId;
      }

      id = R.id.element_id_view;
      TextView elementIdView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (elementIdView == null) {
        break missingId;
      }

      // Reuses the root with no lookup, so this step cannot fail and id keeps element_id_view. The
      // cast throws ClassCastException for a non-LinearLayout root.
      LinearLayout elementRoot = (LinearLayout) rootView;

      id = R.id.element_weight_view;
      TextView elementWeightView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (elementWeightView == null) {
        break missingId;
      }

      return new ElementsAdapterLayoutBinding((LinearLayout) rootView, elementCnNameIcon,
          elementCnNameView, elementEnName1View, elementEnNameView, elementIdView, elementRoot,
          elementWeightView);
    }
    // id holds the failing lookup. For example, if element_weight_view is the only absent view,
    // the five lookups before it pass and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
