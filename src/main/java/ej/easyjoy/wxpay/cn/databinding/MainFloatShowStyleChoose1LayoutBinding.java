/*
 * Wraps the main_float_show_style_choose_1_layout layout: a FrameLayout root holding an ImageView,
 * a LinearLayout and a CircleMenuLayout. inflate builds the tree and passes its root to bind,
 * which finds the three children by id in order. It returns a binding only when all three exist,
 * and otherwise throws with the resource name of the first missing id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.floatbutton.CircleMenuLayout;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class MainFloatShowStyleChoose1LayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView floatCenter1Button;

  @NonNull
  public final LinearLayout idCircleMenuItemCenter;

  @NonNull
  public final CircleMenuLayout menuLayout;

  private MainFloatShowStyleChoose1LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView floatCenter1Button, @NonNull LinearLayout idCircleMenuItemCenter,
      @NonNull CircleMenuLayout menuLayout) {
    this.rootView = rootView;
    this.floatCenter1Button = floatCenter1Button;
    this.idCircleMenuItemCenter = idCircleMenuItemCenter;
    this.menuLayout = menuLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFloatShowStyleChoose1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFloatShowStyleChoose1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens in the branch below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_float_show_style_choose_1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFloatShowStyleChoose1LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    // float_center_1_button is checked first, then id_circle_menu_item_center, then menu_layout;
    // id always holds the one under test.
    missingId: {
      id = R.id.float_center_1_button;
      ImageView floatCenter1Button = ViewBindings.findChildViewById(rootView, id);
      if (floatCenter1Button == null) {
        break missingId;
      }

      id = R.id.id_circle_menu_item_center;
      LinearLayout idCircleMenuItemCenter = ViewBindings.findChildViewById(rootView, id);
      if (idCircleMenuItemCenter == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      CircleMenuLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout.
      return new MainFloatShowStyleChoose1LayoutBinding((FrameLayout) rootView, floatCenter1Button,
          idCircleMenuItemCenter, menuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
