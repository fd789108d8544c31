/*
 * Binds the formulas_details_2_layout tree and exposes its ImageView as formulasItemView. The
 * inflate overloads build the tree and delegate to bind, which requires the formulas_item_view
 * child and then casts the root to LinearLayout. The result keeps that root in both the private
 * rootLayout and the public rootView field.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class FormulasDetails2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Found by id beneath the root during bind; never null once an instance exists.
   */
  @NonNull
  public final ImageView formulasItemView;

  @NonNull
  public final LinearLayout rootView;

  private FormulasDetails2LayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView formulasItemView, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.formulasItemView = formulasItemView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FormulasDetails2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulasDetails2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the explicit addView below
    // performs the attach.
    View root = inflater.inflate(R.layout.formulas_details_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulasDetails2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // If formulas_item_view is absent, id already holds its id when the break runs, so the thrown
    // NullPointerException names that resource, for example a name ending in
    // id/formulas_item_view.
    missingId: {
      id = R.id.formulas_item_view;
      ImageView formulasItemView = ViewBindings.findChildViewById(rootView, id);
      if (formulasItemView == null) {
        break missingId;
      }

      // One cast feeds both root references passed to the constructor.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      return new FormulasDetails2LayoutBinding(rootViewLayout, formulasItemView, rootViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
