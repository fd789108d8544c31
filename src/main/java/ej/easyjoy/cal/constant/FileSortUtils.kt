/*
 * Builds a sort key from text: each Chinese character in U+4E00–U+9FA5 is replaced with the
 * lowercase, toneless first letter of its pinyin, and every other character is kept as is.
 */
package ej.easyjoy.cal.constant

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

object FileSortUtils {

    fun getPinYinFirst(text: String): String {
        var output = ""
        val format = HanyuPinyinOutputFormat()
        format.caseType = HanyuPinyinCaseType.LOWERCASE
        format.toneType = HanyuPinyinToneType.WITHOUT_TONE
        format.vCharType = HanyuPinyinVCharType.WITH_V
        // Empty text yields an empty string.
        for (i in text.indices) {
            val charText = text[i].toString()
            if (Regex("[\\u4E00-\\u9FA5]+").matches(charText)) {
                // For a character with several readings only the first array entry is used; for
                // example, a first reading of "zhong" adds "z".
                val pinyinArray = PinyinHelper.toHanyuPinyinStringArray(text[i], format)
                val pinyin = pinyinArray[0]
                val initial = pinyin.substring(0, 1)
                output += initial
            } else {
                output += text[i]
            }
        }
        return output
    }

}
