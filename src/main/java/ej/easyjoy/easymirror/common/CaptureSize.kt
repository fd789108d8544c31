package ej.easyjoy.easymirror.common

import kotlin.math.max
import kotlin.math.sqrt

/**
 * Size of a screenshot capture: the view size scaled down, keeping its aspect ratio, so that it
 * holds at most MAX_PIXELS pixels (two ARGB bitmaps of that size are alive while saving).
 */
object CaptureSize {
    const val MAX_PIXELS = 1920 * 1080

    fun bounded(width: Int, height: Int): Pair<Int, Int> {
        require(width > 0 && height > 0)
        val pixels = width.toLong() * height
        if (pixels <= MAX_PIXELS) return Pair(width, height)
        val scale = sqrt(MAX_PIXELS.toDouble() / pixels)
        return Pair(max(1, (width * scale).toInt()), max(1, (height * scale).toInt()))
    }
}
