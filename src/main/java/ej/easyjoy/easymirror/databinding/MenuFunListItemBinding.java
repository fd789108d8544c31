/*
 * Binds a list item whose LinearLayout root holds a required ImageView and TextView. bind resolves
 * both children, failing if either is absent, and passes the root in as both rootView and
 * funItemLayout.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.easymirror.R;

public final class MenuFunListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView funItemImage;

  @NonNull
  public final LinearLayout funItemLayout;

  @NonNull
  public final TextView funName;

  private MenuFunListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView funItemImage,
      @NonNull LinearLayout funItemLayout, @NonNull TextView funName) {
    this.rootView = rootView;
    this.funItemImage = funItemImage;
    this.funItemLayout = funItemLayout;
    this.funName = funName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFunListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFunListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_fun_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFunListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then name; the first null breaks out with id still set to that
    // lookup, so a layout missing both views reports fun_item_image.
    missingId: {
      id = R.id.fun_item_image;
      ImageView funItemImage = ViewBindings.findChildViewById(rootView, id);
      if (funItemImage == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step can't break out; its place between
      // the two lookups doesn't change which id gets reported.
      LinearLayout funItemLayout = (LinearLayout) rootView;

      id = R.id.fun_name;
      TextView funName = ViewBindings.findChildViewById(rootView, id);
      if (funName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new MenuFunListItemBinding((LinearLayout) rootView, funItemImage, funItemLayout,
          funName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
