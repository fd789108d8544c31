/*
 * Binds the views of the activity_oppo_permission layout to typed fields, so callers reach them
 * without separate lookups. Callers get an instance through one of the two inflate methods, which
 * inflate the layout and hand its root to bind. They can also call bind directly on a root that is
 * already inflated. bind looks up every required id in a fixed order and either builds the
 * instance with all of them or throws, naming the first id it could not find. After construction
 * the object only holds references, and getRoot and getRootLayout return the same root
 * LinearLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so every instance comes from bind, which passes only non-null views;
 * code holding an instance can use any field without a null check.
 */
public final class ActivityOppoPermissionBinding {
  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so a layout whose root is another
   * view type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessibilitySettingChooseBigView;

  @NonNull
  public final TextView accessibilitySettingChooseView;

  @NonNull
  public final LinearLayout autoStartSettingsGroup;

  /**
   * Typed as a LinearLayout despite its name, so TextView methods such as setText are not
   * available on it; the same holds for the other title views typed LinearLayout.
   */
  @NonNull
  public final LinearLayout autoStartSettingsTitleView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout backgroundRunSettingsGroup;

  @NonNull
  public final LinearLayout backgroundRunSettingsTitleView;

  @NonNull
  public final TextView guideTipsView;

  @NonNull
  public final LinearLayout lockAppSettingsGroup;

  @NonNull
  public final LinearLayout lockAppSettingsTitleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView otherSettingsTipsView;

  /**
   * Typed as ImageView, so showing a state here means setting its image or visibility from the
   * calling code; this class sets nothing on it.
   */
  @NonNull
  public final ImageView permissionAccessibilityCheckView;

  @NonNull
  public final LinearLayout permissionAccessibilityDetailsGroup;

  /**
   * The expand ImageView and details LinearLayout come in pairs for the accessibility, float show
   * and notification sections; this class only holds them, and any expanding or collapsing is done
   * by code that uses these fields.
   */
  @NonNull
  public final ImageView permissionAccessibilityExpandView;

  @NonNull
  public final LinearLayout permissionAccessibilityGroup;

  @NonNull
  public final TextView permissionAccessibilityTitleView;

  /**
   * The auto and hand buttons are TextViews, not Button instances, so click handling depends on
   * the listener the caller sets on them.
   */
  @NonNull
  public final TextView permissionAutoStartAutoButton;

  @NonNull
  public final ImageView permissionAutoStartDetailsView;

  @NonNull
  public final TextView permissionAutoStartHandButton;

  /**
   * Held as a LinearLayout, so callers can show, hide or add children to the whole setting group
   * as one container.
   */
  @NonNull
  public final LinearLayout permissionAutoStartSettingGroup;

  @NonNull
  public final TextView permissionBackgroundRunAutoButton;

  @NonNull
  public final ImageView permissionBackgroundRunDetailsView;

  @NonNull
  public final TextView permissionBackgroundRunHandButton;

  @NonNull
  public final LinearLayout permissionBackgroundRunSettingGroup;

  /**
   * The big and normal float-show auto buttons are separate views with separate ids, looked up
   * independently in bind, so a change made on one does not reach the other.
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
   * Last field in declaration order and also the last id bind checks, so it is reported as missing
   * only when every other view was found.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Takes the root and then every view in the same order bind passes them; many neighbouring
   * parameters share a type, so swapping two arguments of the same type compiles and silently
   * binds the wrong views.
   */
  private ActivityOppoPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilitySettingChooseBigView,
      @NonNull TextView accessibilitySettingChooseView,
      @NonNull LinearLayout autoStartSettingsGroup,
      @NonNull LinearLayout autoStartSettingsTitleView, @NonNull ImageView backView,
      @NonNull LinearLayout backgroundRunSettingsGroup,
      @NonNull LinearLayout backgroundRunSettingsTitleView, @NonNull TextView guideTipsView,
      @NonNull LinearLayout lockAppSettingsGroup, @NonNull LinearLayout lockAppSettingsTitleView,
      @NonNull TextView messageView, @NonNull TextView otherSettingsTipsView,
      @NonNull ImageView permissionAccessibilityCheckView,
      @NonNull LinearLayout permissionAccessibilityDetailsGroup,
      @NonNull ImageView permissionAccessibilityExpandView,
      @NonNull LinearLayout permissionAccessibilityGroup,
      @NonNull TextView permissionAccessibilityTitleView,
      @NonNull TextView permissionAutoStartAutoButton,
      @NonNull ImageView permissionAutoStartDetailsView,
      @NonNull TextView permissionAutoStartHandButton,
      @NonNull LinearLayout permissionAutoStartSettingGroup,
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
      @NonNull TextView permissionNotificationTitleView, @NonNull TextView titleView) {
    // Only stores references; nothing here looks up, checks or changes a view.
    this.rootView = rootView;
    this.accessibilitySettingChooseBigView = accessibilitySettingChooseBigView;
    this.accessibilitySettingChooseView = accessibilitySettingChooseView;
    this.autoStartSettingsGroup = autoStartSettingsGroup;
    this.autoStartSettingsTitleView = autoStartSettingsTitleView;
    this.backView = backView;
    this.backgroundRunSettingsGroup = backgroundRunSettingsGroup;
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
    this.permissionAutoStartAutoButton = permissionAutoStartAutoButton;
    this.permissionAutoStartDetailsView = permissionAutoStartDetailsView;
    this.permissionAutoStartHandButton = permissionAutoStartHandButton;
    this.permissionAutoStartSettingGroup = permissionAutoStartSettingGroup;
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
    this.titleView = titleView;
  }

  /**
   * Returns the same object as getRootLayout, widened to View for code that needs only a View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Gives the root with its LinearLayout type kept, for callers that need LinearLayout methods
   * without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent LayoutInflater creates no layout
   * params for the root, so the root's layout_ attributes from the XML are not turned into params.
   */
  @NonNull
  public static ActivityOppoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; when attachToParent is true,
   * parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static ActivityOppoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself
    // rather than parent; parent still lets the inflater create layout params for the root.
    View root = inflater.inflate(R.layout.activity_oppo_permission, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the root carries the params produced above when it joins
      // parent.
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * Checks each required id under rootView in a fixed order and builds the binding only when all
   * are found; otherwise it throws at the first missing one, so later missing ids are not reported
   * in the same message.
   */
  @NonNull
  public static ActivityOppoPermissionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each break leaves this block and skips the constructor call, landing on the error path
    // below; the label and the later String variable share a name but live in separate Java
    // namespaces.
    missingId: {
      // Each step assigns id before its lookup, which is what lets the error path name the right
      // id; a lookup placed above its own id assignment would report the previous id instead.
      id = R.id.accessibility_setting_choose_big_view;
      TextView accessibilitySettingChooseBigView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySettingChooseBigView == null) {
        break missingId;
      }

      id = R.id.accessibility_setting_choose_view;
      TextView accessibilitySettingChooseView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySettingChooseView == null) {
        break missingId;
      }

      // Layout containers are checked the same way as leaf views, so a missing LinearLayout id
      // stops binding just as a missing TextView does.
      id = R.id.auto_start_settings_group;
      LinearLayout autoStartSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoStartSettingsGroup == null) {
        break missingId;
      }

      id = R.id.auto_start_settings_title_view;
      LinearLayout autoStartSettingsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (autoStartSettingsTitleView == null) {
        break missingId;
      }

      // Example: if the layout has no back_view, the first four lookups succeed and this one
      // returns null. id still equals R.id.back_view, and the exception message ends with the full
      // resource name of back_view.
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

      id = R.id.other_settings_tips_view;
      TextView otherSettingsTipsView = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsTipsView == null) {
        break missingId;
      }

      // findChildViewById is generic, and its result type comes from the variable, so a view that
      // has this id but a different class is not reported as missing; the assignment throws a
      // ClassCastException instead.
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

      // The lookup order follows the id names alphabetically, so this group is checked after its
      // check, details and expand views; the order says nothing about where the views sit in the
      // layout.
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

      id = R.id.permission_auto_start_auto_button;
      TextView permissionAutoStartAutoButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionAutoStartAutoButton == null) {
        break missingId;
      }

      id = R.id.permission_auto_start_details_view;
      ImageView permissionAutoStartDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (permissionAutoStartDetailsView == null) {
        break missingId;
      }

      id = R.id.permission_auto_start_hand_button;
      TextView permissionAutoStartHandButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionAutoStartHandButton == null) {
        break missingId;
      }

      id = R.id.permission_auto_start_setting_group;
      LinearLayout permissionAutoStartSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionAutoStartSettingGroup == null) {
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

      // The float-show and notification sections each have a big auto button as well as a normal
      // one, each under its own id, so both must exist in the layout.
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

      // The lock-app section is looked up as a details image and a hand button only, with no auto
      // button, unlike the auto-start and background-run sections.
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

      // Final check; reaching the return below means all 44 child lookups succeeded.
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after every child was found, so a wrong root type
      // shows up as a ClassCastException, not as a missing id.
      return new ActivityOppoPermissionBinding((LinearLayout) rootView,
          accessibilitySettingChooseBigView, accessibilitySettingChooseView,
          autoStartSettingsGroup, autoStartSettingsTitleView, backView,
          backgroundRunSettingsGroup, backgroundRunSettingsTitleView, guideTipsView,
          lockAppSettingsGroup, lockAppSettingsTitleView, messageView, otherSettingsTipsView,
          permissionAccessibilityCheckView, permissionAccessibilityDetailsGroup,
          permissionAccessibilityExpandView, permissionAccessibilityGroup,
          permissionAccessibilityTitleView, permissionAutoStartAutoButton,
          permissionAutoStartDetailsView, permissionAutoStartHandButton,
          permissionAutoStartSettingGroup, permissionBackgroundRunAutoButton,
          permissionBackgroundRunDetailsView, permissionBackgroundRunHandButton,
          permissionBackgroundRunSettingGroup, permissionFloatShowAutoBigButton,
          permissionFloatShowAutoButton, permissionFloatShowCheckView,
          permissionFloatShowDetailsGroup, permissionFloatShowExpandView,
          permissionFloatShowGroup, permissionFloatShowHandButton, permissionFloatShowTitleView,
          permissionLockAppDetailsView, permissionLockAppHandButton,
          permissionNotificationAutoBigButton, permissionNotificationAutoButton,
          permissionNotificationCheckView, permissionNotificationDetailsGroup,
          permissionNotificationExpandView, permissionNotificationGroup,
          permissionNotificationHandButton, permissionNotificationTitleView, titleView);
    }
    // getResourceName, called through the root's Resources, turns the numeric id into its full
    // resource name, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended, which tells the caller which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
