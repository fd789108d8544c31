/*
 * getKeys builds a new list on every call; its fourteen keys fill three rows of four and a last
 * row of two.
 */
package ej.easyjoy.booking.utils

/**
 * Keys of the bookkeeping number pad, in grid order (four per row). Besides digits and the
 * point, "date" shows the record date, "b" is backspace and "c" clears the amount, as
 * KeyBoardAdapter and CalculatorManager read them.
 */
object KeyUtils {
    fun getKeys(): List<String> = listOf(
        "1", "2", "3", "date",
        "4", "5", "6", "b",
        "7", "8", "9", "c",
        ".", "0"
    )
}
