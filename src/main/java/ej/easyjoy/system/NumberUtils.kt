/*
 * Defines integer codes for calculator keys, operator symbols, ready-made key lists for four digit
 * sets (with two layouts each) and for a unit keypad, and pickers that choose drawable resources.
 * Each list builder makes a new mutable list of new Number entries on every call. Each entry holds
 * a key code, a label, a boolean flag and three drawable ids, and the list follows the order of
 * the add calls. The pickers take a selected flag and a whiteDark value. They keep no state, so
 * the methods can be called in any order and share nothing but the constants below.
 */
package ej.easyjoy.system

import android.content.Context

import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.R

/**
 * Has no mutable fields, so every method returns the same result for the same arguments. Callers
 * that edit a returned list change only their own copy, because the next call builds the list
 * again.
 */
object NumberUtils {

    /**
     * Each digit code is the same as the digit's value: NUMBER_0 is 0 and NUMBER_F is 15. Code
     * that reads a key's value from its code depends on this, so renumbering any of 0 to 15 would
     * change the digit that key enters.
     */
    const val NUMBER_0 = 0
    const val NUMBER_1 = 1
    const val NUMBER_2 = 2
    const val NUMBER_3 = 3
    const val NUMBER_4 = 4
    const val NUMBER_5 = 5
    const val NUMBER_6 = 6
    const val NUMBER_7 = 7
    const val NUMBER_8 = 8
    const val NUMBER_9 = 9
    const val NUMBER_A = 10
    const val NUMBER_B = 11
    const val NUMBER_C = 12
    const val NUMBER_D = 13
    const val NUMBER_E = 14
    const val NUMBER_F = 15
    /**
     * The non-digit codes start at 16, just above the largest digit code. A check such as code <=
     * NUMBER_F therefore separates the digits from the other keys, and that holds only while no
     * digit code goes above 15.
     */
    const val NUMBER_DOT = 16
    const val NUMBER_CLEAN = 17
    const val NUMBER_BACK = 18
    const val NUMBER_CAL = 19
    /**
     * NUMBER_00 is the key labelled "00". It is a key of its own, not a digit, so it appears only
     * in the lists built by the _1 methods.
     */
    const val NUMBER_00 = 20
    /**
     * The four operator codes run from 21 to 24. In the lists they are paired with the labels "+",
     * "-", "×" and "÷", which match the OPERATOR_ strings below character for character.
     */
    const val NUMBER_ADD = 21
    const val NUMBER_SUB = 22
    const val NUMBER_MUL = 23
    const val NUMBER_DIV = 24


    /**
     * The list builders write the labels "+", "-", "×" and "÷" as literal strings rather than
     * using these constants. Changing a constant here leaves the key labels as they are, so any
     * comparison between a label and its constant would stop matching.
     */
    const val OPERATOR_ADD = "+"
    const val OPERATOR_SUB = "-"
    /**
     * The multiply and divide symbols are the non-ASCII characters × and ÷, not "*" and "/". Text
     * compared against these constants has to use the same characters.
     */
    const val OPERATOR_MUL = "×"
    const val OPERATOR_DIV = "÷"


    /**
     * Builds 20 entries in five groups of four, with the letter keys E, D, C, B and A in first
     * place in each group. The flag is false for A to F and true for 0 to 9 and every other key.
     * Each entry with a false flag uses an _unable drawable as its third id.
     */
    fun getDSystemNumbers(): MutableList<Number> {
        val numbers = mutableListOf<Number>()
        // The argument order is code, label, flag and three drawable ids. For the letter keys all
        // three ids share one base name, and only the third changes when the flag is false. For
        // example, E here takes cal_num_z_text_icon twice and then cal_num_z_text_icon_unable.
        numbers.add(Number(NUMBER_E, "E", false, R.drawable.cal_num_z_text_icon, R.drawable.cal_num_z_text_icon, R.drawable.cal_num_z_text_icon_unable))
        numbers.add(Number(NUMBER_F, "F", false, R.drawable.cal_num_f_text_icon, R.drawable.cal_num_f_text_icon, R.drawable.cal_num_f_text_icon_unable))
        // NUMBER_CLEAN and NUMBER_C both have the label "C". Code that tells keys apart must use
        // the integer code, not the label, or the clean key and the digit twelve would be mixed
        // up.
        numbers.add(Number(NUMBER_CLEAN, "C", true, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable))
        numbers.add(Number(NUMBER_BACK, "←", true, R.drawable.cal_num_back_text_icon, R.drawable.cal_num_back_text_icon, R.drawable.cal_num_back_text_icon))

        numbers.add(Number(NUMBER_D, "D", false, R.drawable.cal_num_d_text_icon, R.drawable.cal_num_d_text_icon, R.drawable.cal_num_d_text_icon_unable))
        // For the digits 0 to 9, the first drawable is the _dark variant and the second and third
        // are the plain icon. The flag is true here, so no _unable id is needed.
        numbers.add(Number(NUMBER_7, "7", true, R.drawable.cal_num_7_text_icon_dark, R.drawable.cal_num_7_text_icon, R.drawable.cal_num_7_text_icon))
        numbers.add(Number(NUMBER_8, "8", true, R.drawable.cal_num_8_text_icon_dark, R.drawable.cal_num_8_text_icon, R.drawable.cal_num_8_text_icon))
        numbers.add(Number(NUMBER_9, "9", true, R.drawable.cal_num_9_text_icon_dark, R.drawable.cal_num_9_text_icon, R.drawable.cal_num_9_text_icon))

        numbers.add(Number(NUMBER_C, "C", false, R.drawable.cal_num_c_text_icon, R.drawable.cal_num_c_text_icon, R.drawable.cal_num_c_text_icon_unable))
        numbers.add(Number(NUMBER_4, "4", true, R.drawable.cal_num_4_text_icon_dark, R.drawable.cal_num_4_text_icon, R.drawable.cal_num_4_text_icon))
        numbers.add(Number(NUMBER_5, "5", true, R.drawable.cal_num_5_text_icon_dark, R.drawable.cal_num_5_text_icon, R.drawable.cal_num_5_text_icon))
        numbers.add(Number(NUMBER_6, "6", true, R.drawable.cal_num_6_text_icon_dark, R.drawable.cal_num_6_text_icon, R.drawable.cal_num_6_text_icon))

        numbers.add(Number(NUMBER_B, "B", false, R.drawable.cal_num_b_text_icon, R.drawable.cal_num_b_text_icon, R.drawable.cal_num_b_text_icon_unable))
        numbers.add(Number(NUMBER_1, "1", true, R.drawable.cal_num_1_text_icon_dark, R.drawable.cal_num_1_text_icon, R.drawable.cal_num_1_text_icon))
        numbers.add(Number(NUMBER_2, "2", true, R.drawable.cal_num_2_text_icon_dark, R.drawable.cal_num_2_text_icon, R.drawable.cal_num_2_text_icon))
        numbers.add(Number(NUMBER_3, "3", true, R.drawable.cal_num_3_text_icon_dark, R.drawable.cal_num_3_text_icon, R.drawable.cal_num_3_text_icon))


        // The last group ends with NUMBER_CAL labelled "换算". The _1 builders reuse the same code
        // 19 with the label "=", so the label depends on the layout while the code stays the same.
        numbers.add(Number(NUMBER_A, "A", false, R.drawable.cal_num_a_text_icon, R.drawable.cal_num_a_text_icon, R.drawable.cal_num_a_text_icon_unable))
        numbers.add(Number(NUMBER_0, "0", true, R.drawable.cal_num_0_text_icon_dark, R.drawable.cal_num_0_text_icon, R.drawable.cal_num_0_text_icon))
        numbers.add(Number(NUMBER_DOT, "·", true, R.drawable.cal_num_dot_text_icon, R.drawable.cal_num_dot_text_icon, R.drawable.cal_num_dot_text_icon))
        numbers.add(Number(NUMBER_CAL, "换算", true, R.drawable.number_convert_icon, R.drawable.number_convert_icon, R.drawable.number_convert_icon))
        return numbers
    }


    /**
     * Uses the same positions as getDSystemNumbers, but every flag is true and no entry uses an
     * _unable drawable. This is the only one of the four 20-entry lists in which the letter keys A
     * to F are flagged true.
     */
    fun getHSystemNumbers(): MutableList<Number> {
        val numbers = mutableListOf<Number>()
        numbers.add(Number(NUMBER_E, "E", true, R.drawable.cal_num_z_text_icon, R.drawable.cal_num_z_text_icon, R.drawable.cal_num_z_text_icon))
        numbers.add(Number(NUMBER_F, "F", true, R.drawable.cal_num_f_text_icon, R.drawable.cal_num_f_text_icon, R.drawable.cal_num_f_text_icon))
        numbers.add(Number(NUMBER_CLEAN, "C", true, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable))
        numbers.add(Number(NUMBER_BACK, "←", true, R.drawable.cal_num_back_text_icon, R.drawable.cal_num_back_text_icon, R.drawable.cal_num_back_text_icon))

        numbers.add(Number(NUMBER_D, "D", true, R.drawable.cal_num_d_text_icon, R.drawable.cal_num_d_text_icon, R.drawable.cal_num_d_text_icon))
        numbers.add(Number(NUMBER_7, "7", true, R.drawable.cal_num_7_text_icon_dark, R.drawable.cal_num_7_text_icon, R.drawable.cal_num_7_text_icon))
        numbers.add(Number(NUMBER_8, "8", true, R.drawable.cal_num_8_text_icon_dark, R.drawable.cal_num_8_text_icon, R.drawable.cal_num_8_text_icon))
        numbers.add(Number(NUMBER_9, "9", true, R.drawable.cal_num_9_text_icon_dark, R.drawable.cal_num_9_text_icon, R.drawable.cal_num_9_text_icon))

        numbers.add(Number(NUMBER_C, "C", true, R.drawable.cal_num_c_text_icon, R.drawable.cal_num_c_text_icon, R.drawable.cal_num_c_text_icon))
        numbers.add(Number(NUMBER_4, "4", true, R.drawable.cal_num_4_text_icon_dark, R.drawable.cal_num_4_text_icon, R.drawable.cal_num_4_text_icon))
        numbers.add(Number(NUMBER_5, "5", true, R.drawable.cal_num_5_text_icon_dark, R.drawable.cal_num_5_text_icon, R.drawable.cal_num_5_text_icon))
        numbers.add(Number(NUMBER_6, "6", true, R.drawable.cal_num_6_text_icon_dark, R.drawable.cal_num_6_text_icon, R.drawable.cal_num_6_text_icon))

        numbers.add(Number(NUMBER_B, "B", true, R.drawable.cal_num_b_text_icon, R.drawable.cal_num_b_text_icon, R.drawable.cal_num_b_text_icon))
        numbers.add(Number(NUMBER_1, "1", true, R.drawable.cal_num_1_text_icon_dark, R.drawable.cal_num_1_text_icon, R.drawable.cal_num_1_text_icon))
        numbers.add(Number(NUMBER_2, "2", true, R.drawable.cal_num_2_text_icon_dark, R.drawable.cal_num_2_text_icon, R.drawable.cal_num_2_text_icon))
        numbers.add(Number(NUMBER_3, "3", true, R.drawable.cal_num_3_text_icon_dark, R.drawable.cal_num_3_text_icon, R.drawable.cal_num_3_text_icon))


        numbers.add(Number(NUMBER_A, "A", true, R.drawable.cal_num_a_text_icon, R.drawable.cal_num_a_text_icon, R.drawable.cal_num_a_text_icon))
        numbers.add(Number(NUMBER_0, "0", true, R.drawable.cal_num_0_text_icon_dark, R.drawable.cal_num_0_text_icon, R.drawable.cal_num_0_text_icon))
        numbers.add(Number(NUMBER_DOT, "·", true, R.drawable.cal_num_dot_text_icon, R.drawable.cal_num_dot_text_icon, R.drawable.cal_num_dot_text_icon))
        numbers.add(Number(NUMBER_CAL, "换算", true, R.drawable.number_convert_icon, R.drawable.number_convert_icon, R.drawable.number_convert_icon))
        return numbers
    }


    /**
     * Uses the same layout as the D list. The flag is false for 8, 9 and A to F, and true for 0 to
     * 7 and all non-digit keys. For example, 8 (code 8) is false and 7 (code 7) is true, because
     * the cut falls between codes 7 and 8.
     */
    fun getOSystemNumbers(): MutableList<Number> {
        val numbers = mutableListOf<Number>()
        numbers.add(Number(NUMBER_E, "E", false, R.drawable.cal_num_z_text_icon, R.drawable.cal_num_z_text_icon, R.drawable.cal_num_z_text_icon_unable))
        numbers.add(Number(NUMBER_F, "F", false, R.drawable.cal_num_f_text_icon, R.drawable.cal_num_f_text_icon, R.drawable.cal_num_f_text_icon_unable))
        numbers.add(Number(NUMBER_CLEAN, "C", true, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable))
        numbers.add(Number(NUMBER_BACK, "←", true, R.drawable.cal_num_back_text_icon, R.drawable.cal_num_back_text_icon, R.drawable.cal_num_back_text_icon))

        numbers.add(Number(NUMBER_D, "D", false, R.drawable.cal_num_d_text_icon, R.drawable.cal_num_d_text_icon, R.drawable.cal_num_d_text_icon_unable))
        numbers.add(Number(NUMBER_7, "7", true, R.drawable.cal_num_7_text_icon_dark, R.drawable.cal_num_7_text_icon, R.drawable.cal_num_7_text_icon))
        // In this list 8 and 9 get _unable third drawables, the same treatment the letter keys
        // get.
        numbers.add(Number(NUMBER_8, "8", false, R.drawable.cal_num_8_text_icon_dark, R.drawable.cal_num_8_text_icon, R.drawable.cal_num_8_text_icon_unable))
        numbers.add(Number(NUMBER_9, "9", false, R.drawable.cal_num_9_text_icon_dark, R.drawable.cal_num_9_text_icon, R.drawable.cal_num_9_text_icon_unable))

        numbers.add(Number(NUMBER_C, "C", false, R.drawable.cal_num_c_text_icon, R.drawable.cal_num_c_text_icon, R.drawable.cal_num_c_text_icon_unable))
        numbers.add(Number(NUMBER_4, "4", true, R.drawable.cal_num_4_text_icon_dark, R.drawable.cal_num_4_text_icon, R.drawable.cal_num_4_text_icon))
        numbers.add(Number(NUMBER_5, "5", true, R.drawable.cal_num_5_text_icon_dark, R.drawable.cal_num_5_text_icon, R.drawable.cal_num_5_text_icon))
        numbers.add(Number(NUMBER_6, "6", true, R.drawable.cal_num_6_text_icon_dark, R.drawable.cal_num_6_text_icon, R.drawable.cal_num_6_text_icon))

        numbers.add(Number(NUMBER_B, "B", false, R.drawable.cal_num_b_text_icon, R.drawable.cal_num_b_text_icon, R.drawable.cal_num_b_text_icon_unable))
        numbers.add(Number(NUMBER_1, "1", true, R.drawable.cal_num_1_text_icon_dark, R.drawable.cal_num_1_text_icon, R.drawable.cal_num_1_text_icon))
        numbers.add(Number(NUMBER_2, "2", true, R.drawable.cal_num_2_text_icon_dark, R.drawable.cal_num_2_text_icon, R.drawable.cal_num_2_text_icon))
        numbers.add(Number(NUMBER_3, "3", true, R.drawable.cal_num_3_text_icon_dark, R.drawable.cal_num_3_text_icon, R.drawable.cal_num_3_text_icon))


        numbers.add(Number(NUMBER_A, "A", false, R.drawable.cal_num_a_text_icon, R.drawable.cal_num_a_text_icon, R.drawable.cal_num_a_text_icon_unable))
        numbers.add(Number(NUMBER_0, "0", true, R.drawable.cal_num_0_text_icon_dark, R.drawable.cal_num_0_text_icon, R.drawable.cal_num_0_text_icon))
        numbers.add(Number(NUMBER_DOT, "·", true, R.drawable.cal_num_dot_text_icon, R.drawable.cal_num_dot_text_icon, R.drawable.cal_num_dot_text_icon))
        numbers.add(Number(NUMBER_CAL, "换算", true, R.drawable.number_convert_icon, R.drawable.number_convert_icon, R.drawable.number_convert_icon))
        return numbers
    }


    /**
     * The same layout again, with the flag true only for digits 0 and 1 among the digit keys.
     * Clean, back, dot and NUMBER_CAL stay true, so they remain available whichever digits are
     * flagged false.
     */
    fun getBSystemNumbers(): MutableList<Number> {
        val numbers = mutableListOf<Number>()
        numbers.add(Number(NUMBER_E, "E", false, R.drawable.cal_num_z_text_icon, R.drawable.cal_num_z_text_icon, R.drawable.cal_num_z_text_icon_unable))
        numbers.add(Number(NUMBER_F, "F", false, R.drawable.cal_num_f_text_icon, R.drawable.cal_num_f_text_icon, R.drawable.cal_num_f_text_icon_unable))
        numbers.add(Number(NUMBER_CLEAN, "C", true, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable))
        numbers.add(Number(NUMBER_BACK, "←", true, R.drawable.cal_num_back_text_icon, R.drawable.cal_num_back_text_icon, R.drawable.cal_num_back_text_icon))

        numbers.add(Number(NUMBER_D, "D", false, R.drawable.cal_num_d_text_icon, R.drawable.cal_num_d_text_icon, R.drawable.cal_num_d_text_icon_unable))
        numbers.add(Number(NUMBER_7, "7", false, R.drawable.cal_num_7_text_icon_dark, R.drawable.cal_num_7_text_icon, R.drawable.cal_num_7_text_icon_unable))
        numbers.add(Number(NUMBER_8, "8", false, R.drawable.cal_num_8_text_icon_dark, R.drawable.cal_num_8_text_icon, R.drawable.cal_num_8_text_icon_unable))
        numbers.add(Number(NUMBER_9, "9", false, R.drawable.cal_num_9_text_icon_dark, R.drawable.cal_num_9_text_icon, R.drawable.cal_num_9_text_icon_unable))

        numbers.add(Number(NUMBER_C, "C", false, R.drawable.cal_num_c_text_icon, R.drawable.cal_num_c_text_icon, R.drawable.cal_num_c_text_icon_unable))
        numbers.add(Number(NUMBER_4, "4", false, R.drawable.cal_num_4_text_icon_dark, R.drawable.cal_num_4_text_icon, R.drawable.cal_num_4_text_icon_unable))
        numbers.add(Number(NUMBER_5, "5", false, R.drawable.cal_num_5_text_icon_dark, R.drawable.cal_num_5_text_icon, R.drawable.cal_num_5_text_icon_unable))
        numbers.add(Number(NUMBER_6, "6", false, R.drawable.cal_num_6_text_icon_dark, R.drawable.cal_num_6_text_icon, R.drawable.cal_num_6_text_icon_unable))

        numbers.add(Number(NUMBER_B, "B", false, R.drawable.cal_num_b_text_icon, R.drawable.cal_num_b_text_icon, R.drawable.cal_num_b_text_icon_unable))
        // Of the digits 1 to 9 and A to F, only 1 keeps a true flag and a plain third drawable.
        // Every other one gets its _unable id.
        numbers.add(Number(NUMBER_1, "1", true, R.drawable.cal_num_1_text_icon_dark, R.drawable.cal_num_1_text_icon, R.drawable.cal_num_1_text_icon))
        numbers.add(Number(NUMBER_2, "2", false, R.drawable.cal_num_2_text_icon_dark, R.drawable.cal_num_2_text_icon, R.drawable.cal_num_2_text_icon_unable))
        numbers.add(Number(NUMBER_3, "3", false, R.drawable.cal_num_3_text_icon_dark, R.drawable.cal_num_3_text_icon, R.drawable.cal_num_3_text_icon_unable))

        numbers.add(Number(NUMBER_A, "A", false, R.drawable.cal_num_a_text_icon, R.drawable.cal_num_a_text_icon, R.drawable.cal_num_a_text_icon_unable))
        numbers.add(Number(NUMBER_0, "0", true, R.drawable.cal_num_0_text_icon_dark, R.drawable.cal_num_0_text_icon, R.drawable.cal_num_0_text_icon))
        // In this list the dot entry uses cal_num_dot_text_icon_dark as its first drawable, while
        // the D, H and O lists use the plain dot icon in all three places.
        numbers.add(Number(NUMBER_DOT, "·", true, R.drawable.cal_num_dot_text_icon_dark, R.drawable.cal_num_dot_text_icon, R.drawable.cal_num_dot_text_icon))
        numbers.add(Number(NUMBER_CAL, "换算", true, R.drawable.number_convert_icon, R.drawable.number_convert_icon, R.drawable.number_convert_icon))
        return numbers
    }


    /**
     * A second layout with 24 entries in six groups of four. The first group is clean, ÷, × and
     * back. The letters are mixed into the groups with the digits: C–F, then 8, 9, A and B, then
     * 4–7, then 0–3. The last group is 00, -, + and "=". In this list every flag is true.
     */
    fun getHSystemNumbers_1(): MutableList<Number> {
        val numbers = mutableListOf<Number>()
        numbers.add(Number(NUMBER_CLEAN, "C", true, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable))
        // The operator keys use the _1 drawable for all three ids. The getNumber…Drawable methods
        // below also return that _1 id when selected is true or whiteDark is not 1, 2 or 3.
        numbers.add(Number(NUMBER_DIV, "÷", true, R.drawable.cal_num_div_text_icon_1, R.drawable.cal_num_div_text_icon_1, R.drawable.cal_num_div_text_icon_1))
        numbers.add(Number(NUMBER_MUL, "×", true, R.drawable.cal_num_mul_text_icon_1, R.drawable.cal_num_mul_text_icon_1, R.drawable.cal_num_mul_text_icon_1))
        numbers.add(Number(NUMBER_BACK, "←", true, R.drawable.cal_num_back_text_icon_1, R.drawable.cal_num_back_text_icon_1, R.drawable.cal_num_back_text_icon_1))

        // The flag is true for C here, but the first and third drawables are both the _unable
        // variant and only the second is the plain icon. The same pattern holds for D, E, F, A and
        // B in this list.
        numbers.add(Number(NUMBER_C, "C", true, R.drawable.cal_num_c_text_icon_unable, R.drawable.cal_num_c_text_icon, R.drawable.cal_num_c_text_icon_unable))
        numbers.add(Number(NUMBER_D, "D", true, R.drawable.cal_num_d_text_icon_unable, R.drawable.cal_num_d_text_icon, R.drawable.cal_num_d_text_icon_unable))
        numbers.add(Number(NUMBER_E, "E", true, R.drawable.cal_num_z_text_icon_unable, R.drawable.cal_num_z_text_icon, R.drawable.cal_num_z_text_icon_unable))
        numbers.add(Number(NUMBER_F, "F", true, R.drawable.cal_num_f_text_icon_unable, R.drawable.cal_num_f_text_icon, R.drawable.cal_num_f_text_icon_unable))

        // For the digits in this layout the third drawable is the _dark variant rather than the
        // plain icon used in the 20-entry lists. So the first and third ids match and only the
        // second differs.
        numbers.add(Number(NUMBER_8, "8", true, R.drawable.cal_num_8_text_icon_dark, R.drawable.cal_num_8_text_icon, R.drawable.cal_num_8_text_icon_dark))
        numbers.add(Number(NUMBER_9, "9", true, R.drawable.cal_num_9_text_icon_dark, R.drawable.cal_num_9_text_icon, R.drawable.cal_num_9_text_icon_dark))
        numbers.add(Number(NUMBER_A, "A", true, R.drawable.cal_num_a_text_icon_unable, R.drawable.cal_num_a_text_icon, R.drawable.cal_num_a_text_icon_unable))
        numbers.add(Number(NUMBER_B, "B", true, R.drawable.cal_num_b_text_icon_unable, R.drawable.cal_num_b_text_icon, R.drawable.cal_num_b_text_icon_unable))


        numbers.add(Number(NUMBER_4, "4", true, R.drawable.cal_num_4_text_icon_dark, R.drawable.cal_num_4_text_icon, R.drawable.cal_num_4_text_icon_dark))
        numbers.add(Number(NUMBER_5, "5", true, R.drawable.cal_num_5_text_icon_dark, R.drawable.cal_num_5_text_icon, R.drawable.cal_num_5_text_icon_dark))
        numbers.add(Number(NUMBER_6, "6", true, R.drawable.cal_num_6_text_icon_dark, R.drawable.cal_num_6_text_icon, R.drawable.cal_num_6_text_icon_dark))
        numbers.add(Number(NUMBER_7, "7", true, R.drawable.cal_num_7_text_icon_dark, R.drawable.cal_num_7_text_icon, R.drawable.cal_num_7_text_icon_dark))


        numbers.add(Number(NUMBER_0, "0", true, R.drawable.cal_num_0_text_icon_dark, R.drawable.cal_num_0_text_icon, R.drawable.cal_num_0_text_icon_dark))
        numbers.add(Number(NUMBER_1, "1", true, R.drawable.cal_num_1_text_icon_dark, R.drawable.cal_num_1_text_icon, R.drawable.cal_num_1_text_icon_dark))
        numbers.add(Number(NUMBER_2, "2", true, R.drawable.cal_num_2_text_icon_dark, R.drawable.cal_num_2_text_icon, R.drawable.cal_num_2_text_icon_dark))
        numbers.add(Number(NUMBER_3, "3", true, R.drawable.cal_num_3_text_icon_dark, R.drawable.cal_num_3_text_icon, R.drawable.cal_num_3_text_icon_dark))

        // The last group has the only NUMBER_00 entries in this object, along with subtract, add,
        // and NUMBER_CAL labelled "=". All four keep a true flag in the H, O and B variants of
        // this layout.
        numbers.add(Number(NUMBER_00, "00", true, R.drawable.cal_num_00_text_icon_dark, R.drawable.cal_num_00_text_icon, R.drawable.cal_num_00_text_icon_dark))
        numbers.add(Number(NUMBER_SUB, "-", true, R.drawable.cal_num_sub_text_icon_1, R.drawable.cal_num_sub_text_icon_1, R.drawable.cal_num_sub_text_icon_1))
        numbers.add(Number(NUMBER_ADD, "+", true, R.drawable.cal_num_add_text_icon_1, R.drawable.cal_num_add_text_icon_1, R.drawable.cal_num_add_text_icon_1))
        numbers.add(Number(NUMBER_CAL, "=", true, R.drawable.cal_num_equals_text_icon, R.drawable.cal_num_equals_text_icon, R.drawable.cal_num_equals_text_icon))
        return numbers
    }


    /**
     * Uses the same 24-entry layout as getHSystemNumbers_1. The flag is false for C, D, E, F, 8,
     * 9, A and B, which fill the second and third groups, and true for 0 to 7 and every operator
     * and control key.
     */
    fun getOSystemNumbers_1(): MutableList<Number> {
        val numbers = mutableListOf<Number>()
        numbers.add(Number(NUMBER_CLEAN, "C", true, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable))
        numbers.add(Number(NUMBER_DIV, "÷", true, R.drawable.cal_num_div_text_icon_1, R.drawable.cal_num_div_text_icon_1, R.drawable.cal_num_div_text_icon_1))
        numbers.add(Number(NUMBER_MUL, "×", true, R.drawable.cal_num_mul_text_icon_1, R.drawable.cal_num_mul_text_icon_1, R.drawable.cal_num_mul_text_icon_1))
        numbers.add(Number(NUMBER_BACK, "←", true, R.drawable.cal_num_back_text_icon_1, R.drawable.cal_num_back_text_icon_1, R.drawable.cal_num_back_text_icon_1))

        numbers.add(Number(NUMBER_C, "C", false, R.drawable.cal_num_c_text_icon, R.drawable.cal_num_c_text_icon, R.drawable.cal_num_c_text_icon_unable))
        numbers.add(Number(NUMBER_D, "D", false, R.drawable.cal_num_d_text_icon, R.drawable.cal_num_d_text_icon, R.drawable.cal_num_d_text_icon_unable))
        numbers.add(Number(NUMBER_E, "E", false, R.drawable.cal_num_z_text_icon, R.drawable.cal_num_z_text_icon, R.drawable.cal_num_z_text_icon_unable))
        numbers.add(Number(NUMBER_F, "F", false, R.drawable.cal_num_f_text_icon, R.drawable.cal_num_f_text_icon, R.drawable.cal_num_f_text_icon_unable))

        // In this list 8 and 9 use the plain icon for their first drawable and _unable for their
        // third, matching the letter keys beside them.
        numbers.add(Number(NUMBER_8, "8", false, R.drawable.cal_num_8_text_icon, R.drawable.cal_num_8_text_icon, R.drawable.cal_num_8_text_icon_unable))
        numbers.add(Number(NUMBER_9, "9", false, R.drawable.cal_num_9_text_icon, R.drawable.cal_num_9_text_icon, R.drawable.cal_num_9_text_icon_unable))
        numbers.add(Number(NUMBER_A, "A", false, R.drawable.cal_num_a_text_icon, R.drawable.cal_num_a_text_icon, R.drawable.cal_num_a_text_icon_unable))
        numbers.add(Number(NUMBER_B, "B", false, R.drawable.cal_num_b_text_icon, R.drawable.cal_num_b_text_icon, R.drawable.cal_num_b_text_icon_unable))


        // 4 to 7 keep true flags with the _dark first and third drawables, like the 0 to 3 group
        // below.
        numbers.add(Number(NUMBER_4, "4", true, R.drawable.cal_num_4_text_icon_dark, R.drawable.cal_num_4_text_icon, R.drawable.cal_num_4_text_icon_dark))
        numbers.add(Number(NUMBER_5, "5", true, R.drawable.cal_num_5_text_icon_dark, R.drawable.cal_num_5_text_icon, R.drawable.cal_num_5_text_icon_dark))
        numbers.add(Number(NUMBER_6, "6", true, R.drawable.cal_num_6_text_icon_dark, R.drawable.cal_num_6_text_icon, R.drawable.cal_num_6_text_icon_dark))
        numbers.add(Number(NUMBER_7, "7", true, R.drawable.cal_num_7_text_icon_dark, R.drawable.cal_num_7_text_icon, R.drawable.cal_num_7_text_icon_dark))


        numbers.add(Number(NUMBER_0, "0", true, R.drawable.cal_num_0_text_icon_dark, R.drawable.cal_num_0_text_icon, R.drawable.cal_num_0_text_icon_dark))
        numbers.add(Number(NUMBER_1, "1", true, R.drawable.cal_num_1_text_icon_dark, R.drawable.cal_num_1_text_icon, R.drawable.cal_num_1_text_icon_dark))
        numbers.add(Number(NUMBER_2, "2", true, R.drawable.cal_num_2_text_icon_dark, R.drawable.cal_num_2_text_icon, R.drawable.cal_num_2_text_icon_dark))
        numbers.add(Number(NUMBER_3, "3", true, R.drawable.cal_num_3_text_icon_dark, R.drawable.cal_num_3_text_icon, R.drawable.cal_num_3_text_icon_dark))

        numbers.add(Number(NUMBER_00, "00", true, R.drawable.cal_num_00_text_icon_dark, R.drawable.cal_num_00_text_icon, R.drawable.cal_num_00_text_icon_dark))
        numbers.add(Number(NUMBER_SUB, "-", true, R.drawable.cal_num_sub_text_icon_1, R.drawable.cal_num_sub_text_icon_1, R.drawable.cal_num_sub_text_icon_1))
        numbers.add(Number(NUMBER_ADD, "+", true, R.drawable.cal_num_add_text_icon_1, R.drawable.cal_num_add_text_icon_1, R.drawable.cal_num_add_text_icon_1))
        numbers.add(Number(NUMBER_CAL, "=", true, R.drawable.cal_num_equals_text_icon, R.drawable.cal_num_equals_text_icon, R.drawable.cal_num_equals_text_icon))
        return numbers
    }


    /**
     * The same 24-entry layout. Among the digit keys, only 0 and 1 are flagged true. Every key in
     * the second and third groups, and 4 to 7 in the fourth, is flagged false with an _unable
     * third drawable.
     */
    fun getBSystemNumbers_1(): MutableList<Number> {
        val numbers = mutableListOf<Number>()
        numbers.add(Number(NUMBER_CLEAN, "C", true, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable))
        numbers.add(Number(NUMBER_DIV, "÷", true, R.drawable.cal_num_div_text_icon_1, R.drawable.cal_num_div_text_icon_1, R.drawable.cal_num_div_text_icon_1))
        numbers.add(Number(NUMBER_MUL, "×", true, R.drawable.cal_num_mul_text_icon_1, R.drawable.cal_num_mul_text_icon_1, R.drawable.cal_num_mul_text_icon_1))
        numbers.add(Number(NUMBER_BACK, "←", true, R.drawable.cal_num_back_text_icon_1, R.drawable.cal_num_back_text_icon_1, R.drawable.cal_num_back_text_icon_1))

        numbers.add(Number(NUMBER_C, "C", false, R.drawable.cal_num_c_text_icon, R.drawable.cal_num_c_text_icon, R.drawable.cal_num_c_text_icon_unable))
        numbers.add(Number(NUMBER_D, "D", false, R.drawable.cal_num_d_text_icon, R.drawable.cal_num_d_text_icon, R.drawable.cal_num_d_text_icon_unable))
        numbers.add(Number(NUMBER_E, "E", false, R.drawable.cal_num_z_text_icon, R.drawable.cal_num_z_text_icon, R.drawable.cal_num_z_text_icon_unable))
        numbers.add(Number(NUMBER_F, "F", false, R.drawable.cal_num_f_text_icon, R.drawable.cal_num_f_text_icon, R.drawable.cal_num_f_text_icon_unable))

        numbers.add(Number(NUMBER_8, "8", false, R.drawable.cal_num_8_text_icon, R.drawable.cal_num_8_text_icon, R.drawable.cal_num_8_text_icon_unable))
        numbers.add(Number(NUMBER_9, "9", false, R.drawable.cal_num_9_text_icon, R.drawable.cal_num_9_text_icon, R.drawable.cal_num_9_text_icon_unable))
        numbers.add(Number(NUMBER_A, "A", false, R.drawable.cal_num_a_text_icon, R.drawable.cal_num_a_text_icon, R.drawable.cal_num_a_text_icon_unable))
        numbers.add(Number(NUMBER_B, "B", false, R.drawable.cal_num_b_text_icon, R.drawable.cal_num_b_text_icon, R.drawable.cal_num_b_text_icon_unable))


        numbers.add(Number(NUMBER_4, "4", false, R.drawable.cal_num_4_text_icon_dark, R.drawable.cal_num_4_text_icon, R.drawable.cal_num_4_text_icon_unable))
        numbers.add(Number(NUMBER_5, "5", false, R.drawable.cal_num_5_text_icon_dark, R.drawable.cal_num_5_text_icon, R.drawable.cal_num_5_text_icon_unable))
        numbers.add(Number(NUMBER_6, "6", false, R.drawable.cal_num_6_text_icon_dark, R.drawable.cal_num_6_text_icon, R.drawable.cal_num_6_text_icon_unable))
        numbers.add(Number(NUMBER_7, "7", false, R.drawable.cal_num_7_text_icon_dark, R.drawable.cal_num_7_text_icon, R.drawable.cal_num_7_text_icon_unable))


        // 0 and 1 keep true flags but use the plain icon as their third drawable, while in the H
        // and O variants of this layout the third drawable is the _dark variant.
        numbers.add(Number(NUMBER_0, "0", true, R.drawable.cal_num_0_text_icon_dark, R.drawable.cal_num_0_text_icon, R.drawable.cal_num_0_text_icon))
        numbers.add(Number(NUMBER_1, "1", true, R.drawable.cal_num_1_text_icon_dark, R.drawable.cal_num_1_text_icon, R.drawable.cal_num_1_text_icon))
        // 2 is flagged false but its third drawable is the _dark variant, while 3 right after it
        // uses the _unable variant.
        numbers.add(Number(NUMBER_2, "2", false, R.drawable.cal_num_2_text_icon_dark, R.drawable.cal_num_2_text_icon, R.drawable.cal_num_2_text_icon_dark))
        numbers.add(Number(NUMBER_3, "3", false, R.drawable.cal_num_3_text_icon_dark, R.drawable.cal_num_3_text_icon, R.drawable.cal_num_3_text_icon_unable))

        // The operator, 00 and "=" keys in this group are the same in all three _1 lists, so the
        // digits are the only thing that changes between them.
        numbers.add(Number(NUMBER_00, "00", true, R.drawable.cal_num_00_text_icon_dark, R.drawable.cal_num_00_text_icon, R.drawable.cal_num_00_text_icon_dark))
        numbers.add(Number(NUMBER_SUB, "-", true, R.drawable.cal_num_sub_text_icon_1, R.drawable.cal_num_sub_text_icon_1, R.drawable.cal_num_sub_text_icon_1))
        numbers.add(Number(NUMBER_ADD, "+", true, R.drawable.cal_num_add_text_icon_1, R.drawable.cal_num_add_text_icon_1, R.drawable.cal_num_add_text_icon_1))
        numbers.add(Number(NUMBER_CAL, "=", true, R.drawable.cal_num_equals_text_icon, R.drawable.cal_num_equals_text_icon, R.drawable.cal_num_equals_text_icon))
        return numbers
    }


    /**
     * Builds 12 entries in four groups of three: 7–9, 4–6, 1–3, then 0, dot and clean. There are
     * no letter, operator, 00 or NUMBER_CAL keys, and every flag is true even though most entries
     * carry an _unable id as their third drawable.
     */
    fun getUnitNumbers(): MutableList<Number> {
        val numbers = mutableListOf<Number>()
        numbers.add(Number(NUMBER_7, "7", true, R.drawable.cal_num_7_text_icon_dark, R.drawable.cal_num_7_text_icon, R.drawable.cal_num_7_text_icon_unable))
        numbers.add(Number(NUMBER_8, "8", true, R.drawable.cal_num_8_text_icon_dark, R.drawable.cal_num_8_text_icon, R.drawable.cal_num_8_text_icon_unable))
        numbers.add(Number(NUMBER_9, "9", true, R.drawable.cal_num_9_text_icon_dark, R.drawable.cal_num_9_text_icon, R.drawable.cal_num_9_text_icon_unable))

        numbers.add(Number(NUMBER_4, "4", true, R.drawable.cal_num_4_text_icon_dark, R.drawable.cal_num_4_text_icon, R.drawable.cal_num_4_text_icon_unable))
        numbers.add(Number(NUMBER_5, "5", true, R.drawable.cal_num_5_text_icon_dark, R.drawable.cal_num_5_text_icon, R.drawable.cal_num_5_text_icon_unable))
        numbers.add(Number(NUMBER_6, "6", true, R.drawable.cal_num_6_text_icon_dark, R.drawable.cal_num_6_text_icon, R.drawable.cal_num_6_text_icon_unable))

        // 1 takes the plain icon as its third drawable instead of _unable, unlike 2 to 9 in this
        // list.
        numbers.add(Number(NUMBER_1, "1", true, R.drawable.cal_num_1_text_icon_dark, R.drawable.cal_num_1_text_icon, R.drawable.cal_num_1_text_icon))
        numbers.add(Number(NUMBER_2, "2", true, R.drawable.cal_num_2_text_icon_dark, R.drawable.cal_num_2_text_icon, R.drawable.cal_num_2_text_icon_unable))
        numbers.add(Number(NUMBER_3, "3", true, R.drawable.cal_num_3_text_icon_dark, R.drawable.cal_num_3_text_icon, R.drawable.cal_num_3_text_icon_unable))

        numbers.add(Number(NUMBER_0, "0", true, R.drawable.cal_num_0_text_icon_dark, R.drawable.cal_num_0_text_icon, R.drawable.cal_num_0_text_icon))
        numbers.add(Number(NUMBER_DOT, "·", true, R.drawable.cal_num_dot_text_icon_dark, R.drawable.cal_num_dot_text_icon, R.drawable.cal_num_dot_text_icon))
        // The clean key is labelled with a lowercase "c" here, while the other lists use an
        // uppercase "C". It still has code NUMBER_CLEAN, so only code that reads the label would
        // see the difference.
        numbers.add(Number(NUMBER_CLEAN, "c", true, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable, R.drawable.cal_num_clean_text_drawable))
        return numbers
    }


    /**
     * Returns a drawable id for the clean key. A true selected value is checked first and returns
     * the _1 variant whatever whiteDark is. Otherwise whiteDark 1 returns _3, 2 returns _2 and 3
     * returns _4.
     */
    fun getNumberCleanDrawable(selected: Boolean, whiteDark: Int): Int {
        if (selected) {
            return R.drawable.cal_num_clean_text_icon_1
        } else if (whiteDark == 1) {
            return R.drawable.cal_num_clean_text_icon_3
        }else if (whiteDark == 2) {
            return R.drawable.cal_num_clean_text_icon_2
        }else if (whiteDark == 3) {
            return R.drawable.cal_num_clean_text_icon_4
        }
        // Any whiteDark other than 1, 2 or 3, for example 0 or a negative value, falls through to
        // _1, the same id a selected key gets. An unselected key with such a value therefore looks
        // like a selected one.
        return R.drawable.cal_num_clean_text_icon_1
    }

    /**
     * Works like getNumberCleanDrawable but with the back-key icons. With selected false and
     * whiteDark 3, for example, it returns cal_num_back_text_icon_4.
     */
    fun getNumberBackDrawable(selected: Boolean, whiteDark: Int): Int {
        if (selected) {
            return R.drawable.cal_num_back_text_icon_1
        } else if (whiteDark == 1) {
            return R.drawable.cal_num_back_text_icon_3
        }else if (whiteDark == 2) {
            return R.drawable.cal_num_back_text_icon_2
        }else if (whiteDark == 3) {
            return R.drawable.cal_num_back_text_icon_4
        }
        return R.drawable.cal_num_back_text_icon_1
    }

    /**
     * Picks the add-key icon with the same order of checks: selected returns _1, then whiteDark 1,
     * 2 or 3 returns _3, _2 or _4, and anything else returns _1.
     */
    fun getNumberAddDrawable(selected: Boolean, whiteDark: Int): Int {
        if (selected) {
            return R.drawable.cal_num_add_text_icon_1
        } else if (whiteDark == 1) {
            return R.drawable.cal_num_add_text_icon_3
        }else if (whiteDark == 2) {
            return R.drawable.cal_num_add_text_icon_2
        }else if (whiteDark == 3) {
            return R.drawable.cal_num_add_text_icon_4
        }
        return R.drawable.cal_num_add_text_icon_1
    }

    /**
     * Picks the subtract-key icon with the same mapping as the other pickers. A call with selected
     * false and whiteDark 2 returns cal_num_sub_text_icon_2.
     */
    fun getNumberSubDrawable(selected: Boolean, whiteDark: Int): Int {
        if (selected) {
            return R.drawable.cal_num_sub_text_icon_1
        } else if (whiteDark == 1) {
            return R.drawable.cal_num_sub_text_icon_3
        }else if (whiteDark == 2) {
            return R.drawable.cal_num_sub_text_icon_2
        }else if (whiteDark == 3) {
            return R.drawable.cal_num_sub_text_icon_4
        }
        return R.drawable.cal_num_sub_text_icon_1
    }

    /**
     * Picks the multiply-key icon. The whiteDark mapping is the same as in every sibling picker,
     * so the methods should be changed together to keep the keys consistent.
     */
    fun getNumberMulDrawable(selected: Boolean, whiteDark: Int): Int {
        if (selected) {
            return R.drawable.cal_num_mul_text_icon_1
        } else if (whiteDark == 1) {
            return R.drawable.cal_num_mul_text_icon_3
        }else if (whiteDark == 2) {
            return R.drawable.cal_num_mul_text_icon_2
        }else if (whiteDark == 3) {
            return R.drawable.cal_num_mul_text_icon_4
        }
        return R.drawable.cal_num_mul_text_icon_1
    }

    /**
     * Picks the divide-key icon with the same mapping. With selected false and whiteDark 1, for
     * example, it returns cal_num_div_text_icon_3.
     */
    fun getNumberDivDrawable(selected: Boolean, whiteDark: Int): Int {
        if (selected) {
            return R.drawable.cal_num_div_text_icon_1
        } else if (whiteDark == 1) {
            return R.drawable.cal_num_div_text_icon_3
        }else if (whiteDark == 2) {
            return R.drawable.cal_num_div_text_icon_2
        }else if (whiteDark == 3) {
            return R.drawable.cal_num_div_text_icon_4
        }
        return R.drawable.cal_num_div_text_icon_1
    }

    /**
     * Picks a key background with the same order of checks as the icon pickers. It returns
     * cal_num_button_bg_2_1 when selected is true or whiteDark is not 1, 2 or 3, and otherwise
     * returns the _3, _2 or _4 variant.
     */
    fun getNumberBackground(selected: Boolean, whiteDark: Int): Int {
        if (selected) {
            return R.drawable.cal_num_button_bg_2_1
        } else if (whiteDark == 1) {
            return R.drawable.cal_num_button_bg_2_3
        }else if (whiteDark == 2) {
            return R.drawable.cal_num_button_bg_2_2
        }else if (whiteDark == 3) {
            return R.drawable.cal_num_button_bg_2_4
        }
        return R.drawable.cal_num_button_bg_2_1
    }


    /**
     * Derives a height from ViewUtils.getMaxHeight by taking half of it and splitting that half
     * into six equal parts. Six is the number of four-key groups in each _1 list.
     */
    fun getNumberGroupHeight(context: Context): Int {
        val maxHeight = ViewUtils.getMaxHeight(context)
        // Both divisions are integer divisions and round down. For example, a max height of 1920
        // gives 1920 / 2 = 960 and 960 / 6 = 160. A max height of 1000 gives 500 / 6 = 83, so the
        // six parts add up to 498, two less than half the max height.
        return maxHeight / 2 / 6
    }

}
