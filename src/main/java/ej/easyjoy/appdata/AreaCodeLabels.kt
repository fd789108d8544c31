/*
 * Localized strings that the area-code mapper attaches to each entry.
 */
package ej.easyjoy.appdata

data class AreaCodeLabels(
    val local: String,
    val international: String,
    val internationalLocal: String,
    val formerName: (String, String) -> String,
)
