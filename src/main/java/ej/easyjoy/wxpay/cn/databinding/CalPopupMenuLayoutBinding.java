/*
 * Binds cal_popup_menu_layout, a LinearLayout menu of settings rows, switches, icons, dividers and
 * text buttons, to 26 typed fields. Both inflate overloads create the tree and route it through
 * bind. bind checks 25 child ids in a fixed order and casts each to its declared class, leaving
 * the divider ids uncast. The first missing id ends the checks with a NullPointerException naming
 * it. Otherwise bind returns a holder whose fields are all non-null.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holders are built only through bind, so the fields are either all set or no instance exists.
 */
public final class CalPopupMenuLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row containers such as dark_setting_button, float_button, history_state_button,
   * key_tone_settings_view and sort_setting_button are typed as LinearLayout. Their switches and
   * icons are separate fields that are looked up on their own.
   */
  @NonNull
  public final LinearLayout darkSettingButton;

  /**
   * The three Switch fields, darkSettingSwitch, floatSwitch and historyStateSettingSwitch, are
   * cast to android.widget.Switch in bind. A layout that uses another switch class under these ids
   * fails the cast.
   */
  @NonNull
  public final Switch darkSettingSwitch;

  /**
   * Typed as plain View, and bind applies no cast to any divider id. Any widget class under these
   * ids is therefore accepted.
   */
  @NonNull
  public final View dividerView0;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final LinearLayout floatButton;

  @NonNull
  public final TextView floatCalButton;

  @NonNull
  public final Switch floatSwitch;

  @NonNull
  public final ImageView floatVipImageView;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final View historyDividerView;

  @NonNull
  public final LinearLayout historyStateButton;

  @NonNull
  public final View historyStateDividerView;

  @NonNull
  public final Switch historyStateSettingSwitch;

  @NonNull
  public final ImageView historyStateVipImageView;

  @NonNull
  public final View keyToneDividerView;

  @NonNull
  public final ImageView keyToneIconView;

  @NonNull
  public final LinearLayout keyToneSettingsView;

  /**
   * Bound from menu_9696_button as a TextView; the name is kept exactly as the id gives it.
   */
  @NonNull
  public final TextView menu9696Button;

  @NonNull
  public final TextView menuMoreButton;

  @NonNull
  public final TextView permissionButton;

  @NonNull
  public final TextView sortModelTextView;

  @NonNull
  public final LinearLayout sortSettingButton;

  @NonNull
  public final View sortSettingDivider;

  @NonNull
  public final TextView userMenu;

  /**
   * Receives the views in the same order that bind looks them up, with the root first. A mismatch
   * between parameter and argument order would put views in the wrong fields without any error
   * where two parameters share a type.
   */
  private CalPopupMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout darkSettingButton, @NonNull Switch darkSettingSwitch,
      @NonNull View dividerView0, @NonNull View dividerView1, @NonNull View dividerView2,
      @NonNull LinearLayout floatButton, @NonNull TextView floatCalButton,
      @NonNull Switch floatSwitch, @NonNull ImageView floatVipImageView,
      @NonNull TextView historyButton, @NonNull View historyDividerView,
      @NonNull LinearLayout historyStateButton, @NonNull View historyStateDividerView,
      @NonNull Switch historyStateSettingSwitch, @NonNull ImageView historyStateVipImageView,
      @NonNull View keyToneDividerView, @NonNull ImageView keyToneIconView,
      @NonNull LinearLayout keyToneSettingsView, @NonNull TextView menu9696Button,
      @NonNull TextView menuMoreButton, @NonNull TextView permissionButton,
      @NonNull TextView sortModelTextView, @NonNull LinearLayout sortSettingButton,
      @NonNull View sortSettingDivider, @NonNull TextView userMenu) {
    this.rootView = rootView;
    this.darkSettingButton = darkSettingButton;
    this.darkSettingSwitch = darkSettingSwitch;
    this.dividerView0 = dividerView0;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.floatButton = floatButton;
    this.floatCalButton = floatCalButton;
    this.floatSwitch = floatSwitch;
    this.floatVipImageView = floatVipImageView;
    this.historyButton = historyButton;
    this.historyDividerView = historyDividerView;
    this.historyStateButton = historyStateButton;
    this.historyStateDividerView = historyStateDividerView;
    this.historyStateSettingSwitch = historyStateSettingSwitch;
    this.historyStateVipImageView = historyStateVipImageView;
    this.keyToneDividerView = keyToneDividerView;
    this.keyToneIconView = keyToneIconView;
    this.keyToneSettingsView = keyToneSettingsView;
    this.menu9696Button = menu9696Button;
    this.menuMoreButton = menuMoreButton;
    this.permissionButton = permissionButton;
    this.sortModelTextView = sortModelTextView;
    this.sortSettingButton = sortSettingButton;
    this.sortSettingDivider = sortSettingDivider;
    this.userMenu = userMenu;
  }

  /**
   * Returns the root LinearLayout that bind received. No child field refers to it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout parameters from the layout file are
    // dropped and the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, because attachment is handled by the
    // attachToParent check. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.cal_popup_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalPopupMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, from dark_setting_button to user_menu. If float_switch and
    // user_menu are both absent, only float_switch is reported, because id is overwritten before
    // each check.
    missingId: {
      id = R.id.dark_setting_button;
      LinearLayout darkSettingButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (darkSettingButton == null) {
        break missingId;
      }

      id = R.id.dark_setting_switch;
      // A view found under dark_setting_switch that is not a Switch throws ClassCastException
      // here, even though the null check would pass.
      Switch darkSettingSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (darkSettingSwitch == null) {
        break missingId;
      }

      id = R.id.divider_view_0;
      // No cast is applied, so only absence can make this step fail.
      View dividerView0 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView0 == null) {
        break missingId;
      }

      id = R.id.divider_view_1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.divider_view_2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.float_button;
      LinearLayout floatButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatButton == null) {
        break missingId;
      }

      id = R.id.float_cal_button;
      TextView floatCalButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatCalButton == null) {
        break missingId;
      }

      id = R.id.float_switch;
      Switch floatSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (floatSwitch == null) {
        break missingId;
      }

      id = R.id.float_vip_image_view;
      // floatVipImageView and historyStateVipImageView are both cast to ImageView and checked
      // separately. Each one must exist for the holder to be built.
      ImageView floatVipImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatVipImageView == null) {
        break missingId;
      }

      id = R.id.history_button;
      TextView historyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.history_divider_view;
      View historyDividerView = ViewBindings.findChildViewById(rootView, id);
      if (historyDividerView == null) {
        break missingId;
      }

      id = R.id.history_state_button;
      LinearLayout historyStateButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyStateButton == null) {
        break missingId;
      }

      id = R.id.history_state_divider_view;
      View historyStateDividerView = ViewBindings.findChildViewById(rootView, id);
      if (historyStateDividerView == null) {
        break missingId;
      }

      id = R.id.history_state_setting_switch;
      Switch historyStateSettingSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (historyStateSettingSwitch == null) {
        break missingId;
      }

      id = R.id.history_state_vip_image_view;
      ImageView historyStateVipImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (historyStateVipImageView == null) {
        break missingId;
      }

      id = R.id.key_tone_divider_view;
      View keyToneDividerView = ViewBindings.findChildViewById(rootView, id);
      if (keyToneDividerView == null) {
        break missingId;
      }

      id = R.id.key_tone_icon_view;
      ImageView keyToneIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (keyToneIconView == null) {
        break missingId;
      }

      id = R.id.key_tone_settings_view;
      // keyToneSettingsView is the row container for the key tone row, while keyToneIconView above
      // holds its ImageView.
      LinearLayout keyToneSettingsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyToneSettingsView == null) {
        break missingId;
      }

      id = R.id.menu_9696_button;
      TextView menu9696Button = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menu9696Button == null) {
        break missingId;
      }

      id = R.id.menu_more_button;
      TextView menuMoreButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuMoreButton == null) {
        break missingId;
      }

      id = R.id.permission_button;
      TextView permissionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.sort_model_text_view;
      TextView sortModelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sortModelTextView == null) {
        break missingId;
      }

      id = R.id.sort_setting_button;
      LinearLayout sortSettingButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortSettingButton == null) {
        break missingId;
      }

      id = R.id.sort_setting_divider;
      View sortSettingDivider = ViewBindings.findChildViewById(rootView, id);
      if (sortSettingDivider == null) {
        break missingId;
      }

      id = R.id.user_menu;
      TextView userMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userMenu == null) {
        break missingId;
      }

      // The root is cast only after all 25 children have been found. A root that is not a
      // LinearLayout is therefore reported last, and as a ClassCastException.
      return new CalPopupMenuLayoutBinding((LinearLayout) rootView, darkSettingButton,
          darkSettingSwitch, dividerView0, dividerView1, dividerView2, floatButton, floatCalButton,
          floatSwitch, floatVipImageView, historyButton, historyDividerView, historyStateButton,
          historyStateDividerView, historyStateSettingSwitch, historyStateVipImageView,
          keyToneDividerView, keyToneIconView, keyToneSettingsView, menu9696Button, menuMoreButton,
          permissionButton, sortModelTextView, sortSettingButton, sortSettingDivider, userMenu);
    }
    // getResourceName returns the package:type/entry form. For example, if permission_button is
    // the first absent view, the message ends with the package name followed by
    // :id/permission_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
