/*
 * A plain enum with no state; values() lists the four fields in declaration order.
 */
package ej.easyjoy.cal.activity

/**
 * The VAT screen's four input fields; the last two the user typed into decide the other two.
 */
enum class InputModel {
    REAL_PRICE,
    TAX_RATE,
    TAX_PRICE,
    TAXES
}
