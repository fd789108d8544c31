/*
 * The helpers keep no state. zoomBitmap returns a new scaled bitmap. getTextByWidth relies on
 * getTextWidth to cut a string down to a pixel width.
 */
package ej.easyjoy.cal.constant

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint

/**
 * Bitmap and text-measure helpers for pictures the app draws (the age result's share picture).
 */
object ImageUtils {

    /** [bitmap] scaled to [width] x [height] pixels. */
    @JvmStatic
    fun zoomBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val matrix = Matrix()
        // Each factor is target over source. Example: 200x100 scaled to 100x100 gives 0.5 and 1.0.
        // Filtering is on for the scaled copy.
        matrix.postScale(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Width in pixels of [text] drawn with [paint], rounded up. */
    @JvmStatic
    fun getTextWidth(paint: Paint, text: String): Int = Math.ceil(paint.measureText(text).toDouble()).toInt()

    /** The longest start of [text] that fits in [maxWidth] pixels, with "..." when it was cut. */
    @JvmStatic
    fun getTextByWidth(paint: Paint, text: String, maxWidth: Int): String {
        if (getTextWidth(paint, text) <= maxWidth) return text
        var end = text.length
        // Drops one character at a time from the end and measures again with the ellipsis. If
        // nothing fits, end reaches 0 and only "..." is returned.
        while (end > 0 && getTextWidth(paint, text.substring(0, end) + "...") > maxWidth) end--
        return text.substring(0, end) + "..."
    }
}
