/*
 * Stores the chosen deductions as a JSON map from name to amount, plus their sum and count as
 * separate values that total and count read. While no map is stored yet, migrate clears six old
 * check flags and writes an empty selection, so it acts only once.
 */
package ej.easyjoy.appdata

import ej.easyjoy.cal.constant.DataShare
import org.json.JSONObject

object TaxDeductionSelection {
    private const val KEY = "tax_special_selection_v2"
    private const val TOTAL = "earmarked_value"
    private const val COUNT = "earmarked_count"

    private val LEGACY_FLAGS = (1..6).map { "isChecked_$it" }

    fun load(): Map<String, Int> {
        // Unreadable JSON gives an empty map, and negative amounts read as 0.
        val json = runCatching { JSONObject(DataShare.getString(KEY, "{}")) }.getOrNull() ?: return emptyMap()
        return json.keys().asSequence().associateWith { json.optInt(it, 0).coerceAtLeast(0) }
    }

    @Synchronized
    fun save(selection: Map<String, Int>) {
        val clean = selection.mapValues { it.value.coerceAtLeast(0) }
        DataShare.putString(KEY, JSONObject(clean).toString())
        DataShare.putValue(TOTAL, clean.values.sum())
        DataShare.putValue(COUNT, clean.size)
    }

    @JvmStatic
    @Synchronized
    fun migrate() {
        if (DataShare.getString(KEY, null) != null) {
            return
        }
        LEGACY_FLAGS.forEach { DataShare.putBooleanValue(it, false) }
        save(emptyMap())
    }

    @JvmStatic
    fun total(): Int = DataShare.getValue(TOTAL)

    @JvmStatic
    fun count(): Int = DataShare.getValue(COUNT)
}
