/*
 * Binds the views of a layout holding eight RadioButtons and a RadioGroup to typed final fields,
 * so callers reach them without repeated lookups. A caller either uses inflate, which builds the
 * tree from R.layout.fragment_home_float_show_shape_layout and passes its root to bind, or calls
 * bind on a tree it already has. bind looks up the nine required ids in a fixed order and builds
 * the object only when all of them are found; otherwise it throws. Each field is set once in the
 * private constructor.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeFloatShowShapeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton floatShape1Button;

  @NonNull
  public final RadioButton floatShape2Button;

  @NonNull
  public final RadioButton floatShape3Button;

  @NonNull
  public final RadioButton floatShape4Button;

  @NonNull
  public final RadioButton floatShape5Button;

  @NonNull
  public final RadioButton floatShape6Button;

  @NonNull
  public final RadioButton floatShape7Button;

  @NonNull
  public final RadioButton floatShape8Button;

  @NonNull
  public final RadioGroup radioShapeGroup;

  /**
   * Private, so instances come only from bind, after it has checked that every argument is
   * non-null.
   */
  private FragmentHomeFloatShowShapeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton floatShape1Button, @NonNull RadioButton floatShape2Button,
      @NonNull RadioButton floatShape3Button, @NonNull RadioButton floatShape4Button,
      @NonNull RadioButton floatShape5Button, @NonNull RadioButton floatShape6Button,
      @NonNull RadioButton floatShape7Button, @NonNull RadioButton floatShape8Button,
      @NonNull RadioGroup radioShapeGroup) {
    this.rootView = rootView;
    this.floatShape1Button = floatShape1Button;
    this.floatShape2Button = floatShape2Button;
    this.floatShape3Button = floatShape3Button;
    this.floatShape4Button = floatShape4Button;
    this.floatShape5Button = floatShape5Button;
    this.floatShape6Button = floatShape6Button;
    this.floatShape7Button = floatShape7Button;
    this.floatShape8Button = floatShape8Button;
    this.radioShapeGroup = radioShapeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFloatShowShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a parent and is
    // not added anywhere; the caller must put getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFloatShowShapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the new root, which bind needs, rather
    // than the parent; parent, if given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_float_show_shape_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFloatShowShapeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup leaves this labelled block with id still holding the id just tried; the
    // success path returns from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.float_shape_1_button;
      RadioButton floatShape1Button = ViewBindings.findChildViewById(rootView, id);
      if (floatShape1Button == null) {
        break missingId;
      }

      id = R.id.float_shape_2_button;
      RadioButton floatShape2Button = ViewBindings.findChildViewById(rootView, id);
      if (floatShape2Button == null) {
        break missingId;
      }

      id = R.id.float_shape_3_button;
      RadioButton floatShape3Button = ViewBindings.findChildViewById(rootView, id);
      if (floatShape3Button == null) {
        break missingId;
      }

      id = R.id.float_shape_4_button;
      RadioButton floatShape4Button = ViewBindings.findChildViewById(rootView, id);
      if (floatShape4Button == null) {
        break missingId;
      }

      id = R.id.float_shape_5_button;
      RadioButton floatShape5Button = ViewBindings.findChildViewById(rootView, id);
      if (floatShape5Button == null) {
        break missingId;
      }

      id = R.id.float_shape_6_button;
      RadioButton floatShape6Button = ViewBindings.findChildViewById(rootView, id);
      if (floatShape6Button == null) {
        break missingId;
      }

      id = R.id.float_shape_7_button;
      RadioButton floatShape7Button = ViewBindings.findChildViewById(rootView, id);
      if (floatShape7Button == null) {
        break missingId;
      }

      id = R.id.float_shape_8_button;
      RadioButton floatShape8Button = ViewBindings.findChildViewById(rootView, id);
      if (floatShape8Button == null) {
        break missingId;
      }

      id = R.id.radio_shape_group;
      RadioGroup radioShapeGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioShapeGroup == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root type throws ClassCastException, and
      // only after all nine lookups have succeeded.
      return new FragmentHomeFloatShowShapeLayoutBinding((LinearLayout) rootView,
          floatShape1Button, floatShape2Button, floatShape3Button, floatShape4Button,
          floatShape5Button, floatShape6Button, floatShape7Button, floatShape8Button,
          radioShapeGroup);
    }
    // Example: if buttons 1 and 2 are found but float_shape_3_button is not, id holds that id and
    // the message ends with its full name in package:id/float_shape_3_button form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
