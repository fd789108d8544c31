/*
 * Edits a TextView like a keypad: "c" deletes the last character and does nothing on empty text,
 * and any other string is appended.
 */
package ej.easyjoy.booking.utils

import android.widget.TextView

object CalculatorManager {
    fun calculator(number: String, input: TextView) {
        if (number == "c") {//c用作退格键
            if (input.text.length > 0) {
                input.text = input.text.subSequence(0, input.text.length - 1).toString()//清掉一个字符
            }
            return
        }
        input.text = input.text.toString() + number
    }
}
