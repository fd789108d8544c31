/*
 * Extension getters that look up the fraction layout's child views by id on every access; the !!
 * makes a missing id throw instead of yielding null.
 */
package ej.easyjoy.calculator.fractionCal.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ej.easyjoy.wxpay.cn.R

internal val View.fraction: LinearLayout
    get() = findViewById(R.id.fraction)!!
internal val View.num: TextView
    get() = findViewById(R.id.num)!!
internal val View.parentText: TextView
    get() = findViewById(R.id.parentText)!!
internal val View.son: TextView
    get() = findViewById(R.id.son)!!
internal val View.symbol: TextView
    get() = findViewById(R.id.symbol)!!
