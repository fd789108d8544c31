/*
 * Gives typed access to a collapsible list item: a LinearLayout root holding an expand icon, two
 * formula images, a formula group, a details container and name and tips texts. The inflate
 * methods create the views and hand the root to bind, which can also wrap a view inflated
 * elsewhere. bind resolves seven children in a fixed order and throws naming the first one absent.
 * The object keeps only these references and adds no behaviour.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterFormulasLayoutBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView expandView;

  @NonNull
  public final LinearLayout formulaGroup;

  @NonNull
  public final ImageView formulaView;

  @NonNull
  public final ImageView formulaView1;

  @NonNull
  public final LinearLayout formulasDetailsView;

  @NonNull
  public final TextView nameView;

  /**
   * Set from the cast root in bind, so it is the same object as the private root behind getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tipsView;

  private AdapterFormulasLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView expandView, @NonNull LinearLayout formulaGroup,
      @NonNull ImageView formulaView, @NonNull ImageView formulaView1,
      @NonNull LinearLayout formulasDetailsView, @NonNull TextView nameView,
      @NonNull LinearLayout rootView, @NonNull TextView tipsView) {
    this.rootView_ = rootView_;
    this.expandView = expandView;
    this.formulaGroup = formulaGroup;
    this.formulaView = formulaView;
    this.formulaView1 = formulaView1;
    this.formulasDetailsView = formulasDetailsView;
    this.nameView = nameView;
    this.rootView = rootView;
    this.tipsView = tipsView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterFormulasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFormulasLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflater returning the layout root for bind and uses the parent only
    // for layout params; attaching is manual and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_formulas_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFormulasLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Seven lookups run in this order: expand, formula group, formula view, formula view 1,
      // details, name, tips. Each null leaves the block at once, so a layout missing both
      // name_view and tips_view reports only name_view.
      id = R.id.expand_view;
      ImageView expandView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.formula_group;
      LinearLayout formulaGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formulaGroup == null) {
        break missingId;
      }

      id = R.id.formula_view;
      ImageView formulaView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (formulaView == null) {
        break missingId;
      }

      // This id feeds the field formulaView1. It is a separate child from formula_view, and each
      // must exist.
      id = R.id.formula_view_1;
      ImageView formulaView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (formulaView1 == null) {
        break missingId;
      }

      id = R.id.formulas_details_view;
      // Both containers are cast to LinearLayout, so a view of another class under these ids
      // throws ClassCastException instead of the missing-view exception.
      LinearLayout formulasDetailsView =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formulasDetailsView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root cast falls between the name and tips lookups, so a missing name is reported even
      // when the root has the wrong type.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tips_view;
      TextView tipsView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Two ImageViews, three
      // LinearLayouts and two TextViews share types, so a swap would still compile and bind the
      // wrong views.
      return new AdapterFormulasLayoutBinding((LinearLayout) rootView, expandView, formulaGroup,
          formulaView, formulaView1, formulasDetailsView, nameView, rootLayout, tipsView);
    }
    // The id still holds the lookup that failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
