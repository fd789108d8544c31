/*
 * Runs a fraction calculator screen. Key handlers build an expression that is held twice: as
 * children of layFunction (one FractionView box per operand, one TextView per operator or bracket)
 * and as entries pushed into MixCountUtil. Digits go into the integer, denominator or numerator of
 * the current box, chosen by currentButtonType. Equals closes open brackets, has MixCountUtil
 * evaluate, and shows '=' and the reduced result in resultFunction, with its decimal value in
 * resultDecimal. Shared fields (currentType, shouldAddNewFrac, currentFuction, the bracket
 * counters, resultOnscreen) decide whether a key edits the current box, opens a new one or
 * continues from a shown result.
 */
package ej.easyjoy.calculator

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.SoundPlayManager
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.calculator.fractionCal.Utils.FractionNum
import ej.easyjoy.calculator.fractionCal.Utils.MixCountUtil
import ej.easyjoy.calculator.fractionCal.Utils.StackContent
import ej.easyjoy.calculator.fractionCal.view.FractionView
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentFractionBinding

import java.math.BigDecimal
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import ej.easyjoy.cal.view.CalKxButton

/**
 * binding is assigned in onCreateView, and every handler and helper below reads it, so none of
 * them may run before that call.
 */
class FractionFragment : Fragment() {
    /**
     * These are the values of currentButtonType, which changeButton cycles 0, 1, 2: integer,
     * denominator, numerator. currentType uses the reverse codes for the two fraction parts (1
     * numerator, 2 denominator), and getLastNumType converts between the two schemes.
     */
    companion object {
        const val NUM_BUTTON = 0 // 整数部分按钮
        const val SON_BUTTON = 2 // 分子按钮
        const val PARENT_BUTTON = 1 // 分母按钮
    }

    /**
     * True right after backspace removed an operator or bracket, or a lone child. backFraction
     * then deletes the whole preceding box instead of one character. Digit, operator, equals,
     * sign, bracket and clear presses reset it.
     */
    private var isLastOperateBack: Boolean = false
    /**
     * Counts '(' views in the input. Together with rightBracketCount it allows ')' only while a
     * '(' is unmatched, and it tells equals how many ')' to append. Backspace decrements the
     * matching counter whenever it removes a bracket view.
     */
    private var leftBracketCount: Int = 0
    lateinit var binding: FragmentFractionBinding
    private var isDark: Boolean = false

    /**
     * Set just before clean is triggered from code (at start-up and from backspace), so that clean
     * skips its own key sound. The clean handler clears it again.
     */
    private var isFistInit: Boolean = false
    /**
     * Operators and equals are refused while this is 3, 4 or 6. getCurrentFractionView opens a new
     * box only while it is 3, 4, 5 or 6 and shouldAddNewFrac is set.
     */
    private var currentType: Int = 3 // 3：初始或运算符后，4：左括号，5：右括号，0：输入整数，1：输入分子，2：输入分母
    /**
     * These fields hold resource ids, not colour values. updateTheme overwrites them for the
     * active theme, and they are resolved with resources.getColor each time a view is styled.
     */
    private var resultColor = R.color.cal_result_color // 结果表达式和运算结果颜色
    private var resultColorDark = R.color.cal_result_color_dark_1
    private var resultColor1 = R.color.main_text_dark_color_2 // 分数转换的小数结果颜色
    private var inputColor = R.color.cal_input_color // 输入表达式颜色
    private var inputColorDark = R.color.cal_input_color_1

    /**
     * Passed to setCursorTextColor after every digit press, together with transparent.
     */
    private var textViewBgColor: Int = R.color.fraction_input_text_color_1
    private var tipsViewCheckResource: Int = R.drawable.tips_fraction_check_image_1 // 输入提示点选中图片
    private var tipsViewDividerColor: Int = R.color.main_text_dark_color // 输入提示分割线颜色

    /**
     * The brackets key never lets this exceed leftBracketCount, and equals raises it to match
     * before evaluating.
     */
    private var rightBracketCount: Int = 0
    /**
     * Read by getCurrentFractionView together with currentType. It is set true by operators, clean
     * and whole-box backspace, and false once a box has been created or a result is shown.
     */
    var shouldAddNewFrac: Boolean = true  // 是否需要添加一个新的分数输入框
    /**
     * The box that digit presses edit. After an operator it still points at the previous operand
     * until the next digit opens a new box, so isInitFraction checks that previous operand.
     */
    var currentFuction: FractionView? = null
    /**
     * One of NUM_BUTTON, PARENT_BUTTON or SON_BUTTON. Operators, brackets, equals and clean reset
     * it to NUM_BUTTON and restore the integer icon.
     */
    private var currentButtonType = 0
    /**
     * Text of the last symbol passed to addOperate2Fuction. It is read there to decide whether a
     * new operator replaces the last child.
     */
    var lastoperate = ""
    /**
     * True from a successful equals until a key consumes the result. While it is true, equals is
     * ignored and backspace clears everything.
     */
    var resultOnscreen = false
    var currentOperate = -1 // 全局标记当前进行的操作，初始值-1 0：+  1：-  2：*  3：/  4：括号
    /**
     * Assigned in onViewCreated. playSound dereferences it with !!, so no key may sound before
     * that.
     */
    private var soundPlayManager: SoundPlayManager? = null

    /**
     * 初始化按钮的点击事件
     */
    private fun initClickListener() {
        // Cycles currentButtonType 0 → 1 → 2 → 0 (integer, denominator, numerator), each with its
        // own icon, and refreshes the three indicator dots.
        binding.changeButton.setOnClickListener {
            if (currentButtonType == 0) {
                binding.changeButton.setImageResource(R.drawable.cal_fraction_parent_icon)
                currentButtonType = 1
            } else if (currentButtonType == 1) {
                binding.changeButton.setImageResource(R.drawable.cal_fraction_son_icon)
                currentButtonType = 2
            } else {
                binding.changeButton.setImageResource(R.drawable.cal_fraction_num_icon)
                currentButtonType = 0
            }
            updateInputTipsView()
        }

        // Each digit key clears the after-delete flag and plays its own sound index, which equals
        // the digit. It then writes the digit into the part chosen by currentButtonType; any value
        // other than NUM_BUTTON or SON_BUTTON goes to the denominator.
        binding.zero.setOnClickListener {
            isLastOperateBack = false
            playSound(0)
            if (currentButtonType == NUM_BUTTON) {
                setNum(0)
            } else if (currentButtonType == SON_BUTTON) {
                setSon(0)
            } else {
                setParent(0)
            }
        }
        binding.one.setOnClickListener {
            isLastOperateBack = false
            playSound(1)
            if (currentButtonType == NUM_BUTTON) {
                setNum(1)
            } else if (currentButtonType == SON_BUTTON) {
                setSon(1)
            } else {
                setParent(1)
            }
        }
        binding.two.setOnClickListener {
            isLastOperateBack = false
            playSound(2)
            if (currentButtonType == NUM_BUTTON) {
                setNum(2)
            } else if (currentButtonType == SON_BUTTON) {
                setSon(2)
            } else {
                setParent(2)
            }
        }
        binding.three.setOnClickListener {
            isLastOperateBack = false
            playSound(3)
            if (currentButtonType == NUM_BUTTON) {
                setNum(3)
            } else if (currentButtonType == SON_BUTTON) {
                setSon(3)
            } else {
                setParent(3)
            }
        }
        binding.four.setOnClickListener {
            isLastOperateBack = false
            playSound(4)
            if (currentButtonType == NUM_BUTTON) {
                setNum(4)
            } else if (currentButtonType == SON_BUTTON) {
                setSon(4)
            } else {
                setParent(4)
            }
        }
        binding.five.setOnClickListener {
            isLastOperateBack = false
            playSound(5)
            if (currentButtonType == NUM_BUTTON) {
                setNum(5)
            } else if (currentButtonType == SON_BUTTON) {
                setSon(5)
            } else {
                setParent(5)
            }
        }
        binding.six.setOnClickListener {
            isLastOperateBack = false
            playSound(6)
            if (currentButtonType == NUM_BUTTON) {
                setNum(6)
            } else if (currentButtonType == SON_BUTTON) {
                setSon(6)
            } else {
                setParent(6)
            }
        }
        binding.seven.setOnClickListener {
            isLastOperateBack = false
            playSound(7)
            if (currentButtonType == NUM_BUTTON) {
                setNum(7)
            } else if (currentButtonType == SON_BUTTON) {
                setSon(7)
            } else {
                setParent(7)
            }
        }
        binding.eight.setOnClickListener {
            isLastOperateBack = false
            playSound(8)
            if (currentButtonType == NUM_BUTTON) {
                setNum(8)
            } else if (currentButtonType == SON_BUTTON) {
                setSon(8)
            } else {
                setParent(8)
            }
        }
        binding.nine.setOnClickListener {
            isLastOperateBack = false
            playSound(9)
            if (currentButtonType == NUM_BUTTON) {
                setNum(9)
            } else if (currentButtonType == SON_BUTTON) {
                setSon(9)
            } else {
                setParent(9)
            }
        }
        // With a result shown, backspace replays clean silently (isFistInit suppresses the clean
        // sound, but the backspace sound has already played) and returns. Otherwise it looks at
        // the last input child: a TextView is removed outright, and a FractionView is trimmed by
        // backFraction.
        binding.bksp.setOnClickListener {
            playSound(15)
            if (resultOnscreen) {
                isFistInit = true
                binding.cleanButton.performClick()
                return@setOnClickListener
            }
            if (binding.layFunction.childCount <= 0) {
                return@setOnClickListener
            } else {
                // With a single child, a lone bracket view is dropped with removeAllViews and no
                // MixCountUtil entry is popped. The expression is wiped anyway by the clean that
                // follows once the row is empty.
                if (binding.layFunction.childCount == 1) {
                    val fractionView = binding.layFunction.getChildAt(binding.layFunction.childCount - 1)
                    if (fractionView is TextView) {
                        isLastOperateBack = true
                        binding.layFunction.removeAllViews()
                        if (fractionView.text.toString() == "(") {
                            leftBracketCount--
                        } else if (fractionView.text.toString() == ")") {
                            rightBracketCount--
                        }
                    } else {
                        backFraction()
                    }
                    // Emptying the row always ends in a silent clean, which rebuilds a box holding
                    // 0, so the input row is not left empty.
                    if (binding.layFunction.childCount == 0) {
                        isFistInit = true
                        binding.cleanButton.performClick()
                    }
                } else {
                    val fractionView =
                        binding.layFunction.getChildAt(binding.layFunction.childCount - 1)
                    // Removing an operator or bracket pops its MixCountUtil entry, recomputes
                    // currentType from the new last child, and makes the preceding box current if
                    // it is one. It also sets isLastOperateBack, so the next backspace removes
                    // that whole box. Example: after 1/2 and '+', backspace removes '+';
                    // currentType becomes 0 because currentButtonType was reset to NUM_BUTTON; the
                    // next backspace deletes 1/2 at once.
                    if (fractionView is TextView) {
                        binding.layFunction.removeView(fractionView)
                        if (fractionView.text.toString() == "(") {
                            leftBracketCount--
                        } else if (fractionView.text.toString() == ")") {
                            rightBracketCount--
                        }
                        backCalType()
                        val preFractionView =
                            binding.layFunction.getChildAt(binding.layFunction.childCount - 1)
                        if (preFractionView is FractionView) {
                            currentFuction = preFractionView
                        }
                        MixCountUtil.removeNumOrOperate()
                        isLastOperateBack = true
                    } else if (fractionView is FractionView) {
                        // If the last box is not the current one, it becomes current first, so
                        // backFraction edits the box that is visibly last.
                        if (currentFuction != fractionView) {
                            currentFuction = fractionView
                        }
                        backFraction()
                    }
                }
            }
        }
        // Operator keys need a complete current operand (isInitFraction) and refuse to follow
        // another operator, a '(' or state 6. A shown result becomes the first operand through
        // dealResultOnScreen(true). After the symbol is added, currentType 3 and shouldAddNewFrac
        // make the next digit open a new box, and input mode returns to the integer part.
        binding.add.setOnClickListener {
            if (!isInitFraction()) return@setOnClickListener
            if (currentType == 3 || currentType == 6 || currentType == 4) {
                return@setOnClickListener
            }
            isLastOperateBack = false
            playSound(11)
            dealResultOnScreen(true)
            currentOperate = 0
            addOperate2Fuction("+")
            currentType = 3
            shouldAddNewFrac = true
            currentButtonType = 0
            binding.changeButton.setImageResource(R.drawable.cal_fraction_num_icon)
            updateInputTipsView()
        }
        // Equals applies the same operand checks as the operators and does nothing while a result
        // is already shown.
        binding.equal.setOnClickListener {
            if (!isInitFraction()) return@setOnClickListener
            if (currentType == 3 || currentType == 6 || currentType == 4) {
                return@setOnClickListener
            }

            if (resultOnscreen) {
                return@setOnClickListener
            }

            isLastOperateBack = false
            currentFuction?.resetTextColor(R.color.transparent)
            playSound(10)

            // Unclosed '(' are closed automatically. With three '(' and one ')', two ')' views and
            // entries are appended and rightBracketCount becomes 3.
            val addCount = leftBracketCount - rightBracketCount
            if (addCount > 0) {
                for (i in 1..addCount) {
                    addOperate2Fuction(")")
                }
                rightBracketCount += addCount
            }
            // Any exception from building or evaluating the expression is reported with the
            // invalid-expression toast.
            try {
                getCurrentExpress()
            } catch (e: Exception) {
                showToast()
            }
            // Input mode returns to the integer part whether or not evaluation succeeded.
            currentButtonType = 0
            binding.changeButton.setImageResource(R.drawable.cal_fraction_num_icon)
            updateInputTipsView()
        }
        binding.sub.setOnClickListener {
            if (!isInitFraction()) return@setOnClickListener
            if (currentType == 3 || currentType == 6 || currentType == 4) {
                return@setOnClickListener
            }
            isLastOperateBack = false
            playSound(12)
            dealResultOnScreen(true)
            currentOperate = 1
            addOperate2Fuction("-")
            currentType = 3
            shouldAddNewFrac = true
            currentButtonType = 0
            binding.changeButton.setImageResource(R.drawable.cal_fraction_num_icon)
            updateInputTipsView()
        }
        binding.mul.setOnClickListener {
            if (!isInitFraction()) return@setOnClickListener
            if (currentType == 3 || currentType == 6 || currentType == 4) {
                return@setOnClickListener
            }
            isLastOperateBack = false
            playSound(13)
            dealResultOnScreen(true)
            currentOperate = 2
            addOperate2Fuction("×")
            currentType = 3
            shouldAddNewFrac = true
            currentButtonType = 0
            binding.changeButton.setImageResource(R.drawable.cal_fraction_num_icon)
            updateInputTipsView()
        }
        binding.divide.setOnClickListener {
            if (!isInitFraction()) return@setOnClickListener
            if (currentType == 3 || currentType == 6 || currentType == 4) {
                return@setOnClickListener
            }
            isLastOperateBack = false
            playSound(14)
            dealResultOnScreen(true)
            currentOperate = 3
            addOperate2Fuction("÷")
            currentType = 3
            shouldAddNewFrac = true
            currentButtonType = 0
            binding.changeButton.setImageResource(R.drawable.cal_fraction_num_icon)
            updateInputTipsView()
        }
        // Clear resets every counter and flag, empties MixCountUtil and both rows, and hides the
        // decimal line, then calls setNum(0). Because currentType is 3 and shouldAddNewFrac is
        // true at that point, the call creates and registers a fresh box holding 0, so
        // currentFuction is non-null at the last line.
        binding.cleanButton.setOnClickListener {
            isLastOperateBack = false
            if (!isFistInit) {
                playSound(16)
            }
            isFistInit = false
            currentButtonType = 0
            binding.changeButton.setImageResource(R.drawable.cal_fraction_num_icon)
            updateInputTipsView()
            leftBracketCount = 0
            rightBracketCount = 0
            currentType = 3
            shouldAddNewFrac = true
            MixCountUtil.clearExpress()
            resultOnscreen = false
            currentFuction = null
            binding.layFunction.removeAllViews()
            binding.resultFunction.removeAllViews()
            binding.resultDecimal.visibility = View.INVISIBLE
            setNum(0)
            currentFuction!!.resetTextColor(R.color.transparent)
        }
        // Sign toggle. A shown result is first carried into a new box, then numSymbol of the
        // current operand flips. Right after an operator, getCurrentFraction opens the new box, so
        // the sign applies to the operand about to be typed.
        binding.numSymbolSwitch.setOnClickListener {
            isLastOperateBack = false
            dealResultOnScreen(true)
            val currentFraction = getCurrentFraction()
            currentFraction.numSymbol = !currentFraction.numSymbol
            getCurrentFractionView().display()
        }
        // Adds '(' where an operand may start (currentType 3, 4 or 6). Otherwise it adds ')' only
        // while some '(' is unmatched, and with no open '(' after an operand it does nothing. The
        // key still requires the operand in currentFuction to be complete.
        binding.brackets.setOnClickListener {
            if (!isInitFraction()) return@setOnClickListener
            isLastOperateBack = false
            if (currentType == 3 || currentType == 4 || currentType == 6) {
                playSound(17)
                leftBracketCount++
                currentOperate = 4
                addOperate2Fuction("(")
                currentType = 4
                currentButtonType = 0
                binding.changeButton.setImageResource(R.drawable.cal_fraction_num_icon)
                updateInputTipsView()
            } else if (rightBracketCount < leftBracketCount) {
                playSound(17)
                rightBracketCount++
                currentOperate = 4
                addOperate2Fuction(")")
                currentType = 5
                currentButtonType = 0
                binding.changeButton.setImageResource(R.drawable.cal_fraction_num_icon)
                updateInputTipsView()
            }
        }
    }

    /**
     * 回退操作
     */
    private fun backFraction() {
        // Right after an operator or bracket was deleted, the whole current box goes at once and
        // its MixCountUtil entry is popped. backCalType then recomputes currentType from the new
        // last child.
        if (isLastOperateBack) {
            isLastOperateBack = false
            binding.layFunction.removeView(getCurrentFractionView())
            backCalType()
            MixCountUtil.removeNumOrOperate()
            shouldAddNewFrac = true
        } else {
            isLastOperateBack = false
            // Otherwise one character is removed from the part selected by currentButtonType,
            // which need not be the part typed last. A null part removes the whole box. A
            // one-character part is set to null if another part still has text, else the box is
            // removed. A longer part loses its last character, so integer 125 becomes "12".
            if (currentButtonType == NUM_BUTTON) {
                if (getCurrentFraction().num == null) {
                    binding.layFunction.removeView(getCurrentFractionView())
                    backCalType()
                    MixCountUtil.removeNumOrOperate()
                    shouldAddNewFrac = true
                } else if (getCurrentFraction().num.toString().length <= 1) {
                    if ((getCurrentFraction().son != null && (getCurrentFraction().son
                            .toString().isNotEmpty())) || (getCurrentFraction()
                            .parent != null && (getCurrentFraction().parent
                            .toString().isNotEmpty()))
                    ) {
                        getCurrentFraction().setNum_(null)
                        getCurrentFractionView().display()
                    } else {
                        binding.layFunction.removeView(getCurrentFractionView())
                        backCalType()
                        MixCountUtil.removeNumOrOperate()
                        shouldAddNewFrac = true
                    }
                } else {
                    getCurrentFraction().setNum_(
                        getCurrentFraction().num.toString()
                            .subSequence(0, getCurrentFraction().num.toString().length - 1)
                            .toString()
                    )
                    getCurrentFractionView().display()
                }
            } else if (currentButtonType == SON_BUTTON) {
                if (getCurrentFraction().son == null) {
                    binding.layFunction.removeView(getCurrentFractionView())
                    backCalType()
                    MixCountUtil.removeNumOrOperate()
                    shouldAddNewFrac = true
                } else if (getCurrentFraction().son.toString().length <= 1) {
                    if ((getCurrentFraction().num != null && (getCurrentFraction().num
                            .toString().isNotEmpty())) || (getCurrentFraction().parent != null && getCurrentFraction().parent
                            .toString().isNotEmpty())
                    ) {
                        getCurrentFraction().setSon_(null)
                        getCurrentFractionView().display()
                    } else {
                        binding.layFunction.removeView(getCurrentFractionView())
                        backCalType()
                        MixCountUtil.removeNumOrOperate()
                        shouldAddNewFrac = true
                    }
                } else {
                    getCurrentFraction().setSon_(
                        getCurrentFraction().son.toString()
                            .subSequence(0, getCurrentFraction().son.toString().length - 1)
                            .toString()
                    )
                    getCurrentFractionView().display()
                }
            } else if (currentButtonType == PARENT_BUTTON) {
                if (getCurrentFraction().parent == null) {
                    binding.layFunction.removeView(getCurrentFractionView())
                    backCalType()
                    MixCountUtil.removeNumOrOperate()
                    shouldAddNewFrac = true
                } else if (getCurrentFraction().parent.toString().length <= 1) {
                    // For the denominator only the integer part is tested. A box with numerator 3,
                    // a one-digit denominator and no integer is therefore removed whole by one
                    // backspace.
                    if (getCurrentFraction().num != null && getCurrentFraction().num
                            .toString().isNotEmpty()
                    ) {
                        getCurrentFraction().setParent_(null)
                        getCurrentFractionView().display()
                    } else {
                        binding.layFunction.removeView(getCurrentFractionView())
                        backCalType()
                        MixCountUtil.removeNumOrOperate()
                        shouldAddNewFrac = true
                    }
                } else {
                    getCurrentFraction().setParent_(
                        getCurrentFraction().parent.toString()
                            .subSequence(0, getCurrentFraction().parent.toString().length - 1)
                            .toString()
                    )
                    getCurrentFractionView().display()
                }
            }
        }
    }

    /**
     * 处理结果页面元素
     */
    private fun dealResultOnScreen(isBksp: Boolean = false) {
        // Turns a shown result back into editable input and does nothing unless resultOnscreen is
        // set. The result row holds '=' followed by the result box, so when it has more than one
        // child the last one is cast to the result FractionView.
        if (resultOnscreen) {
            binding.layFunction.removeAllViews()
            var needReturnFraction: FractionView? = null
            val count = binding.resultFunction.childCount
            if (count > 1) {
                needReturnFraction =
                    binding.resultFunction.getChildAt(count - 1) as FractionView
            }
            binding.resultFunction.removeAllViews()
            binding.resultDecimal.visibility = View.INVISIBLE
            currentFuction = FractionView(requireContext())
            // With isBksp true (operators and the sign key), the new box takes the result's
            // FractionNum. Digit keys pass false and get a box reset to integer 0 with no
            // numerator or denominator.
            if (needReturnFraction != null && isBksp) {
                currentFuction!!.fractionNum = needReturnFraction.fractionNum
            } else {
                currentFuction!!.fractionNum.setNum_("0")
                currentFuction!!.fractionNum.setParent_(null)
                currentFuction!!.fractionNum.setSon_(null)
            }
            currentFuction!!.display()
            // The rebuilt box uses the input colours, not the result colours it came from.
            currentFuction!!.num.setTextColor(resources.getColor(inputColor))
            currentFuction!!.son.setTextColor(resources.getColor(inputColor))
            currentFuction!!.parentText.setTextColor(resources.getColor(inputColor))
            currentFuction!!.symbol.setTextColor(resources.getColor(inputColor))
            currentFuction!!.fraction_divider_view.setBackgroundResource(inputColor)
            binding.layFunction.addView(currentFuction)
            resultOnscreen = false

            // Only when isBksp is true is MixCountUtil reset to hold just this number, so the next
            // operator continues from the result.
            if (isBksp) {
                currentFuction?.let {
                    MixCountUtil.clearExpress()
                    MixCountUtil.addNumOrOperate(StackContent().addNum(it.fractionNum))
                }
            }
        }
    }

    /**
     * 计算表达式结果并展示结果页面
     */
    private fun getCurrentExpress() {
        // Evaluation runs in two MixCountUtil steps, convert2PreExpress then calPreExpress, and
        // makeSimple reduces the returned FractionNum. Exceptions propagate to the equals handler.
        MixCountUtil.convert2PreExpress()
        val calculateResult = MixCountUtil.calPreExpress()
        calculateResult.makeSimple()

        // A zero numerator after reduction means a whole number, so the numerator and denominator
        // are dropped and only the integer part is displayed.
        if (calculateResult.son == BigDecimal(0)) {
            calculateResult.son = null
            calculateResult.parent = null
        }

        // '=' is built like an operator view but in the result colour, and it is appended before
        // the result box; dealResultOnScreen relies on that order.
        val symbolTextView = TextView(activity)
        symbolTextView.setTextColor(resources.getColor(resultColor))
        symbolTextView.text = "="
        symbolTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35f)
        symbolTextView.gravity = Gravity.CENTER
        symbolTextView.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT).also {
                it.width = FrameLayout.LayoutParams.WRAP_CONTENT
                it.height = FrameLayout.LayoutParams.WRAP_CONTENT
            })
        binding.resultFunction.addView(symbolTextView)

        // 展示表达式运算结果
        val fractionView = FractionView(requireContext())
        fractionView.num.setTextColor(resources.getColor(resultColor))
        fractionView.son.setTextColor(resources.getColor(resultColor))
        fractionView.parentText.setTextColor(resources.getColor(resultColor))
        fractionView.symbol.setTextColor(resources.getColor(resultColor))
        fractionView.fraction_divider_view.setBackgroundResource(resultColor)
        fractionView.fractionNum = calculateResult


        // The decimal line starts visible and is hidden below when the value has no fractional
        // part.
        binding.resultDecimal.visibility = View.VISIBLE
        var decimal = ""
        // A false symbol marks a negative result and prefixes '-'.
        val symbol = calculateResult.symbol
        if (!symbol) {
            decimal += "-"
        }
        // The second clause repeats the null test, so this branch runs whenever a numerator
        // survived the zero check above. parent is then dereferenced with !!, so a numerator
        // without a denominator throws here and equals shows the toast.
        if (calculateResult.son != null && (calculateResult.son == null || calculateResult.son != BigDecimal(
                0))
        ) {
            val intPart = calculateResult.num ?: BigDecimal(0)
            val nominator = calculateResult.son ?: BigDecimal(0)
            val denominator = calculateResult.parent!!
            if ((nominator.remainder(denominator)).toInt() != 0) {
                val decimalFraction = BigDecimal(intPart.toDouble())
                    .add((BigDecimal(nominator.toDouble())
                        .divide(BigDecimal(denominator.toDouble()), 20, BigDecimal.ROUND_HALF_UP)))
                decimal += decimalFraction.stripTrailingZeros().toPlainString()
                binding.resultDecimal.text = decimal
            } else {
                binding.resultDecimal.visibility = View.GONE
            }
        } else {
            binding.resultDecimal.visibility = View.GONE
        }

        // Adding the result box, setting resultOnscreen and clearing shouldAddNewFrac make the
        // next key either continue from the result (operators, sign) or replace it (digits,
        // backspace).
        binding.resultFunction.addView(fractionView)
        fractionView.displayResult()
        shouldAddNewFrac = false
        resultOnscreen = true
        autoScroll()
    }

    /**
     * 根据文字内容和分数输入框类型， 对应的给currentType赋值
     */
    private fun backCalType() {
        // After a removal, currentType is recomputed from the last child: operator or bracket text
        // maps through getLastOpType, and a box maps through getLastNumType. With no children
        // left, getChildAt returns null, which takes the box branch.
        val lastView = binding.layFunction.getChildAt(binding.layFunction.childCount - 1)
        currentType =
            if (lastView is TextView) {
                getLastOpType(lastView.text.toString())
            } else {
                getLastNumType(currentButtonType)
            }
    }

    /**
     * 获取当前分数输入框的分数值
     */
    private fun getCurrentFraction(): FractionNum {
        // Goes through getCurrentFractionView, so even reading the fraction can create and
        // register a new box.
        return getCurrentFractionView().fractionNum
    }

    /**
     * Returns the box being edited. It first opens a new one, which add2Fuction registers, when
     * currentType is 3 to 6 and shouldAddNewFrac is set; that also clears the flag, so only the
     * first of several calls in one key press creates a box. If a box exists but MixCountUtil's
     * expression is empty, the current box is pushed again.
     */
    private fun getCurrentFractionView(): FractionView {
        if ((currentType == 3 || currentType == 4 || currentType == 5 || currentType == 6) && shouldAddNewFrac) {
            currentFuction = add2Fuction()
            shouldAddNewFrac = false
        } else if (currentFuction != null && MixCountUtil.expression.isEmpty()) {
            MixCountUtil.addNumOrOperate(StackContent().addNum(currentFuction!!.fractionNum))
        }
        return currentFuction!!
    }

    /**
     * Converts the button code to a currentType code by swapping 1 and 2. NUM_BUTTON 0 stays 0,
     * SON_BUTTON 2 gives 1 (numerator typed), and PARENT_BUTTON 1 gives 2 (denominator typed),
     * matching what setSon and setParent store. The value tested is the field currentButtonType.
     */
    private fun getLastNumType(buttonType: Int) = if (currentButtonType == NUM_BUTTON) {
        NUM_BUTTON
    } else if (currentButtonType == SON_BUTTON) {
        PARENT_BUTTON
    } else {
        SON_BUTTON
    }

    /**
     * Any of + - × ÷ * / yields 3 (after an operator), '(' yields 4, and any other text, which in
     * this row is ')', yields 5.
     */
    private fun getLastOpType(lastText: String) =
        if ("+-×÷*/".indexOf(lastText) > -1) {
            3
        } else if (lastText == "(") {
            4
        } else {
            5
        }

    /**
     * 判断当前输入框是否进行了初始化操作
     */
    private fun isInitFraction(): Boolean {
        // With no box there is no operand, so operators, equals and brackets do nothing.
        if (currentFuction == null) {
            return false
        }
        // An operand is complete when it has both numerator and denominator (with or without an
        // integer), or only an integer. Examples: 2 gives true and 1/3 gives true. Integer 2 with
        // numerator 1 only gives false, numerator 1 alone gives false, and integer 2 with
        // denominator 5 only gives false.
        return when {
            currentFuction!!.fractionNum.parentInit() && currentFuction!!.fractionNum
                .sonInit() -> {
                true
            }
            !currentFuction!!.fractionNum.numInit() -> {
                false
            }
            currentFuction!!.fractionNum.parentInit() -> {
                false
            }
            else -> {
                !currentFuction!!.fractionNum.sonInit()
            }
        }
    }

    /**
     * 测量按钮的高度
     */
    private fun measureView() {
        // The button area is 45% of the screen height minus the navigation bar when that height is
        // at least twice the width, and otherwise 45% of that height minus the title bar. Example
        // for the second case: 2000 px usable at width 1080 with a 150 px title gives (2000 − 150)
        // / 100 × 45 = 832.5, stored as 832.
        val height =
            ViewUtils.getMaxHeight(requireContext()) - Tools.getNavigationBarHeight(requireContext())
        val width = ViewUtils.getMaxWidth(requireContext())
        val l = binding.buttonLayout.layoutParams as LinearLayout.LayoutParams
        val titleHeight = requireContext().resources.getDimension(ej.easyjoy.common.R.dimen.title_height)
        if (height / width >= 2) {
            l.height = (height / 100 * 45).toInt()
        } else {
            l.height = ((height - titleHeight) / 100 * 45).toInt()
        }
        binding.buttonLayout.layoutParams = l
    }

    /**
     * 播放按键声音
     */
    private fun playSound(index: Int) {
        // Mode 3 plays the key sound, mode 2 the music variant, and any other mode is silent. The
        // handlers pass digits 0–9 as themselves, 10 for equals, 11 add, 12 subtract, 13 multiply,
        // 14 divide, 15 backspace, 16 clear and 17 brackets.
        if (DataShare.getValue("cal_sound_mode") == 3) {
            soundPlayManager!!.playKeySound(index)
        } else if (DataShare.getValue("cal_sound_mode") == 2) {
            soundPlayManager!!.playKeySoundMusic(index)
        }
    }

    /**
     * 展示文案提示
     */
    private fun showToast() {
        // Shown when evaluation throws and when MixCountUtil refuses a symbol; the text says the
        // expression is not valid.
        Toast.makeText(activity, "表达式不合法", Toast.LENGTH_SHORT).show()
    }

    /**
     * 更新分数输入框输入提示点信息
     */
    private fun updateInputTipsView() {
        // Checks one of three dots according to currentButtonType: 0 integer, 1 denominator, 2
        // numerator. The checked image and the divider colour come from theme fields, so
        // updateTheme must have set them first.
        if (currentButtonType == 0) {
            binding.tipsNumView.setImageResource(tipsViewCheckResource)
            binding.tipsSonView.setImageResource(R.drawable.tips_fraction_uncheck_image)
            binding.tipsParentView.setImageResource(R.drawable.tips_fraction_uncheck_image)
        } else if (currentButtonType == 1) {
            binding.tipsNumView.setImageResource(R.drawable.tips_fraction_uncheck_image)
            binding.tipsSonView.setImageResource(R.drawable.tips_fraction_uncheck_image)
            binding.tipsParentView.setImageResource(tipsViewCheckResource)
        } else if (currentButtonType == 2) {
            binding.tipsNumView.setImageResource(R.drawable.tips_fraction_uncheck_image)
            binding.tipsSonView.setImageResource(tipsViewCheckResource)
            binding.tipsParentView.setImageResource(R.drawable.tips_fraction_uncheck_image)
        }
        binding.tipsDividerView.setBackgroundResource(tipsViewDividerColor)
    }

    /**
     * 根据主题更新页面样式
     */
    private fun updateTheme() {
        // Dark when the user forced dark mode, or when following the system is enabled and the
        // system reports dark mode.
        isDark = if (DataShare.getValue("user_dark_model") == 1) {
            true
        } else {
            if (DataShare.getValue("system_dark_model") == 1) {
                DarkUtils.getDarkModeStatus(requireContext())
            } else {
                false
            }
        }

        // Button backgrounds follow isDark through DarkUtils before the per-theme icons below are
        // set.
        DarkUtils.setCalButtonIconByTheme(isDark, binding.zero)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.one)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.two)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.three)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.four)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.five)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.six)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.seven)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.eight)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.nine)

        DarkUtils.setCalButtonIconByTheme(isDark, binding.divide)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.mul)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.sub)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.add)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.bksp)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.brackets)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.numSymbolSwitch)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.cleanButton)
        DarkUtils.setCalButtonIconByTheme(isDark, binding.changeButton)

        // Only resource ids are stored here. They take effect on views built afterwards (new
        // boxes, operator and result views) and on the dots through updateInputTipsView, so boxes
        // already on screen keep their old colours.
        if (isDark) {
            resultColor = R.color.cal_result_color_1
            resultColorDark = R.color.cal_result_color_dark_1
            resultColor1 = R.color.main_text_dark_color_1

            inputColor = R.color.cal_input_color_dark_1
            inputColorDark = R.color.cal_input_color_dark_2
            textViewBgColor = R.color.fraction_input_text_color_1

            tipsViewDividerColor = R.color.main_divider_color
            tipsViewCheckResource = R.drawable.tips_fraction_check_image_1


            binding.inputDividerView.setBackgroundResource(R.color.main_text_light_color)
            binding.equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_1)
            binding.divide.setImageResource(R.drawable.cal_num_div_text_icon_1)
            binding.mul.setImageResource(R.drawable.cal_num_mul_text_icon_1)
            binding.sub.setImageResource(R.drawable.cal_num_sub_text_icon_1)
            binding.add.setImageResource(R.drawable.cal_num_add_text_icon_1)
            binding.bksp.setImageResource(R.drawable.cal_num_back_text_icon_1)
            binding.cleanButton.setImageResource(R.drawable.cal_num_clean_text_icon_1)
            binding.brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_1)
            binding.numSymbolSwitch.setImageResource(R.drawable.cal_fraction_symbol_dark_icon)
        } else {
            // Light mode picks one of three USER_THEME palettes (1, 2, 3). Any other value uses
            // the default palette, which shares its equals background and operator icons with dark
            // mode.
            if (DataShare.getValue("USER_THEME") == 1) {
                resultColor = R.color.cal_result_color_3
                resultColorDark = R.color.cal_result_color_dark_3
                resultColor1 = R.color.main_text_dark_color_2

                inputColor = R.color.cal_input_color
                inputColorDark = R.color.cal_input_color_1
                textViewBgColor = R.color.fraction_input_text_color_2

                tipsViewDividerColor = R.color.main_text_dark_color
                tipsViewCheckResource = R.drawable.tips_fraction_check_image_2

                binding.inputDividerView.setBackgroundResource(R.color.cal_input_divider_color)
                binding.equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_3)
                binding.divide.setImageResource(R.drawable.cal_num_div_text_icon_3)
                binding.mul.setImageResource(R.drawable.cal_num_mul_text_icon_3)
                binding.sub.setImageResource(R.drawable.cal_num_sub_text_icon_3)
                binding.add.setImageResource(R.drawable.cal_num_add_text_icon_3)
                binding.bksp.setImageResource(R.drawable.cal_num_back_text_icon_3)
                binding.cleanButton.setImageResource(R.drawable.cal_num_clean_text_icon_3)
                binding.brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_3)
                binding.numSymbolSwitch.setImageResource(R.drawable.cal_fraction_symbol_icon)
            } else if (DataShare.getValue("USER_THEME") == 2) {
                resultColor = R.color.cal_result_color_2
                resultColorDark = R.color.cal_result_color_dark_2
                resultColor1 = R.color.main_text_dark_color_2

                inputColor = R.color.cal_input_color
                inputColorDark = R.color.cal_input_color_1
                textViewBgColor = R.color.fraction_input_text_color_3

                tipsViewCheckResource = R.drawable.tips_fraction_check_image_3

                tipsViewDividerColor = R.color.main_text_dark_color
                binding.inputDividerView.setBackgroundResource(R.color.cal_input_divider_color)
                binding.equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_2)
                binding.divide.setImageResource(R.drawable.cal_num_div_text_icon_2)
                binding.mul.setImageResource(R.drawable.cal_num_mul_text_icon_2)
                binding.sub.setImageResource(R.drawable.cal_num_sub_text_icon_2)
                binding.add.setImageResource(R.drawable.cal_num_add_text_icon_2)
                binding.bksp.setImageResource(R.drawable.cal_num_back_text_icon_2)
                binding.cleanButton.setImageResource(R.drawable.cal_num_clean_text_icon_2)
                binding.brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_2)
                binding.numSymbolSwitch.setImageResource(R.drawable.cal_fraction_symbol_icon)
            } else if (DataShare.getValue("USER_THEME") == 3) {
                resultColor = R.color.cal_result_color_4
                resultColorDark = R.color.cal_result_color_dark_4
                resultColor1 = R.color.main_text_dark_color_2

                inputColor = R.color.cal_input_color
                inputColorDark = R.color.cal_input_color_1
                textViewBgColor = R.color.fraction_input_text_color_4

                tipsViewDividerColor = R.color.main_text_dark_color
                tipsViewCheckResource = R.drawable.tips_fraction_check_image_4

                binding.inputDividerView.setBackgroundResource(R.color.cal_input_divider_color)
                binding.equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_4)
                binding.divide.setImageResource(R.drawable.cal_num_div_text_icon_4)
                binding.mul.setImageResource(R.drawable.cal_num_mul_text_icon_4)
                binding.sub.setImageResource(R.drawable.cal_num_sub_text_icon_4)
                binding.add.setImageResource(R.drawable.cal_num_add_text_icon_4)
                binding.bksp.setImageResource(R.drawable.cal_num_back_text_icon_4)
                binding.cleanButton.setImageResource(R.drawable.cal_num_clean_text_icon_4)
                binding.brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_4)
                binding.numSymbolSwitch.setImageResource(R.drawable.cal_fraction_symbol_icon)
            } else {
                resultColor = R.color.cal_result_color_1
                resultColorDark = R.color.cal_result_color_dark_1
                resultColor1 = R.color.main_text_dark_color_2

                inputColor = R.color.cal_input_color
                inputColorDark = R.color.cal_input_color_1
                textViewBgColor = R.color.fraction_input_text_color_1

                tipsViewDividerColor = R.color.main_text_dark_color
                tipsViewCheckResource = R.drawable.tips_fraction_check_image_1

                binding.inputDividerView.setBackgroundResource(R.color.cal_input_divider_color)
                binding.equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_1)
                binding.divide.setImageResource(R.drawable.cal_num_div_text_icon_1)
                binding.mul.setImageResource(R.drawable.cal_num_mul_text_icon_1)
                binding.sub.setImageResource(R.drawable.cal_num_sub_text_icon_1)
                binding.add.setImageResource(R.drawable.cal_num_add_text_icon_1)
                binding.bksp.setImageResource(R.drawable.cal_num_back_text_icon_1)
                binding.cleanButton.setImageResource(R.drawable.cal_num_clean_text_icon_1)
                binding.brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_1)
                binding.numSymbolSwitch.setImageResource(R.drawable.cal_fraction_symbol_icon)
            }
        }
        // Re-applies the dots so the new check image and divider colour show at once.
        updateInputTipsView()
    }

    /**
     * 新增分数输入框并赋值
     */
    fun add2Fuction(fractionNum: FractionNum? = null): FractionView {
        // Creates an input box in the current input colours, optionally seeded with a FractionNum.
        // It appends the box to layFunction and pushes its FractionNum into MixCountUtil, so views
        // and expression entries are added in the same order.
        val fractionView = FractionView(requireContext())
        fractionView.num.setTextColor(resources.getColor(inputColor))
        fractionView.son.setTextColor(resources.getColor(inputColor))
        fractionView.parentText.setTextColor(resources.getColor(inputColor))
        fractionView.symbol.setTextColor(resources.getColor(inputColor))
        fractionView.fraction_divider_view.setBackgroundResource(inputColor)
        fractionNum?.let {
            fractionView.fractionNum = it
        }
        binding.layFunction.addView(fractionView)
        MixCountUtil.addNumOrOperate(StackContent().addNum(fractionView.fractionNum))
        autoScroll()
        return fractionView
    }

    /**
     * 新增操作符文本并更新表达式
     */
    fun addOperate2Fuction(operate: String = "") {
        if (operate.isEmpty()) {
            return
        }
        // When currentType is 3 and neither the previous nor the new symbol is a bracket, the last
        // child is removed first, so the new operator takes the place of the one shown. Only the
        // view is removed here.
        if (currentType == 3 && (lastoperate != "(" && lastoperate != ")" && operate != "(" && operate != ")")) {
            val childCount = binding.layFunction.childCount
            if (childCount > 0) {
                (binding.layFunction as? ViewGroup)?.removeViewAt(childCount - 1)
            }
        }
        val symbolTextView = TextView(activity)
        symbolTextView.text = operate
        symbolTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35f)
        symbolTextView.setTextColor(resources.getColor(inputColor))
        lastoperate = operate
        symbolTextView.gravity = Gravity.CENTER
        symbolTextView.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT).also {
                it.width = FrameLayout.LayoutParams.WRAP_CONTENT
                it.height = FrameLayout.LayoutParams.WRAP_CONTENT
            })
        // The view is added only if MixCountUtil accepts the symbol. A refusal shows the
        // invalid-expression toast and adds no view.
        if (MixCountUtil.addNumOrOperate(StackContent().addOperate(operate))) {
            binding.layFunction.addView(symbolTextView)
            currentFuction?.resetTextColor(R.color.transparent)
        } else {
            showToast()
        }
        autoScroll()
    }

    /**
     * 滚动到输入区域和结果区域的最右侧
     */
    fun autoScroll() {
        // Both rows scroll to their right end in runnables queued with post rather than run
        // immediately. The scroll therefore happens after the current handler returns, when newly
        // added children can be laid out.
        binding.scrollView.post { binding.scrollView.fullScroll(FrameLayout.FOCUS_RIGHT) }
        binding.scrollView1.post { binding.scrollView1.fullScroll(FrameLayout.FOCUS_RIGHT) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentFractionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        soundPlayManager = SoundPlayManager.getInstance()

        leftBracketCount = 0
        rightBracketCount = 0

        // Order matters. Sizes and theme colours come first, then the listeners, because the clean
        // performClick below runs that listener and builds the first box in the theme's input
        // colour.
        measureView()
        updateTheme()
        initClickListener()

        // Keeps the start-up clean silent.
        isFistInit = true
        binding.cleanButton.performClick()
        currentButtonType = 0
        binding.changeButton.setImageResource(R.drawable.cal_fraction_num_icon)
        // The decimal line's colour is set once here, from the theme chosen above.
        binding.resultDecimal.setTextColor(resources.getColor(resultColor1))
    }

    /**
     * 点击数字按钮时设置当前分数输入框的整数信息
     */
    fun setNum(i: Int) {
        // A shown result is replaced by a fresh box holding 0 before the digit is applied.
        dealResultOnScreen()
        // Digits append to the integer's string form, so integer 12 and key 3 give "123".
        // currentType then becomes 0, so the next getCurrentFractionView call edits this box
        // instead of opening a new one.
        if (getCurrentFraction().numInit()) {
            getCurrentFraction().setNum_("" + getCurrentFraction().num + i)
        } else {
            getCurrentFraction().setNum_(i.toString())
        }
        // The first argument is a currentType-style part code: 0 for the integer here, 2 in
        // setParent and 1 in setSon.
        currentFuction?.setCursorTextColor(NUM_BUTTON, R.color.transparent, textViewBgColor)
        getCurrentFractionView().display()
        currentType = NUM_BUTTON
        autoScroll()
    }

    /**
     * 点击数字按钮时设置当前分数输入框的分母信息
     */
    fun setParent(i: Int) {
        dealResultOnScreen()
        // A first denominator digit of 0 is dropped, so a denominator cannot start with 0. Later
        // zeros append normally, so 1 then 0 gives 10.
        if (getCurrentFraction().parentInit()) {
            getCurrentFraction().setParent_("" + getCurrentFraction().parent + i)
        } else if (i != 0) {
            getCurrentFraction().setParent_(i.toString())
        }
        currentFuction?.setCursorTextColor(2, R.color.transparent, textViewBgColor)
        // currentType 2 marks the denominator as last typed, matching getLastNumType for
        // PARENT_BUTTON.
        currentType = 2
        getCurrentFractionView().display()
        autoScroll()
    }

    /**
     * 点击数字按钮时设置当前分数输入框的分子信息
     */
    fun setSon(i: Int) {
        dealResultOnScreen()
        // Unlike the denominator, the numerator may start with 0. currentType 1 marks the
        // numerator as last typed.
        if (getCurrentFraction().sonInit()) {
            getCurrentFraction().setSon_("" + getCurrentFraction().son + i)
        } else {
            getCurrentFraction().setSon_(i.toString())
        }
        currentFuction?.setCursorTextColor(1, R.color.transparent, textViewBgColor)
        getCurrentFractionView().display()
        currentType = 1
        autoScroll()
    }
}

// View lookups (formerly FractionFragment.2.kt).
internal val View.fraction_divider_view: ImageView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.fraction_divider_view)!!

/**
 * Each of these internal lookups searches the receiver's subtree by id on every access. The !!
 * turns an absent id into a NullPointerException at the point of use.
 */
internal val View.num: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.num)!!

internal val View.parentText: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.parentText)!!

internal val View.son: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.son)!!

internal val View.symbol: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.symbol)!!

/**
 * Activity receivers search the activity's window, so these ids are found only while a layout
 * containing them is attached there.
 */
private val Activity.add: CalKxButton get() = findViewById(R.id.add)!!

private val Activity.bksp: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.bksp)!!

private val Activity.brackets: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.brackets)!!

private val Activity.divide: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.divide)!!

private val Activity.eight: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.eight)!!

private val Activity.equal: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.equal)!!

private val Activity.five: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.five)!!

private val Activity.four: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.four)!!

private val Activity.layFunction: android.widget.LinearLayout get() = findViewById(ej.easyjoy.wxpay.cn.R.id.layFunction)!!

private val Activity.mul: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.mul)!!

private val Activity.nine: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.nine)!!

private val Activity.one: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.one)!!

private val Activity.resultDecimal: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.resultDecimal)!!

private val Activity.resultFunction: android.widget.LinearLayout get() = findViewById(ej.easyjoy.wxpay.cn.R.id.resultFunction)!!

/**
 * R is the imported ej.easyjoy.wxpay.cn.R, so R.id.scrollView and the fully qualified ids refer to
 * the same resource class.
 */
private val Activity.scrollView: android.widget.HorizontalScrollView get() = findViewById(R.id.scrollView)!!

private val Activity.scrollView1: android.widget.HorizontalScrollView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.scrollView1)!!

private val Activity.seven: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.seven)!!

private val Activity.six: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.six)!!

private val Activity.sub: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.sub)!!

private val Activity.three: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.three)!!

private val Activity.two: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.two)!!

private val Activity.zero: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.zero)!!

/**
 * Fragment receivers go through requireView, which throws IllegalStateException when the fragment
 * has no view, before onCreateView returns or after its view is destroyed.
 */
private val Fragment.add: CalKxButton get() = requireView().findViewById(R.id.add)!!

private val Fragment.bksp: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.bksp)!!

private val Fragment.brackets: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.brackets)!!

private val Fragment.divide: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.divide)!!

private val Fragment.eight: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.eight)!!

private val Fragment.equal: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.equal)!!

private val Fragment.five: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.five)!!

private val Fragment.four: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.four)!!

/**
 * Unlike binding.layFunction, which the view binding resolves once at inflation, this lookup
 * searches the tree again on each read.
 */
private val Fragment.layFunction: android.widget.LinearLayout get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.layFunction)!!

private val Fragment.mul: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.mul)!!

private val Fragment.nine: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.nine)!!

private val Fragment.one: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.one)!!

private val Fragment.resultDecimal: android.widget.TextView get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.resultDecimal)!!

private val Fragment.resultFunction: android.widget.LinearLayout get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.resultFunction)!!

private val Fragment.scrollView: android.widget.HorizontalScrollView get() = requireView().findViewById(R.id.scrollView)!!

private val Fragment.scrollView1: android.widget.HorizontalScrollView get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.scrollView1)!!

private val Fragment.seven: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.seven)!!

private val Fragment.six: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.six)!!

private val Fragment.sub: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.sub)!!

private val Fragment.three: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.three)!!

private val Fragment.two: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.two)!!

private val Fragment.zero: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.zero)!!

/**
 * Dialog receivers search the dialog's window; before its content is set the lookup returns null,
 * which the !! turns into an exception.
 */
private val Dialog.add: CalKxButton get() = findViewById(R.id.add)!!

private val Dialog.bksp: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.bksp)!!

private val Dialog.brackets: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.brackets)!!

private val Dialog.divide: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.divide)!!

private val Dialog.eight: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.eight)!!

private val Dialog.equal: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.equal)!!

private val Dialog.five: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.five)!!

private val Dialog.four: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.four)!!

private val Dialog.layFunction: android.widget.LinearLayout get() = findViewById(ej.easyjoy.wxpay.cn.R.id.layFunction)!!

private val Dialog.mul: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.mul)!!

private val Dialog.nine: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.nine)!!

private val Dialog.one: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.one)!!

private val Dialog.resultDecimal: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.resultDecimal)!!

private val Dialog.resultFunction: android.widget.LinearLayout get() = findViewById(ej.easyjoy.wxpay.cn.R.id.resultFunction)!!

private val Dialog.scrollView: android.widget.HorizontalScrollView get() = findViewById(R.id.scrollView)!!

private val Dialog.scrollView1: android.widget.HorizontalScrollView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.scrollView1)!!

private val Dialog.seven: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.seven)!!

private val Dialog.six: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.six)!!

private val Dialog.sub: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.sub)!!

private val Dialog.three: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.three)!!

private val Dialog.two: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.two)!!

private val Dialog.zero: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.zero)!!

/**
 * View receivers search the given view and its descendants. findViewById infers the declared type,
 * so a view of another class under the same id fails with ClassCastException where the value is
 * used.
 */
private val View.add: CalKxButton get() = findViewById(R.id.add)!!

private val View.bksp: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.bksp)!!

private val View.brackets: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.brackets)!!

private val View.divide: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.divide)!!

private val View.eight: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.eight)!!

private val View.equal: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.equal)!!

private val View.five: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.five)!!

private val View.four: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.four)!!

private val View.layFunction: android.widget.LinearLayout get() = findViewById(ej.easyjoy.wxpay.cn.R.id.layFunction)!!

private val View.mul: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.mul)!!

private val View.nine: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.nine)!!

private val View.one: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.one)!!

private val View.resultDecimal: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.resultDecimal)!!

private val View.resultFunction: android.widget.LinearLayout get() = findViewById(ej.easyjoy.wxpay.cn.R.id.resultFunction)!!

private val View.seven: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.seven)!!

private val View.six: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.six)!!

private val View.sub: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.sub)!!

private val View.three: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.three)!!

private val View.two: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.two)!!

/**
 * The View group has no scrollView lookups; only the Activity, Fragment and Dialog groups include
 * scrollView and scrollView1.
 */
private val View.zero: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.zero)!!
