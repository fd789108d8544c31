/*
 * Gives typed access to a layout made of a LinearLayout root and a single text view. inflate
 * builds it and hands the root to bind, and bind can also wrap an existing view. The root is
 * exposed twice, as the public root field and through getRoot, and both refer to one object.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterFormulaLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  private AdapterFormulaLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.root = root;
    this.text = text;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFormulaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFormulaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets the parent supply layout params while bind still gets the layout root;
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_formula_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFormulaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before text is searched.
      LinearLayout root = (LinearLayout) rootView;

      // This is the only required child, so when the block is left, the id it carries is the text
      // id.
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AdapterFormulaLayoutBinding((LinearLayout) rootView, root, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
