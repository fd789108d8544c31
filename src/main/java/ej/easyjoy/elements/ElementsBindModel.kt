/*
 * Holds one row's display values, already resolved: strings, a drawable id that is 0 when there is
 * none, ARGB colours, and the source Element passed on clicks.
 */
package ej.easyjoy.elements

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class ElementsBindModel(
    val source: Element,
    val hasContent: Boolean,
    val idText: String,
    val enNameText: String,
    val enName1Text: String,
    val weightText: String,
    val cnNameText: String,
    @param:DrawableRes val cnNameIconRes: Int,
    @param:ColorInt val bgColorArgb: Int,
    @param:ColorInt val pressColorArgb: Int,
    @param:ColorInt val fontColorArgb: Int
)
