/*
 * Holds the app's shared constant vocabulary: integer request and result codes, string keys for
 * extras and stored settings, broadcast action strings, and one permission name. The object has no
 * state and no methods. Other code compares against these values, so senders, receivers and stored
 * data must agree on the quoted string contents, not on the Kotlin names. ThemeUtils in this
 * package reads FLOAT_BUTTON_THEME and FLOAT_BUTTON_COLOR as keys passed to DataShare.getValue, so
 * at least those strings name persisted settings.
 */
package ej.easyjoy.floatbutton

object IntentExtras {
    /**
     * The codes 1 to 9 are distinct Int values, and anything that dispatches on them by equality
     * relies on that, so a new code needs a value not already used in this run.
     */
    const val USER_SIGN_IN_REQUEST = 1
    const val USER_SIGN_IN_RESULT = 2
    const val USER_SIGN_UP_REQUEST = 3
    const val USER_SIGN_UP_RESULT = 4
    const val USER_PAY_REQUEST = 5
    const val USER_PAY_RESULT = 6
    const val FORGET_PASSWORD_RESULT = 7
    const val THIRD_FORGET_PASSWORD_REQUEST = 8
    const val USER_FORGET_PASSWORD_REQUEST = 9



    /**
     * Keys from here down are matched by their exact text. Renaming a constant does no harm, but
     * editing the quoted text cuts readers off from anything already written under the old text.
     */
    const val BUNDLE_KEY = "bundle_key"
    const val VIP_STATE_KEY = "vip_state_key"
    /**
     * USER_PASSWORD_KEY, USER_ACCOUNT_KEY and USER_TOKEN_KEY store under text with a cal_ prefix
     * that their names lack, so search for the quoted value to find other users.
     */
    const val USER_PASSWORD_KEY = "cal_user_password_key"
    const val USER_ACCOUNT_KEY = "cal_user_account_key"
    const val GOODS_KEY = "goods_key"
    const val THIRD_SIGN_IN_INFO_KEY = "third_sign_in_info_key"

    const val PERMISSION_CHECK_STEP_NUMBER_KEY = "permission_check_step_key"

    const val USER_TOKEN_KEY = "cal_user_token_key"
    const val USER_THEME_KEY = "user_theme_key"
    const val USER_PAY_STATE_KEY = "user_pay_state_key"
    const val USER_TELEPHONE_KEY = "user_telephone_key"


    const val IS_FIRST_SIGN_UP = "is_first_sign_up"
    const val FLOAT_START_LOCATION_X = "float_start_location_x"
    const val FLOAT_START_LOCATION_Y = "float_start_location_y"
    const val FLOAT_CENTER_BUTTON_SIZE = "float_center_button_size"
    const val FLOAT_CENTER_BUTTON_NEW_SIZE = "float_center_button_new_size"
    const val FLOAT_CENTER_BUTTON_ALPHA = "float_center_button_alpha"
    /**
     * ThemeUtils reads this key and FLOAT_BUTTON_THEME as integers. It has images only for theme
     * values 0 to 7 and color values 0 to 6, so whatever writes these keys should stay in those
     * ranges or the button falls back to its default image.
     */
    const val FLOAT_BUTTON_COLOR = "float_button_color"
    const val FLOAT_BUTTON_THEME = "float_button_theme"
    /**
     * The stored text is float_button_2_model_key, which differs from the constant name, and
     * FLOAT_BUTTON_LONG_PRESS_MODEL below likewise stores under double_setting_model.
     */
    const val FLOAT_BUTTON_MODEL_KEY = "float_button_2_model_key"
    const val FLOAT_BUTTON_CLICK_SIMPLE_LISTENER_KEY = "float_button_click_simple_listener_key"
    const val FLOAT_BUTTON_CLICK_LONG_LISTENER_KEY = "float_button_click_long_listener_key"
    const val CAL_MORE_MODULE_SORT_MODEL_KEY = "cal_more_module_sort_model_key"
    const val FLOAT_BUTTON_LONG_PRESS_MODEL = "double_setting_model"


    const val STATE_FLOAT_OPEN = "state_float_open"
    const val STATE_FLOAT_HORIZONTAL_OPEN = "state_float_horizontal_open"
    const val STATE_FLOAT_VERTICAL_OPEN = "state_float_vertical_open"
    const val STATE_FLOAT_BACK_DEFAULT_LOCATION = "state_float_back_default_location"
    const val STATE_FLOAT_HIDE_OPEN = "state_float_hide_open"
    const val FLOAT_CAL_ALPHA_PROGRESS_VALUE = "float_cal_alpha_progress_value"


    /**
     * Action strings are compared as plain text by intent filters or equality checks, so sender
     * and receiver must use the same constant. Most carry a cal_ prefix, but the ACTION_CAL_*
     * group and ACTION_USER_THEME, whose text is action_user_dark_model, do not.
     */
    const val ACTION_TAKE_SCREENSHOT = "cal_action_take_screenshot"

    const val SHOW_APP_UPDATE_TIPS_KEY = "show_app_update_tips"
    const val ACTION_SET_FLOAT_BUTTON_CLICK_ENABLE = "cal_action_set_float_button_click_enable"
    const val ACTION_CLICK_FLASHLIGHT = "cal_action_click_flashlight"
    const val ACTION_SET_FLOAT_BUTTON_CLICK_UNABLE = "cal_action_set_float_button_click_unable"

    const val ACTION_UPDATE_USER_VIP_STATE = "cal_action_update_user_vip_state"

    const val ACTION_FLOAT_START_LOCATION_CHANGE = "cal_action_float_start_location_change"
    const val ACTION_FLOAT_WINDOW_OPEN = "cal_action_float_window_open"
    const val ACTION_FLOAT_WINDOW_CLOSE = "cal_action_float_window_close"
    const val ACTION_FLOAT_WINDOW_HIDE_OPEN = "cal_action_float_window_hide_open"
    const val ACTION_FLOAT_WINDOW_HIDE_CLOSE = "cal_action_float_window_hide_close"
    const val ACTION_FLOAT_SHAKE_REMIND_VIEW_SHOW = "cal_action_float_shake_remind_view_show"
    const val ACTION_FLOAT_NORMAL_REMIND_VIEW_SHOW = "cal_action_float_normal_remind_view_show"
    const val ACTION_FLOAT_HOUR_REMIND_VIEW_SHOW = "cal_action_float_hour_remind_view_show"
    const val ACTION_FLOAT_ALARM_VIEW_SHOW = "cal_action_float_alarm_view_show"
    const val ACTION_FLOAT_THEME_CHANGE = "cal_action_float_theme_change"
    const val ACTION_VOLUME_PANEL_SETTINGS = "cal_action_float_volume_panel_settings"
    const val ACTION_FLOAT_WINDOW_BACK = "cal_action_float_window_back"
    const val ACTION_FLOAT_WINDOW_LOCK = "cal_action_float_window_lock"
    const val ACTION_FLOAT_WINDOW_MAIN = "cal_action_float_window_main"
    const val ACTION_FLOAT_WINDOW_AD = "cal_action_float_window_ad"
    const val ACTION_FLOAT_WINDOW_HOME = "cal_action_float_window_home"
    const val ACTION_FLOAT_WINDOW_TASK = "cal_action_float_window_task"
    const val ACTION_FLOAT_WINDOW_LOCATION_OPEN = "cal_action_float_window_location_open"
    const val ACTION_FLOAT_WINDOW_MOVE_DEFAULT = "cal_action_float_window_move_default"

    const val ACTION_CAL_FLOAT_OPEN = "action_cal_float_open"
    const val ACTION_CAL_FLOAT_CLOSE = "action_cal_float_close"
    const val ACTION_CAL_MAIN_CLOSE = "action_cal_main_close"
    const val ACTION_USER_THEME = "action_user_dark_model"
    /**
     * Signature permission declared in AndroidManifest.xml: below Android 13, where a receiver
     * cannot be registered as not exported, the app's own receivers require it of senders.
     */
    const val PERMISSION_APP_BROADCAST = "ej.easyjoy.multicalculator.cn.permission.APP_BROADCAST"


    const val ACTION_PERMISSION_CHECK_LOCK_SCREEN =
        "cal_action_permission_check_lock_screen"    // 锁屏按钮
    const val ACTION_PERMISSION_CHECK_NOTIFICATION =
        "cal_action_permission_check_notification"    // 通知
    const val ACTION_PERMISSION_CHECK_FLOAT_SHOW =
        "cal_action_permission_check_float_show"    // 浮窗按钮
    const val ACTION_PERMISSION_CHECK_BACKGROUND_RUN =
        "cal_action_permission_check_background_run"    // 后台运行
    const val ACTION_PERMISSION_CHECK_AUTO_START =
        "cal_action_permission_check_auto_start"    // 自动启动
    const val ACTION_PERMISSION_CHECK_LOCK_APP =
        "cal_action_permission_check_lock_app"    // 应用锁屏
    const val ACTION_PERMISSION_CHECK_BATTERY =
        "cal_action_permission_check_battery"    // 电池优化
    const val ACTION_PERMISSION_CHECK_BACKGROUND_EJECT =
        "cal_action_permission_check_background_eject"    // 后台弹出

    const val ACTION_PERMISSIONS_CHECK_XIAOMI_OTHER =
        "cal_action_permissions_check_xiaomi_other"    // 小米其他权限
    const val ACTION_PERMISSIONS_CHECK_VIVO_OTHER =
        "cal_action_permissions_check_vivo_other"    // vivo 其他权限
    const val ACTION_PERMISSIONS_CHECK_HUAWEI_BATTERY =
        "cal_action_permissions_check_huawei_battery"    // 华为电池


    const val USER_ACCOUNT = "cal_user_account"
    const val USER_DARK_KEY = "user_dark_key"
    const val SCREENSHOT_HIDE_FLOAT_STATE = "screenshot_hide_float_state"
    const val BAIDU_HIDE_STATE = "baidu_hide_state"
    const val AD_HIDE_STATE = "ad_hide_state"
    const val MORE_AD_HIDE_STATE = "more_ad_hide_state"
    const val MORE_AD_9696_HIDE_STATE = "more_ad_9696_hide_state"
    const val GAME_HIDE_STATE = "game_hide_state"
    /**
     * NOVAL_HIDE_STATE stores under novel_hide_state, so the quoted text, not the constant name,
     * is what must match.
     */
    const val NOVAL_HIDE_STATE = "novel_hide_state"
    const val CUSTOM_BUTTONS = "custom_buttons_key"
    const val PERMISSION_SHOW_TIME = "permission_show_time"
    const val STATE_HISTORY_STATE_OPEN = "state_history_state_open"
    const val STATE_FLOAT_DISPLAY_MODEL = "state_float_display_model"




    /**
     * The _1 suffix is part of the stored key. Changing the text makes any value saved under the
     * old key unreachable, and readers then get whatever default they apply.
     */
    const val UPDATE_BACKGROUND_VIP_TIME = "update_background_vip_time_1"
}
