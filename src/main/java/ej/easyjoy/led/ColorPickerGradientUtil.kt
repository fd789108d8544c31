/*
 * The colour and position arrays are parallel, nine entries each, with positions rising from 0 to
 * 1. getColor finds the segment holding a fraction and blends that segment's two end colours
 * linearly, channel by channel in ARGB.
 */
package ej.easyjoy.led

import android.graphics.Color

/**
 * The colour bar of the LED colour picker: a rainbow from red through yellow, green, cyan, blue
 * and magenta back to red, plus white and black at the ends. getColor maps a fraction 0..1 along
 * the bar to the colour drawn there.
 */
object ColorPickerGradientUtil {

    @JvmField
    val PICKCOLORBAR_COLORS = intArrayOf(
        0xFFFFFFFF.toInt(),
        0xFFFF0000.toInt(),
        0xFFFFFF00.toInt(),
        0xFF00FF00.toInt(),
        0xFF00FFFF.toInt(),
        0xFF0000FF.toInt(),
        0xFFFF00FF.toInt(),
        0xFFFF0000.toInt(),
        0xFF000000.toInt()
    )

    @JvmField
    val PICKCOLORBAR_POSITIONS = floatArrayOf(0f, 0.1f, 0.25f, 0.4f, 0.55f, 0.7f, 0.85f, 0.95f, 1f)

    /** The colour at fraction [radio] of the bar (clamped to 0..1). */
    @JvmStatic
    fun getColor(radio: Float): Int {
        val fraction = radio.coerceIn(0f, 1f)
        // Example: 0.3 falls in 0.25..0.4, so local = 0.05 / 0.15 ≈ 0.33 between yellow and green,
        // giving alpha 255, red 170, green 255, blue 0.
        for (i in 1 until PICKCOLORBAR_POSITIONS.size) {
            val end = PICKCOLORBAR_POSITIONS[i]
            if (fraction <= end) {
                val start = PICKCOLORBAR_POSITIONS[i - 1]
                // Guards against two equal neighbouring positions, which would divide by zero.
                val local = if (end > start) (fraction - start) / (end - start) else 0f
                return blend(PICKCOLORBAR_COLORS[i - 1], PICKCOLORBAR_COLORS[i], local)
            }
        }
        // Reached only when no segment matched, as for a NaN input, which coerceIn leaves
        // unchanged; the result is then black.
        return PICKCOLORBAR_COLORS.last()
    }

    /** ARGB as eight hex digits without '#', e.g. FFFF0000 for red. */
    @JvmStatic
    fun getHexString(color: Int): String = String.format("%08X", color)

    /** The colour a fresh picker shows: the bar's red. */
    @JvmStatic
    fun getDefaultColor(): Int = PICKCOLORBAR_COLORS[1]

    private fun blend(from: Int, to: Int, fraction: Float): Int {
        // Adding 0.5 before truncating rounds each channel to the nearest whole value.
        fun mix(a: Int, b: Int) = (a + (b - a) * fraction + 0.5f).toInt()
        return Color.argb(
            mix(Color.alpha(from), Color.alpha(to)),
            mix(Color.red(from), Color.red(to)),
            mix(Color.green(from), Color.green(to)),
            mix(Color.blue(from), Color.blue(to))
        )
    }
}
