/*
 * Computes the gcd and lcm of BigDecimal integers, which FractionNum uses to reduce fractions and
 * to find common denominators.
 */
package ej.easyjoy.calculator.fractionCal.Utils

import java.math.BigDecimal
import java.math.RoundingMode

object GcdHelper {
    fun getGCD1(num1: BigDecimal, num2: BigDecimal): BigDecimal {
        var num1 = num1
        var num2 = num2
        num1 = num1.abs()
        num2 = num2.abs()
        var tmp: BigDecimal = num1
        // Euclidean algorithm
        while (true) {
            tmp = num1
            num1 = num2
            if (num1 == BigDecimal(0)) {
                break
            }
            num2 = tmp.remainder(num1)
        }
        return tmp
    }

    /**
     * Divides the product by the gcd, so 4 and 6 give 24/2 = 12.
     */
    fun getLcm(num1: BigDecimal, num2: BigDecimal): BigDecimal {
        val mul = num1.multiply(num2)
        val gcd = getGCD1(num1, num2)
        return mul.divide(gcd, RoundingMode.HALF_EVEN)
    }
}
