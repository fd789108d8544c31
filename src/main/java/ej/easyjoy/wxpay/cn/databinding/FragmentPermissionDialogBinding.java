/*
 * Holds typed references to the views of the fragment_permission_dialog layout, whose root must be
 * a LinearLayout. Callers get an instance from inflate, which inflates that layout and passes its
 * root to bind, or by calling bind directly on a view that is already inflated. bind looks up each
 * child by resource id in a fixed order and builds the instance only when every lookup succeeds;
 * otherwise it throws and names the first view it could not find. After construction nothing
 * changes: every field is final and is set once in the private constructor, and getRoot hands back
 * the root view so it can be placed on screen.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

/**
 * Meets the ViewBinding contract by returning the inflated root from getRoot; the public fields
 * give direct access to the child views without repeated findViewById calls. Since the constructor
 * is private and only bind calls it, each instance reflects one complete, successful lookup over a
 * single root view.
 */
public final class FragmentPermissionDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields all hold the result of a lookup that bind has already checked against
   * null, so code that uses a binding built by bind can read them without a null check.
   */
  @NonNull
  public final ImageView accessibilitySettingChooseView;

  /**
   * Each field whose name ends in Group or SettingGroup is typed as a RelativeLayout, so layout
   * parameters or listeners set on one apply to that whole row container rather than to a single
   * icon.
   */
  @NonNull
  public final RelativeLayout accessibilitySettingGroup;

  @NonNull
  public final ImageView accessibilitySettingIcon;

  @NonNull
  public final ImageView accessibilitySettingWarnIcon;

  @NonNull
  public final ImageView autoStartChooseView;

  @NonNull
  public final ImageView autoStartIcon;

  @NonNull
  public final RelativeLayout autoStartSettingGroup;

  @NonNull
  public final ImageView backgroundEjectChooseView;

  @NonNull
  public final ImageView backgroundEjectIcon;

  @NonNull
  public final RelativeLayout backgroundEjectSettingGroup;

  @NonNull
  public final ImageView backgroundRunChooseView;

  @NonNull
  public final ImageView backgroundRunIcon;

  @NonNull
  public final RelativeLayout backgroundRunSettingGroup;

  /**
   * Typed as a FrameLayout, not a button, so click handling has to be attached to this container
   * directly.
   */
  @NonNull
  public final FrameLayout closeGuideView;

  /**
   * Typed as a LinearLayout container; confirmText below is the separate TextView inside it, so
   * changing the label goes through confirmText rather than through this field.
   */
  @NonNull
  public final LinearLayout confirmButton;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView createShortcutIcon;

  @NonNull
  public final ImageView floatWindowChooseView;

  @NonNull
  public final ImageView floatWindowIcon;

  @NonNull
  public final RelativeLayout floatWindowSettingGroup;

  @NonNull
  public final ImageView lockAppChooseView;

  @NonNull
  public final RelativeLayout lockAppGroup;

  @NonNull
  public final ImageView lockAppIcon;

  @NonNull
  public final ImageView lockScreenChooseView;

  /**
   * The fields with a trailing 1 (lockScreenChooseView1, lockScreenIcon1, lockScreenSettingGroup1)
   * are looked up under their own ids, separate from the unsuffixed ones, so the two sets are
   * different views.
   */
  @NonNull
  public final ImageView lockScreenChooseView1;

  @NonNull
  public final ImageView lockScreenIcon;

  @NonNull
  public final ImageView lockScreenIcon1;

  @NonNull
  public final RelativeLayout lockScreenSettingGroup;

  @NonNull
  public final RelativeLayout lockScreenSettingGroup1;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView networkChooseView;

  @NonNull
  public final RelativeLayout networkGroup;

  @NonNull
  public final ImageView networkIcon;

  @NonNull
  public final TextView networkTipsView;

  @NonNull
  public final ImageView notificationChooseView;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final RelativeLayout notificationSettingGroup;

  @NonNull
  public final RelativeLayout shortcutGroup;

  @NonNull
  public final ImageView taskManagerIcon;

  @NonNull
  public final RelativeLayout taskManagerSettingGroup;

  @NonNull
  public final TextView titleView;

  /**
   * Takes the root followed by every child in the same order that bind finds them; a new view
   * added to the layout needs a matching field, parameter, assignment and lookup, kept in that
   * same order, or the arguments will shift onto the wrong fields.
   */
  private FragmentPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accessibilitySettingChooseView,
      @NonNull RelativeLayout accessibilitySettingGroup,
      @NonNull ImageView accessibilitySettingIcon,
      @NonNull ImageView accessibilitySettingWarnIcon, @NonNull ImageView autoStartChooseView,
      @NonNull ImageView autoStartIcon, @NonNull RelativeLayout autoStartSettingGroup,
      @NonNull ImageView backgroundEjectChooseView, @NonNull ImageView backgroundEjectIcon,
      @NonNull RelativeLayout backgroundEjectSettingGroup,
      @NonNull ImageView backgroundRunChooseView, @NonNull ImageView backgroundRunIcon,
      @NonNull RelativeLayout backgroundRunSettingGroup, @NonNull FrameLayout closeGuideView,
      @NonNull LinearLayout confirmButton, @NonNull TextView confirmText,
      @NonNull ImageView createShortcutIcon, @NonNull ImageView floatWindowChooseView,
      @NonNull ImageView floatWindowIcon, @NonNull RelativeLayout floatWindowSettingGroup,
      @NonNull ImageView lockAppChooseView, @NonNull RelativeLayout lockAppGroup,
      @NonNull ImageView lockAppIcon, @NonNull ImageView lockScreenChooseView,
      @NonNull ImageView lockScreenChooseView1, @NonNull ImageView lockScreenIcon,
      @NonNull ImageView lockScreenIcon1, @NonNull RelativeLayout lockScreenSettingGroup,
      @NonNull RelativeLayout lockScreenSettingGroup1, @NonNull TextView messageView,
      @NonNull ImageView networkChooseView, @NonNull RelativeLayout networkGroup,
      @NonNull ImageView networkIcon, @NonNull TextView networkTipsView,
      @NonNull ImageView notificationChooseView, @NonNull ImageView notificationIcon,
      @NonNull RelativeLayout notificationSettingGroup, @NonNull RelativeLayout shortcutGroup,
      @NonNull ImageView taskManagerIcon, @NonNull RelativeLayout taskManagerSettingGroup,
      @NonNull TextView titleView) {
    // Plain field-by-field assignment with no checks; the non-null guarantee comes entirely from
    // bind having rejected any missing view before this constructor runs.
    this.rootView = rootView;
    this.accessibilitySettingChooseView = accessibilitySettingChooseView;
    this.accessibilitySettingGroup = accessibilitySettingGroup;
    this.accessibilitySettingIcon = accessibilitySettingIcon;
    this.accessibilitySettingWarnIcon = accessibilitySettingWarnIcon;
    this.autoStartChooseView = autoStartChooseView;
    this.autoStartIcon = autoStartIcon;
    this.autoStartSettingGroup = autoStartSettingGroup;
    this.backgroundEjectChooseView = backgroundEjectChooseView;
    this.backgroundEjectIcon = backgroundEjectIcon;
    this.backgroundEjectSettingGroup = backgroundEjectSettingGroup;
    this.backgroundRunChooseView = backgroundRunChooseView;
    this.backgroundRunIcon = backgroundRunIcon;
    this.backgroundRunSettingGroup = backgroundRunSettingGroup;
    this.closeGuideView = closeGuideView;
    this.confirmButton = confirmButton;
    this.confirmText = confirmText;
    this.createShortcutIcon = createShortcutIcon;
    this.floatWindowChooseView = floatWindowChooseView;
    this.floatWindowIcon = floatWindowIcon;
    this.floatWindowSettingGroup = floatWindowSettingGroup;
    this.lockAppChooseView = lockAppChooseView;
    this.lockAppGroup = lockAppGroup;
    this.lockAppIcon = lockAppIcon;
    this.lockScreenChooseView = lockScreenChooseView;
    this.lockScreenChooseView1 = lockScreenChooseView1;
    this.lockScreenIcon = lockScreenIcon;
    this.lockScreenIcon1 = lockScreenIcon1;
    this.lockScreenSettingGroup = lockScreenSettingGroup;
    this.lockScreenSettingGroup1 = lockScreenSettingGroup1;
    this.messageView = messageView;
    this.networkChooseView = networkChooseView;
    this.networkGroup = networkGroup;
    this.networkIcon = networkIcon;
    this.networkTipsView = networkTipsView;
    this.notificationChooseView = notificationChooseView;
    this.notificationIcon = notificationIcon;
    this.notificationSettingGroup = notificationSettingGroup;
    this.shortcutGroup = shortcutGroup;
    this.taskManagerIcon = taskManagerIcon;
    this.taskManagerSettingGroup = taskManagerSettingGroup;
    this.titleView = titleView;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant LinearLayout return, which is possible because
   * bind casts the root to LinearLayout before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same root view passed to bind, so attaching it elsewhere moves the whole dialog
    // hierarchy, including every child referenced by the fields.
    return rootView;
  }

  /**
   * Convenience overload for when there is no parent yet; the root comes back without
   * parent-derived layout parameters and is not attached anywhere.
   */
  @NonNull
  public static FragmentPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false is required here, because passing true with a null parent
    // would reach parent.addView in the other overload.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the method calls addView on it
   * directly.
   */
  @NonNull
  public static FragmentPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root instead
    // of the parent. A non-null parent is still passed so the root receives layout parameters that
    // fit that parent, and bind then gets the LinearLayout it expects.
    View root = inflater.inflate(R.layout.fragment_permission_dialog, parent, false);
    // Attaching by hand afterwards gives the same end state as letting the inflater attach, while
    // keeping the returned reference on the layout root rather than on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required child, bind throws here after the root has already been
    // added to parent when attachToParent was true, so the caller is left with an attached view
    // but no binding.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one produced by inflate; the
   * root itself must be a LinearLayout, or the cast before construction throws ClassCastException
   * after all lookups have passed.
   */
  @NonNull
  public static FragmentPermissionDialogBinding bind(@NonNull View rootView) {
    // Every view is required; the name of the first missing one goes into the exception.
    int id;
    // Holds the name of the view currently being looked up, so that after a break it still names
    // exactly the lookup that failed and nothing later.
    String name;
    // A labelled block stands in for a chain of nested ifs: every failed lookup breaks out of it,
    // skips the return at the end, and falls through to the throw below. Only the path on which
    // every lookup succeeds reaches the return.
    missingId: {
      // Some ids, such as this one, come from the R class of the ej.easyjoy.multicalculator.cn
      // package instead of the imported R, so the lookup succeeds only if the inflated layout uses
      // that id value for this view.
      id = ej.easyjoy.multicalculator.cn.R.id.ar;
      name = "accessibilitySettingChooseView";
      // findViewById searches rootView and all of its descendants and returns the first match, so
      // a duplicate id deeper in the tree could supply a different view than the one intended.
      ImageView accessibilitySettingChooseView = rootView.findViewById(id);
      if (accessibilitySettingChooseView == null) {
        break missingId;
      }

      // Each later step repeats the same pattern: set id and name first, then look up, then break
      // on null. Setting name before the lookup is what makes the exception message correct.
      id = R.id.accessibility_setting_group;
      name = "accessibilitySettingGroup";
      RelativeLayout accessibilitySettingGroup = rootView.findViewById(id);
      if (accessibilitySettingGroup == null) {
        break missingId;
      }

      // Worked case: if the two earlier lookups succeed and this one returns null, name is
      // "accessibilitySettingIcon" at the break, so the exception reads "Missing required view
      // with ID: accessibilitySettingIcon" and none of the later views are searched.
      id = R.id.accessibility_setting_icon;
      name = "accessibilitySettingIcon";
      ImageView accessibilitySettingIcon = rootView.findViewById(id);
      if (accessibilitySettingIcon == null) {
        break missingId;
      }

      id = R.id.accessibility_setting_warn_icon;
      name = "accessibilitySettingWarnIcon";
      ImageView accessibilitySettingWarnIcon = rootView.findViewById(id);
      if (accessibilitySettingWarnIcon == null) {
        break missingId;
      }

      id = ej.easyjoy.multicalculator.cn.R.id.cp;
      name = "autoStartChooseView";
      ImageView autoStartChooseView = rootView.findViewById(id);
      if (autoStartChooseView == null) {
        break missingId;
      }

      id = R.id.auto_start_icon;
      name = "autoStartIcon";
      ImageView autoStartIcon = rootView.findViewById(id);
      if (autoStartIcon == null) {
        break missingId;
      }

      id = R.id.auto_start_setting_group;
      name = "autoStartSettingGroup";
      RelativeLayout autoStartSettingGroup = rootView.findViewById(id);
      if (autoStartSettingGroup == null) {
        break missingId;
      }

      id = ej.easyjoy.multicalculator.cn.R.id.d7;
      name = "backgroundEjectChooseView";
      ImageView backgroundEjectChooseView = rootView.findViewById(id);
      if (backgroundEjectChooseView == null) {
        break missingId;
      }

      id = R.id.background_eject_icon;
      name = "backgroundEjectIcon";
      ImageView backgroundEjectIcon = rootView.findViewById(id);
      if (backgroundEjectIcon == null) {
        break missingId;
      }

      id = ej.easyjoy.multicalculator.cn.R.id.d9;
      name = "backgroundEjectSettingGroup";
      RelativeLayout backgroundEjectSettingGroup = rootView.findViewById(id);
      if (backgroundEjectSettingGroup == null) {
        break missingId;
      }

      id = ej.easyjoy.multicalculator.cn.R.id.d_;
      name = "backgroundRunChooseView";
      ImageView backgroundRunChooseView = rootView.findViewById(id);
      if (backgroundRunChooseView == null) {
        break missingId;
      }

      id = R.id.background_run_icon;
      name = "backgroundRunIcon";
      ImageView backgroundRunIcon = rootView.findViewById(id);
      if (backgroundRunIcon == null) {
        break missingId;
      }

      id = R.id.background_run_setting_group;
      name = "backgroundRunSettingGroup";
      RelativeLayout backgroundRunSettingGroup = rootView.findViewById(id);
      if (backgroundRunSettingGroup == null) {
        break missingId;
      }

      id = R.id.close_guide_view;
      name = "closeGuideView";
      FrameLayout closeGuideView = rootView.findViewById(id);
      if (closeGuideView == null) {
        break missingId;
      }

      // The lookup result is assigned to a LinearLayout variable, so the view behind this id has
      // to be a LinearLayout or the implicit cast in findViewById's generic return fails at this
      // point.
      id = ej.easyjoy.multicalculator.cn.R.id.im;
      name = "confirmButton";
      LinearLayout confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      name = "confirmText";
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.create_shortcut_icon;
      name = "createShortcutIcon";
      ImageView createShortcutIcon = rootView.findViewById(id);
      if (createShortcutIcon == null) {
        break missingId;
      }

      id = ej.easyjoy.multicalculator.cn.R.id.o4;
      name = "floatWindowChooseView";
      ImageView floatWindowChooseView = rootView.findViewById(id);
      if (floatWindowChooseView == null) {
        break missingId;
      }

      id = R.id.float_window_icon;
      name = "floatWindowIcon";
      ImageView floatWindowIcon = rootView.findViewById(id);
      if (floatWindowIcon == null) {
        break missingId;
      }

      id = R.id.float_window_setting_group;
      name = "floatWindowSettingGroup";
      RelativeLayout floatWindowSettingGroup = rootView.findViewById(id);
      if (floatWindowSettingGroup == null) {
        break missingId;
      }

      id = ej.easyjoy.multicalculator.cn.R.id.a71;
      name = "lockAppChooseView";
      ImageView lockAppChooseView = rootView.findViewById(id);
      if (lockAppChooseView == null) {
        break missingId;
      }

      id = R.id.lock_app_group;
      name = "lockAppGroup";
      RelativeLayout lockAppGroup = rootView.findViewById(id);
      if (lockAppGroup == null) {
        break missingId;
      }

      id = R.id.lock_app_icon;
      name = "lockAppIcon";
      ImageView lockAppIcon = rootView.findViewById(id);
      if (lockAppIcon == null) {
        break missingId;
      }

      id = ej.easyjoy.multicalculator.cn.R.id.a74;
      name = "lockScreenChooseView";
      ImageView lockScreenChooseView = rootView.findViewById(id);
      if (lockScreenChooseView == null) {
        break missingId;
      }

      id = ej.easyjoy.multicalculator.cn.R.id.a75;
      name = "lockScreenChooseView1";
      ImageView lockScreenChooseView1 = rootView.findViewById(id);
      if (lockScreenChooseView1 == null) {
        break missingId;
      }

      id = R.id.lock_screen_icon;
      name = "lockScreenIcon";
      ImageView lockScreenIcon = rootView.findViewById(id);
      if (lockScreenIcon == null) {
        break missingId;
      }

      id = R.id.lock_screen_icon_1;
      name = "lockScreenIcon1";
      ImageView lockScreenIcon1 = rootView.findViewById(id);
      if (lockScreenIcon1 == null) {
        break missingId;
      }

      id = ej.easyjoy.multicalculator.cn.R.id.a78;
      name = "lockScreenSettingGroup";
      RelativeLayout lockScreenSettingGroup = rootView.findViewById(id);
      if (lockScreenSettingGroup == null) {
        break missingId;
      }

      id = ej.easyjoy.multicalculator.cn.R.id.a79;
      name = "lockScreenSettingGroup1";
      RelativeLayout lockScreenSettingGroup1 = rootView.findViewById(id);
      if (lockScreenSettingGroup1 == null) {
        break missingId;
      }

      id = R.id.message_view;
      name = "messageView";
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = ej.easyjoy.multicalculator.cn.R.id.a9z;
      name = "networkChooseView";
      ImageView networkChooseView = rootView.findViewById(id);
      if (networkChooseView == null) {
        break missingId;
      }

      id = R.id.network_group;
      name = "networkGroup";
      RelativeLayout networkGroup = rootView.findViewById(id);
      if (networkGroup == null) {
        break missingId;
      }

      id = R.id.network_icon;
      name = "networkIcon";
      ImageView networkIcon = rootView.findViewById(id);
      if (networkIcon == null) {
        break missingId;
      }

      id = R.id.network_tips_view;
      name = "networkTipsView";
      TextView networkTipsView = rootView.findViewById(id);
      if (networkTipsView == null) {
        break missingId;
      }

      id = ej.easyjoy.multicalculator.cn.R.id.a_j;
      name = "notificationChooseView";
      ImageView notificationChooseView = rootView.findViewById(id);
      if (notificationChooseView == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      name = "notificationIcon";
      ImageView notificationIcon = rootView.findViewById(id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_setting_group;
      name = "notificationSettingGroup";
      RelativeLayout notificationSettingGroup = rootView.findViewById(id);
      if (notificationSettingGroup == null) {
        break missingId;
      }

      id = R.id.shortcut_group;
      name = "shortcutGroup";
      RelativeLayout shortcutGroup = rootView.findViewById(id);
      if (shortcutGroup == null) {
        break missingId;
      }

      id = R.id.task_manager_icon;
      name = "taskManagerIcon";
      ImageView taskManagerIcon = rootView.findViewById(id);
      if (taskManagerIcon == null) {
        break missingId;
      }

      id = R.id.task_manager_setting_group;
      name = "taskManagerSettingGroup";
      RelativeLayout taskManagerSettingGroup = rootView.findViewById(id);
      if (taskManagerSettingGroup == null) {
        break missingId;
      }

      // Fully qualified but the same R class that the import already brings in, so this id
      // resolves the same way as the other unqualified R.id lookups.
      id = ej.easyjoy.wxpay.cn.R.id.title_view;
      name = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all lookups have returned non-null; the explicit cast is what lets
      // getRoot return LinearLayout.
      return new FragmentPermissionDialogBinding((LinearLayout) rootView,
          accessibilitySettingChooseView, accessibilitySettingGroup, accessibilitySettingIcon,
          accessibilitySettingWarnIcon, autoStartChooseView, autoStartIcon, autoStartSettingGroup,
          backgroundEjectChooseView, backgroundEjectIcon, backgroundEjectSettingGroup,
          backgroundRunChooseView, backgroundRunIcon, backgroundRunSettingGroup, closeGuideView,
          confirmButton, confirmText, createShortcutIcon, floatWindowChooseView, floatWindowIcon,
          floatWindowSettingGroup, lockAppChooseView, lockAppGroup, lockAppIcon,
          lockScreenChooseView, lockScreenChooseView1, lockScreenIcon, lockScreenIcon1,
          lockScreenSettingGroup, lockScreenSettingGroup1, messageView, networkChooseView,
          networkGroup, networkIcon, networkTipsView, notificationChooseView, notificationIcon,
          notificationSettingGroup, shortcutGroup, taskManagerIcon, taskManagerSettingGroup,
          titleView);
    }
    // Reached only through a break, so name always holds the last name assigned before the failing
    // lookup; the message carries that field name, not the numeric id held in the variable id.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
