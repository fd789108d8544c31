/*
 * Holds the DataShare keys and the integer codes stored under them, which LedShowActivity reads to
 * set up the LED screen.
 */
package ej.easyjoy.led

object LedUtils {

    const val LED_TEXT_ORIENTATION_KEY = "led_text_orientation_key"
    /**
     * 0 is also the default LedShowActivity passes when reading orientation, so an unset value
     * means horizontal.
     */
    const val LED_TEXT_ORIENTATION_HORIZONTAL = 0
    const val LED_TEXT_ORIENTATION_VERTICAL = 1

    const val LED_TEXT_CONTENT_KEY = "led_text_content_key"

    const val LED_TEXT_DEFAULT_CONTENT = "你好，2023！"

    const val LED_TEXT_STYLE_KEY = "led_text_style_key"
    /**
     * LedShowActivity reads this key with default 1, so an unset style shows bold.
     */
    const val LED_TEXT_STYLE_NORMAL = 0
    const val LED_TEXT_STYLE_BOLD = 1
    const val LED_TEXT_STYLE_ITALIC = 2
    const val LED_TEXT_STYLE_MONOSPACE = 3

    const val LED_TEXT_SIZE_KEY = "led_text_size_key"

    const val LED_SCROLL_SPEED_KEY = "led_scroll_speed_key"

    const val LED_SPEECH_STATE_KEY = "led_speech_state_key"
    const val LED_SPEECH_SPEED_KEY = "led_speech_speed_key"
    const val LED_SPEECH_BETWEEN_TIME_KEY = "led_speech_between_time_key"

    const val LED_TEXT_COLOR_KEY = "led_text_color_key"

    const val LED_BG_COLOR_KEY = "led_bg_color_key"

    const val LED_BG_STYLE_KEY = "led_bg_style_key"
    /**
     * These map to the RECTANGLE, NORMAL and CIRCLE frame styles. An unset value reads as 0, which
     * gives RECTANGLE.
     */
    const val LED_BG_STYLE_1 = 0
    const val LED_BG_STYLE_2 = 1
    const val LED_BG_STYLE_3 = 2

}
