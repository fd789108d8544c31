/*
 * Maps the stored float-button theme and color settings to drawable resource ids. Each method
 * reads its integers from DataShare on every call, under keys from IntentExtras, and returns an
 * R.drawable id without caching, so a settings change takes effect on the next call.
 * getFloatCenterButtonResource combines theme and color into one center-button image. The two hide
 * methods use color alone to pick the left or right hide image.
 */
package ej.easyjoy.floatbutton

import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R

object ThemeUtils {

    /**
     * Resource names use theme plus one, then color plus one. For example, theme 2 with color 4
     * takes the value == 2 branch and then colorValue == 4, giving float_button_center_3_5.
     */
    fun getFloatCenterButtonResource() : Int {
        // Whatever DataShare returns for an unset key is treated like any other number, and
        // outside the handled ranges it leads to float_button_center_1_1.
        val value = DataShare.getValue(IntentExtras.FLOAT_BUTTON_THEME)
        val colorValue = DataShare.getValue(IntentExtras.FLOAT_BUTTON_COLOR)
        val resId = when {
            // Theme 0 has no colorValue == 0 case, so color 0 lands in else and gets
            // float_button_center_1_1, which is also this row's first image.
            value == 0 -> {
                when {
                    colorValue == 1 -> R.drawable.float_button_center_1_2
                    colorValue == 2 -> R.drawable.float_button_center_1_3
                    colorValue == 3 -> R.drawable.float_button_center_1_4
                    colorValue == 4 -> R.drawable.float_button_center_1_5
                    colorValue == 5 -> R.drawable.float_button_center_1_6
                    colorValue == 6 -> R.drawable.float_button_center_1_7
                    else -> R.drawable.float_button_center_1_1
                }
            }
            // From theme 1 on, a color outside 0 to 6 falls back to theme 0's image, not to the
            // theme's own first one. For example, theme 3 with color 9 returns
            // float_button_center_1_1, not float_button_center_4_1.
            value == 1 -> {
                when {
                    colorValue == 0 -> R.drawable.float_button_center_2_1
                    colorValue == 1 -> R.drawable.float_button_center_2_2
                    colorValue == 2 -> R.drawable.float_button_center_2_3
                    colorValue == 3 -> R.drawable.float_button_center_2_4
                    colorValue == 4 -> R.drawable.float_button_center_2_5
                    colorValue == 5 -> R.drawable.float_button_center_2_6
                    colorValue == 6 -> R.drawable.float_button_center_2_7
                    else -> R.drawable.float_button_center_1_1
                }
            }

            value == 2 -> {
                when {
                    colorValue == 0 -> R.drawable.float_button_center_3_1
                    colorValue == 1 -> R.drawable.float_button_center_3_2
                    colorValue == 2 -> R.drawable.float_button_center_3_3
                    colorValue == 3 -> R.drawable.float_button_center_3_4
                    colorValue == 4 -> R.drawable.float_button_center_3_5
                    colorValue == 5 -> R.drawable.float_button_center_3_6
                    colorValue == 6 -> R.drawable.float_button_center_3_7
                    else -> R.drawable.float_button_center_1_1
                }
            }

            value == 3 -> {
                when {
                    colorValue == 0 -> R.drawable.float_button_center_4_1
                    colorValue == 1 -> R.drawable.float_button_center_4_2
                    colorValue == 2 -> R.drawable.float_button_center_4_3
                    colorValue == 3 -> R.drawable.float_button_center_4_4
                    colorValue == 4 -> R.drawable.float_button_center_4_5
                    colorValue == 5 -> R.drawable.float_button_center_4_6
                    colorValue == 6 -> R.drawable.float_button_center_4_7
                    else -> R.drawable.float_button_center_1_1
                }
            }

            value == 4 -> {
                when {
                    colorValue == 0 -> R.drawable.float_button_center_5_1
                    colorValue == 1 -> R.drawable.float_button_center_5_2
                    colorValue == 2 -> R.drawable.float_button_center_5_3
                    colorValue == 3 -> R.drawable.float_button_center_5_4
                    colorValue == 4 -> R.drawable.float_button_center_5_5
                    colorValue == 5 -> R.drawable.float_button_center_5_6
                    colorValue == 6 -> R.drawable.float_button_center_5_7
                    else -> R.drawable.float_button_center_1_1
                }
            }

            value == 5 -> {
                when {
                    colorValue == 0 -> R.drawable.float_button_center_6_1
                    colorValue == 1 -> R.drawable.float_button_center_6_2
                    colorValue == 2 -> R.drawable.float_button_center_6_3
                    colorValue == 3 -> R.drawable.float_button_center_6_4
                    colorValue == 4 -> R.drawable.float_button_center_6_5
                    colorValue == 5 -> R.drawable.float_button_center_6_6
                    colorValue == 6 -> R.drawable.float_button_center_6_7
                    else -> R.drawable.float_button_center_1_1
                }
            }

            value == 6 -> {
                when {
                    colorValue == 0 -> R.drawable.float_button_center_7_1
                    colorValue == 1 -> R.drawable.float_button_center_7_2
                    colorValue == 2 -> R.drawable.float_button_center_7_3
                    colorValue == 3 -> R.drawable.float_button_center_7_4
                    colorValue == 4 -> R.drawable.float_button_center_7_5
                    colorValue == 5 -> R.drawable.float_button_center_7_6
                    colorValue == 6 -> R.drawable.float_button_center_7_7
                    else -> R.drawable.float_button_center_1_1
                }
            }

            // Theme 7 is the highest value handled; 8 or any negative value goes to the outer
            // else.
            value == 7 -> {
                when {
                    colorValue == 0 -> R.drawable.float_button_center_8_1
                    colorValue == 1 -> R.drawable.float_button_center_8_2
                    colorValue == 2 -> R.drawable.float_button_center_8_3
                    colorValue == 3 -> R.drawable.float_button_center_8_4
                    colorValue == 4 -> R.drawable.float_button_center_8_5
                    colorValue == 5 -> R.drawable.float_button_center_8_6
                    colorValue == 6 -> R.drawable.float_button_center_8_7
                    else -> R.drawable.float_button_center_1_1
                }
            }

            else -> R.drawable.float_button_center_1_1
        }
        return resId
    }

    /**
     * Only the color setting matters here, so all themes share the same hide images. Unlike the
     * center image, the suffix equals the color itself: color 3 gives float_hide_left_icon_3,
     * while 0 or anything outside 1 to 6 gives the unsuffixed float_hide_left_icon.
     */
    fun getFloatCenterButtonHideLeftResource() : Int {
        val value = DataShare.getValue(IntentExtras.FLOAT_BUTTON_COLOR)

        return when {
            value == 1 -> R.drawable.float_hide_left_icon_1
            value == 2 -> R.drawable.float_hide_left_icon_2
            value == 3 -> R.drawable.float_hide_left_icon_3
            value == 4 -> R.drawable.float_hide_left_icon_4
            value == 5 -> R.drawable.float_hide_left_icon_5
            value == 6 -> R.drawable.float_hide_left_icon_6
            else -> R.drawable.float_hide_left_icon
        }
    }

    /**
     * Uses the same color-to-suffix rule as the left version. Adding a color means updating both
     * methods and the color rows of getFloatCenterButtonResource together.
     */
    fun getFloatCenterButtonHideRightResource() : Int {
        val value = DataShare.getValue(IntentExtras.FLOAT_BUTTON_COLOR)

        return when {
            value == 1 -> R.drawable.float_hide_right_icon_1
            value == 2 -> R.drawable.float_hide_right_icon_2
            value == 3 -> R.drawable.float_hide_right_icon_3
            value == 4 -> R.drawable.float_hide_right_icon_4
            value == 5 -> R.drawable.float_hide_right_icon_5
            value == 6 -> R.drawable.float_hide_right_icon_6
            else -> R.drawable.float_hide_right_icon
        }
    }
}
