/*
 * Turns measured text into a login window height and applies a height to the hosting activity
 * window. measureTextHeight returns dp and feeds the SDK window mode before the page shows.
 * limitDialogHeight takes px and is called on layout passes, so it ignores changes of one dp or
 * less. Both cap at 85% of screen height, and the object keeps no state.
 */
package app.carrier.login

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 布局尺寸计算工具。
 *
 * 与 [ViewHelper] 的职责分离：
 * - [ViewHelper] = 只读查询 + view 操作（showBusyOverlay / findXxx）
 * - [LayoutUtils] = 写布局值（limitDialogHeight / measureTextHeight）
 *
 * 无状态。
 */
object LayoutUtils {
    /**
     * 测量文本高度，返回授权页窗口需要的高度（dp，含余量）。
     *
     * @param baseExtraDp 文本之外的固定高度（dp）
     */
    fun measureTextHeight(
        context: Context,
        text: String,
        textSizeSp: Int,
        widthDp: Int,
        baseExtraDp: Int,
    ): Int {
        // textSizeSp is applied as sp, so measurement includes the system font scale.
        val dm = context.resources.displayMetrics
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSizeSp.toFloat(),
                dm,
            )
        }
        // At least 1 px, so a zero or negative widthDp still builds a valid layout.
        val widthPx = (widthDp * dm.density).toInt().coerceAtLeast(1)
        // Both branches use normal alignment; the older constructor uses spacing multiplier 1.0,
        // no extra spacing and no font padding.
        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, paint, widthPx)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(
                text, paint, widthPx,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false,
            )
        }
        // 测量值从像素换算回 dp，并加 4dp 余量；上限 0.85 屏高
        val textH = (layout.height / dm.density).roundToInt()
        // The cap here is in dp: 85% of the screen height.
        val maxHeightPx = (0.85f * dm.heightPixels / dm.density).toInt()
        // A 108 px layout at density 3 is 36 dp, giving 36 + 4 + 244 = 284 dp unless the cap is
        // smaller.
        return min(textH + 4 + baseExtraDp, maxHeightPx)
    }

    /**
     * 把内容所在 Activity 窗口的高度设为期望值（上限 0.85 屏高），差值不超过 1dp 时不改。
     *
     * @param content  授权页内容 view
     * @param heightPx 期望的窗口高度（px）
     */
    fun limitDialogHeight(content: View, heightPx: Int) {
        // The Activity comes from the parent view's context; with no parent or a non-Activity
        // context, nothing changes.
        val activity = (content.parent as? View)?.context as? Activity ?: return
        val window = activity.window ?: return
        val dm = activity.resources.displayMetrics
        // This cap is in px, unlike the dp cap in measureTextHeight.
        val maxAllowed = (0.85f * dm.heightPixels).toInt()
        val target = min(heightPx, maxAllowed)
        val lp = window.attributes
        // Changes within one dp's worth of px are skipped: at density 3, a current 1500 and target
        // 1502 leave the window alone.
        if (abs(lp.height - target) <= dm.density) return
        lp.height = target
        window.attributes = lp
    }

}
