/*
 * Wraps float_window_view_layout_3: bind searches below the given root for ten ImageView buttons
 * with ids button_3_1 to button_3_10 and a LinearLayout with id button_group, stopping at the
 * first one absent. The bind argument fills both the private rootView_, returned by getRoot(), and
 * the public rootView field, so the two name one view.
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

public final class FloatWindowViewLayout3Binding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView button31;

  @NonNull
  public final ImageView button310;

  @NonNull
  public final ImageView button32;

  @NonNull
  public final ImageView button33;

  @NonNull
  public final ImageView button34;

  @NonNull
  public final ImageView button35;

  @NonNull
  public final ImageView button36;

  @NonNull
  public final ImageView button37;

  @NonNull
  public final ImageView button38;

  @NonNull
  public final ImageView button39;

  @NonNull
  public final LinearLayout buttonGroup;

  /**
   * The same view as rootView_, since bind passes its argument in both places.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Private, so every instance comes from bind with all eleven searched views found.
   */
  private FloatWindowViewLayout3Binding(@NonNull LinearLayout rootView_,
      @NonNull ImageView button31, @NonNull ImageView button310, @NonNull ImageView button32,
      @NonNull ImageView button33, @NonNull ImageView button34, @NonNull ImageView button35,
      @NonNull ImageView button36, @NonNull ImageView button37, @NonNull ImageView button38,
      @NonNull ImageView button39, @NonNull LinearLayout buttonGroup,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.button31 = button31;
    this.button310 = button310;
    this.button32 = button32;
    this.button33 = button33;
    this.button34 = button34;
    this.button35 = button35;
    this.button36 = button36;
    this.button37 = button37;
    this.button38 = button38;
    this.button39 = button39;
    this.buttonGroup = buttonGroup;
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FloatWindowViewLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowViewLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide LayoutParams without adding the
    // view; a true flag then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.float_window_view_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowViewLayout3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every step stores its id before the search, so breaking out leaves id at the first view not
    // found; e.g. with button_group absent, all ten buttons pass and id is R.id.button_group.
    missingId: {
      id = R.id.button_3_1;
      ImageView button31 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button31 == null) {
        break missingId;
      }

      // button_3_10 is searched second, right after button_3_1, because the ids run in name order.
      id = R.id.button_3_10;
      ImageView button310 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button310 == null) {
        break missingId;
      }

      id = R.id.button_3_2;
      ImageView button32 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button32 == null) {
        break missingId;
      }

      id = R.id.button_3_3;
      ImageView button33 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button33 == null) {
        break missingId;
      }

      id = R.id.button_3_4;
      ImageView button34 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button34 == null) {
        break missingId;
      }

      id = R.id.button_3_5;
      ImageView button35 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button35 == null) {
        break missingId;
      }

      id = R.id.button_3_6;
      ImageView button36 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button36 == null) {
        break missingId;
      }

      id = R.id.button_3_7;
      ImageView button37 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button37 == null) {
        break missingId;
      }

      id = R.id.button_3_8;
      ImageView button38 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button38 == null) {
        break missingId;
      }

      id = R.id.button_3_9;
      ImageView button39 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button39 == null) {
        break missingId;
      }

      id = R.id.button_group;
      LinearLayout buttonGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // Only a cast, so no break is possible here; a root of another type throws
      // ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FloatWindowViewLayout3Binding((LinearLayout) rootView, button31, button310,
          button32, button33, button34, button35, button36, button37, button38, button39,
          buttonGroup, rootLayout);
    }
    // Gives the full resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
