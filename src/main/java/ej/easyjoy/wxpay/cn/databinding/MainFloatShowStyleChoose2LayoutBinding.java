/*
 * Wraps the main_float_show_style_choose_2_layout layout: a LinearLayout root with ten numbered
 * ImageViews, an inner LinearLayout and a center ImageView. inflate creates the tree and hands its
 * root to bind, which looks up all twelve children by id and builds the binding only if none is
 * missing. The binding holds references only and sets no listeners or images, so callers configure
 * the views through the public fields.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class MainFloatShowStyleChoose2LayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are in lexical order of their names, so button10 sits between button1 and button2. The
   * constructor and bind use the same order.
   */
  @NonNull
  public final ImageView button1;

  @NonNull
  public final ImageView button10;

  @NonNull
  public final ImageView button2;

  @NonNull
  public final ImageView button3;

  @NonNull
  public final ImageView button4;

  @NonNull
  public final ImageView button5;

  @NonNull
  public final ImageView button6;

  @NonNull
  public final ImageView button7;

  @NonNull
  public final ImageView button8;

  @NonNull
  public final ImageView button9;

  @NonNull
  public final LinearLayout floatButton2RootView;

  @NonNull
  public final ImageView floatCenter2Button;

  /**
   * Eleven of the twelve child parameters are ImageViews, so passing them in a different order
   * still compiles but binds the wrong views.
   */
  private MainFloatShowStyleChoose2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView button1, @NonNull ImageView button10, @NonNull ImageView button2,
      @NonNull ImageView button3, @NonNull ImageView button4, @NonNull ImageView button5,
      @NonNull ImageView button6, @NonNull ImageView button7, @NonNull ImageView button8,
      @NonNull ImageView button9, @NonNull LinearLayout floatButton2RootView,
      @NonNull ImageView floatCenter2Button) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button10 = button10;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.floatButton2RootView = floatButton2RootView;
    this.floatCenter2Button = floatCenter2Button;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFloatShowStyleChoose2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFloatShowStyleChoose2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_float_show_style_choose_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFloatShowStyleChoose2LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    // Twelve lookups run in lexical order: button_1, button_10, button_2 through button_9, then
    // the inner layout and the center button. If button_10 and button_5 are both absent, the
    // message names button_10 because it is checked second.
    missingId: {
      id = R.id.button_1;
      ImageView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_10;
      ImageView button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button_2;
      ImageView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      ImageView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      ImageView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      ImageView button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      ImageView button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      ImageView button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      ImageView button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      ImageView button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.float_button_2_root_view;
      LinearLayout floatButton2RootView = ViewBindings.findChildViewById(rootView, id);
      if (floatButton2RootView == null) {
        break missingId;
      }

      id = R.id.float_center_2_button;
      ImageView floatCenter2Button = ViewBindings.findChildViewById(rootView, id);
      if (floatCenter2Button == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return views; the root must be a LinearLayout for
      // the cast.
      return new MainFloatShowStyleChoose2LayoutBinding((LinearLayout) rootView, button1, button10,
          button2, button3, button4, button5, button6, button7, button8, button9,
          floatButton2RootView, floatCenter2Button);
    }
    // Only reached through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
