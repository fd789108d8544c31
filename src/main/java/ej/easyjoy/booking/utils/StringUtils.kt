/*
 * Formats a money amount as text whose unit suffix is drawn smaller. The unit is chosen by the
 * amount's size, and the styled span is built by changeTextSize.
 */
package ej.easyjoy.booking.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

object StringUtils {
    /**
     * Wraps the text in a SpannableString with an absolute size in dp (the true flag) from start
     * to end.
     */
    fun changeTextSize(text:String,size:Int,start:Int,end:Int,flags: Int):SpannableString{
        val s = SpannableString(text)
        s.setSpan(AbsoluteSizeSpan(size,true), start, end, flags)
        return s
    }

    /**
     * The thresholds are strict. 10000 takes the plain branch and becomes "10000.00元". 25000
     * becomes "2.50万元", with the size span covering positions 4 to 6.
     */
    fun conversionMoneyToString(money: Double): SpannableString {
        if (money > 1000000){
            val moneyStr = String.format("%.2f", money / 1000000)
            return changeTextSize("${moneyStr}百万元",12,moneyStr.length, moneyStr.length + 3,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        if (money > 10000){
            val moneyStr = String.format("%.2f", money / 10000)
            return changeTextSize("${moneyStr}万元",12,moneyStr.length, moneyStr.length + 2,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        val moneyStr = String.format("%.2f", money)
        return changeTextSize("${moneyStr}元",12, moneyStr.length, moneyStr.length + 1,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}
