/*
 * Holds a signed mixed number as a whole part num plus the fraction son/parent, and does the four
 * operations on it in place with BigDecimal integer arithmetic. Each operation turns both operands
 * into improper fractions through makeFake, combines them, and then simplifies with makeSimple,
 * which reduces through GcdHelper. A value is negative when fractionSymbol and numSymbol differ,
 * and realSimple sets fractionSymbol to true so that numSymbol alone carries the sign. Every
 * operation also changes the operand passed in.
 */
package ej.easyjoy.calculator.fractionCal.Utils

import android.util.Log

import ej.easyjoy.calculator.fractionCal.inter.Computer

import java.math.BigDecimal
import java.math.RoundingMode

class FractionNum : Computer {
    var son: BigDecimal? = null
    var parent: BigDecimal? = null
    var num: BigDecimal? = null
    var fractionSymbol = true
    var numSymbol = true

    /**
     * For example, 2 1/3 becomes 7/3 (2*3+1) with num 0, and a whole 5 becomes 5/1.
     */
    private fun makeFake() {
        realSimple()
        if (son == BigDecimal(0)) {
            son = num
            num = BigDecimal(0)
            parent = BigDecimal(1)
        } else {
            son = num!!.multiply(parent).add(son)
            num = BigDecimal(0)
        }
    }

    override fun add(fractionNum: FractionNum) {
        makeFake()
        fractionNum.makeFake()
        // Folds this operand's sign into its numerator and marks it positive, so the sum below is
        // plain signed integer addition.
        if (numSymbol != fractionSymbol) {
            son = son!!.multiply(BigDecimal(-1))
            numSymbol = !numSymbol
        }
        if (fractionNum.numSymbol != fractionNum.fractionSymbol) {
            fractionNum.son = fractionNum.son!!.multiply(BigDecimal(-1))
        }
        // Finds a common denominator: 1/2 + 1/3 uses lcm 6, which gives numerators 3 and 2 and a
        // sum of 5/6.
        val fakeParent = GcdHelper.getLcm(parent!!, fractionNum.parent!!)
        son = fakeParent.divide(parent, RoundingMode.HALF_EVEN).multiply(son)
        parent = fakeParent
        fractionNum.son = fakeParent.divide(fractionNum.parent, RoundingMode.HALF_EVEN)
                .multiply(fractionNum.son)
        fractionNum.parent = fakeParent
        son = son!!.add(fractionNum.son)
        makeSimple()
    }

    fun cleanFraction() {
        num = BigDecimal(0)
        son = null
        parent = null
    }

    fun dealWithMinusSon() {
        // When there is no whole part, -1/6 becomes 1/6 and the sign moves into numSymbol.
        if (son!!.compareTo(BigDecimal(0)) < 0) {
            if (num.toString() == "0") {
                son = son!!.negate()
                numSymbol = !numSymbol
            } else {
                son = num!!.multiply(parent).add(son)
                numSymbol = !numSymbol
            }
        }
    }

    override fun divide(fractionNum: FractionNum) {
        fractionNum.makeFake()
        // A zero divisor is logged and thrown, so the caller shows its invalid-expression toast
        // instead of a result.
        if (fractionNum.son == BigDecimal(0)) {
            Log.e("error", "\u9664\u6570\u4e0d\u80fd\u4e3a '0' ")
            throw IllegalExpressException("\u9664\u6570\u4e0d\u80fd\u4e3a '0' ")
        }
        // Takes the reciprocal of the divisor, so dividing by 3/4 multiplies by 4/3.
        val temp = fractionNum.parent
        fractionNum.parent = fractionNum.son
        fractionNum.son = temp!!
        mul(fractionNum)
    }

    val symbol: Boolean
        get() = fractionSymbol == numSymbol

    /**
     * Fills only the missing parts, with 0, 0 and 1. It must run before any operation, because the
     * operations dereference son and parent with !!.
     */
    fun initFraction() {
        if (num == null) {
            num = BigDecimal(0)
        }
        if (son == null) {
            son = BigDecimal(0)
        }
        if (parent == null) {
            parent = BigDecimal(1)
        }
    }

    /**
     * Also true for a negative numerator, because that compares below parent.
     */
    val isRealFraction: Boolean
        get() = son!!.compareTo(parent) < 0 && son != BigDecimal(0)

    /**
     * Returns early only when both son and parent are null.
     */
    override fun makeSimple() {
        if (!sonInit() && !parentInit()) {
            return
        }
        makeTrueFraction()
        dealWithMinusSon()
        realSimple()
    }

    /**
     * For example, 7/3 becomes num 2 with 1/3, while a nonzero proper fraction is left as it is.
     */
    fun makeTrueFraction() {
        if (isRealFraction) {
            return
        }
        if (son == parent) {
            son = BigDecimal(0)
            parent = BigDecimal(1)
            num = num!!.add(BigDecimal(1))
        } else {
            val remainder = son!!.remainder(parent)
            val quotient = son!!.divideToIntegralValue(parent!!)
            num = quotient.add(num)
            son = remainder
        }
    }

    override fun mul(fractionNum: FractionNum) {
        makeFake()
        fractionNum.makeFake()
        // The product is positive when both signs agree, and after makeFake numSymbol alone
        // carries each sign.
        numSymbol = !(numSymbol xor fractionNum.numSymbol)
        son = son!!.multiply(fractionNum.son)
        if (son != BigDecimal(0)) {
            parent = parent!!.multiply(fractionNum.parent)
            makeSimple()
        } else {
            parent = BigDecimal(1)
        }
    }

    fun numInit(): Boolean {
        return num != null
    }

    fun parentInit(): Boolean {
        return parent != null
    }

    /**
     * For example, 4/2 reduces to 2/1, and the zero remainder then moves 2 into num and leaves
     * 0/1, while 6/4 stays 3/2.
     */
    fun realSimple() {
        val gCD = GcdHelper.getGCD1(son!!, parent!!)
        son = son!!.divide(gCD, RoundingMode.HALF_EVEN)
        parent = parent!!.divide(gCD, RoundingMode.HALF_EVEN)
        if (num == null) {
            num = BigDecimal(0)
        }
        if (num!!.compareTo(BigDecimal(0)) < 0) {
            numSymbol = !numSymbol
            num = num!!.multiply(BigDecimal(-1))
        }
        if (parent == son) {
            parent = BigDecimal(1)
            son = BigDecimal(0)
            num = num!!.add(BigDecimal(1))
        }
        val tmpRest = son!!.remainder(parent)
        if (tmpRest == BigDecimal(0)) {
            val result = son!!.divide(parent, RoundingMode.HALF_EVEN)
            num = num!!.add(result)
            parent = BigDecimal(1)
            son = BigDecimal(0)
        }
        if (fractionSymbol == numSymbol) {
            fractionSymbol = true
            numSymbol = true
        } else {
            fractionSymbol = true
            numSymbol = false
        }
    }

    fun reset() {
        num = BigDecimal(0)
        son = BigDecimal(0)
        parent = BigDecimal(1)
        fractionSymbol = true
        numSymbol = true
    }

    override fun result() {}
    /**
     * BigDecimal(String) throws NumberFormatException on text that is not a number, and null
     * clears the part; the other two setters work the same way.
     */
    fun setNum_(s: String?) {
        if (s == null) {
            num = null
        } else {
            num = BigDecimal(s)
        }
    }

    fun setParent_(s: String?) {
        if (s == null) {
            parent = null
        } else {
            parent = BigDecimal(s)
        }
    }

    fun setSon_(s: String?) {
        if (s == null) {
            son = null
        } else {
            son = BigDecimal(s)
        }
    }

    fun sonInit(): Boolean {
        return son != null
    }

    /**
     * The flipped flag makes add negate the other operand's numerator, so that operand is changed
     * by the call too.
     */
    override fun sub(fractionNum: FractionNum) {
        fractionNum.fractionSymbol = !fractionNum.fractionSymbol
        add(fractionNum)
    }
}
