package ej.easyjoy.age

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/**
 * A StaticLayout for the text blocks drawn on the age share picture (name, title lines).
 */
class MyStaticLayout(
    source: CharSequence,
    paint: TextPaint,
    width: Int,
    align: Layout.Alignment,
    spacingMult: Float,
    spacingAdd: Float,
    includePad: Boolean,
) : StaticLayout(source, paint, width, align, spacingMult, spacingAdd, includePad)
