/*
 * Holds typed references to the views of the activity_permission layout, so callers reach them as
 * fields instead of repeated lookups. A caller either inflates the layout with one of the two
 * inflate methods, both of which end in bind, or passes an already inflated tree straight to bind.
 * bind looks up every child view by id in a fixed order and passes them all to the private
 * constructor, so a returned binding never holds a null field. If any id is absent, bind stops at
 * that id and throws rather than returning a partial binding.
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

public final class ActivityPermissionBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot. bind casts the view it
   * receives to LinearLayout, so a layout whose root is another type fails with a
   * ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two choose views are separate TextViews with their own ids. bind requires both, so
   * removing either from the layout makes bind throw even if no caller reads the field.
   */
  @NonNull
  public final TextView accessibilitySettingChooseBigView;

  @NonNull
  public final TextView accessibilitySettingChooseView;

  @NonNull
  public final ImageView backView;

  /**
   * This group and the title view below it are both typed LinearLayout, so the "title" is a
   * container rather than a TextView. Code that wants to change its text has to reach a child of
   * it, which this binding does not expose.
   */
  @NonNull
  public final LinearLayout backgroundRunSettingGroup;

  @NonNull
  public final LinearLayout backgroundRunSettingsTitleView;

  @NonNull
  public final TextView guideTipsView;

  /**
   * Same pairing as the background-run fields above: a settings group and a title, both
   * LinearLayout containers.
   */
  @NonNull
  public final LinearLayout lockAppSettingsGroup;

  @NonNull
  public final LinearLayout lockAppSettingsTitleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView otherSettingsTipsView;

  /**
   * Each accessibility field belongs to a set of five: a check image, a details container, an
   * expand image, an outer group and a title text. The float-show and notification fields below
   * repeat the same set. The binding only stores these views and links no behavior between them.
   */
  @NonNull
  public final ImageView permissionAccessibilityCheckView;

  @NonNull
  public final LinearLayout permissionAccessibilityDetailsGroup;

  @NonNull
  public final ImageView permissionAccessibilityExpandView;

  @NonNull
  public final LinearLayout permissionAccessibilityGroup;

  @NonNull
  public final TextView permissionAccessibilityTitleView;

  /**
   * The background-run set differs from the others: auto and hand buttons typed TextView, a
   * details ImageView and a setting container, but no check, expand or title view of its own.
   */
  @NonNull
  public final TextView permissionBackgroundRunAutoButton;

  @NonNull
  public final ImageView permissionBackgroundRunDetailsView;

  @NonNull
  public final TextView permissionBackgroundRunHandButton;

  @NonNull
  public final LinearLayout permissionBackgroundRunSettingGroup;

  /**
   * Float-show and, further down, notification each add a big auto button, a normal auto button
   * and a hand button to the five-part set. All of these buttons are TextViews, so click handling
   * is set on text views, not Button instances.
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
  public final TextView permissionFloatShowTitleView;

  /**
   * Lock-app has only a details image and a hand button, with no auto button and no check or
   * expand view.
   */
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

  /**
   * The scroll container is required like every other field; a layout variant without scroll_view
   * cannot be bound.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. Many parameters share a type, so a swapped pair in bind's return statement
   * would still compile but store the wrong view. Parameter order and argument order must be kept
   * identical when fields are added.
   */
  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilitySettingChooseBigView,
      @NonNull TextView accessibilitySettingChooseView, @NonNull ImageView backView,
      @NonNull LinearLayout backgroundRunSettingGroup,
      @NonNull LinearLayout backgroundRunSettingsTitleView, @NonNull TextView guideTipsView,
      @NonNull LinearLayout lockAppSettingsGroup,
      @NonNull LinearLayout lockAppSettingsTitleView, @NonNull TextView messageView,
      @NonNull TextView otherSettingsTipsView,
      @NonNull ImageView permissionAccessibilityCheckView,
      @NonNull LinearLayout permissionAccessibilityDetailsGroup,
      @NonNull ImageView permissionAccessibilityExpandView,
      @NonNull LinearLayout permissionAccessibilityGroup,
      @NonNull TextView permissionAccessibilityTitleView,
      @NonNull TextView permissionBackgroundRunAutoButton,
      @NonNull ImageView permissionBackgroundRunDetailsView,
      @NonNull TextView permissionBackgroundRunHandButton,
      @NonNull LinearLayout permissionBackgroundRunSettingGroup,
      @NonNull TextView permissionFloatShowAutoBigButton,
      @NonNull TextView permissionFloatShowAutoButton,
      @NonNull ImageView permissionFloatShowCheckView,
      @NonNull LinearLayout permissionFloatShowDetailsGroup,
      @NonNull ImageView permissionFloatShowExpandView,
      @NonNull LinearLayout permissionFloatShowGroup,
      @NonNull TextView permissionFloatShowHandButton,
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
      @NonNull TextView permissionNotificationTitleView, @NonNull ScrollView scrollView,
      @NonNull TextView titleView) {
    // Only assignments: no view is read, checked or modified here.
    this.rootView = rootView;
    this.accessibilitySettingChooseBigView = accessibilitySettingChooseBigView;
    this.accessibilitySettingChooseView = accessibilitySettingChooseView;
    this.backView = backView;
    this.backgroundRunSettingGroup = backgroundRunSettingGroup;
    this.backgroundRunSettingsTitleView = backgroundRunSettingsTitleView;
    this.guideTipsView = guideTipsView;
    this.lockAppSettingsGroup = lockAppSettingsGroup;
    this.lockAppSettingsTitleView = lockAppSettingsTitleView;
    this.messageView = messageView;
    this.otherSettingsTipsView = otherSettingsTipsView;
    this.permissionAccessibilityCheckView = permissionAccessibilityCheckView;
    this.permissionAccessibilityDetailsGroup = permissionAccessibilityDetailsGroup;
    this.permissionAccessibilityExpandView = permissionAccessibilityExpandView;
    this.permissionAccessibilityGroup = permissionAccessibilityGroup;
    this.permissionAccessibilityTitleView = permissionAccessibilityTitleView;
    this.permissionBackgroundRunAutoButton = permissionBackgroundRunAutoButton;
    this.permissionBackgroundRunDetailsView = permissionBackgroundRunDetailsView;
    this.permissionBackgroundRunHandButton = permissionBackgroundRunHandButton;
    this.permissionBackgroundRunSettingGroup = permissionBackgroundRunSettingGroup;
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
   * Returns the same view bind received. Apart from inflate with attachToParent true, the binding
   * never attaches this view anywhere, so the caller decides where it goes.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // stays false so that inflate returns the layout's own root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true a non-null parent is
    // required, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If an id is missing, the exception comes only after
    // the root already sits in the parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. It returns a binding only if every id is
   * found beneath rootView.
   */
  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Always holds the id most recently tried. After a break it therefore names the view that was
    // not found, and the error path below uses it for its message.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after the block and skips the
    // constructor. Only a run that gets through every check reaches the return. Because the
    // lookups run in the fixed order below, only the first missing id in that order is reported
    // when several are absent.
    missingId: {
      id = R.id.accessibility_setting_choose_big_view;
      // findChildViewById returns null when no view under the root has this id, and the check
      // below relies on that. If a view with the id exists but is not a TextView, the generic
      // assignment fails with a ClassCastException instead of the missing-id error.
      TextView accessibilitySettingChooseBigView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySettingChooseBigView == null) {
        break missingId;
      }

      id = R.id.accessibility_setting_choose_view;
      TextView accessibilitySettingChooseView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySettingChooseView == null) {
        break missingId;
      }

      // Worked case: if back_view is absent but the two choose views were found, id becomes
      // R.id.back_view here. The lookup returns null and the block is left. The exception then
      // names back_view, and none of the later ids is looked up.
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.background_run_setting_group;
      LinearLayout backgroundRunSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRunSettingGroup == null) {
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

      id = R.id.other_settings_tips_view;
      TextView otherSettingsTipsView = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsTipsView == null) {
        break missingId;
      }

      // The accessibility, background-run, float-show, lock-app and notification lookups that
      // follow all keep this pattern. Adding a view needs four matching edits: a field, a
      // constructor parameter, a lookup here, and an argument in the return at the same position
      // as its parameter.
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

      id = R.id.permission_accessibility_group;
      LinearLayout permissionAccessibilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionAccessibilityGroup == null) {
        break missingId;
      }

      id = R.id.permission_accessibility_title_view;
      TextView permissionAccessibilityTitleView = ViewBindings.findChildViewById(rootView, id);
      if (permissionAccessibilityTitleView == null) {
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

      id = R.id.permission_background_run_setting_group;
      LinearLayout permissionBackgroundRunSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionBackgroundRunSettingGroup == null) {
        break missingId;
      }

      // Reordering these lookups changes only which id is reported first when several are missing,
      // not the resulting binding.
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

      // The scroll container is checked like every other view, so a layout without it fails here
      // even if every permission view was found.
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

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // LinearLayout. The arguments follow the constructor's parameter order exactly.
      return new ActivityPermissionBinding((LinearLayout) rootView, accessibilitySettingChooseBigView,
          accessibilitySettingChooseView, backView, backgroundRunSettingGroup,
          backgroundRunSettingsTitleView, guideTipsView, lockAppSettingsGroup,
          lockAppSettingsTitleView, messageView, otherSettingsTipsView,
          permissionAccessibilityCheckView, permissionAccessibilityDetailsGroup,
          permissionAccessibilityExpandView, permissionAccessibilityGroup,
          permissionAccessibilityTitleView, permissionBackgroundRunAutoButton,
          permissionBackgroundRunDetailsView, permissionBackgroundRunHandButton,
          permissionBackgroundRunSettingGroup, permissionFloatShowAutoBigButton,
          permissionFloatShowAutoButton, permissionFloatShowCheckView,
          permissionFloatShowDetailsGroup, permissionFloatShowExpandView, permissionFloatShowGroup,
          permissionFloatShowHandButton, permissionFloatShowTitleView, permissionLockAppDetailsView,
          permissionLockAppHandButton, permissionNotificationAutoBigButton,
          permissionNotificationAutoButton, permissionNotificationCheckView,
          permissionNotificationDetailsGroup, permissionNotificationExpandView,
          permissionNotificationGroup, permissionNotificationHandButton,
          permissionNotificationTitleView, scrollView, titleView);
    }
    // getResourceName turns the numeric id into its full name in the package:type/entry form. The
    // message therefore names the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised here as a NullPointerException rather than returning a binding with a
    // null field, since every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
