/*
 * Binds the element_color_dialog_layout view tree. It holds a FrameLayout close_view, an ImageView
 * example_view and five ImageViews font_color_view_1 to font_color_view_5. Each inflate overload
 * inflates the layout and hands its root to bind. bind looks up the seven children in order and
 * returns an instance holding all of them, or throws naming the first id that is missing. Only
 * view references are kept, with no listeners or other state.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ElementColorDialogLayoutBinding {
  /**
   * Root of the dialog layout, returned by getRoot. bind requires it to be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final FrameLayout closeView;

  public final ImageView exampleView;

  /**
   * The five colour views are separate fields, not an array, so code that treats them as a group
   * must name each one.
   */
  public final ImageView fontColorView1;

  public final ImageView fontColorView2;

  public final ImageView fontColorView3;

  public final ImageView fontColorView4;

  public final ImageView fontColorView5;

  /**
   * Private constructor, reached only from bind once every lookup has returned non-null.
   */
  private ElementColorDialogLayoutBinding(LinearLayout rootView,
      FrameLayout closeView, ImageView exampleView,
      ImageView fontColorView1, ImageView fontColorView2,
      ImageView fontColorView3, ImageView fontColorView4,
      ImageView fontColorView5) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.exampleView = exampleView;
    this.fontColorView1 = fontColorView1;
    this.fontColorView2 = fontColorView2;
    this.fontColorView3 = fontColorView3;
    this.fontColorView4 = fontColorView4;
    this.fontColorView5 = fontColorView5;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementColorDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElementColorDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false here so that bind receives the layout's own root. Attaching is done
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.element_color_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ElementColorDialogLayoutBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.close_view;
      FrameLayout closeView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.example_view;
      ImageView exampleView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exampleView == null) {
        break missingId;
      }

      // The colour views are checked from 1 to 5. A layout without font_color_view_3 passes views
      // 1 and 2 and then reports font_color_view_3.
      id = R.id.font_color_view_1;
      ImageView fontColorView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fontColorView1 == null) {
        break missingId;
      }

      id = R.id.font_color_view_2;
      ImageView fontColorView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fontColorView2 == null) {
        break missingId;
      }

      id = R.id.font_color_view_3;
      ImageView fontColorView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fontColorView3 == null) {
        break missingId;
      }

      id = R.id.font_color_view_4;
      ImageView fontColorView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fontColorView4 == null) {
        break missingId;
      }

      id = R.id.font_color_view_5;
      ImageView fontColorView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fontColorView5 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout,
      // even when every child was found.
      return new ElementColorDialogLayoutBinding((LinearLayout) rootView, closeView, exampleView,
          fontColorView1, fontColorView2, fontColorView3, fontColorView4, fontColorView5);
    }
    // id is the last id assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
