/*
 * Decides whether the app should use its dark look, and maps each calculator key, by its view id,
 * to the drawables for that look. isAppDarkMode combines two stored flags read through DataShare
 * with the device night-mode bit from getDarkModeStatus. The button methods never compute darkness
 * themselves; they take it as the isDark argument. Each button method holds a pair of when-tables,
 * one for dark and one for light, keyed on view.id, and writes an image and/or a background
 * resource onto the CalKxButton or CalFloatButton it is given. The only mutable state is the
 * private isBz flag, written by setCalModel.
 */
package ej.easyjoy.cal.constant

import android.content.Context
import android.content.res.Configuration

import ej.easyjoy.cal.view.CalFloatButton
import ej.easyjoy.cal.view.CalKxButton
import ej.easyjoy.wxpay.cn.R

/**
 * A Kotlin object, so every caller shares one instance and the single isBz field. Apart from that
 * field the methods keep no state and write only to the view passed in, so calling one again with
 * the same arguments sets the same resources again.
 */
object DarkUtils {

    /**
     * Preference key whose stored value turns dark mode on when it equals 1, whatever the device
     * setting is. It is read first in isAppDarkMode, so it overrides SYSTEM_DARK_MODEL.
     */
    const val USER_DARK_MODEL = "user_dark_model"
    /**
     * Preference key that, when its stored value is 1, lets isAppDarkMode follow the device night
     * mode. Any other value means the device setting is ignored, and the app is dark only if
     * USER_DARK_MODEL is 1.
     */
    const val SYSTEM_DARK_MODEL = "system_dark_model"

    /**
     * Reports only the night-mode state in the Configuration of the given Context and ignores both
     * stored flags. A Context that carries an overridden configuration is answered from that
     * configuration, not from the device default.
     */
    fun getDarkModeStatus(context: Context): Boolean {
        // UI_MODE_NIGHT_MASK (0x30) keeps just the night bits of uiMode and drops the UI_MODE_TYPE
        // bits. For example, uiMode 0x21, which is night yes (0x20) plus normal type (0x01), masks
        // to 0x20.
        val mode: Int =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only UI_MODE_NIGHT_YES counts as dark. UI_MODE_NIGHT_NO (0x10) and
        // UI_MODE_NIGHT_UNDEFINED (0) both give false, so an undefined night state is treated as
        // light.
        return mode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Resolves the app's dark setting in priority order: the user flag first, then the
     * system-follow flag combined with the device state. Worked cases: user flag 1 gives true
     * whatever else is set. User flag not 1, system flag 1 and device at night gives true. User
     * flag not 1, system flag 1 and device in day mode gives false. User flag not 1 and system
     * flag not 1 gives false, even at night.
     */
    fun isAppDarkMode(context: Context): Boolean {
        // The check uses ==, so only an exact stored 1 turns the user flag on; 0, 2 or any other
        // value falls through to the else branch.
        return if (DataShare.getValue(USER_DARK_MODEL) == 1) {
            true
        } else {
            // The && short-circuits, so getDarkModeStatus, and with it the Configuration, is read
            // only when the system-follow flag is exactly 1.
            DataShare.getValue(SYSTEM_DARK_MODEL) == 1 && getDarkModeStatus(context)
        }
    }

    // 1 标准模式 2科学模式
    const val BZ_CAL = 1
    /**
     * setCalModel tests only against BZ_CAL. KX_CAL therefore leaves isBz false, exactly as any
     * value other than BZ_CAL does.
     */
    const val KX_CAL = 2

    /**
     * Flag held by the object for the whole process and written only by setCalModel. It starts
     * false, the same value KX_CAL produces, until setCalModel is first called.
     */
    private var isBz = false

    /**
     * Stores the mode as a Boolean instead of the Int passed in, so the two named modes and any
     * out-of-range value collapse into two states. setCalModel(1) sets isBz true, while
     * setCalModel(2), setCalModel(0) and setCalModel(-1) all set it false. Nothing here rejects an
     * unknown mode.
     */
    fun setCalModel(model: Int) {
        isBz = model == BZ_CAL
    }

    /**
     * Theme numbers 1 to 3, kept as plain Int constants. This object does not check a stored theme
     * against this range.
     */
    const val USER_THEME_1 = 1
    const val USER_THEME_2 = 2
    const val USER_THEME_3 = 3

    /**
     * Key string for the stored theme number. It is upper case, unlike the two dark-mode keys
     * above, so lookups should go through this constant rather than retyping the text.
     */
    const val USER_THEME_KEY = "USER_THEME"

    /**
     * Sets the resting face of a scientific-keypad button: for each of the 27 listed ids it
     * replaces both the label image and the background, chosen by isDark. isDark is used as given,
     * so passing isAppDarkMode(context) applies the stored flags, while passing
     * getDarkModeStatus(context) follows the device only. Example: a button with id R.id.seven and
     * isDark true gets cal_num_7_text_icon_dark on cal_num_button_bg_dark_1.
     */
    fun setCalButtonIconByTheme(isDark: Boolean, view: CalKxButton) {
        // The dark and light tables list the same 27 ids in the same order. A key added to one
        // table must also be added to the other, or in that theme it reaches only the else branch
        // and gets a background but no new image.
        if (isDark) {
            // when picks the branch whose R.id constant equals view.id. A view without an id
            // (View.NO_ID) or with an id not listed goes to else.
            when (view.id) {
                R.id._drg -> {
                    // In the dark table this is the only image without the _dark suffix: the
                    // degree key uses the _unable variant of its icon, while the light table uses
                    // plain cal_num_degrees_text_icon.
                    view.setImageResource(R.drawable.cal_num_degrees_text_icon_unable)
                    // Every dark branch, else included, ends on cal_num_button_bg_dark_1. In dark
                    // mode the background is therefore the same for every key, and only the image
                    // varies.
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                // abs_button and cal_button_e appear only in this CalKxButton icon table; neither
                // press table nor either release table lists them. When one of them is pressed or
                // released, this object leaves its background as it is.
                R.id.abs_button -> {
                    view.setImageResource(R.drawable.cal_num_abs_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.cal_button_e -> {
                    view.setImageResource(R.drawable.cal_num_e_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.cos -> {
                    view.setImageResource(R.drawable.cal_num_cos_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.cot -> {
                    view.setImageResource(R.drawable.cal_num_cot_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.dot -> {
                    view.setImageResource(R.drawable.cal_num_dot_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.eight -> {
                    view.setImageResource(R.drawable.cal_num_8_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.factorial -> {
                    // Resource names are used as they stand: factorial maps to
                    // cal_num_x_text_icon_dark, fraction to the 1_div icon, sqrt to radical,
                    // square to power and pi to pai. A new drawable must keep these names or the
                    // mapping here must change with it.
                    view.setImageResource(R.drawable.cal_num_x_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.fan -> {
                    view.setImageResource(R.drawable.cal_num_fx_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.five -> {
                    view.setImageResource(R.drawable.cal_num_5_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.four -> {
                    view.setImageResource(R.drawable.cal_num_4_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.fraction -> {
                    view.setImageResource(R.drawable.cal_num_1_div_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.ln -> {
                    view.setImageResource(R.drawable.cal_num_ln_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.log -> {
                    view.setImageResource(R.drawable.cal_num_log_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.nine -> {
                    view.setImageResource(R.drawable.cal_num_9_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.one -> {
                    view.setImageResource(R.drawable.cal_num_1_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                // percent_sign gets an image and a background here but, like abs_button, it has no
                // case in the press or release methods.
                R.id.percent_sign -> {
                    view.setImageResource(R.drawable.cal_num_percent_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.pi -> {
                    view.setImageResource(R.drawable.cal_num_pai_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.seven -> {
                    view.setImageResource(R.drawable.cal_num_7_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.sin -> {
                    view.setImageResource(R.drawable.cal_num_sin_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.six -> {
                    view.setImageResource(R.drawable.cal_num_6_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.sqrt -> {
                    view.setImageResource(R.drawable.cal_num_radical_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.square -> {
                    view.setImageResource(R.drawable.cal_num_power_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.tan -> {
                    view.setImageResource(R.drawable.cal_num_tan_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.three -> {
                    view.setImageResource(R.drawable.cal_num_3_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.two -> {
                    view.setImageResource(R.drawable.cal_num_2_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.zero -> {
                    view.setImageResource(R.drawable.cal_num_0_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                else -> {
                    // Unlisted ids, such as R.id.add or R.id.c, which appear in the press tables
                    // but not here, keep whatever image they already had. Only the background
                    // switches, so such a key changes theme behind an unchanged label.
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
            }
        } else {
            // The light table mirrors the dark one id for id: each image drops the _dark suffix
            // and every background becomes cal_num_button_bg_1.
            when (view.id) {
                R.id._drg -> {
                    // Unlike the dark branch, the degree key gets its normal icon here, not the
                    // _unable one.
                    view.setImageResource(R.drawable.cal_num_degrees_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.abs_button -> {
                    view.setImageResource(R.drawable.cal_num_abs_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.cal_button_e -> {
                    view.setImageResource(R.drawable.cal_num_e_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.cos -> {
                    view.setImageResource(R.drawable.cal_num_cos_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.cot -> {
                    view.setImageResource(R.drawable.cal_num_cot_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.dot -> {
                    view.setImageResource(R.drawable.cal_num_dot_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.eight -> {
                    view.setImageResource(R.drawable.cal_num_8_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.factorial -> {
                    view.setImageResource(R.drawable.cal_num_x_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.fan -> {
                    view.setImageResource(R.drawable.cal_num_fx_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.five -> {
                    view.setImageResource(R.drawable.cal_num_5_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.four -> {
                    view.setImageResource(R.drawable.cal_num_4_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.fraction -> {
                    view.setImageResource(R.drawable.cal_num_1_div_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.ln -> {
                    view.setImageResource(R.drawable.cal_num_ln_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.log -> {
                    view.setImageResource(R.drawable.cal_num_log_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.nine -> {
                    view.setImageResource(R.drawable.cal_num_9_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.one -> {
                    view.setImageResource(R.drawable.cal_num_1_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.percent_sign -> {
                    view.setImageResource(R.drawable.cal_num_percent_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.pi -> {
                    view.setImageResource(R.drawable.cal_num_pai_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.seven -> {
                    view.setImageResource(R.drawable.cal_num_7_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.sin -> {
                    view.setImageResource(R.drawable.cal_num_sin_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.six -> {
                    view.setImageResource(R.drawable.cal_num_6_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.sqrt -> {
                    view.setImageResource(R.drawable.cal_num_radical_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.square -> {
                    view.setImageResource(R.drawable.cal_num_power_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.tan -> {
                    view.setImageResource(R.drawable.cal_num_tan_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.three -> {
                    view.setImageResource(R.drawable.cal_num_3_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.two -> {
                    view.setImageResource(R.drawable.cal_num_2_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.zero -> {
                    view.setImageResource(R.drawable.cal_num_0_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                else -> {
                    // Same fallback as the dark else: the background becomes cal_num_button_bg_1
                    // and the image is left alone.
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
            }
        }
    }
    
    /**
     * Sets the pressed-state background of a scientific-keypad button and touches no image, so the
     * label set by setCalButtonIconByTheme stays in place. There is no else branch, so any id
     * outside the 33 listed, for example abs_button, cal_button_e or percent_sign, keeps exactly
     * the background it had.
     */
    fun setCalButtonPressIconByTheme(isDark: Boolean, view: CalKxButton) {
        // Dark mode splits the keys into two groups by drawable. The function keys (fraction, fan,
        // cot, _drg, square, sqrt, factorial, left, right, cos, sin, tan, ln and log) use
        // cal_item_click_bg_dark_3. The rest (bai, c, the ten digits, the four operators, dot,
        // bksp and pi) use cal_item_click_bg_dark_5.
        if (isDark) {
            // Without an else this when may match nothing. Kotlin accepts that because the when is
            // used as a statement and its value is never read.
            when(view.id) {
                R.id.fraction -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                R.id.fan -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                R.id.cot -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                // _drg is grouped with the function keys here and takes dark_3, like cot and
                // fraction.
                R.id._drg -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                // bai and c start the dark_5 group in this table, the same drawable the digits
                // use.
                R.id.bai -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.c -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.square -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                R.id.sqrt -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                R.id.factorial -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                R.id.one -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.two -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.three -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.four -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.five -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.six -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.seven -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.eight -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.nine -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.zero -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                // The four operator ids appear in the press and release tables but not in the
                // CalKxButton icon table. For these ids setCalButtonIconByTheme reaches only its
                // else branch, while these methods give them their own group drawable.
                R.id.divide -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.mul -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.sub -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.add -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.dot -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                R.id.bksp -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
                // The bracket keys take the function-key drawable dark_3, not the dark_5 used by
                // bksp and the operators.
                R.id.left -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                R.id.right -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                R.id.cos -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                R.id.sin -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                R.id.tan -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                R.id.ln -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                R.id.log -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_3)
                }
                // pi takes dark_5 with the digits, not dark_3 with the other function keys; the
                // dark release table pairs it the same way, with dark_4.
                R.id.pi -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_5)
                }
            }
        } else {
            // Light mode uses cal_item_click_bg15 for every listed id, so the two-group split
            // exists only in dark mode. The id set matches the dark table's 33, so an id handled
            // in one theme is handled in the other.
            when(view.id) {
                R.id.fraction -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.fan -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.cot -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id._drg -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.bai -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.c -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.square -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.sqrt -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.factorial -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.one -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.two -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.three -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.four -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.five -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.six -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.seven -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.eight -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.nine -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.zero -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.divide -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.mul -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.sub -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.add -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.dot -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.bksp -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.left -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.right -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.cos -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.sin -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.tan -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.ln -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.log -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
                R.id.pi -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg15)
                }
            }
        }
    }

    /**
     * Sets the resting background after a press on a scientific-keypad button, for the same 33 ids
     * as setCalButtonPressIconByTheme. Each dark pressed drawable has a resting partner: dark_3
     * pairs with dark_2, and dark_5 with dark_4. Example: R.id.five gets cal_item_click_bg_dark_5
     * when pressed in dark mode and cal_item_click_bg_dark_4 on release. As in the press method,
     * unlisted ids are left unchanged.
     */
    fun setCalButtonUnPressIconByTheme(isDark: Boolean, view: CalKxButton) {
        if (isDark) {
            // The resting drawables set here belong to the cal_item_click_bg family, not the
            // cal_num_button_bg family that setCalButtonIconByTheme applies. After a press and
            // release, a key therefore holds a different background resource than the icon method
            // gave it, until the icon method is called again.
            when(view.id) {
                R.id.fraction -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.fan -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.cot -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id._drg -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.bai -> {
                    // bai and c rest on dark_4, the same drawable as the digits, matching their
                    // dark_5 pressed drawable.
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.c -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.square -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.sqrt -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.factorial -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.one -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.two -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.three -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.four -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.five -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.six -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.seven -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.eight -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.nine -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.zero -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.divide -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.mul -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.sub -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.add -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.dot -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.bksp -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.left -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.right -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.cos -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.sin -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.tan -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.ln -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.log -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                // pi rests on dark_4 in dark mode, grouped with the digits.
                R.id.pi -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
            }
        } else {
            // In light mode the grouping differs from dark. The function keys rest on
            // cal_item_click_bg14, and bai, c, the digits, the operators, dot and bksp rest on
            // cal_item_click_bg13, while the press method sends all of them to the single bg15.
            when(view.id) {
                R.id.fraction -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.fan -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.cot -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id._drg -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.bai -> {
                    // bai and c join the digit group on bg13 here, as they join it on dark_4 in
                    // the dark table.
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.c -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.square -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.sqrt -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.factorial -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.one -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.two -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.three -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.four -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.five -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.six -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.seven -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.eight -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.nine -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.zero -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.divide -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.mul -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.sub -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.add -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.dot -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.bksp -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.left -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.right -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.cos -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.sin -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.tan -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.ln -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.log -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                // Here pi takes bg14 with the function keys, whereas the dark table puts it with
                // the digits on dark_4. A change to pi's group has to be made separately for each
                // theme.
                R.id.pi -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
            }
        }
    }

    /**
     * Overload for CalFloatButton with the same ids and drawables as the CalKxButton version, in
     * both themes. Kotlin chooses between the overloads by the declared type of the argument, so
     * both tables need matching edits to keep the two keypads alike. Unlisted ids are left
     * untouched.
     */
    fun setCalButtonUnPressIconByTheme(isDark: Boolean, view: CalFloatButton) {
        if (isDark) {
            // Dark grouping is the same as in the other overload: dark_2 for the function keys and
            // brackets, and dark_4 for bai, c, the digits, the operators, dot, bksp and pi.
            when(view.id) {
                R.id.fraction -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.fan -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.cot -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id._drg -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.bai -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.c -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.square -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.sqrt -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.factorial -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.one -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.two -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.three -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.four -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.five -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.six -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.seven -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.eight -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.nine -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.zero -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.divide -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.mul -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.sub -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.add -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.dot -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.bksp -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
                R.id.left -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.right -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.cos -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.sin -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.tan -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.ln -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.log -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_2)
                }
                R.id.pi -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg_dark_4)
                }
            }
        } else {
            // Light grouping also matches the other overload, including pi on bg14 with the
            // function keys.
            when(view.id) {
                R.id.fraction -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.fan -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.cot -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id._drg -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.bai -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.c -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.square -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.sqrt -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.factorial -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.one -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.two -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.three -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.four -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.five -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.six -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.seven -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.eight -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.nine -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.zero -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.divide -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.mul -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.sub -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.add -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.dot -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.bksp -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg13)
                }
                R.id.left -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.right -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.cos -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.sin -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.tan -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.ln -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.log -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
                R.id.pi -> {
                    view.setBackgroundResource(R.drawable.cal_item_click_bg14)
                }
            }
        }
    }

    /**
     * Sets the resting face of a floating-keypad button, using a separate icon set from the
     * CalKxButton overload: for example, fraction gets x_2_dark_icon rather than
     * cal_num_1_div_text_icon_dark. The id set also differs. It has bai, c, left and right but no
     * abs_button, cal_button_e or percent_sign, and ids such as add, sub, mul, divide and bksp
     * fall to else and get only a background.
     */
    fun setCalButtonIconByTheme(isDark: Boolean, view: CalFloatButton) {
        if (isDark) {
            // Every dark branch, else included, uses cal_num_button_bg_dark_1 as the background;
            // only the image differs from key to key.
            when(view.id) {
                R.id.fraction -> {
                    // Names are used as they stand: fraction uses x_2, square x_1, factorial x,
                    // sqrt gen, _drg jiao and pi pai, each with a _dark or _light suffix.
                    view.setImageResource(R.drawable.x_2_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.fan -> {
                    view.setImageResource(R.drawable.fx_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.cot -> {
                    view.setImageResource(R.drawable.cot_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id._drg -> {
                    view.setImageResource(R.drawable.jiao_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.bai -> {
                    view.setImageResource(R.drawable.float_cal_num_bai_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                // c is the only listed id that gets no image in either theme. Its label stays
                // whatever the view already shows while the background switches, so its result is
                // the same as the else branch.
                R.id.c -> {
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.square -> {
                    view.setImageResource(R.drawable.x_1_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.sqrt -> {
                    view.setImageResource(R.drawable.gen_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.factorial -> {
                    view.setImageResource(R.drawable.x_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.one -> {
                    view.setImageResource(R.drawable.float_cal_num_1_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.two -> {
                    view.setImageResource(R.drawable.float_cal_num_2_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.three -> {
                    view.setImageResource(R.drawable.float_cal_num_3_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.four -> {
                    view.setImageResource(R.drawable.float_cal_num_4_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.five -> {
                    view.setImageResource(R.drawable.float_cal_num_5_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.six -> {
                    view.setImageResource(R.drawable.float_cal_num_6_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.seven -> {
                    view.setImageResource(R.drawable.float_cal_num_7_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.eight -> {
                    view.setImageResource(R.drawable.float_cal_num_8_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.nine -> {
                    view.setImageResource(R.drawable.float_cal_num_9_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.zero -> {
                    view.setImageResource(R.drawable.float_cal_num_0_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.dot -> {
                    // The dark dot icon follows the float_cal_num_*_dark naming used by the
                    // digits; the light table uses dot_light_icon for the same key.
                    view.setImageResource(R.drawable.float_cal_num_dot_text_icon_dark)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.left -> {
                    // left and right get their own bracket icons here. In the CalKxButton icon
                    // table they are not listed, so there they fall to else.
                    view.setImageResource(R.drawable.left_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.right -> {
                    view.setImageResource(R.drawable.right_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.cos -> {
                    view.setImageResource(R.drawable.cos_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.sin -> {
                    view.setImageResource(R.drawable.sin_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.tan -> {
                    view.setImageResource(R.drawable.tan_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.ln -> {
                    view.setImageResource(R.drawable.ln_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.log -> {
                    view.setImageResource(R.drawable.log_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                R.id.pi -> {
                    view.setImageResource(R.drawable.pai_dark_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
                else -> {
                    // Unlisted ids get the dark button background and keep their current image.
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
                }
            }
        } else {
            // The light table lists the same ids as the dark one. Images switch to _light or
            // unsuffixed names, and backgrounds switch to cal_num_button_bg_1, with one exception
            // at _drg.
            when(view.id) {
                R.id.fraction -> {
                    view.setImageResource(R.drawable.x_2_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.fan -> {
                    view.setImageResource(R.drawable.fx_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.cot -> {
                    view.setImageResource(R.drawable.cot_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id._drg -> {
                    view.setImageResource(R.drawable.jiao_light_icon)
                    // _drg is the only light branch not on cal_num_button_bg_1: it gets
                    // cal_item_click_bg12, a drawable from the click family. Example: isDark false
                    // with id R.id._drg gives jiao_light_icon on cal_item_click_bg12, while isDark
                    // true gives jiao_dark_icon on cal_num_button_bg_dark_1.
                    view.setBackgroundResource(R.drawable.cal_item_click_bg12)
                }
                R.id.bai -> {
                    view.setImageResource(R.drawable.float_cal_num_bai_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                // As in the dark table, c gets only the light background and no image.
                R.id.c -> {
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.square -> {
                    view.setImageResource(R.drawable.x_1_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.sqrt -> {
                    view.setImageResource(R.drawable.gen_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.factorial -> {
                    view.setImageResource(R.drawable.x_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.one -> {
                    // The light digit icons use the float_cal_num_N_text_icon names without a
                    // theme suffix, while their dark partners end in _dark.
                    view.setImageResource(R.drawable.float_cal_num_1_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.two -> {
                    view.setImageResource(R.drawable.float_cal_num_2_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.three -> {
                    view.setImageResource(R.drawable.float_cal_num_3_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.four -> {
                    view.setImageResource(R.drawable.float_cal_num_4_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.five -> {
                    view.setImageResource(R.drawable.float_cal_num_5_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.six -> {
                    view.setImageResource(R.drawable.float_cal_num_6_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.seven -> {
                    view.setImageResource(R.drawable.float_cal_num_7_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.eight -> {
                    view.setImageResource(R.drawable.float_cal_num_8_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.nine -> {
                    view.setImageResource(R.drawable.float_cal_num_9_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.zero -> {
                    view.setImageResource(R.drawable.float_cal_num_0_text_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.dot -> {
                    // dot uses dot_light_icon here, not a float_cal_num name like the digits
                    // beside it.
                    view.setImageResource(R.drawable.dot_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.left -> {
                    view.setImageResource(R.drawable.left_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.right -> {
                    view.setImageResource(R.drawable.right_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.cos -> {
                    view.setImageResource(R.drawable.cos_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.sin -> {
                    view.setImageResource(R.drawable.sin_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.tan -> {
                    view.setImageResource(R.drawable.tan_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.ln -> {
                    view.setImageResource(R.drawable.ln_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.log -> {
                    view.setImageResource(R.drawable.log_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                R.id.pi -> {
                    view.setImageResource(R.drawable.pai_light_icon)
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
                else -> {
                    // Fallback for unlisted ids such as add or bksp: the light background is set
                    // and the image is kept.
                    view.setBackgroundResource(R.drawable.cal_num_button_bg_1)
                }
            }
        }
    }
}
