/*
 * Shared ids and the preference key for the selectable shortcut buttons; the ids are saved as
 * numbers, so renumbering one changes what stored choices mean.
 */
package ej.easyjoy.floatbutton

/**
 * Ids of the shortcut buttons CustomFloatButtonFragment offers; the chosen ids are stored
 * comma-separated under CUSTOM_BUTTONS_KEY (= IntentExtras.CUSTOM_BUTTONS).
 */
const val QQ_BUTTON = 1
const val WECHART_BUTTON = 2
const val CHROME_BUTTON = 3
const val CAMERA_BUTTON = 4
const val ALBUM_BUTTON = 5
const val PAY_BUTTON = 6
const val SETTINGS_BUTTON = 7
const val CALENDAR_BUTTON = 8
const val CUSTOM_BUTTONS_KEY = IntentExtras.CUSTOM_BUTTONS
