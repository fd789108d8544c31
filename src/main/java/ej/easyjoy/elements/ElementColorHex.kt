/*
 * Turns six hex digits, optionally prefixed with #, into an opaque ARGB colour.
 */
package ej.easyjoy.elements

object ElementColorHex {
  /** Parse `#RRGGBB` (hex digits). */
  fun parse(hex: String): Int {
    val clean = if (hex.startsWith("#")) hex.substring(1) else hex
    require(clean.length == 6) { "Expected #RRGGBB, got \"$hex\"" }
    return clean.toInt(16) or 0xFF000000.toInt()
  }
}
