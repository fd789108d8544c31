/*
 * Gives typed access to the views of the activity_samsung_permission layout, so callers read
 * fields instead of repeating id lookups. Callers either call inflate, which builds the layout,
 * optionally adds it to a parent and then hands it to bind, or call bind directly on a view that
 * was already inflated. bind looks up 39 child ids in a fixed order and constructs the binding
 * only after every one is found. The first id that is absent stops the lookups and is reported in
 * a NullPointerException that names its resource. An instance keeps nothing but these view
 * references, and getRoot returns the view that bind received.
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

/**samsung专用界面**/
public final class ActivitySamsungPermissionBinding {
    /**
     * The view passed to bind, cast to LinearLayout. Unlike the public fields, it is not found by
     * id, and only getRoot exposes it.
     */
    private final LinearLayout rootView;

    /**
     * Every public view field is set once, by the private constructor, from a lookup in bind that
     * succeeded, so none of them is null on any instance. Each field's type is also a rule for the
     * layout: the element under the matching id must be that class or a subclass, or the cast in
     * bind throws ClassCastException before any instance exists.
     */
    public final TextView accessibilitySettingChooseBigView;

    /**
     * Comes from its own id, accessibility_setting_choose_view. It is looked up right after the
     * _big_ variant, as the second step of bind.
     */
    public final TextView accessibilitySettingChooseView;

    /**
     * Typed LinearLayout, so the element under accessibility_settings_group must be a LinearLayout
     * or a subclass of it.
     */
    public final LinearLayout accessibilitySettingsGroup;

    /**
     * The only ImageView among the first eleven fields. Its id, back_view, is the fourth lookup in
     * bind.
     */
    public final ImageView backView;

    public final LinearLayout backgroundRunSettingsGroup;

    /**
     * Typed LinearLayout despite the TitleView in its name. bind casts the element under
     * background_run_settings_title_view to LinearLayout, so swapping that element for a TextView
     * in the layout would make bind throw ClassCastException.
     */
    public final LinearLayout backgroundRunSettingsTitleView;

    public final TextView guideTipsView;

    public final LinearLayout lockAppSettingsGroup;

    /**
     * Also a LinearLayout rather than a TextView; the same casting rule applies to
     * lock_app_settings_title_view.
     */
    public final LinearLayout lockAppSettingsTitleView;

    public final TextView messageView;

    public final TextView otherSettingsTipsView;

    /**
     * First of four accessibility views (check, details group, expand, title) that bind looks up
     * one after another. The details group is the only LinearLayout among them; the check and
     * expand views are ImageViews and the title is a TextView.
     */
    public final ImageView permissionAccessibilityCheckView;

    public final LinearLayout permissionAccessibilityDetailsGroup;

    public final ImageView permissionAccessibilityExpandView;

    public final TextView permissionAccessibilityTitleView;

    /**
     * First of four background-run views. The auto and hand buttons are TextViews, the details
     * view is an ImageView and the setting group is a LinearLayout.
     */
    public final TextView permissionBackgroundRunAutoButton;

    public final ImageView permissionBackgroundRunDetailsView;

    public final TextView permissionBackgroundRunHandButton;

    public final LinearLayout permissionBackgroundRunSettingGroup;

    /**
     * First of eight float-show views. Their types match the eight notification fields below one
     * for one: two auto TextViews, check ImageView, details group LinearLayout, expand ImageView,
     * group LinearLayout, hand TextView, title TextView.
     */
    public final TextView permissionFloatShowAutoBigButton;

    public final TextView permissionFloatShowAutoButton;

    public final ImageView permissionFloatShowCheckView;

    public final LinearLayout permissionFloatShowDetailsGroup;

    public final ImageView permissionFloatShowExpandView;

    public final LinearLayout permissionFloatShowGroup;

    public final TextView permissionFloatShowHandButton;

    public final TextView permissionFloatShowTitleView;

    /**
     * The lock-app section has only two bound views, this ImageView and the hand-button TextView,
     * and no auto, check or expand views.
     */
    public final ImageView permissionLockAppDetailsView;

    public final TextView permissionLockAppHandButton;

    /**
     * First of eight notification views, in the same order and with the same types as the
     * float-show block. A change to the type of one of them has to be matched in three places: the
     * field, the constructor parameter and the cast in bind.
     */
    public final TextView permissionNotificationAutoBigButton;

    public final TextView permissionNotificationAutoButton;

    public final ImageView permissionNotificationCheckView;

    public final LinearLayout permissionNotificationDetailsGroup;

    public final ImageView permissionNotificationExpandView;

    public final LinearLayout permissionNotificationGroup;

    public final TextView permissionNotificationHandButton;

    public final TextView permissionNotificationTitleView;

    /**
     * The only ScrollView-typed field. It is found by id scroll_view among the root's descendants,
     * so it is a child of rootView and not the same object.
     */
    public final ScrollView scrollView;

    /**
     * Last in the lookup order. If it is the only id that is absent, bind reports it only after
     * the 38 lookups before it have all succeeded.
     */
    public final TextView titleView;

    /**
     * Private, so an instance can only come from bind, called directly or through inflate. It
     * stores the 40 references in parameter order without any checks. The argument order in bind's
     * call must therefore match this signature: if two views of the same type were swapped, the
     * code would still compile but the fields would hold the wrong widgets.
     */
    private ActivitySamsungPermissionBinding(LinearLayout rootView, TextView accessibilitySettingChooseBigView,
            TextView accessibilitySettingChooseView, LinearLayout accessibilitySettingsGroup, ImageView backView,
            LinearLayout backgroundRunSettingsGroup, LinearLayout backgroundRunSettingsTitleView, TextView guideTipsView,
            LinearLayout lockAppSettingsGroup, LinearLayout lockAppSettingsTitleView, TextView messageView,
            TextView otherSettingsTipsView, ImageView permissionAccessibilityCheckView, LinearLayout permissionAccessibilityDetailsGroup,
            ImageView permissionAccessibilityExpandView, TextView permissionAccessibilityTitleView, TextView permissionBackgroundRunAutoButton,
            ImageView permissionBackgroundRunDetailsView, TextView permissionBackgroundRunHandButton, LinearLayout permissionBackgroundRunSettingGroup,
            TextView permissionFloatShowAutoBigButton, TextView permissionFloatShowAutoButton, ImageView permissionFloatShowCheckView,
            LinearLayout permissionFloatShowDetailsGroup, ImageView permissionFloatShowExpandView, LinearLayout permissionFloatShowGroup,
            TextView permissionFloatShowHandButton, TextView permissionFloatShowTitleView, ImageView permissionLockAppDetailsView,
            TextView permissionLockAppHandButton, TextView permissionNotificationAutoBigButton, TextView permissionNotificationAutoButton,
            ImageView permissionNotificationCheckView, LinearLayout permissionNotificationDetailsGroup, ImageView permissionNotificationExpandView,
            LinearLayout permissionNotificationGroup, TextView permissionNotificationHandButton, TextView permissionNotificationTitleView,
            ScrollView scrollView, TextView titleView) {
        // The root reference comes from the view bind received, not from a child lookup.
        this.rootView = rootView;
        this.accessibilitySettingChooseBigView = accessibilitySettingChooseBigView;
        this.accessibilitySettingChooseView = accessibilitySettingChooseView;
        this.accessibilitySettingsGroup = accessibilitySettingsGroup;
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
     * Delegates with no parent and no attaching. Because LayoutInflater then has no parent to
     * build layout params from, the layout_width and layout_height of the root element are not
     * turned into LayoutParams on the returned view.
     */
    public static ActivitySamsungPermissionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same LinearLayout on every call: the view bind received. When the binding comes
     * from inflate, that is the top element of activity_samsung_permission.
     */
    public LinearLayout getRoot() {
        LinearLayout linearLayout = rootView;
        return linearLayout;
    }

    /**
     * viewGroup may be null only when attachToParent is false. When it is non-null, it supplies
     * the layout params whether or not the view is attached.
     */
    public static ActivitySamsungPermissionBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot set to false gives the inflater a parent for
        // building layout params, while attaching is left to the explicit addView below. As a
        // result, the return value is always the inflated root itself, never the parent.
        View inflate = layoutInflater
                .inflate(R.layout.activity_samsung_permission, viewGroup, false);
        // With attachToParent true and a null viewGroup, the addView call below throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            // Adds the view as the last child of viewGroup, using the layout params that came from
            // inflating against that parent. For example, inflate(inflater, container, true)
            // inflates with container's params, appends the view to container, then binds it.
            viewGroup.addView(inflate);
        }
        // Binding runs after the view is attached. If an id is absent, the exception is thrown
        // while the view is already a child of viewGroup.
        return bind(inflate);
    }

    /**
     * Expects the root of an activity_samsung_permission inflation. The view itself is cast to
     * LinearLayout only at construction, and the 39 ids are searched for among its descendants.
     * The method returns only from the innermost block; every other path falls through to the
     * throw at the end.
     */
    public static ActivitySamsungPermissionBinding bind(View view) {
        // i always holds the id being looked up at that moment. Each step overwrites it before its
        // lookup, so when a lookup returns null and control drops out of the nesting, i names the
        // failing id for the message at the end.
        int i = R.id.accessibility_setting_choose_big_view;
        // findChildViewById returns null when the id is not found, and casting null succeeds, so a
        // missing view reaches the null check below. A view of the wrong class fails this cast
        // with ClassCastException instead of taking the not-found path.
        TextView accessibilitySettingChooseBigView = (TextView) ViewBindings
                .findChildViewById(view, R.id.accessibility_setting_choose_big_view);
        // Each null check guards every later lookup, so lookups stop at the first absent id and
        // later ids are never searched. If several ids are missing, only the earliest one in this
        // order is reported.
        if (accessibilitySettingChooseBigView != null) {
            i = R.id.accessibility_setting_choose_view;
            TextView accessibilitySettingChooseView = (TextView) ViewBindings
                    .findChildViewById(view, R.id.accessibility_setting_choose_view);
            if (accessibilitySettingChooseView != null) {
                i = R.id.accessibility_settings_group;
                LinearLayout accessibilitySettingsGroup = (LinearLayout) ViewBindings
                        .findChildViewById(view, R.id.accessibility_settings_group);
                if (accessibilitySettingsGroup != null) {
                    // Example trace: if back_view is absent, i is set here, the lookup returns
                    // null, and the if below is skipped. Control then leaves all enclosing blocks
                    // and reaches the throw with i equal to R.id.back_view, after
                    // accessibility_setting_choose_big_view, accessibility_setting_choose_view and
                    // accessibility_settings_group were found.
                    i = R.id.back_view;
                    ImageView backView = (ImageView) ViewBindings
                            .findChildViewById(view, R.id.back_view);
                    if (backView != null) {
                        i = R.id.background_run_settings_group;
                        LinearLayout backgroundRunSettingsGroup = (LinearLayout) ViewBindings
                                .findChildViewById(view, R.id.background_run_settings_group);
                        if (backgroundRunSettingsGroup != null) {
                            i = R.id.background_run_settings_title_view;
                            // Casts to LinearLayout, matching the field type. The element under
                            // background_run_settings_title_view must be a LinearLayout or a
                            // subclass of it.
                            LinearLayout backgroundRunSettingsTitleView = (LinearLayout) ViewBindings
                                    .findChildViewById(view, R.id.background_run_settings_title_view);
                            if (backgroundRunSettingsTitleView != null) {
                                i = R.id.guide_tips_view;
                                TextView guideTipsView = (TextView) ViewBindings
                                        .findChildViewById(view, R.id.guide_tips_view);
                                if (guideTipsView != null) {
                                    i = R.id.lock_app_settings_group;
                                    LinearLayout lockAppSettingsGroup = (LinearLayout) ViewBindings
                                            .findChildViewById(view, R.id.lock_app_settings_group);
                                    if (lockAppSettingsGroup != null) {
                                        i = R.id.lock_app_settings_title_view;
                                        // Same LinearLayout rule as the background-run title, this
                                        // time for lock_app_settings_title_view.
                                        LinearLayout lockAppSettingsTitleView = (LinearLayout) ViewBindings
                                                .findChildViewById(view, R.id.lock_app_settings_title_view);
                                        if (lockAppSettingsTitleView != null) {
                                            i = R.id.message_view;
                                            TextView messageView = (TextView) ViewBindings
                                                    .findChildViewById(view, R.id.message_view);
                                            if (messageView != null) {
                                                i = R.id.other_settings_tips_view;
                                                TextView otherSettingsTipsView = (TextView) ViewBindings
                                                        .findChildViewById(view, R.id.other_settings_tips_view);
                                                if (otherSettingsTipsView != null) {
                                                    i = R.id.permission_accessibility_check_view;
                                                    // Begins the four consecutive accessibility lookups.
                                                    // If any of them is missing, the three float-show,
                                                    // lock-app and notification blocks below are never
                                                    // searched.
                                                    ImageView permissionAccessibilityCheckView = (ImageView) ViewBindings
                                                            .findChildViewById(view, R.id.permission_accessibility_check_view);
                                                    if (permissionAccessibilityCheckView != null) {
                                                        i = R.id.permission_accessibility_details_group;
                                                        LinearLayout permissionAccessibilityDetailsGroup = (LinearLayout) ViewBindings
                                                                .findChildViewById(view, R.id.permission_accessibility_details_group);
                                                        if (permissionAccessibilityDetailsGroup != null) {
                                                            i = R.id.permission_accessibility_expand_view;
                                                            ImageView permissionAccessibilityExpandView = (ImageView) ViewBindings
                                                                    .findChildViewById(view, R.id.permission_accessibility_expand_view);
                                                            if (permissionAccessibilityExpandView != null) {
                                                                i = R.id.permission_accessibility_title_view;
                                                                TextView permissionAccessibilityTitleView = (TextView) ViewBindings
                                                                        .findChildViewById(view, R.id.permission_accessibility_title_view);
                                                                if (permissionAccessibilityTitleView != null) {
                                                                    i = R.id.permission_background_run_auto_button;
                                                                    TextView permissionBackgroundRunAutoButton = (TextView) ViewBindings
                                                                            .findChildViewById(view, R.id.permission_background_run_auto_button);
                                                                    if (permissionBackgroundRunAutoButton != null) {
                                                                        i = R.id.permission_background_run_details_view;
                                                                        ImageView permissionBackgroundRunDetailsView = (ImageView) ViewBindings
                                                                                .findChildViewById(view, R.id.permission_background_run_details_view);
                                                                        if (permissionBackgroundRunDetailsView != null) {
                                                                            i = R.id.permission_background_run_hand_button;
                                                                            TextView permissionBackgroundRunHandButton = (TextView) ViewBindings
                                                                                    .findChildViewById(view, R.id.permission_background_run_hand_button);
                                                                            if (permissionBackgroundRunHandButton != null) {
                                                                                i = R.id.permission_background_run_setting_group;
                                                                                // Last of the background-run lookups; the float-show
                                                                                // block starts only once all four of them have been
                                                                                // found.
                                                                                LinearLayout permissionBackgroundRunSettingGroup = (LinearLayout) ViewBindings
                                                                                        .findChildViewById(view, R.id.permission_background_run_setting_group);
                                                                                if (permissionBackgroundRunSettingGroup != null) {
                                                                                    // Begins the eight float-show lookups, in the order
                                                                                    // of the constructor parameters. The notification
                                                                                    // block further down repeats the same eight-step
                                                                                    // pattern with its own ids.
                                                                                    i = R.id.permission_float_show_auto_big_button;
                                                                                    TextView permissionFloatShowAutoBigButton = (TextView) ViewBindings
                                                                                            .findChildViewById(view, R.id.permission_float_show_auto_big_button);
                                                                                    if (permissionFloatShowAutoBigButton != null) {
                                                                                        i = R.id.permission_float_show_auto_button;
                                                                                        TextView permissionFloatShowAutoButton = (TextView) ViewBindings
                                                                                                .findChildViewById(view, R.id.permission_float_show_auto_button);
                                                                                        if (permissionFloatShowAutoButton != null) {
                                                                                            i = R.id.permission_float_show_check_view;
                                                                                            ImageView permissionFloatShowCheckView = (ImageView) ViewBindings
                                                                                                    .findChildViewById(view, R.id.permission_float_show_check_view);
                                                                                            if (permissionFloatShowCheckView != null) {
                                                                                                i = R.id.permission_float_show_details_group;
                                                                                                LinearLayout permissionFloatShowDetailsGroup = (LinearLayout) ViewBindings
                                                                                                        .findChildViewById(view, R.id.permission_float_show_details_group);
                                                                                                if (permissionFloatShowDetailsGroup != null) {
                                                                                                    i = R.id.permission_float_show_expand_view;
                                                                                                    ImageView permissionFloatShowExpandView = (ImageView) ViewBindings
                                                                                                            .findChildViewById(view, R.id.permission_float_show_expand_view);
                                                                                                    if (permissionFloatShowExpandView != null) {
                                                                                                        i = R.id.permission_float_show_group;
                                                                                                        // The float-show group id is looked up after its
                                                                                                        // details group and expand view, so a layout missing
                                                                                                        // both the details group and the group reports only
                                                                                                        // the details group.
                                                                                                        LinearLayout permissionFloatShowGroup = (LinearLayout) ViewBindings
                                                                                                                .findChildViewById(view, R.id.permission_float_show_group);
                                                                                                        if (permissionFloatShowGroup != null) {
                                                                                                            i = R.id.permission_float_show_hand_button;
                                                                                                            TextView permissionFloatShowHandButton = (TextView) ViewBindings
                                                                                                                    .findChildViewById(view, R.id.permission_float_show_hand_button);
                                                                                                            if (permissionFloatShowHandButton != null) {
                                                                                                                i = R.id.permission_float_show_title_view;
                                                                                                                TextView permissionFloatShowTitleView = (TextView) ViewBindings
                                                                                                                        .findChildViewById(view, R.id.permission_float_show_title_view);
                                                                                                                if (permissionFloatShowTitleView != null) {
                                                                                                                    i = R.id.permission_lock_app_details_view;
                                                                                                                    ImageView permissionLockAppDetailsView = (ImageView) ViewBindings
                                                                                                                            .findChildViewById(view, R.id.permission_lock_app_details_view);
                                                                                                                    if (permissionLockAppDetailsView != null) {
                                                                                                                        i = R.id.permission_lock_app_hand_button;
                                                                                                                        TextView permissionLockAppHandButton = (TextView) ViewBindings
                                                                                                                                .findChildViewById(view, R.id.permission_lock_app_hand_button);
                                                                                                                        // Last lock-app lookup. Reaching the next step means
                                                                                                                        // 29 of the 39 ids have been found.
                                                                                                                        if (permissionLockAppHandButton != null) {
                                                                                                                            i = R.id.permission_notification_auto_big_button;
                                                                                                                            TextView permissionNotificationAutoBigButton = (TextView) ViewBindings
                                                                                                                                    .findChildViewById(view, R.id.permission_notification_auto_big_button);
                                                                                                                            if (permissionNotificationAutoBigButton != null) {
                                                                                                                                i = R.id.permission_notification_auto_button;
                                                                                                                                TextView permissionNotificationAutoButton = (TextView) ViewBindings
                                                                                                                                        .findChildViewById(view, R.id.permission_notification_auto_button);
                                                                                                                                if (permissionNotificationAutoButton != null) {
                                                                                                                                    i = R.id.permission_notification_check_view;
                                                                                                                                    ImageView permissionNotificationCheckView = (ImageView) ViewBindings
                                                                                                                                            .findChildViewById(view, R.id.permission_notification_check_view);
                                                                                                                                    if (permissionNotificationCheckView != null) {
                                                                                                                                        i = R.id.permission_notification_details_group;
                                                                                                                                        LinearLayout permissionNotificationDetailsGroup = (LinearLayout) ViewBindings
                                                                                                                                                .findChildViewById(view, R.id.permission_notification_details_group);
                                                                                                                                        if (permissionNotificationDetailsGroup != null) {
                                                                                                                                            i = R.id.permission_notification_expand_view;
                                                                                                                                            ImageView permissionNotificationExpandView = (ImageView) ViewBindings
                                                                                                                                                    .findChildViewById(view, R.id.permission_notification_expand_view);
                                                                                                                                            if (permissionNotificationExpandView != null) {
                                                                                                                                                i = R.id.permission_notification_group;
                                                                                                                                                // Notification group, sixth of its block. It is a
                                                                                                                                                // LinearLayout, like its float-show counterpart.
                                                                                                                                                LinearLayout permissionNotificationGroup = (LinearLayout) ViewBindings
                                                                                                                                                        .findChildViewById(view, R.id.permission_notification_group);
                                                                                                                                                if (permissionNotificationGroup != null) {
                                                                                                                                                    i = R.id.permission_notification_hand_button;
                                                                                                                                                    TextView permissionNotificationHandButton = (TextView) ViewBindings
                                                                                                                                                            .findChildViewById(view, R.id.permission_notification_hand_button);
                                                                                                                                                    if (permissionNotificationHandButton != null) {
                                                                                                                                                        i = R.id.permission_notification_title_view;
                                                                                                                                                        TextView permissionNotificationTitleView = (TextView) ViewBindings
                                                                                                                                                                .findChildViewById(view, R.id.permission_notification_title_view);
                                                                                                                                                        if (permissionNotificationTitleView != null) {
                                                                                                                                                            i = R.id.scroll_view;
                                                                                                                                                            // The only ScrollView cast. A layout that used some
                                                                                                                                                            // other scrolling container under scroll_view would
                                                                                                                                                            // fail here with ClassCastException.
                                                                                                                                                            ScrollView scrollView = (ScrollView) ViewBindings
                                                                                                                                                                    .findChildViewById(view, R.id.scroll_view);
                                                                                                                                                            if (scrollView != null) {
                                                                                                                                                                i = R.id.title_view;
                                                                                                                                                                TextView titleView = (TextView) ViewBindings
                                                                                                                                                                        .findChildViewById(view, R.id.title_view);
                                                                                                                                                                // Passing this check means all 39 lookups returned a
                                                                                                                                                                // view, and it is the only way an instance gets
                                                                                                                                                                // created.
                                                                                                                                                                if (titleView != null) {
                                                                                                                                                                    // The root is cast only here, after every child
                                                                                                                                                                    // lookup has succeeded. A root that is not a
                                                                                                                                                                    // LinearLayout throws ClassCastException at this
                                                                                                                                                                    // point rather than the missing-view exception.
                                                                                                                                                                    return new ActivitySamsungPermissionBinding(
                                                                                                                                                                            (LinearLayout) view,
                                                                                                                                                                            accessibilitySettingChooseBigView,
                                                                                                                                                                            accessibilitySettingChooseView,
                                                                                                                                                                            accessibilitySettingsGroup,
                                                                                                                                                                            backView,
                                                                                                                                                                            backgroundRunSettingsGroup,
                                                                                                                                                                            backgroundRunSettingsTitleView,
                                                                                                                                                                            guideTipsView,
                                                                                                                                                                            lockAppSettingsGroup,
                                                                                                                                                                            lockAppSettingsTitleView,
                                                                                                                                                                            messageView,
                                                                                                                                                                            otherSettingsTipsView,
                                                                                                                                                                            permissionAccessibilityCheckView,
                                                                                                                                                                            permissionAccessibilityDetailsGroup,
                                                                                                                                                                            permissionAccessibilityExpandView,
                                                                                                                                                                            permissionAccessibilityTitleView,
                                                                                                                                                                            permissionBackgroundRunAutoButton,
                                                                                                                                                                            permissionBackgroundRunDetailsView,
                                                                                                                                                                            permissionBackgroundRunHandButton,
                                                                                                                                                                            permissionBackgroundRunSettingGroup,
                                                                                                                                                                            permissionFloatShowAutoBigButton,
                                                                                                                                                                            permissionFloatShowAutoButton,
                                                                                                                                                                            permissionFloatShowCheckView,
                                                                                                                                                                            permissionFloatShowDetailsGroup,
                                                                                                                                                                            permissionFloatShowExpandView,
                                                                                                                                                                            permissionFloatShowGroup,
                                                                                                                                                                            permissionFloatShowHandButton,
                                                                                                                                                                            permissionFloatShowTitleView,
                                                                                                                                                                            permissionLockAppDetailsView,
                                                                                                                                                                            permissionLockAppHandButton,
                                                                                                                                                                            permissionNotificationAutoBigButton,
                                                                                                                                                                            permissionNotificationAutoButton,
                                                                                                                                                                            permissionNotificationCheckView,
                                                                                                                                                                            permissionNotificationDetailsGroup,
                                                                                                                                                                            permissionNotificationExpandView,
                                                                                                                                                                            permissionNotificationGroup,
                                                                                                                                                                            permissionNotificationHandButton,
                                                                                                                                                                            permissionNotificationTitleView,
                                                                                                                                                                            scrollView,
                                                                                                                                                                            titleView);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the
        // package:type/entry form, e.g. ej.easyjoy.wxpay.cn:id/back_view for the back_view trace
        // above.
        String resourceName = view.getResources().getResourceName(i);
        // With that example, the message reads "Missing required view with ID:
        // ej.easyjoy.wxpay.cn:id/back_view". The exception type is NullPointerException, not a
        // resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
