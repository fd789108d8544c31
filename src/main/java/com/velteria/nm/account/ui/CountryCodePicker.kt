/*
 * Builds the tappable country-code chip and the popup list it opens. createCountryCodeView keeps
 * the selected entry in a local variable, and the chip's text shows that entry's flag and dialing
 * code. Tapping the chip calls showCountryPicker with the current entry. When a row is picked, the
 * callback updates that variable and the text. Callers read the latest choice through the returned
 * getter, not from the view. The picker re-filters CountryCodes.countries on each edit and sends
 * the tapped row back through onSelected.
 */
package com.velteria.nm.account.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import account.mfa.DialogInputs
import account.mfa.DialogKit
import java.util.Locale

/**
 * Gives the device locale's country, or null when it is empty. findByCode then falls back to the
 * first entry of the list.
 */
fun DialogKit.defaultCountryCode(): String? =
    Locale.getDefault().country.takeIf { it.isNotEmpty() }

/** Creates a tappable view showing a flag + dialing code, with a popup picker. Returns the
 *  view and a function returning the current selection. */
fun DialogKit.createCountryCodeView(
    initial: CountryCodes.Entry = CountryCodes.findByCode(defaultCountryCode()),
): Pair<TextView, () -> CountryCodes.Entry> {
    // Mutable state captured by both updateText and the returned getter, so a pick made later is
    // visible to both.
    var current = initial
    // Read once, so a locale change after creation does not alter the flags this chip or its
    // picker show.
    val defaultCode = defaultCountryCode()

    val view = createTextView("", 15f, style.textColor).apply {
        gravity = Gravity.CENTER
        maxLines = 1
        background = createRoundedDrawable(style.surfaceColor, 30, style.strokeColor)
        minHeight = dp(44)
        setPadding(dp(12), 0, dp(10), 0)
    }
    fun updateText() {
        view.text = "${CountryCodes.formatEntry(current, defaultCode)} ${current.dialingCode}"
    }
    updateText()

    view.setOnClickListener {
        showCountryPicker(this@createCountryCodeView, current, defaultCode) { picked ->
            current = picked
            updateText()
        }
    }

    // The lambda reads current each time it is called, so it returns the latest pick rather than
    // the initial entry.
    return view to { current }
}

/** Shows a popup dialog with a filter field + scrollable country list. */
private fun showCountryPicker(
    kit: DialogKit,
    initial: CountryCodes.Entry,
    code: String?,
    onSelected: (CountryCodes.Entry) -> Unit,
) {
    val dialog = Dialog(kit.activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

    val root = LinearLayout(kit.activity).apply {
        orientation = LinearLayout.VERTICAL
        background = kit.createRoundedDrawable(kit.style.surfaceColor, 15)
        setPadding(kit.dp(16), kit.dp(16), kit.dp(16), kit.dp(8))
    }

    root.addView(kit.createTextView(kit.getFormattedString(R.string.country_picker_title), 17f, kit.style.textColor).apply {
        gravity = Gravity.CENTER
    })

    val filterInput = DialogInputs.createInputField(kit, kit.getFormattedString(R.string.country_picker_filter_hint), InputType.TYPE_CLASS_TEXT)
    root.addView(filterInput, kit.topMarginParams(12))

    var filtered = CountryCodes.countries
    val adapter = object : BaseAdapter() {
        override fun getCount() = filtered.size
        override fun getItem(position: Int) = filtered[position]
        override fun getItemId(position: Int) = position.toLong()
        // Reuses convertView when it is already a TextView and only styles new rows, so recycled
        // rows need their text and color reset on each call.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val entry = filtered[position]
            val tv = (convertView as? TextView) ?: kit.createTextView("", 16f, kit.style.textColor).apply {
                setPadding(kit.dp(8), kit.dp(12), kit.dp(8), kit.dp(12))
                background = kit.createRippleBackground(null)
            }
            tv.text = "${CountryCodes.formatEntry(entry, code)}  ${entry.dialingCode}   ${entry.region}"
            // Compares with data-class equality on region and code against the entry selected when
            // the dialog opened. Changing the filter does not move the highlight.
            tv.setTextColor(if (entry == initial) kit.style.accentColor else kit.style.textColor)
            return tv
        }
    }

    val listView = ListView(kit.activity).apply {
        this.adapter = adapter
        divider = ColorDrawable(kit.style.dividerColor)
        dividerHeight = 1
        setOnItemClickListener { _, _, position, _ ->
            onSelected(filtered[position])
            dialog.dismiss()
        }
    }

    filterInput.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Trims the query, drops one leading "+" and uppercases it. For example, "+4" becomes
            // "4" and matches GB 44 and DE 49, while "us" becomes "US" and matches the US region.
            val query = s?.toString()?.trim()?.removePrefix("+")?.uppercase() ?: ""
            filtered = if (query.isEmpty()) CountryCodes.countries
            else CountryCodes.countries.filter { it.code.startsWith(query) || it.region.startsWith(query) }
            adapter.notifyDataSetChanged()
        }
    })

    root.addView(
        listView,
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, kit.dp(360)).also {
            it.topMargin = kit.dp(8)
        },
    )

    dialog.setContentView(root)
    // The transparent window background lets the rounded root drawable show its corners. The width
    // leaves 22dp on each side of the screen.
    dialog.window?.let { window ->
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(
            kit.activity.resources.displayMetrics.widthPixels - kit.dp(44),
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
    }
    dialog.show()

    // Scroll the initial selection into view.
    val initialIndex = CountryCodes.countries.indexOf(initial)
    // The index is taken from the full list, which equals filtered while no text is typed. If
    // initial is absent, indexOf gives -1 and the list opens at the top.
    listView.setSelection(initialIndex.coerceAtLeast(0))
}
