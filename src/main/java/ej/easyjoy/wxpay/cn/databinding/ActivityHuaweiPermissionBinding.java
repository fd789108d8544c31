/*
 * Turns the activity_huawei_permission layout into one object holding its root LinearLayout and 46
 * named child views as final fields. Either inflate overload inflates the layout, optionally adds
 * it to a parent, and hands the root to bind. bind looks up each child by its R.id value and calls
 * the private constructor only once every lookup has succeeded. A missing view aborts with a
 * NullPointerException naming that resource, so a built binding never holds a null field. The
 * object keeps no other state: after construction, callers just read the fields and getRoot.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is assigned once in the constructor and never reassigned, so a binding stays tied to
 * the single view tree it was built from. Calling inflate again creates a fresh tree and a
 * separate binding.
 */
public final class ActivityHuaweiPermissionBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts whatever view it receives to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessibilitySettingChooseBigView;

  @NonNull
  public final TextView accessibilitySettingChooseView;

  @NonNull
  public final LinearLayout accessibilitySettingsGroup;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout backgroundEjectSettingsGroup;

  @NonNull
  public final LinearLayout backgroundEjectSettingsTitleView;

  @NonNull
  public final TextView guideTipsView;

  @NonNull
  public final LinearLayout lockAppSettingsGroup;

  @NonNull
  public final LinearLayout lockAppSettingsTitleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final LinearLayout otherSettingsGroup;

  @NonNull
  public final TextView otherSettingsTipsView;

  @NonNull
  public final LinearLayout otherSettingsTitleView;

  /**
   * Check, expand and details views are typed ImageView. Each type is fixed by the local variable
   * that bind assigns the lookup result to, so changing a view's class in the layout also means
   * changing its type here and in bind.
   */
  @NonNull
  public final ImageView permissionAccessibilityCheckView;

  @NonNull
  public final LinearLayout permissionAccessibilityDetailsGroup;

  @NonNull
  public final ImageView permissionAccessibilityExpandView;

  @NonNull
  public final TextView permissionAccessibilityTitleView;

  /**
   * Fields named as buttons are typed TextView. Click listeners and text updates therefore go
   * through TextView, not a Button subclass.
   */
  @NonNull
  public final TextView permissionBackgroundEjectAutoButton;

  @NonNull
  public final ImageView permissionBackgroundEjectCheckView;

  @NonNull
  public final ImageView permissionBackgroundEjectDetailsView;

  @NonNull
  public final TextView permissionBackgroundEjectHandButton;

  @NonNull
  public final LinearLayout permissionBackgroundEjectSettingGroup;

  /**
   * Battery has auto and hand buttons, a details view and a setting group. Unlike notification and
   * float show, it has no check or expand view field, so code treating every permission row alike
   * must allow for that.
   */
  @NonNull
  public final TextView permissionBatteryAutoButton;

  @NonNull
  public final ImageView permissionBatteryDetailsView;

  @NonNull
  public final TextView permissionBatteryHandButton;

  @NonNull
  public final LinearLayout permissionBatterySettingGroup;

  /**
   * The float show row has both an AutoBig and an Auto button, each with its own id, and both must
   * be present in the layout for bind to succeed.
   */
  @NonNull
  public final TextView permissionFloatShowAutoBigButton;

  @NonNull
  public final TextView permissionFloatShowAutoButton;

  @NonNull
  public final ImageView permissionFloatShowCheckView;

  @NonNull
  public final LinearLayout permissionFloatShowDetailsGroup;

  @NonNull
  public final ImageView permissionFloatShowExpandView;

  @NonNull
  public final LinearLayout permissionFloatShowGroup;

  @NonNull
  public final TextView permissionFloatShowHandButton;

  @NonNull
  public final LinearLayout permissionFloatShowTitleView;

  @NonNull
  public final ImageView permissionLockAppDetailsView;

  /**
   * Lock app has only a hand button and a details view, with no auto button or check view. Any
   * code pairing auto and hand buttons per permission must special-case it.
   */
  @NonNull
  public final TextView permissionLockAppHandButton;

  @NonNull
  public final TextView permissionNotificationAutoBigButton;

  @NonNull
  public final TextView permissionNotificationAutoButton;

  @NonNull
  public final ImageView permissionNotificationCheckView;

  @NonNull
  public final LinearLayout permissionNotificationDetailsGroup;

  @NonNull
  public final ImageView permissionNotificationExpandView;

  @NonNull
  public final LinearLayout permissionNotificationGroup;

  @NonNull
  public final TextView permissionNotificationHandButton;

  @NonNull
  public final LinearLayout permissionNotificationTitleView;

  /**
   * scroll_view is found as a descendant of the root, not as the root itself. The root is cast to
   * LinearLayout, so the ScrollView sits somewhere inside it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument. Its parameters follow the field order and the order of bind's constructor call.
   * Adding or removing a view means editing the field list, this parameter list, the assignments
   * and that call in step.
   */
  private ActivityHuaweiPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilitySettingChooseBigView,
      @NonNull TextView accessibilitySettingChooseView,
      @NonNull LinearLayout accessibilitySettingsGroup, @NonNull ImageView backView,
      @NonNull LinearLayout backgroundEjectSettingsGroup,
      @NonNull LinearLayout backgroundEjectSettingsTitleView, @NonNull TextView guideTipsView,
      @NonNull LinearLayout lockAppSettingsGroup, @NonNull LinearLayout lockAppSettingsTitleView,
      @NonNull TextView messageView, @NonNull LinearLayout otherSettingsGroup,
      @NonNull TextView otherSettingsTipsView, @NonNull LinearLayout otherSettingsTitleView,
      @NonNull ImageView permissionAccessibilityCheckView,
      @NonNull LinearLayout permissionAccessibilityDetailsGroup,
      @NonNull ImageView permissionAccessibilityExpandView,
      @NonNull TextView permissionAccessibilityTitleView,
      @NonNull TextView permissionBackgroundEjectAutoButton,
      @NonNull ImageView permissionBackgroundEjectCheckView,
      @NonNull ImageView permissionBackgroundEjectDetailsView,
      @NonNull TextView permissionBackgroundEjectHandButton,
      @NonNull LinearLayout permissionBackgroundEjectSettingGroup,
      @NonNull TextView permissionBatteryAutoButton,
      @NonNull ImageView permissionBatteryDetailsView,
      @NonNull TextView permissionBatteryHandButton,
      @NonNull LinearLayout permissionBatterySettingGroup,
      @NonNull TextView permissionFloatShowAutoBigButton,
      @NonNull TextView permissionFloatShowAutoButton,
      @NonNull ImageView permissionFloatShowCheckView,
      @NonNull LinearLayout permissionFloatShowDetailsGroup,
      @NonNull ImageView permissionFloatShowExpandView,
      @NonNull LinearLayout permissionFloatShowGroup,
      @NonNull TextView permissionFloatShowHandButton,
      @NonNull LinearLayout permissionFloatShowTitleView,
      @NonNull ImageView permissionLockAppDetailsView, @NonNull TextView permissionLockAppHandButton,
      @NonNull TextView permissionNotificationAutoBigButton,
      @NonNull TextView permissionNotificationAutoButton,
      @NonNull ImageView permissionNotificationCheckView,
      @NonNull LinearLayout permissionNotificationDetailsGroup,
      @NonNull ImageView permissionNotificationExpandView,
      @NonNull LinearLayout permissionNotificationGroup,
      @NonNull TextView permissionNotificationHandButton,
      @NonNull LinearLayout permissionNotificationTitleView, @NonNull ScrollView scrollView,
      @NonNull TextView titleView) {
    // These are plain assignments with no checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.accessibilitySettingChooseBigView = accessibilitySettingChooseBigView;
    this.accessibilitySettingChooseView = accessibilitySettingChooseView;
    this.accessibilitySettingsGroup = accessibilitySettingsGroup;
    this.backView = backView;
    this.backgroundEjectSettingsGroup = backgroundEjectSettingsGroup;
    this.backgroundEjectSettingsTitleView = backgroundEjectSettingsTitleView;
    this.guideTipsView = guideTipsView;
    this.lockAppSettingsGroup = lockAppSettingsGroup;
    this.lockAppSettingsTitleView = lockAppSettingsTitleView;
    this.messageView = messageView;
    this.otherSettingsGroup = otherSettingsGroup;
    this.otherSettingsTipsView = otherSettingsTipsView;
    this.otherSettingsTitleView = otherSettingsTitleView;
    this.permissionAccessibilityCheckView = permissionAccessibilityCheckView;
    this.permissionAccessibilityDetailsGroup = permissionAccessibilityDetailsGroup;
    this.permissionAccessibilityExpandView = permissionAccessibilityExpandView;
    this.permissionAccessibilityTitleView = permissionAccessibilityTitleView;
    this.permissionBackgroundEjectAutoButton = permissionBackgroundEjectAutoButton;
    this.permissionBackgroundEjectCheckView = permissionBackgroundEjectCheckView;
    this.permissionBackgroundEjectDetailsView = permissionBackgroundEjectDetailsView;
    this.permissionBackgroundEjectHandButton = permissionBackgroundEjectHandButton;
    this.permissionBackgroundEjectSettingGroup = permissionBackgroundEjectSettingGroup;
    this.permissionBatteryAutoButton = permissionBatteryAutoButton;
    this.permissionBatteryDetailsView = permissionBatteryDetailsView;
    this.permissionBatteryHandButton = permissionBatteryHandButton;
    this.permissionBatterySettingGroup = permissionBatterySettingGroup;
    this.permissionFloatShowAutoBigButton = permissionFloatShowAutoBigButton;
    this.permissionFloatShowAutoButton = permissionFloatShowAutoButton;
    this.permissionFloatShowCheckView = permissionFloatShowCheckView;
    this.permissionFloatShowDetailsGroup = permissionFloatShowDetailsGroup;
    this.permissionFloatShowExpandView = permissionFloatShowExpandView;
    this.permissionFloatShowGroup = permissionFloatShowGroup;
    this.permissionFloatShowHandButton = permissionFloatShowHandButton;
    this.permissionFloatShowTitleView = permissionFloatShowTitleView;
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
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  /**
   * Meets the ViewBinding contract with a narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for use without a parent. It delegates with parent null and attachToParent false, so
   * the inflater has no parent to build LayoutParams from, and the root's own layout attributes
   * are not applied.
   */
  @NonNull
  public static ActivityHuaweiPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true, a null parent
   * reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ActivityHuaweiPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the new layout root rather
    // than parent. A non-null parent still supplies LayoutParams generated from the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.activity_huawei_permission, parent, false);
    // Adding the view here, instead of letting the inflater attach it, keeps root pointing at the
    // inflated LinearLayout that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a child view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that contains the expected ids, not only one produced by inflate. The
   * lookups run in the fixed order below and stop at the first miss, so only one missing id is
   * reported even when several are absent.
   */
  @NonNull
  public static ActivityHuaweiPermissionBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that, if the lookup fails and the code breaks out, id
      // still holds the id of the view that was not found.
      id = R.id.accessibility_setting_choose_big_view;
      // findChildViewById searches the root's descendants for the id. Its generic result is cast
      // to the declared local type, so a view with this id but a different class throws
      // ClassCastException instead of breaking out.
      TextView accessibilitySettingChooseBigView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySettingChooseBigView == null) {
        // The break leaves the labeled block, skips the constructor call and falls through to the
        // exception after the block. Every later check in the block repeats this pattern.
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

      // Worked case: if every view checked before back_view is present but back_view is not, the
      // first three lookups succeed and id becomes R.id.back_view. The lookup then returns null,
      // the break fires, and the exception message ends with back_view's resource name.
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.background_eject_settings_group;
      LinearLayout backgroundEjectSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEjectSettingsGroup == null) {
        break missingId;
      }

      id = R.id.background_eject_settings_title_view;
      LinearLayout backgroundEjectSettingsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEjectSettingsTitleView == null) {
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

      id = R.id.other_settings_title_view;
      LinearLayout otherSettingsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsTitleView == null) {
        break missingId;
      }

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

      id = R.id.permission_background_eject_auto_button;
      TextView permissionBackgroundEjectAutoButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionBackgroundEjectAutoButton == null) {
        break missingId;
      }

      id = R.id.permission_background_eject_check_view;
      ImageView permissionBackgroundEjectCheckView = ViewBindings.findChildViewById(rootView, id);
      if (permissionBackgroundEjectCheckView == null) {
        break missingId;
      }

      id = R.id.permission_background_eject_details_view;
      ImageView permissionBackgroundEjectDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (permissionBackgroundEjectDetailsView == null) {
        break missingId;
      }

      id = R.id.permission_background_eject_hand_button;
      TextView permissionBackgroundEjectHandButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionBackgroundEjectHandButton == null) {
        break missingId;
      }

      id = R.id.permission_background_eject_setting_group;
      LinearLayout permissionBackgroundEjectSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionBackgroundEjectSettingGroup == null) {
        break missingId;
      }

      id = R.id.permission_battery_auto_button;
      TextView permissionBatteryAutoButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionBatteryAutoButton == null) {
        break missingId;
      }

      id = R.id.permission_battery_details_view;
      ImageView permissionBatteryDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (permissionBatteryDetailsView == null) {
        break missingId;
      }

      id = R.id.permission_battery_hand_button;
      TextView permissionBatteryHandButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionBatteryHandButton == null) {
        break missingId;
      }

      id = R.id.permission_battery_setting_group;
      LinearLayout permissionBatterySettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionBatterySettingGroup == null) {
        break missingId;
      }

      id = R.id.permission_float_show_auto_big_button;
      TextView permissionFloatShowAutoBigButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatShowAutoBigButton == null) {
        break missingId;
      }

      id = R.id.permission_float_show_auto_button;
      TextView permissionFloatShowAutoButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatShowAutoButton == null) {
        break missingId;
      }

      id = R.id.permission_float_show_check_view;
      ImageView permissionFloatShowCheckView = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatShowCheckView == null) {
        break missingId;
      }

      id = R.id.permission_float_show_details_group;
      LinearLayout permissionFloatShowDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatShowDetailsGroup == null) {
        break missingId;
      }

      id = R.id.permission_float_show_expand_view;
      ImageView permissionFloatShowExpandView = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatShowExpandView == null) {
        break missingId;
      }

      id = R.id.permission_float_show_group;
      LinearLayout permissionFloatShowGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatShowGroup == null) {
        break missingId;
      }

      id = R.id.permission_float_show_hand_button;
      TextView permissionFloatShowHandButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatShowHandButton == null) {
        break missingId;
      }

      id = R.id.permission_float_show_title_view;
      LinearLayout permissionFloatShowTitleView = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatShowTitleView == null) {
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
      LinearLayout permissionNotificationTitleView = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationTitleView == null) {
        break missingId;
      }

      // The ScrollView is required like every other entry; bind treats containers and leaf views
      // the same way.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 46 views were found.
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found. Arguments must match the constructor's parameter order exactly. Many
      // neighbours share a type, so swapping two of them would still compile and silently wire the
      // wrong view to a field.
      return new ActivityHuaweiPermissionBinding((LinearLayout) rootView,
          accessibilitySettingChooseBigView, accessibilitySettingChooseView,
          accessibilitySettingsGroup, backView, backgroundEjectSettingsGroup,
          backgroundEjectSettingsTitleView, guideTipsView, lockAppSettingsGroup,
          lockAppSettingsTitleView, messageView, otherSettingsGroup, otherSettingsTipsView,
          otherSettingsTitleView, permissionAccessibilityCheckView,
          permissionAccessibilityDetailsGroup, permissionAccessibilityExpandView,
          permissionAccessibilityTitleView, permissionBackgroundEjectAutoButton,
          permissionBackgroundEjectCheckView, permissionBackgroundEjectDetailsView,
          permissionBackgroundEjectHandButton, permissionBackgroundEjectSettingGroup,
          permissionBatteryAutoButton, permissionBatteryDetailsView, permissionBatteryHandButton,
          permissionBatterySettingGroup, permissionFloatShowAutoBigButton,
          permissionFloatShowAutoButton, permissionFloatShowCheckView,
          permissionFloatShowDetailsGroup, permissionFloatShowExpandView, permissionFloatShowGroup,
          permissionFloatShowHandButton, permissionFloatShowTitleView, permissionLockAppDetailsView,
          permissionLockAppHandButton, permissionNotificationAutoBigButton,
          permissionNotificationAutoButton, permissionNotificationCheckView,
          permissionNotificationDetailsGroup, permissionNotificationExpandView,
          permissionNotificationGroup, permissionNotificationHandButton,
          permissionNotificationTitleView, scrollView, titleView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form for the message. This local String reuses the label's name, which
    // Java allows because labels live in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers are not forced to catch it. concat
    // never receives null here, because getResourceName either returns a name or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
