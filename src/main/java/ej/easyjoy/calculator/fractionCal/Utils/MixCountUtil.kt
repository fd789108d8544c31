/*
 * Evaluates a fraction expression typed token by token. addNumOrOperate appends each token to the
 * shared expression stack, convert2PreExpress rewrites the stack in prefix order into s2, and
 * calPreExpress evaluates that with FractionNum arithmetic. The calls must come in that order,
 * because the conversion empties expression and the evaluation reads s2. All state lives in this
 * singleton's stacks, and calPreExpress clears them at the end.
 */
package ej.easyjoy.calculator.fractionCal.Utils

import android.util.Log

import java.util.Stack

object MixCountUtil {
    var s1: Stack<StackContent>? = null
    var s2: Stack<StackContent>? = null
    var s3: Stack<StackContent>? = null
    var s4: Stack<StackContent>? = null
    var expression = Stack<StackContent>()
    /**
     * Pushes the new operator when s1 is empty, when its top is a ')' marker, or when the top's
     * num is not larger; otherwise it moves the top to s2 and checks again. For example, a new num
     * 1 under a top num 2 moves the top.
     */
    private fun dealwithOperate(content: StackContent) {
        if (s1 == null) {
            return
        }
        if (s1!!.empty()) {
            s1!!.push(content)
        } else {
            val s1Top = s1!!.peek()
            if (s1Top.contentType == StackContent.TYPE_OPERATE && s1Top.operate == Operate.RB) {
                s1!!.push(content)
            } else {
                val i = content.operate!!.num
                val j = s1Top.operate!!.num
                if (i >= j) {
                    s1!!.push(content)
                } else {
                    // 移出一个
                    s2!!.push(s1!!.pop())
                    dealwithOperate(content)
                }
            }
        }
    }

    /**
     * 准备工作栈
     */
    private fun prepareStack() {
        s1 = Stack()
        s2 = Stack()
        s3 = Stack()
        s4 = Stack()
    }

    /**
     * 加入一个新的数字或运算符号
     */
    fun addNumOrOperate(stackContent: StackContent): Boolean {
        // A left bracket right after a number or a ')' gets a '*' stored first, so adjacent groups
        // are stored as multiplication.
        if (stackContent.operate === Operate.LB) {
            if (!expression.empty()) {
                if (expression.peek().contentType == StackContent.TYPE_NUM) { // 5(1+1)
                    val stackContent1 = StackContent().addOperate("*")
                    expression.push(stackContent1)
                } else if (expression.peek().operate == Operate.RB) { // (1+1)(1-1)
                    val stackContent1 = StackContent().addOperate("*")
                    expression.push(stackContent1)
                }
            }


        }
        if (stackContent.operate === Operate.RB) {
            if (!expression.empty()) { // ()情况不保存
                if (expression.peek().operate === Operate.LB) {
                    return false
                }
            }
        }

        if (stackContent.operate === Operate.LB) {
            if (!expression.empty()) {
                if (expression.peek().operate === Operate.RB) { // (1+1)(1-1)
                    val stackContent1 = StackContent().addOperate("*")
                    expression.push(stackContent1)
                }
            }
        }
        expression.push(stackContent)
        return true
    }

    /**
     * Reverses s2 into s3 so that tokens pop in right-to-left prefix order. For 1/2 - 1/3, s3 pops
     * 1/3, then 1/2, then '-', which gives 1/2 sub 1/3 = 1/6.
     */
    fun calPreExpress(): FractionNum {
        while (s2 != null && !s2!!.isEmpty()) {
            // s2.pop 倒数第一个
            s3!!.push(s2!!.pop())
        }
        while (s3 != null && !s3!!.isEmpty()) {
            val pop = s3!!.pop()
            if (pop.contentType == StackContent.TYPE_NUM) {
                s4!!.push(pop)
                continue
            }
            // The first value popped is the left operand; the operation changes both FractionNum
            // objects and reuses num1's object as the result.
            val num1 = s4!!.pop()
            val num2 = s4!!.pop()
            num1.fractionNum!!.initFraction()
            num2.fractionNum!!.initFraction()
            when (pop.operate) {
                Operate.ADD -> {
                    num1.fractionNum!!.add(num2.fractionNum!!)
                    s4!!.push(StackContent().addNum(num1.fractionNum!!))
                }
                Operate.SUB -> {
                    num1.fractionNum!!.sub(num2.fractionNum!!)
                    s4!!.push(StackContent().addNum(num1.fractionNum!!))
                }
                Operate.MUL -> {
                    num1.fractionNum!!.mul(num2.fractionNum!!)
                    s4!!.push(StackContent().addNum(num1.fractionNum!!))
                }
                Operate.DIV -> {
                    num1.fractionNum!!.divide(num2.fractionNum!!)
                    s4!!.push(StackContent().addNum(num1.fractionNum!!))
                }
                else -> {}
            }
        }
        // If the expression was empty, s4 stays empty and peek throws EmptyStackException.
        val top = s4!!.peek()
        val fractionNum = top.fractionNum as FractionNum
        clearExpress()
        return fractionNum
    }

    fun clearExpress() {
        expression.clear()
        prepareStack()
    }

    /**
     * 将表达式转换为前缀表达式
     */
    fun convert2PreExpress() {
        // Pops from the last typed token backward, which is the scan order that prefix conversion
        // needs, and leaves expression empty.
        prepareStack()
        while (!expression.isEmpty()) {
            val pop = expression.pop()
            // 1、数字入栈
            if (pop.contentType == StackContent.TYPE_NUM) {
                s2!!.push(pop)
                continue
            }
            // A token whose num is 2 is handled as a bracket. A ')' becomes a marker on s1, and
            // any other such token moves operators from s1 to s2 until that marker, which is then
            // dropped.
            val num = pop.operate!!.num
            // 2、碰见符号
            if (num != 2) {
                dealwithOperate(pop)
                continue
            }
            if (pop.operate === Operate.RB) {
                s1!!.push(StackContent().addOperate(")"))
                continue
            }
            while (!s1!!.empty()) {
                val s1Top = s1!!.pop()
                if (s1Top.operate === Operate.RB) {
                    break
                } else {
                    s2!!.push(s1Top)
                }
            }
        }
        // 清空 s1
        while (!s1!!.empty()) {
            s2!!.push(s1!!.pop())
        }
    }

    /**
     * 退格
     */
    fun removeNumOrOperate() {
        Log.e("kkjkgkglkjhk", "expression.size=" + expression.size)
        // Popping an empty expression throws EmptyStackException.
        expression.pop()
    }
}
