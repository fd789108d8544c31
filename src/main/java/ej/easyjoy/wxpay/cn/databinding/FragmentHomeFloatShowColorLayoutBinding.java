/*
 * Binds fragment_home_float_show_color_layout: a LinearLayout root with seven RadioButtons,
 * float_color_1_button through float_color_7_button, plus the RadioGroup under radio_color_group.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up the
 * buttons in number order and then the group, throwing with the first missing id. The binding only
 * holds references; which button is checked and any listener on the group are left to callers.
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

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the root layout in the layout resource file.
 */
public final class FragmentHomeFloatShowColorLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven color buttons are separate fields rather than an array, so code that handles all of
   * them must name each one.
   */
  @NonNull
  public final RadioButton floatColor1Button;

  @NonNull
  public final RadioButton floatColor2Button;

  @NonNull
  public final RadioButton floatColor3Button;

  @NonNull
  public final RadioButton floatColor4Button;

  @NonNull
  public final RadioButton floatColor5Button;

  @NonNull
  public final RadioButton floatColor6Button;

  @NonNull
  public final RadioButton floatColor7Button;

  /**
   * Found by its own id. bind does not check that the buttons sit inside this group; each lookup
   * succeeds wherever its id appears under the root.
   */
  @NonNull
  public final RadioGroup radioColorGroup;

  /**
   * All seven button parameters share one type, so a swapped argument here compiles and silently
   * binds the wrong color button to a field.
   */
  private FragmentHomeFloatShowColorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton floatColor1Button, @NonNull RadioButton floatColor2Button,
      @NonNull RadioButton floatColor3Button, @NonNull RadioButton floatColor4Button,
      @NonNull RadioButton floatColor5Button, @NonNull RadioButton floatColor6Button,
      @NonNull RadioButton floatColor7Button, @NonNull RadioGroup radioColorGroup) {
    this.rootView = rootView;
    this.floatColor1Button = floatColor1Button;
    this.floatColor2Button = floatColor2Button;
    this.floatColor3Button = floatColor3Button;
    this.floatColor4Button = floatColor4Button;
    this.floatColor5Button = floatColor5Button;
    this.floatColor6Button = floatColor6Button;
    this.floatColor7Button = floatColor7Button;
    this.radioColorGroup = radioColorGroup;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFloatShowColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFloatShowColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view as the new root.
    // Inflating with true would return parent, and bind's lookups and cast would then run against
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_home_float_show_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFloatShowColorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Button lookups run from 1 through 7 before the group. For example, with button 3 and the
    // group both missing, the message names float_color_3_button.
    missingId: {
      id = R.id.float_color_1_button;
      RadioButton floatColor1Button = ViewBindings.findChildViewById(rootView, id);
      if (floatColor1Button == null) {
        break missingId;
      }

      id = R.id.float_color_2_button;
      RadioButton floatColor2Button = ViewBindings.findChildViewById(rootView, id);
      if (floatColor2Button == null) {
        break missingId;
      }

      id = R.id.float_color_3_button;
      RadioButton floatColor3Button = ViewBindings.findChildViewById(rootView, id);
      if (floatColor3Button == null) {
        break missingId;
      }

      id = R.id.float_color_4_button;
      RadioButton floatColor4Button = ViewBindings.findChildViewById(rootView, id);
      if (floatColor4Button == null) {
        break missingId;
      }

      id = R.id.float_color_5_button;
      RadioButton floatColor5Button = ViewBindings.findChildViewById(rootView, id);
      if (floatColor5Button == null) {
        break missingId;
      }

      id = R.id.float_color_6_button;
      RadioButton floatColor6Button = ViewBindings.findChildViewById(rootView, id);
      if (floatColor6Button == null) {
        break missingId;
      }

      id = R.id.float_color_7_button;
      RadioButton floatColor7Button = ViewBindings.findChildViewById(rootView, id);
      if (floatColor7Button == null) {
        break missingId;
      }

      // The group is checked last, after every button has been found.
      id = R.id.radio_color_group;
      RadioGroup radioColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioColorGroup == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eight lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new FragmentHomeFloatShowColorLayoutBinding((LinearLayout) rootView,
          floatColor1Button, floatColor2Button, floatColor3Button, floatColor4Button,
          floatColor5Button, floatColor6Button, floatColor7Button, radioColorGroup);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
