package ej.easyjoy.floatbutton

import android.content.Context
import ej.easyjoy.cal.constant.ViewUtils

/**
 * Mappings shared by the float settings screens and the ball: action labels for the tap and
 * long-press codes (0 menu .. 7 volume panel, see FloatClickListenerPopup), and the conversion of
 * the size and alpha seek bars (0..100) into pixels and view alpha.
 */
object Constants {
    private val CLICK_TEXTS = arrayOf("菜单", "桌面", "返回", "任务", "锁屏", "手电筒", "截屏", "音量")

    @JvmStatic
    fun getFloatButtonClickText(context: Context, type: Int): String =
        CLICK_TEXTS.getOrElse(type) { CLICK_TEXTS[0] }

    /** Old versions stored a size level 1..4 (2 = standard); this gives the matching seek-bar progress. */
    @JvmStatic
    fun getLastVersionFloatCenterSizeProcess(context: Context, size: Int): Int = when (size) {
        1 -> 30
        3 -> 80
        4 -> 100
        else -> 60
    }

    /** Seek-bar progress 0..100 to the ball's side in px: 30 dp .. 70 dp. */
    @JvmStatic
    fun getFloatCenterSize(context: Context, process: Int): Int =
        ViewUtils.dip2px(context, 30 + process.coerceIn(0, 100) * 0.4f)

    /** Seek-bar progress 0..100 to the ball's alpha: 0.3 .. 1.0. */
    @JvmStatic
    fun getFloatCenterAlpha(context: Context, process: Int): Float =
        0.3f + process.coerceIn(0, 100) / 100f * 0.7f
}
