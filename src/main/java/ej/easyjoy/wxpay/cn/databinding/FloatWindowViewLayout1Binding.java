/*
 * Wraps float_window_view_layout_1. Under the given root, bind finds ten ImageView buttons, a menu
 * layout, an inner layout with id root_view and a ScrollView, failing on the first one absent. Two
 * root-like fields need care. getRoot() returns the private rootView_, which is the bind argument,
 * and group is that same object. The public rootView field is instead the descendant whose id is
 * root_view.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FloatWindowViewLayout1Binding {
  @NonNull
  private final LinearLayout rootView_;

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

  /**
   * Not looked up by id: bind stores its own argument here, so group and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * The descendant with id root_view, found by searching below the bind argument; it is not the
   * argument itself.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The first parameter becomes rootView_ and the fourteenth becomes rootView; both are
   * LinearLayout, so swapping them at a call site would swap the root with the inner layout
   * without any type error.
   */
  private FloatWindowViewLayout1Binding(@NonNull LinearLayout rootView_, @NonNull ImageView button1,
      @NonNull ImageView button10, @NonNull ImageView button2, @NonNull ImageView button3,
      @NonNull ImageView button4, @NonNull ImageView button5, @NonNull ImageView button6,
      @NonNull ImageView button7, @NonNull ImageView button8, @NonNull ImageView button9,
      @NonNull LinearLayout group, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView) {
    this.rootView_ = rootView_;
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
    this.group = group;
    this.menuLayout = menuLayout;
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FloatWindowViewLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowViewLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; with attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.float_window_view_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowViewLayout1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in name order, so button_10 comes second; if only button_10 were absent,
      // button_1 would pass and the message would name button_10.
      id = R.id.button_1;
      ImageView button1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_10;
      ImageView button10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button_2;
      ImageView button2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      ImageView button3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      ImageView button4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      ImageView button5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      ImageView button6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      ImageView button7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      ImageView button8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      ImageView button9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.menu_layout;
      LinearLayout menuLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local, named rootView_, holds the found root_view child and is passed as the
      // constructor's rootView parameter, not its rootView_ one.
      LinearLayout rootView_ = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FloatWindowViewLayout1Binding((LinearLayout) rootView, button1, button10, button2,
          button3, button4, button5, button6, button7, button8, button9, group, menuLayout,
          rootView_, scrollView);
    }
    // id still holds the value set before the failed search, and getResourceName maps it to its
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
