/*
 * Drives MixCountUtil with the tokens 1 + ((2 + 3) * 4) - 5, passing one number or operator per
 * addNumOrOperate call. It then calls convert2PreExpress and after it calPreExpress, so every
 * token must be added before conversion starts.
 */
package ej.easyjoy.calculator.fractionCal.Utils

import java.math.BigDecimal

object MixCounterTest {
    /**
     * Wraps an integer as a whole-number FractionNum. contentType stays at its TYPE_NUM default
     * because fractionNum is set directly rather than through addNum.
     */
    fun getFrationNum(num: Int):StackContent{
        val stackContent = StackContent()
        val frationNum = FractionNum()
        frationNum.num = BigDecimal(num)
        stackContent.fractionNum = frationNum
        return stackContent
    }

    fun startTest(){
        MixCountUtil.addNumOrOperate(getFrationNum(1))
        MixCountUtil.addNumOrOperate(StackContent().addOperate("+"))
        MixCountUtil.addNumOrOperate(StackContent().addOperate("("))
        MixCountUtil.addNumOrOperate(StackContent().addOperate("("))
        MixCountUtil.addNumOrOperate(getFrationNum(2))
        MixCountUtil.addNumOrOperate(StackContent().addOperate("+"))
        MixCountUtil.addNumOrOperate(getFrationNum(3))
        MixCountUtil.addNumOrOperate(StackContent().addOperate(")"))
        MixCountUtil.addNumOrOperate(StackContent().addOperate("*"))
        MixCountUtil.addNumOrOperate(getFrationNum(4))
        MixCountUtil.addNumOrOperate(StackContent().addOperate(")"))
        MixCountUtil.addNumOrOperate(StackContent().addOperate("-"))
        MixCountUtil.addNumOrOperate(getFrationNum(5))

        MixCountUtil.convert2PreExpress()
        MixCountUtil.calPreExpress()
    }
}
