/*
 * A FrameLayout that inflates a fraction layout and renders its fractionNum as a whole part, a
 * sign view and a fraction box with son and parent text. display and displayResult both read
 * fractionNum and set each view's text and visibility; displayResult also puts zero in place of an
 * unset whole part. setCursorTextColor and resetTextColor change only the backgrounds of the three
 * text parts.
 */
package ej.easyjoy.calculator.fractionCal.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ej.easyjoy.calculator.fractionCal.Utils.FractionNum
import ej.easyjoy.wxpay.cn.R
import java.math.BigDecimal

class FractionView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        fractionNum = FractionNum()
        // Attaching to this view makes the layout's children reachable through the
        // findViewById-based getters in FractionViewKt.
        LayoutInflater.from(context).inflate(R.layout.lay_fraction_view, this, true)
    }

    /**
     * A fresh FractionNum is assigned in the constructor. The display methods read it, so changes
     * appear only after one of them is called.
     */
    var fractionNum: FractionNum


    fun display() {
        // The whole part is hidden when unset, or when it is zero and a son or parent exists. For
        // example, num 0, son 1 and parent 2 shows only the fraction. BigDecimal equality also
        // compares scale, so 0.00 does not count as zero here.
        if (fractionNum.num == null) {
            num.visibility = GONE
        } else if (fractionNum.num == BigDecimal(0)) {
            if (fractionNum.son != null || fractionNum.parent != null) {
                num.visibility = GONE
            } else {
                num.visibility = VISIBLE
            }
        } else {
            num.visibility = VISIBLE
        }

        // The sign view is shown only when symbol is false.
        if (fractionNum.symbol) {
            symbol.visibility = GONE
        } else {
            symbol.visibility = VISIBLE
        }

        if (!fractionNum.parentInit()) {
            parentText.text = ""
        } else {
            parentText.text = fractionNum.parent.toString()
        }

        if (!fractionNum.sonInit()) {
            son.text = ""
        } else {
            son.text = fractionNum.son.toString()
        }

        if (!fractionNum.numInit()) {
            num.text = ""
        } else {
            num.text = fractionNum.num.toString()
        }

        // The fraction box shows when son or parent is non-null and at least one of them prints as
        // non-empty text.
        if (fractionNum.son != null || fractionNum.parent != null) {
            if (TextUtils.isEmpty(fractionNum.son?.toString())) {
                if (TextUtils.isEmpty(fractionNum.parent?.toString())) {
                    fraction.visibility = GONE
                    return
                }
            }
            fraction.visibility = VISIBLE
        } else {
            fraction.visibility = GONE
        }
    }

    fun displayResult() {
        if (!fractionNum.numInit()) {
            // An unset whole part with no son or parent becomes 0, so such a result shows 0
            // instead of a blank.
            if (fractionNum.son == null && fractionNum.parent == null) {
                num.visibility = VISIBLE
                fractionNum.num = BigDecimal(0)
            } else {
                num.visibility = GONE
            }
        } else if (fractionNum.num == BigDecimal(0)) {
            if (fractionNum.son == null && fractionNum.parent == null) {
                num.visibility = VISIBLE
            } else {
                num.visibility = GONE
            }
        } else {
            num.visibility = VISIBLE
        }
        num.text = fractionNum.num.toString()
        // Unlike display, this method shows the fraction box based on parentInit and sonInit
        // rather than on null checks.
        if (fractionNum.parentInit() || fractionNum.sonInit()) {
            fraction.visibility = VISIBLE
        } else {
            fraction.visibility = GONE
        }
        if (fractionNum.symbol) {
            symbol.visibility = GONE
        } else {
            symbol.visibility = VISIBLE
        }
        if (!fractionNum.parentInit()) {
            parentText.text = ""
        } else {
            parentText.text = fractionNum.parent.toString()
        }
        if (!fractionNum.numInit()) {
            num.text = ""
        } else {
            num.text = fractionNum.num.toString()
        }
        if (!fractionNum.sonInit()) {
            son.text = ""
        } else {
            son.text = fractionNum.son.toString()
        }
    }

    /**
     * Applies one background resource to all three text parts.
     */
    fun resetTextColor(color: Int) {
        num.setBackgroundResource(color)
        son.setBackgroundResource(color)
        parentText.setBackgroundResource(color)
    }


    /**
     * 设置光标的颜色除了光标之外全部设置为正常
     */
    fun setCursorTextColor(index: Int, normalColor: Int, blueColor: Int) {
        // Index 0 highlights the whole part, 1 highlights son and 2 highlights parentText; any
        // other index leaves every background unchanged.
        when (index) {
            0 -> {
                num.setBackgroundResource(blueColor)
                son.setBackgroundResource(normalColor)
                parentText.setBackgroundResource(normalColor)
            }
            1 -> {
                num.setBackgroundResource(normalColor)
                son.setBackgroundResource(blueColor)
                parentText.setBackgroundResource(normalColor)
            }
            2 -> {
                num.setBackgroundResource(normalColor)
                son.setBackgroundResource(normalColor)
                parentText.setBackgroundResource(blueColor)
            }
        }
    }
}
