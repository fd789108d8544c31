/*
 * Binds the activity_user_settings resource to final typed fields for its twenty-three required
 * child views, which are ImageViews, TextViews, LinearLayout and FrameLayout groups and one
 * Switch. Both inflate overloads inflate the layout and pass its root to bind. bind is the only
 * caller of the private constructor; it looks each id up in alphabetical order and throws on the
 * first one missing, so a returned instance has no null field. No public field holds the root;
 * getRoot is the only way to reach it.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserSettingsBinding {
  /**
   * The root LinearLayout, kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView deletionNoticeView;

  @NonNull
  public final LinearLayout deviceInfoView;

  @NonNull
  public final FrameLayout headGroup;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final LinearLayout sdkInfoView;

  /**
   * Typed as the framework android.widget.Switch, so callers read and set its checked state
   * through the standard CompoundButton methods.
   */
  @NonNull
  public final Switch settingsAdHideCheck;

  @NonNull
  public final ImageView settingsAdHideImageView;

  @NonNull
  public final LinearLayout settingsAdHideView;

  @NonNull
  public final TextView settingsDarkModelTextView;

  @NonNull
  public final LinearLayout settingsDarkView;

  @NonNull
  public final LinearLayout settingsPermissionView;

  @NonNull
  public final ImageView settingsThemeImageView;

  @NonNull
  public final LinearLayout settingsThemeView;

  @NonNull
  public final TextView signOutButton;

  @NonNull
  public final LinearLayout signOutGroup;

  /**
   * An ordinary child found by id, not the layout's root view; getRoot returns the root.
   */
  @NonNull
  public final LinearLayout signOutRoot;

  @NonNull
  public final TextView subscribeButton;

  @NonNull
  public final ImageView subscribeView;

  @NonNull
  public final FrameLayout topGroup;

  @NonNull
  public final TextView userIdView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final ImageView vipTipsImageView;

  /**
   * Private and reached only from bind after all twenty-three lookups succeed, so no argument is
   * null; the parameter order matches the lookup order.
   */
  private ActivityUserSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull TextView deletionNoticeView, @NonNull LinearLayout deviceInfoView,
      @NonNull FrameLayout headGroup, @NonNull ImageView headView,
      @NonNull LinearLayout sdkInfoView, @NonNull Switch settingsAdHideCheck,
      @NonNull ImageView settingsAdHideImageView, @NonNull LinearLayout settingsAdHideView,
      @NonNull TextView settingsDarkModelTextView, @NonNull LinearLayout settingsDarkView,
      @NonNull LinearLayout settingsPermissionView, @NonNull ImageView settingsThemeImageView,
      @NonNull LinearLayout settingsThemeView, @NonNull TextView signOutButton,
      @NonNull LinearLayout signOutGroup, @NonNull LinearLayout signOutRoot,
      @NonNull TextView subscribeButton, @NonNull ImageView subscribeView,
      @NonNull FrameLayout topGroup, @NonNull TextView userIdView, @NonNull TextView userNameView,
      @NonNull ImageView vipTipsImageView) {
    this.rootView = rootView;
    this.backView = backView;
    this.deletionNoticeView = deletionNoticeView;
    this.deviceInfoView = deviceInfoView;
    this.headGroup = headGroup;
    this.headView = headView;
    this.sdkInfoView = sdkInfoView;
    this.settingsAdHideCheck = settingsAdHideCheck;
    this.settingsAdHideImageView = settingsAdHideImageView;
    this.settingsAdHideView = settingsAdHideView;
    this.settingsDarkModelTextView = settingsDarkModelTextView;
    this.settingsDarkView = settingsDarkView;
    this.settingsPermissionView = settingsPermissionView;
    this.settingsThemeImageView = settingsThemeImageView;
    this.settingsThemeView = settingsThemeView;
    this.signOutButton = signOutButton;
    this.signOutGroup = signOutGroup;
    this.signOutRoot = signOutRoot;
    this.subscribeButton = subscribeButton;
    this.subscribeView = subscribeView;
    this.topGroup = topGroup;
    this.userIdView = userIdView;
    this.userNameView = userNameView;
    this.vipTipsImageView = vipTipsImageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root stays detached and its layout_ attributes are not turned
   * into params.
   */
  @NonNull
  public static ActivityUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out of the inflater call so the returned view is this layout's
    // root, which bind needs; with attach on, the inflater would return the parent.
    View root = inflater.inflate(R.layout.activity_user_settings, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and must hold every id below with a view of the matching
   * class; a view of the wrong class fails its cast with ClassCastException before any null check.
   */
  @NonNull
  public static ActivityUserSettingsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so at a break it names the view that was missing.
    int id;
    // Any break jumps past the return to the error lines after the block; the block itself always
    // ends in that return.
    missingId: {
      id = R.id.back_view;
      // ViewBindings.findChildViewById yields null when the id is not found under rootView, which
      // is what each check below tests.
      ImageView backView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.deletion_notice_view;
      TextView deletionNoticeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deletionNoticeView == null) {
        break missingId;
      }

      id = R.id.device_info_view;
      LinearLayout deviceInfoView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoView == null) {
        break missingId;
      }

      id = R.id.head_group;
      FrameLayout headGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headGroup == null) {
        break missingId;
      }

      id = R.id.head_view;
      ImageView headView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.sdk_info_view;
      LinearLayout sdkInfoView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sdkInfoView == null) {
        break missingId;
      }

      id = R.id.settings_ad_hide_check;
      // A view of another class under this id fails at this cast rather than at the null check.
      Switch settingsAdHideCheck = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (settingsAdHideCheck == null) {
        break missingId;
      }

      id = R.id.settings_ad_hide_image_view;
      ImageView settingsAdHideImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsAdHideImageView == null) {
        break missingId;
      }

      id = R.id.settings_ad_hide_view;
      LinearLayout settingsAdHideView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsAdHideView == null) {
        break missingId;
      }

      id = R.id.settings_dark_model_text_view;
      TextView settingsDarkModelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsDarkModelTextView == null) {
        break missingId;
      }

      id = R.id.settings_dark_view;
      LinearLayout settingsDarkView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsDarkView == null) {
        break missingId;
      }

      id = R.id.settings_permission_view;
      LinearLayout settingsPermissionView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionView == null) {
        break missingId;
      }

      id = R.id.settings_theme_image_view;
      ImageView settingsThemeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeImageView == null) {
        break missingId;
      }

      id = R.id.settings_theme_view;
      LinearLayout settingsThemeView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeView == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      TextView signOutButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.sign_out_group;
      LinearLayout signOutGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (signOutGroup == null) {
        break missingId;
      }

      // Checks run in order, so with both sign_out_group and sign_out_root absent, the break
      // happens at sign_out_group and only that name reaches the message.
      id = R.id.sign_out_root;
      LinearLayout signOutRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (signOutRoot == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      TextView subscribeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_view;
      ImageView subscribeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      id = R.id.top_group;
      FrameLayout topGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.user_id_view;
      TextView userIdView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userIdView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.vip_tips_image_view;
      ImageView vipTipsImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipTipsImageView == null) {
        break missingId;
      }

      // All twenty-three checks have passed here; the LinearLayout cast of rootView is the last
      // point where bind can fail.
      return new ActivityUserSettingsBinding((LinearLayout) rootView, backView, deletionNoticeView,
          deviceInfoView, headGroup, headView, sdkInfoView, settingsAdHideCheck,
          settingsAdHideImageView, settingsAdHideView, settingsDarkModelTextView, settingsDarkView,
          settingsPermissionView, settingsThemeImageView, settingsThemeView, signOutButton,
          signOutGroup, signOutRoot, subscribeButton, subscribeView, topGroup, userIdView,
          userNameView, vipTipsImageView);
    }
    // getResourceName expands the numeric id into its package:type/name form; for example, a
    // missing vip_tips_image_view is detected only after the other twenty-two checks pass, and its
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException at bind time rather than on a later field
    // read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
