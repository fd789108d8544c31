/*
 * Wraps one inflated permission-screen layout and keeps typed references to its 43 child views
 * plus the root LinearLayout, so callers read fields instead of repeating id lookups. Both inflate
 * overloads lead to bind, which resolves every view in a fixed order. It builds the object only
 * when all of them are present; otherwise it throws with the name of the first absent id.
 * Instances hold no other state. Each field is assigned once in the private constructor, and only
 * bind calls it, so any existing binding has every field set.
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

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * Final, and constructed only through bind, so the set of views it exposes is fixed by the field
 * list below and by the lookups in bind. Adding a view to the layout means adding a field, a
 * constructor parameter, an assignment and a lookup, each in the matching position.
 */
public final class ActivityVivoPermissionBinding {
  /**
   * Private and reached only through getRoot. bind stores here the view it was given after casting
   * it to LinearLayout, so the layout's root must be that class or bind fails before construction.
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
  public final LinearLayout backgroundRunSettingsGroup;

  @NonNull
  public final LinearLayout backgroundRunTitleView;

  @NonNull
  public final LinearLayout floatShowSettingsGroup;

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

  @NonNull
  public final ImageView permissionAccessibilityCheckView;

  @NonNull
  public final LinearLayout permissionAccessibilityDetailsGroup;

  @NonNull
  public final ImageView permissionAccessibilityExpandView;

  @NonNull
  public final TextView permissionAccessibilityTitleView;

  @NonNull
  public final ImageView permissionBackgroundRunCheckView;

  @NonNull
  public final ImageView permissionBackgroundRunDetailsView;

  @NonNull
  public final TextView permissionBackgroundRunHandButton;

  @NonNull
  public final LinearLayout permissionBackgroundRunSettingGroup;

  @NonNull
  public final ImageView permissionFloatShowCheckView;

  @NonNull
  public final TextView permissionFloatShowChooseBigView;

  @NonNull
  public final TextView permissionFloatShowChooseView;

  @NonNull
  public final LinearLayout permissionFloatShowDetailsGroup;

  @NonNull
  public final ImageView permissionFloatShowExpandView;

  @NonNull
  public final TextView permissionFloatShowTitleView;

  @NonNull
  public final ImageView permissionLockAppDetailsView;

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
  public final TextView permissionNotificationTitleView;

  @NonNull
  public final ImageView permissionOtherCheckView;

  @NonNull
  public final ImageView permissionOtherDetailsView;

  @NonNull
  public final TextView permissionOtherHandButton;

  /**
   * Found like the others by searching beneath the root, so it may sit at any depth under it. The
   * root itself, being the LinearLayout, is never matched by a lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so the only path to an instance runs through bind. Parameters arrive in the same
   * order as the fields. A positional swap between two arguments of the same type would compile
   * silently, so edits here must keep bind's call in step.
   */
  private ActivityVivoPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilitySettingChooseBigView,
      @NonNull TextView accessibilitySettingChooseView,
      @NonNull LinearLayout accessibilitySettingsGroup, @NonNull ImageView backView,
      @NonNull LinearLayout backgroundRunSettingsGroup,
      @NonNull LinearLayout backgroundRunTitleView, @NonNull LinearLayout floatShowSettingsGroup,
      @NonNull TextView guideTipsView, @NonNull LinearLayout lockAppSettingsGroup,
      @NonNull LinearLayout lockAppSettingsTitleView, @NonNull TextView messageView,
      @NonNull LinearLayout otherSettingsGroup, @NonNull TextView otherSettingsTipsView,
      @NonNull LinearLayout otherSettingsTitleView,
      @NonNull ImageView permissionAccessibilityCheckView,
      @NonNull LinearLayout permissionAccessibilityDetailsGroup,
      @NonNull ImageView permissionAccessibilityExpandView,
      @NonNull TextView permissionAccessibilityTitleView,
      @NonNull ImageView permissionBackgroundRunCheckView,
      @NonNull ImageView permissionBackgroundRunDetailsView,
      @NonNull TextView permissionBackgroundRunHandButton,
      @NonNull LinearLayout permissionBackgroundRunSettingGroup,
      @NonNull ImageView permissionFloatShowCheckView,
      @NonNull TextView permissionFloatShowChooseBigView,
      @NonNull TextView permissionFloatShowChooseView,
      @NonNull LinearLayout permissionFloatShowDetailsGroup,
      @NonNull ImageView permissionFloatShowExpandView,
      @NonNull TextView permissionFloatShowTitleView,
      @NonNull ImageView permissionLockAppDetailsView,
      @NonNull TextView permissionLockAppHandButton,
      @NonNull TextView permissionNotificationAutoBigButton,
      @NonNull TextView permissionNotificationAutoButton,
      @NonNull ImageView permissionNotificationCheckView,
      @NonNull LinearLayout permissionNotificationDetailsGroup,
      @NonNull ImageView permissionNotificationExpandView,
      @NonNull LinearLayout permissionNotificationGroup,
      @NonNull TextView permissionNotificationHandButton,
      @NonNull TextView permissionNotificationTitleView,
      @NonNull ImageView permissionOtherCheckView, @NonNull ImageView permissionOtherDetailsView,
      @NonNull TextView permissionOtherHandButton, @NonNull ScrollView scrollView,
      @NonNull TextView titleView) {
    // Assignments only copy references. The views stay part of the inflated hierarchy, and nothing
    // here detaches or modifies them.
    this.rootView = rootView;
    this.accessibilitySettingChooseBigView = accessibilitySettingChooseBigView;
    this.accessibilitySettingChooseView = accessibilitySettingChooseView;
    this.accessibilitySettingsGroup = accessibilitySettingsGroup;
    this.backView = backView;
    this.backgroundRunSettingsGroup = backgroundRunSettingsGroup;
    this.backgroundRunTitleView = backgroundRunTitleView;
    this.floatShowSettingsGroup = floatShowSettingsGroup;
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
    this.permissionBackgroundRunCheckView = permissionBackgroundRunCheckView;
    this.permissionBackgroundRunDetailsView = permissionBackgroundRunDetailsView;
    this.permissionBackgroundRunHandButton = permissionBackgroundRunHandButton;
    this.permissionBackgroundRunSettingGroup = permissionBackgroundRunSettingGroup;
    this.permissionFloatShowCheckView = permissionFloatShowCheckView;
    this.permissionFloatShowChooseBigView = permissionFloatShowChooseBigView;
    this.permissionFloatShowChooseView = permissionFloatShowChooseView;
    this.permissionFloatShowDetailsGroup = permissionFloatShowDetailsGroup;
    this.permissionFloatShowExpandView = permissionFloatShowExpandView;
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
    this.permissionOtherCheckView = permissionOtherCheckView;
    this.permissionOtherDetailsView = permissionOtherDetailsView;
    this.permissionOtherHandButton = permissionOtherHandButton;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to bind, so repeated calls yield one view
    // instance, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static ActivityVivoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without a parent. Its root gets no
    // layout params from any container and nothing is attached; the caller must add or set the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVivoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so LayoutInflater returns the
    // layout's own root rather than parent. A non-null parent still supplies layout params for
    // that root. Attaching is then done by hand below, which keeps root pointing at the view bind
    // expects.
    View root = inflater.inflate(R.layout.activity_vivo_permission, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. With a null parent this call
      // throws before bind runs, so nothing is returned.
      parent.addView(root);
    }
    // Runs after any attach, so a bind failure still leaves the new view added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVivoPermissionBinding bind(@NonNull View rootView) {
    // Every view is required; the id of the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error path
    // below. Code after the block can only be reached through a break, and id then holds the last
    // id tried, which is the missing one.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if several ids are absent
      // only the earliest in this list is reported. If rootView is not a ViewGroup, ViewBindings
      // finds nothing at all and the error names this first id.
      id = R.id.accessibility_setting_choose_big_view;
      // The result type is inferred from the variable. If the view with this id exists but is not
      // a TextView, the implicit cast here throws ClassCastException, not the NullPointerException
      // below.
      TextView accessibilitySettingChooseBigView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySettingChooseBigView == null) {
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

      id = R.id.back_view;
      // ViewBindings checks each direct child of rootView in turn and searches beneath it, so when
      // an id appears more than once, the match under the earliest child is taken.
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.background_run_settings_group;
      LinearLayout backgroundRunSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRunSettingsGroup == null) {
        break missingId;
      }

      id = R.id.background_run_title_view;
      LinearLayout backgroundRunTitleView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRunTitleView == null) {
        break missingId;
      }

      id = R.id.float_show_settings_group;
      LinearLayout floatShowSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (floatShowSettingsGroup == null) {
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

      id = R.id.permission_background_run_check_view;
      ImageView permissionBackgroundRunCheckView = ViewBindings.findChildViewById(rootView, id);
      if (permissionBackgroundRunCheckView == null) {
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

      // Worked case: if only this id were missing, the 21 lookups before it succeed. The break
      // then leaves id equal to R.id.permission_background_run_setting_group, and that entry's
      // resource name ends the exception message.
      id = R.id.permission_background_run_setting_group;
      LinearLayout permissionBackgroundRunSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionBackgroundRunSettingGroup == null) {
        break missingId;
      }

      id = R.id.permission_float_show_check_view;
      ImageView permissionFloatShowCheckView = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatShowCheckView == null) {
        break missingId;
      }

      id = R.id.permission_float_show_choose_big_view;
      TextView permissionFloatShowChooseBigView = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatShowChooseBigView == null) {
        break missingId;
      }

      id = R.id.permission_float_show_choose_view;
      TextView permissionFloatShowChooseView = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatShowChooseView == null) {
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

      id = R.id.permission_float_show_title_view;
      TextView permissionFloatShowTitleView = ViewBindings.findChildViewById(rootView, id);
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

      // Each lookup repeats the same three steps: record the id, look it up, break on null.
      // Setting id before the call is what lets the error path name the view; moving the
      // assignment after the check would report the previous id.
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

      // Groups are looked up and returned as references only; bind does not change the visibility
      // or children of any view it finds.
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
      ImageView permissionOtherDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (permissionOtherDetailsView == null) {
        break missingId;
      }

      id = R.id.permission_other_hand_button;
      TextView permissionOtherHandButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionOtherHandButton == null) {
        break missingId;
      }

      // A ScrollView is checked just like the text views and layouts. No lookup depends on
      // another's result, so reordering lookups changes only which id is reported first when
      // several are absent.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Last lookup. When it succeeds, every local above is non-null and control falls to the
      // return, never reaching the error path.
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to LinearLayout is not checked in advance, so a root of any other class throws
      // ClassCastException here, after all 43 lookups have passed. Arguments must follow the
      // constructor's parameter order exactly.
      return new ActivityVivoPermissionBinding((LinearLayout) rootView,
          accessibilitySettingChooseBigView, accessibilitySettingChooseView,
          accessibilitySettingsGroup, backView, backgroundRunSettingsGroup,
          backgroundRunTitleView, floatShowSettingsGroup, guideTipsView, lockAppSettingsGroup,
          lockAppSettingsTitleView, messageView, otherSettingsGroup, otherSettingsTipsView,
          otherSettingsTitleView, permissionAccessibilityCheckView,
          permissionAccessibilityDetailsGroup, permissionAccessibilityExpandView,
          permissionAccessibilityTitleView, permissionBackgroundRunCheckView,
          permissionBackgroundRunDetailsView, permissionBackgroundRunHandButton,
          permissionBackgroundRunSettingGroup, permissionFloatShowCheckView,
          permissionFloatShowChooseBigView, permissionFloatShowChooseView,
          permissionFloatShowDetailsGroup, permissionFloatShowExpandView,
          permissionFloatShowTitleView, permissionLockAppDetailsView, permissionLockAppHandButton,
          permissionNotificationAutoBigButton, permissionNotificationAutoButton,
          permissionNotificationCheckView, permissionNotificationDetailsGroup,
          permissionNotificationExpandView, permissionNotificationGroup,
          permissionNotificationHandButton, permissionNotificationTitleView,
          permissionOtherCheckView, permissionOtherDetailsView, permissionOtherHandButton,
          scrollView, titleView);
    }
    // getResourceName gives the full package:type/entry form, so the message reads as the id's
    // resource name, for example one ending in id/back_view, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the name appended by concat. Callers handling binding
    // failures must catch that type, since no checked exception is declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
