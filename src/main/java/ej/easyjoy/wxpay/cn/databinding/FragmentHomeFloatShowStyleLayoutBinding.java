/*
 * Holds typed references to three RadioButtons and their RadioGroup from
 * R.layout.fragment_home_float_show_style_layout, which has a LinearLayout root. Both inflate
 * overloads build the tree and hand it to bind. bind looks up the four ids in order, stops at the
 * first it cannot find, and otherwise passes all four to the private constructor. The fields are
 * final and are set only there.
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

public final class FragmentHomeFloatShowStyleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton floatStyle1Button;

  @NonNull
  public final RadioButton floatStyle2Button;

  @NonNull
  public final RadioButton floatStyle3Button;

  @NonNull
  public final RadioGroup radioStyleGroup;

  private FragmentHomeFloatShowStyleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton floatStyle1Button, @NonNull RadioButton floatStyle2Button,
      @NonNull RadioButton floatStyle3Button, @NonNull RadioGroup radioStyleGroup) {
    this.rootView = rootView;
    this.floatStyle1Button = floatStyle1Button;
    this.floatStyle2Button = floatStyle2Button;
    this.floatStyle3Button = floatStyle3Button;
    this.radioStyleGroup = radioStyleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFloatShowStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFloatShowStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_float_show_style_layout, parent, false);
    // If the flag is true and parent is null, this call fails with a NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFloatShowStyleLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.float_style_1_button;
      RadioButton floatStyle1Button = ViewBindings.findChildViewById(rootView, id);
      if (floatStyle1Button == null) {
        break missingId;
      }

      id = R.id.float_style_2_button;
      RadioButton floatStyle2Button = ViewBindings.findChildViewById(rootView, id);
      if (floatStyle2Button == null) {
        break missingId;
      }

      id = R.id.float_style_3_button;
      RadioButton floatStyle3Button = ViewBindings.findChildViewById(rootView, id);
      if (floatStyle3Button == null) {
        break missingId;
      }

      // The group is looked up after its buttons; because the lookups stop at the first miss, a
      // layout missing both a button and the group reports only the button.
      id = R.id.radio_style_group;
      RadioGroup radioStyleGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioStyleGroup == null) {
        break missingId;
      }

      // Succeeds only if rootView is a LinearLayout; otherwise the cast throws ClassCastException.
      return new FragmentHomeFloatShowStyleLayoutBinding((LinearLayout) rootView, floatStyle1Button,
          floatStyle2Button, floatStyle3Button, radioStyleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
