/*
 * Binds the custom button settings layout: one add-button image plus four numbered slots, each
 * made of a LinearLayout group, an ImageView and a TextView that share a suffix from 1 to 4.
 * Callers either inflate the layout or pass an existing root to bind. bind resolves all thirteen
 * ids in a fixed order: the add view, then the four groups, then the four images, then the four
 * texts. The first absent id stops binding with a NullPointerException naming it. Only after every
 * lookup succeeds is the root cast to LinearLayout and the instance built with every field set
 * once.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCustomButtonSettingsBinding {
  private final LinearLayout rootView;

  /**
   * The first id bind checks, so a layout without add_float_button_view fails before any slot is
   * examined.
   */
  public final ImageView addFloatButtonView;

  /**
   * Slot fields line up by suffix. For example, slot 2 is customButtonGroup2, customButtonImage2
   * and customButtonText2.
   */
  public final LinearLayout customButtonGroup1;

  public final LinearLayout customButtonGroup2;

  public final LinearLayout customButtonGroup3;

  public final LinearLayout customButtonGroup4;

  public final ImageView customButtonImage1;

  public final ImageView customButtonImage2;

  public final ImageView customButtonImage3;

  public final ImageView customButtonImage4;

  public final TextView customButtonText1;

  public final TextView customButtonText2;

  public final TextView customButtonText3;

  public final TextView customButtonText4;

  /**
   * Parameter order must match the constructor call at the end of bind. Many parameters share a
   * type, so swapping two of them would still compile and would bind views to the wrong fields.
   */
  private ActivityCustomButtonSettingsBinding(LinearLayout rootView, ImageView addFloatButtonView,
      LinearLayout customButtonGroup1, LinearLayout customButtonGroup2,
      LinearLayout customButtonGroup3, LinearLayout customButtonGroup4,
      ImageView customButtonImage1, ImageView customButtonImage2, ImageView customButtonImage3,
      ImageView customButtonImage4, TextView customButtonText1, TextView customButtonText2,
      TextView customButtonText3, TextView customButtonText4) {
    this.rootView = rootView;
    this.addFloatButtonView = addFloatButtonView;
    this.customButtonGroup1 = customButtonGroup1;
    this.customButtonGroup2 = customButtonGroup2;
    this.customButtonGroup3 = customButtonGroup3;
    this.customButtonGroup4 = customButtonGroup4;
    this.customButtonImage1 = customButtonImage1;
    this.customButtonImage2 = customButtonImage2;
    this.customButtonImage3 = customButtonImage3;
    this.customButtonImage4 = customButtonImage4;
    this.customButtonText1 = customButtonText1;
    this.customButtonText2 = customButtonText2;
    this.customButtonText3 = customButtonText3;
    this.customButtonText4 = customButtonText4;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCustomButtonSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCustomButtonSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself; addView below
    // attaches it when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_custom_button_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCustomButtonSettingsBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.add_float_button_view;
      ImageView addFloatButtonView = ViewBindings.findChildViewById(rootView, id);
      if (addFloatButtonView == null) {
        break missingId;
      }

      // All four groups are checked before any image. For example, a layout missing both
      // custom_button_group_3 and custom_button_image_1 reports the group id.
      id = R.id.custom_button_group_1;
      LinearLayout customButtonGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonGroup1 == null) {
        break missingId;
      }

      id = R.id.custom_button_group_2;
      LinearLayout customButtonGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonGroup2 == null) {
        break missingId;
      }

      id = R.id.custom_button_group_3;
      LinearLayout customButtonGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonGroup3 == null) {
        break missingId;
      }

      id = R.id.custom_button_group_4;
      LinearLayout customButtonGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonGroup4 == null) {
        break missingId;
      }

      // Images are checked as a block after the groups and before the texts. The first missing
      // image, counted by suffix, is the one reported.
      id = R.id.custom_button_image_1;
      ImageView customButtonImage1 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonImage1 == null) {
        break missingId;
      }

      id = R.id.custom_button_image_2;
      ImageView customButtonImage2 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonImage2 == null) {
        break missingId;
      }

      id = R.id.custom_button_image_3;
      ImageView customButtonImage3 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonImage3 == null) {
        break missingId;
      }

      id = R.id.custom_button_image_4;
      ImageView customButtonImage4 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonImage4 == null) {
        break missingId;
      }

      // The text block is checked last. Reaching it means the add view, all groups and all images
      // were found.
      id = R.id.custom_button_text_1;
      TextView customButtonText1 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonText1 == null) {
        break missingId;
      }

      id = R.id.custom_button_text_2;
      TextView customButtonText2 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonText2 == null) {
        break missingId;
      }

      id = R.id.custom_button_text_3;
      TextView customButtonText3 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonText3 == null) {
        break missingId;
      }

      id = R.id.custom_button_text_4;
      TextView customButtonText4 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonText4 == null) {
        break missingId;
      }

      // Every view here is non-null; the cast to LinearLayout is the only step left that can fail,
      // with ClassCastException.
      return new ActivityCustomButtonSettingsBinding((LinearLayout) rootView, addFloatButtonView,
          customButtonGroup1, customButtonGroup2, customButtonGroup3, customButtonGroup4,
          customButtonImage1, customButtonImage2, customButtonImage3, customButtonImage4,
          customButtonText1, customButtonText2, customButtonText3, customButtonText4);
    }
    // id keeps the value of the lookup that broke out, so the message names exactly the view that
    // was missing and no other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
