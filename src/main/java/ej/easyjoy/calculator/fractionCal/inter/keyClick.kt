/*
 * Callback that receives a clicked number value together with an index.
 */
package ej.easyjoy.calculator.fractionCal.inter

import java.math.BigDecimal

interface keyClick {
    fun numClick(num:BigDecimal,index:Int)
}
