/*
 * One expression token, either a number holding a FractionNum or an operator holding an Operate,
 * with contentType telling which field applies.
 */
package ej.easyjoy.calculator.fractionCal.Utils

class StackContent() {
    companion object{
        val TYPE_NUM = 0
        val TYPE_OPERATE = 1

        /**
         * Maps a symbol to its Operate and accepts either × or * for MUL; any other string makes
         * the !! throw a NullPointerException.
         */
        fun getOperate(op: String):Operate{
            return when(op){
                "+" -> Operate.ADD
                "-" -> Operate.SUB
                "×", "*"-> Operate.MUL
                "\u00F7" -> Operate.DIV
                "(" -> Operate.LB
                ")" -> Operate.RB
                else -> null
            }!!
        }
    }
    var contentType: Int = TYPE_NUM
    var fractionNum: FractionNum? = null
    var operate: Operate? = null

    fun addNum(mFractionNum: FractionNum):StackContent{
        this.fractionNum = mFractionNum
        this.contentType = TYPE_NUM
        return this
    }

    fun addOperate(op: String):StackContent{
        this.operate =  getOperate(op)
        this.contentType = TYPE_OPERATE
        return this
    }
}
