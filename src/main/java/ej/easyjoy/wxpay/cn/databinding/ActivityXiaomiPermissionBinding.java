/*
 * Holds typed references to every required view of one inflated activity layout, so callers reach
 * each widget through a public final field instead of repeated lookups. Callers get an instance
 * from inflate, which builds the view tree and hands it to bind, or they call bind directly on a
 * tree inflated elsewhere. bind looks up forty-five ids under the root in a fixed order. It either
 * builds the binding with all of them or throws, naming the first id it could not find. The root
 * must be a LinearLayout, because bind casts it to one and getRoot returns that type.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityXiaomiPermissionBinding {
  /**
   * Top of the inflated tree, cast from the View given to bind; it stays private and is reached
   * through getRoot, unlike the child views below.
   */
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once by the private constructor, which bind calls
   * only after each lookup returned non-null, so no field is null on a constructed binding.
   */
  public final TextView accessibilitySettingChooseBigView;

  public final TextView accessibilitySettingChooseView;

  public final LinearLayout accessibilitySettingsGroup;

  public final LinearLayout autoStartSettingsGroup;

  /**
   * Check, expand and back views are held as ImageView; the binding only stores them and leaves
   * images, listeners and visibility to callers.
   */
  public final ImageView backView;

  public final LinearLayout backgroundRunSettingsGroup;

  /**
   * Typed LinearLayout, not TextView, despite the TitleView suffix, as is
   * lockAppSettingsTitleView; each field type must match the class the layout uses for that id.
   */
  public final LinearLayout backgroundRunSettingsTitleView;

  public final TextView guideTipsView;

  public final LinearLayout lockAppSettingsGroup;

  public final LinearLayout lockAppSettingsTitleView;

  public final TextView messageView;

  public final LinearLayout otherSettingsGroup;

  public final TextView otherSettingsTipsView;

  public final ImageView permissionAccessibilityCheckView;

  public final LinearLayout permissionAccessibilityDetailsGroup;

  public final ImageView permissionAccessibilityExpandView;

  public final TextView permissionAccessibilityTitleView;

  /**
   * The auto-start and notification sections each have a regular auto button, a big auto button
   * and a hand button; background run has one auto button and one hand button, and lock app only a
   * hand button.
   */
  public final TextView permissionAutoStartAutoBigButton;

  public final TextView permissionAutoStartAutoButton;

  public final ImageView permissionAutoStartCheckView;

  public final LinearLayout permissionAutoStartDetailsView;

  public final ImageView permissionAutoStartExpandView;

  public final TextView permissionAutoStartHandButton;

  public final TextView permissionAutoStartTitleView;

  public final TextView permissionBackgroundRunAutoButton;

  /**
   * Typed ImageView while permissionAutoStartDetailsView and permissionOtherDetailsView are
   * LinearLayout, as is permissionLockAppDetailsView below; if the layout declares another class
   * for the id, the assignment in bind throws ClassCastException.
   */
  public final ImageView permissionBackgroundRunDetailsView;

  public final TextView permissionBackgroundRunHandButton;

  public final LinearLayout permissionBackgroundRunSettingGroup;

  public final ImageView permissionLockAppDetailsView;

  public final TextView permissionLockAppHandButton;

  public final TextView permissionNotificationAutoBigButton;

  public final TextView permissionNotificationAutoButton;

  public final ImageView permissionNotificationCheckView;

  public final LinearLayout permissionNotificationDetailsGroup;

  public final ImageView permissionNotificationExpandView;

  public final LinearLayout permissionNotificationGroup;

  public final TextView permissionNotificationHandButton;

  public final TextView permissionNotificationTitleView;

  public final ImageView permissionOtherCheckView;

  public final LinearLayout permissionOtherDetailsView;

  public final ImageView permissionOtherExpandView;

  public final TextView permissionOtherHandButton;

  public final TextView permissionOtherTitleView;

  public final ScrollView scrollView;

  public final TextView titleView;

  /**
   * Private, so bind is the only way to create a binding. The argument order must match the call
   * in bind exactly: many parameters share a type, so two swapped TextView arguments would compile
   * but wire the wrong widgets.
   */
  private ActivityXiaomiPermissionBinding(LinearLayout rootView,
      TextView accessibilitySettingChooseBigView,
      TextView accessibilitySettingChooseView,
      LinearLayout accessibilitySettingsGroup,
      LinearLayout autoStartSettingsGroup, ImageView backView,
      LinearLayout backgroundRunSettingsGroup,
      LinearLayout backgroundRunSettingsTitleView, TextView guideTipsView,
      LinearLayout lockAppSettingsGroup,
      LinearLayout lockAppSettingsTitleView, TextView messageView,
      LinearLayout otherSettingsGroup, TextView otherSettingsTipsView,
      ImageView permissionAccessibilityCheckView,
      LinearLayout permissionAccessibilityDetailsGroup,
      ImageView permissionAccessibilityExpandView,
      TextView permissionAccessibilityTitleView,
      TextView permissionAutoStartAutoBigButton,
      TextView permissionAutoStartAutoButton,
      ImageView permissionAutoStartCheckView,
      LinearLayout permissionAutoStartDetailsView,
      ImageView permissionAutoStartExpandView,
      TextView permissionAutoStartHandButton,
      TextView permissionAutoStartTitleView,
      TextView permissionBackgroundRunAutoButton,
      ImageView permissionBackgroundRunDetailsView,
      TextView permissionBackgroundRunHandButton,
      LinearLayout permissionBackgroundRunSettingGroup,
      ImageView permissionLockAppDetailsView,
      TextView permissionLockAppHandButton,
      TextView permissionNotificationAutoBigButton,
      TextView permissionNotificationAutoButton,
      ImageView permissionNotificationCheckView,
      LinearLayout permissionNotificationDetailsGroup,
      ImageView permissionNotificationExpandView,
      LinearLayout permissionNotificationGroup,
      TextView permissionNotificationHandButton,
      TextView permissionNotificationTitleView,
      ImageView permissionOtherCheckView,
      LinearLayout permissionOtherDetailsView,
      ImageView permissionOtherExpandView,
      TextView permissionOtherHandButton,
      TextView permissionOtherTitleView, ScrollView scrollView,
      TextView titleView) {
    // Only stores the arguments; all lookup and null checking has already happened in bind.
    this.rootView = rootView;
    this.accessibilitySettingChooseBigView = accessibilitySettingChooseBigView;
    this.accessibilitySettingChooseView = accessibilitySettingChooseView;
    this.accessibilitySettingsGroup = accessibilitySettingsGroup;
    this.autoStartSettingsGroup = autoStartSettingsGroup;
    this.backView = backView;
    this.backgroundRunSettingsGroup = backgroundRunSettingsGroup;
    this.backgroundRunSettingsTitleView = backgroundRunSettingsTitleView;
    this.guideTipsView = guideTipsView;
    this.lockAppSettingsGroup = lockAppSettingsGroup;
    this.lockAppSettingsTitleView = lockAppSettingsTitleView;
    this.messageView = messageView;
    this.otherSettingsGroup = otherSettingsGroup;
    this.otherSettingsTipsView = otherSettingsTipsView;
    this.permissionAccessibilityCheckView = permissionAccessibilityCheckView;
    this.permissionAccessibilityDetailsGroup = permissionAccessibilityDetailsGroup;
    this.permissionAccessibilityExpandView = permissionAccessibilityExpandView;
    this.permissionAccessibilityTitleView = permissionAccessibilityTitleView;
    this.permissionAutoStartAutoBigButton = permissionAutoStartAutoBigButton;
    this.permissionAutoStartAutoButton = permissionAutoStartAutoButton;
    this.permissionAutoStartCheckView = permissionAutoStartCheckView;
    this.permissionAutoStartDetailsView = permissionAutoStartDetailsView;
    this.permissionAutoStartExpandView = permissionAutoStartExpandView;
    this.permissionAutoStartHandButton = permissionAutoStartHandButton;
    this.permissionAutoStartTitleView = permissionAutoStartTitleView;
    this.permissionBackgroundRunAutoButton = permissionBackgroundRunAutoButton;
    this.permissionBackgroundRunDetailsView = permissionBackgroundRunDetailsView;
    this.permissionBackgroundRunHandButton = permissionBackgroundRunHandButton;
    this.permissionBackgroundRunSettingGroup = permissionBackgroundRunSettingGroup;
    this.permissionLockAppDetailsView = permissionLockAppDetailsView;
    this.permissionLockAppHandButton = permissionLockAppHandButton;
    this.permissionNotificationAutoBigButton = permissionNotificationAutoBigButton;
    this.permissionNotificationAutoButton = permissionNotificationAutoButton;
    this.permissionNotificationCheckView = permissionNotificationCheckView;
    this.permissionNotificationDetailsGroup = permissionNotificationDetailsGroup;
    this.permissionNotificationExpandView = permissionNotificationExpandView;
    this.permissionNotificationGroup = permissionNotificationGroup;
    this.permissionNotificationHandButton = permissionNotificationHandButton;
    this.permissionNotificationTitleView = permissionNotificationTitleView;
    this.permissionOtherCheckView = permissionOtherCheckView;
    this.permissionOtherDetailsView = permissionOtherDetailsView;
    this.permissionOtherExpandView = permissionOtherExpandView;
    this.permissionOtherHandButton = permissionOtherHandButton;
    this.permissionOtherTitleView = permissionOtherTitleView;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  /**
   * Returns the same LinearLayout object that bind received, which is the view to hand to whatever
   * hosts this layout.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree is detached. With no parent to build layout params
   * from, LayoutInflater does not apply the root element's layout_ attributes until the caller
   * adds the tree somewhere.
   */
  public static ActivityXiaomiPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityXiaomiPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so when parent is given the inflater still uses it to build
    // layout params, yet returns the new root instead of parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_xiaomi_permission, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView runs on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. It inflates nothing and keeps no state between
   * calls, and each call returns a new binding.
   */
  public static ActivityXiaomiPermissionBinding bind(View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found, and the error message is built from it.
    int id;
    // Leaves the block with the id of the first required view that is not found.
    missingId: {
      // Lookups run in the order of this block, which follows the field names alphabetically. If
      // back_view and title_view were both absent, back_view, fifth in line, breaks first and is
      // the only one reported.
      id = R.id.accessibility_setting_choose_big_view;
      // findChildViewById is generic, so each result is cast to the declared local type; a view of
      // another class under this id throws ClassCastException here, not the missing-id error.
      TextView accessibilitySettingChooseBigView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySettingChooseBigView == null) {
        // break leaves the labeled block, skipping every later lookup and the constructor call,
        // and continues at the error path after it.
        break missingId;
      }

      id = R.id.accessibility_setting_choose_view;
      TextView accessibilitySettingChooseView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySettingChooseView == null) {
        break missingId;
      }

      id = R.id.accessibility_settings_group;
      LinearLayout accessibilitySettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySettingsGroup == null) {
        break missingId;
      }

      id = R.id.auto_start_settings_group;
      LinearLayout autoStartSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoStartSettingsGroup == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.background_run_settings_group;
      LinearLayout backgroundRunSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRunSettingsGroup == null) {
        break missingId;
      }

      id = R.id.background_run_settings_title_view;
      LinearLayout backgroundRunSettingsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRunSettingsTitleView == null) {
        break missingId;
      }

      id = R.id.guide_tips_view;
      TextView guideTipsView = ViewBindings.findChildViewById(rootView, id);
      if (guideTipsView == null) {
        break missingId;
      }

      id = R.id.lock_app_settings_group;
      LinearLayout lockAppSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (lockAppSettingsGroup == null) {
        break missingId;
      }

      id = R.id.lock_app_settings_title_view;
      LinearLayout lockAppSettingsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (lockAppSettingsTitleView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.other_settings_group;
      LinearLayout otherSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsGroup == null) {
        break missingId;
      }

      id = R.id.other_settings_tips_view;
      TextView otherSettingsTipsView = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsTipsView == null) {
        break missingId;
      }

      // The accessibility section is looked up as four views (check, details group, expand and
      // title); unlike the auto-start, notification and other sections, it has no button field.
      id = R.id.permission_accessibility_check_view;
      ImageView permissionAccessibilityCheckView = ViewBindings.findChildViewById(rootView, id);
      if (permissionAccessibilityCheckView == null) {
        break missingId;
      }

      id = R.id.permission_accessibility_details_group;
      LinearLayout permissionAccessibilityDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionAccessibilityDetailsGroup == null) {
        break missingId;
      }

      id = R.id.permission_accessibility_expand_view;
      ImageView permissionAccessibilityExpandView = ViewBindings.findChildViewById(rootView, id);
      if (permissionAccessibilityExpandView == null) {
        break missingId;
      }

      id = R.id.permission_accessibility_title_view;
      TextView permissionAccessibilityTitleView = ViewBindings.findChildViewById(rootView, id);
      if (permissionAccessibilityTitleView == null) {
        break missingId;
      }

      id = R.id.permission_auto_start_auto_big_button;
      TextView permissionAutoStartAutoBigButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionAutoStartAutoBigButton == null) {
        break missingId;
      }

      id = R.id.permission_auto_start_auto_button;
      TextView permissionAutoStartAutoButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionAutoStartAutoButton == null) {
        break missingId;
      }

      id = R.id.permission_auto_start_check_view;
      ImageView permissionAutoStartCheckView = ViewBindings.findChildViewById(rootView, id);
      if (permissionAutoStartCheckView == null) {
        break missingId;
      }

      id = R.id.permission_auto_start_details_view;
      LinearLayout permissionAutoStartDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (permissionAutoStartDetailsView == null) {
        break missingId;
      }

      id = R.id.permission_auto_start_expand_view;
      ImageView permissionAutoStartExpandView = ViewBindings.findChildViewById(rootView, id);
      if (permissionAutoStartExpandView == null) {
        break missingId;
      }

      id = R.id.permission_auto_start_hand_button;
      TextView permissionAutoStartHandButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionAutoStartHandButton == null) {
        break missingId;
      }

      id = R.id.permission_auto_start_title_view;
      TextView permissionAutoStartTitleView = ViewBindings.findChildViewById(rootView, id);
      if (permissionAutoStartTitleView == null) {
        break missingId;
      }

      id = R.id.permission_background_run_auto_button;
      TextView permissionBackgroundRunAutoButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionBackgroundRunAutoButton == null) {
        break missingId;
      }

      id = R.id.permission_background_run_details_view;
      ImageView permissionBackgroundRunDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (permissionBackgroundRunDetailsView == null) {
        break missingId;
      }

      id = R.id.permission_background_run_hand_button;
      TextView permissionBackgroundRunHandButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionBackgroundRunHandButton == null) {
        break missingId;
      }

      // permission_background_run_setting_group, singular setting, is a different id from
      // background_run_settings_group checked earlier; the layout must define both.
      id = R.id.permission_background_run_setting_group;
      LinearLayout permissionBackgroundRunSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionBackgroundRunSettingGroup == null) {
        break missingId;
      }

      id = R.id.permission_lock_app_details_view;
      ImageView permissionLockAppDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (permissionLockAppDetailsView == null) {
        break missingId;
      }

      id = R.id.permission_lock_app_hand_button;
      TextView permissionLockAppHandButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionLockAppHandButton == null) {
        break missingId;
      }

      id = R.id.permission_notification_auto_big_button;
      TextView permissionNotificationAutoBigButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationAutoBigButton == null) {
        break missingId;
      }

      id = R.id.permission_notification_auto_button;
      TextView permissionNotificationAutoButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationAutoButton == null) {
        break missingId;
      }

      id = R.id.permission_notification_check_view;
      ImageView permissionNotificationCheckView = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationCheckView == null) {
        break missingId;
      }

      id = R.id.permission_notification_details_group;
      LinearLayout permissionNotificationDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationDetailsGroup == null) {
        break missingId;
      }

      id = R.id.permission_notification_expand_view;
      ImageView permissionNotificationExpandView = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationExpandView == null) {
        break missingId;
      }

      id = R.id.permission_notification_group;
      LinearLayout permissionNotificationGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationGroup == null) {
        break missingId;
      }

      id = R.id.permission_notification_hand_button;
      TextView permissionNotificationHandButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationHandButton == null) {
        break missingId;
      }

      id = R.id.permission_notification_title_view;
      TextView permissionNotificationTitleView = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationTitleView == null) {
        break missingId;
      }

      id = R.id.permission_other_check_view;
      ImageView permissionOtherCheckView = ViewBindings.findChildViewById(rootView, id);
      if (permissionOtherCheckView == null) {
        break missingId;
      }

      id = R.id.permission_other_details_view;
      LinearLayout permissionOtherDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (permissionOtherDetailsView == null) {
        break missingId;
      }

      id = R.id.permission_other_expand_view;
      ImageView permissionOtherExpandView = ViewBindings.findChildViewById(rootView, id);
      if (permissionOtherExpandView == null) {
        break missingId;
      }

      id = R.id.permission_other_hand_button;
      TextView permissionOtherHandButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionOtherHandButton == null) {
        break missingId;
      }

      id = R.id.permission_other_title_view;
      TextView permissionOtherTitleView = ViewBindings.findChildViewById(rootView, id);
      if (permissionOtherTitleView == null) {
        break missingId;
      }

      // The scroll view is found by id like any other child; bind does not check where the other
      // views sit in relation to it.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups returned non-null. The cast assumes the layout's
      // root element is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityXiaomiPermissionBinding((LinearLayout) rootView,
          accessibilitySettingChooseBigView, accessibilitySettingChooseView,
          accessibilitySettingsGroup, autoStartSettingsGroup, backView, backgroundRunSettingsGroup,
          backgroundRunSettingsTitleView, guideTipsView, lockAppSettingsGroup,
          lockAppSettingsTitleView, messageView, otherSettingsGroup, otherSettingsTipsView,
          permissionAccessibilityCheckView, permissionAccessibilityDetailsGroup,
          permissionAccessibilityExpandView, permissionAccessibilityTitleView,
          permissionAutoStartAutoBigButton, permissionAutoStartAutoButton,
          permissionAutoStartCheckView, permissionAutoStartDetailsView,
          permissionAutoStartExpandView, permissionAutoStartHandButton,
          permissionAutoStartTitleView, permissionBackgroundRunAutoButton,
          permissionBackgroundRunDetailsView, permissionBackgroundRunHandButton,
          permissionBackgroundRunSettingGroup, permissionLockAppDetailsView,
          permissionLockAppHandButton, permissionNotificationAutoBigButton,
          permissionNotificationAutoButton, permissionNotificationCheckView,
          permissionNotificationDetailsGroup, permissionNotificationExpandView,
          permissionNotificationGroup, permissionNotificationHandButton,
          permissionNotificationTitleView, permissionOtherCheckView,
          permissionOtherDetailsView, permissionOtherExpandView, permissionOtherHandButton,
          permissionOtherTitleView, scrollView, titleView);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message shows the id as written in the layout instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
