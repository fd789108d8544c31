/*
 * Turns Element records into ElementsBindModel rows and replaces empty fields with defaults.
 * prepare parses the default font colour once and maps each element through prepareOne. prepareOne
 * picks the background, press and font colours, looks up a Chinese-name icon by id, and sets
 * hasContent from the English name.
 */
package ej.easyjoy.elements

import androidx.annotation.ColorInt

import ej.easyjoy.wxpay.cn.R

object ElementsDataPreparer {

    private const val FALLBACK_BG_DARK = "#1A1A1A"
    private const val FALLBACK_BG_LIGHT = "#FFFFFF"
    private const val DEFAULT_FONT_COLOR = "#FFFFFF"

    val PRESS_COLORS = mapOf(
        "#9DD3A8" to "#719979",
        "#F6A072" to "#CC6933",
        "#F5D388" to "#CC8645",
        "#95DDF7" to "#267A99",
        "#FF7B9A" to "#CC5C76",
        "#F89C9C" to "#CC6C6C",
        "#24AB5C" to "#1D8C4C",
        "#3DC7BE" to "#2F9992",
        "#FFF1AC" to "#CCC189",
        "#CFE0F9" to "#BECEE6",
        "#FEC2CC" to "#CC85C8"
    )

    /**
     * Any other id yields 0, which makes the adapter show cnNameText instead of an icon.
     */
    private fun cnNameIconFor(id: String): Int = when (id) {
        "116" -> R.drawable.element_lv_image
        "118" -> R.drawable.element_og_image
        "112" -> R.drawable.element_cn_image
        else -> 0
    }

    /**
     * The default background depends on isDark and is parsed only when the caller leaves it out.
     */
    fun prepare(
        elements: List<Element>,
        isDark: Boolean,
        @ColorInt defaultBgColor: Int =
            ElementColorHex.parse(if (isDark) FALLBACK_BG_DARK else FALLBACK_BG_LIGHT)
    ): List<ElementsBindModel> {
        val defaultFontColor = ElementColorHex.parse(DEFAULT_FONT_COLOR)
        return elements.map { prepareOne(it, defaultBgColor, defaultFontColor) }
    }

    private fun prepareOne(
        element: Element,
        @ColorInt defaultBgColor: Int,
        @ColorInt defaultFontColor: Int
    ): ElementsBindModel {
        val bgColor = element.bg_color.takeIf { it.isNotEmpty() }
            ?.let { ElementColorHex.parse(it) } ?: defaultBgColor
        // The lookup uses the exact bg_color string. "#9DD3A8" finds its press colour, but
        // "#9dd3a8" or an unlisted colour falls back to the background itself, so that row looks
        // the same when pressed.
        val pressColor = element.bg_color.takeIf { it.isNotEmpty() }
            ?.let { ElementColorHex.parse(PRESS_COLORS[it] ?: it) } ?: defaultBgColor
        val fontColor = element.cnName_color.takeIf { it.isNotEmpty() }
            ?.let { ElementColorHex.parse(it) } ?: defaultFontColor

        return ElementsBindModel(
            source = element,
            hasContent = element.enName.isNotEmpty(),
            idText = element.id,
            enNameText = element.enName,
            enName1Text = element.enName_1,
            weightText = element.weight,
            cnNameText = element.cnName,
            cnNameIconRes = cnNameIconFor(element.id),
            bgColorArgb = bgColor,
            pressColorArgb = pressColor,
            fontColorArgb = fontColor
        )
    }
}
