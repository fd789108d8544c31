/*
 * Contract for add, sub, divide and mul with FractionNum operands, plus makeSimple and result; all
 * return Unit.
 */
package ej.easyjoy.calculator.fractionCal.inter

import ej.easyjoy.calculator.fractionCal.Utils.FractionNum

interface Computer {
    fun add(num: FractionNum)
    fun sub(num: FractionNum)
    fun divide(num: FractionNum)
    fun mul(num: FractionNum)
    fun makeSimple()
    fun result()
}
