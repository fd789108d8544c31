/*
 * File-private extension properties that find each scientific key by id as a CalKxButton, using
 * the same ids that CalDetailsPopup.isShowPopup describes. Each access walks the receiver's
 * subtree again. The !! throws NullPointerException when no view in that subtree has the id, and a
 * view with that id of another type fails the cast.
 */
package ej.easyjoy.calculator

import android.view.View
import ej.easyjoy.cal.view.CalKxButton
import ej.easyjoy.wxpay.cn.R

private val View.cos
    get() : CalKxButton {
        return findViewById<CalKxButton>(R.id.cos)!!
    }


private val View.cot
    get() : CalKxButton {
        return findViewById<CalKxButton>(R.id.cot)!!
    }


private val View.factorial
    get() : CalKxButton {
        return findViewById<CalKxButton>(R.id.factorial)!!
    }


private val View.fan
    get() : CalKxButton {
        return findViewById<CalKxButton>(R.id.fan)!!
    }


private val View.fraction
    get() : CalKxButton {
        return findViewById<CalKxButton>(R.id.fraction)!!
    }


private val View.ln
    get() : CalKxButton {
        return findViewById<CalKxButton>(R.id.ln)!!
    }


private val View.log
    get() : CalKxButton {
        return findViewById<CalKxButton>(R.id.log)!!
    }


private val View.pi
    get() : CalKxButton {
        return findViewById<CalKxButton>(R.id.pi)!!
    }


private val View.sin
    get() : CalKxButton {
        return findViewById<CalKxButton>(R.id.sin)!!
    }


private val View.sqrt
    get() : CalKxButton {
        return findViewById<CalKxButton>(R.id.sqrt)!!
    }


private val View.square
    get() : CalKxButton {
        return findViewById<CalKxButton>(R.id.square)!!
    }


private val View.tan
    get() : CalKxButton {
        return findViewById<CalKxButton>(R.id.tan)!!
    }


private val View._drg
    get() : CalKxButton {
        return findViewById<CalKxButton>(R.id._drg)!!
    }
