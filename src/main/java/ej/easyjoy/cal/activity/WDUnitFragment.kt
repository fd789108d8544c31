/*
 * Converts a number typed on an in-fragment keypad from one temperature unit to another. Unit
 * names come from the first column of the asset wd_config.txt, and the formulas are coded per unit
 * position 0 to 4. Each edit of input_view fires a TextWatcher that calls process_1, which writes
 * one result for the chosen goal unit into goal_input_view. Pressing number_cal_view calls process
 * instead, which rebuilds the shared mData list with every other unit's value through resetAdapter
 * and a processN method, then hands it to SystemAdapter. onViewCreated must load mUnitArray before
 * it builds the popup.
 */
package ej.easyjoy.cal.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.cal.adapter.PopupViewAdapter
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.cal.view.PopupView
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.BannerAd
import ej.easyjoy.system.Number
import ej.easyjoy.system.NumberAdapter
import ej.easyjoy.system.NumberUtils
import ej.easyjoy.system.SystemAdapter
import ej.easyjoy.wxpay.cn.R

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max

/**
 * Every method below reaches its widgets through requireView(), so each may run only while the
 * fragment's view exists.
 */
class WDUnitFragment : Fragment() {

    /**
     * Index into mUnitArray of the source unit. It starts at 0 and is also the index that
     * resetAdapter leaves out of mData.
     */
    private var mSelected = 0
    /**
     * Index of the goal unit. It starts at 1 so that source and goal differ at launch, and process
     * removes that unit's row from the list results.
     */
    private var mGoalSelected = 1
    private var mAdapter: ArrayAdapter<String>? = null
    /**
     * Result rows shared by reference with mResultAdapter, which is built on this same list and
     * later given it again through setData. resetAdapter clears and refills it in place.
     */
    private val mData = ArrayList<SystemAdapter.Data>()
    private var mResultAdapter: SystemAdapter? = null
    /**
     * Unit names in file order. Their positions are the numbers the process methods branch on, so
     * reordering wd_config.txt changes which formula applies to which name.
     */
    private var mUnitArray: MutableList<String>? = null
    private var mScaleArray: MutableList<Float>? = null
    /**
     * Popup entries, one per unit, whose number field is the unit's position in mUnitArray.
     */
    private var mUnSelData: MutableList<PopupViewAdapter.Data>? = null
    private var mPopup: PopupView? = null
    private var numberAdapter: NumberAdapter? = null
    private var bannerAd: BannerAd? = null

    /**
     * On API 10 and below the field's input type becomes TYPE_NULL. On newer versions two method
     * names are looked up by reflection and each is called with false in its own try block, so a
     * failure in the first does not stop the second, and any exception is silently ignored. Digits
     * then come only from the grid built in showNumbersView.
     */
    private fun disableShowSoftInput() {  //禁止键盘弹出
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            requireView().findViewById<EditText>(R.id.input_view).inputType = InputType.TYPE_NULL
        } else {
            try {
                val cls = EditText::class.java
                var setShowSoftInputOnFocus =
                    cls.getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
                setShowSoftInputOnFocus.isAccessible = true

                setShowSoftInputOnFocus.invoke(requireView().findViewById<EditText>(R.id.input_view), false)
            } catch (e: Exception) {
            }

            try {
                val cls = EditText::class.java
                var setSoftInputShownOnFocus =
                    cls.getMethod("setSoftInputShownOnFocus", Boolean::class.javaPrimitiveType)
                setSoftInputShownOnFocus.isAccessible = true

                setSoftInputShownOnFocus.invoke(requireView().findViewById<EditText>(R.id.input_view), false)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Returns the number of digits after the first decimal point, but never less than 2, and every
     * result is rounded to this scale. For example, "12.345" has the point at 2 and length 6,
     * giving 6 - 2 - 1 = 3, while "7" and "12." both give 2.
     */
    private fun getFloatNumber(str: String): Int {
        val index = str.indexOf(".")
        return if (index < 0) {
            2
        } else {
            max(2, str.length - index - 1)
        }
    }

    /**
     * Reads the asset line by line, splits each line on commas and parses the second column as a
     * Float. Only IOException is caught, in which case the values read so far are returned; a line
     * with no comma or a non-numeric column throws out of the method.
     */
    private fun getScale(fileName: String): MutableList<Float> {
        val data = mutableListOf<Float>()
        try {
            val ims = requireContext().assets.open(fileName)
            val isr = BufferedReader(InputStreamReader(ims))
            var s: String? = null
            while (isr.readLine().also { s = it } != null) {
                val cols = s!!.split(",")
                val ratio = cols[1].toFloat()
                data.add(ratio)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * Uses the same reading loop as getScale but keeps the first column of each line as the unit
     * name. The result is an empty list if the asset cannot be opened.
     */
    private fun getUnit(fileName: String): MutableList<String> {
        val data = mutableListOf<String>()
        try {
            val ims = requireContext().assets.open(fileName)
            val isr = BufferedReader(InputStreamReader(ims))
            var s: String? = null
            while (isr.readLine().also { s = it } != null) {
                val cols = s!!.split(",")
                val ratio = cols[0]
                data.add(ratio)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * Must run after mUnitArray is loaded and the view exists. It fills the two unit labels from
     * mSelected and mGoalSelected, builds the popup entries and wires one shared click handler for
     * both anchors.
     */
    private fun initMenuPopup() {
        mUnSelData = mutableListOf<PopupViewAdapter.Data>()
        for (item in mUnitArray!!.indices) {
            if (item == mSelected) {
                requireView().findViewById<TextView>(R.id.choose_item_view).text = mUnitArray!![item]
            }
            if (item == mGoalSelected) {
                requireView().findViewById<TextView>(R.id.goal_choose_item_view).text = mUnitArray!![item]
            }
            mUnSelData!!.add(PopupViewAdapter.Data(item, mUnitArray!![item]))
        }

        mPopup = PopupView(requireContext(), mUnSelData!!)
        mPopup!!.setGravity(Gravity.LEFT)
        mPopup!!.setOnClickListener(object : PopupViewAdapter.OnclickListener {
            override fun onClick(position: Int, data: PopupViewAdapter.Data) {
                // One PopupView serves both labels, so the view it was last shown against tells
                // which choice the click changes.
                val showView = mPopup!!.getShowView()
                if (showView == requireView().findViewById<LinearLayout>(R.id.show_layout)) {
                    // Changing the source discards the current input and results and brings the
                    // keypad back, since the old number belonged to the old unit. The empty text
                    // does not trigger a recompute because the watcher skips empty input.
                    mSelected = data.number
                    requireView().findViewById<TextView>(R.id.choose_item_view).text = mUnitArray!![mSelected]
                    requireView().findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.number_group).visibility = View.VISIBLE
                    requireView().findViewById<EditText>(R.id.input_view).setText("")
                    requireView().findViewById<TextView>(R.id.goal_input_view).text = ""
                } else if (showView == requireView().findViewById<LinearLayout>(R.id.goal_show_layout)) {
                    mGoalSelected = data.number
                    requireView().findViewById<TextView>(R.id.goal_choose_item_view).text =
                        mUnitArray!![mGoalSelected]
                    if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.input_view).text.toString())) {
                        process_1(mSelected, mGoalSelected)
                    }
                }
                mPopup!!.dismiss()
            }
        })
    }

    /**
     * Edits input_view at its cursor for a key from the grid. Every setText here fires the
     * TextWatcher, so goal_input_view updates after each key.
     */
    private fun numberButtonClick(number: Number) {
        when (number.id) {
            // Id 16 inserts a point only when none exists and the cursor is not at the start, so
            // the text never begins with "." and never holds two. For example, "12" with the
            // cursor at 2 becomes "12." with the cursor at 3.
            16 -> {
                val str = requireView().findViewById<EditText>(R.id.input_view).text.toString()
                if (str.indexOf(".") == -1) {
                    val index = requireView().findViewById<EditText>(R.id.input_view).selectionEnd
                    if (index != 0) {
                        val sb = StringBuffer(str)
                        sb.insert(index, ".")
                        requireView().findViewById<EditText>(R.id.input_view).setText(sb.toString())
                        requireView().findViewById<EditText>(R.id.input_view).setSelection(index + 1)
                    }
                }
            }
            // Id 18 removes the character before the cursor. With one character or none, both the
            // field and goal_input_view are cleared; the goal is cleared explicitly because the
            // watcher does nothing on empty text. With longer text and the cursor at 0, nothing
            // changes.
            18 -> {
                val str = requireView().findViewById<EditText>(R.id.input_view).text.toString()
                if (str.length > 1) {
                    val index = requireView().findViewById<EditText>(R.id.input_view).selectionEnd
                    if (index != 0) {
                        val sb = StringBuffer(str)
                        sb.delete(index - 1, index)
                        requireView().findViewById<EditText>(R.id.input_view).setText(sb.toString())
                        requireView().findViewById<EditText>(R.id.input_view).setSelection(index - 1)
                    }
                } else {
                    requireView().findViewById<EditText>(R.id.input_view).setText("")
                    requireView().findViewById<TextView>(R.id.goal_input_view).text = ""
                }
            }
            else -> {
                // Any other key inserts its value at the cursor and moves the cursor one place
                // right. For example, "15" with the cursor at 1 and value "0" gives "105" with the
                // cursor at 2.
                val str = requireView().findViewById<EditText>(R.id.input_view).text.toString()
                val index = requireView().findViewById<EditText>(R.id.input_view).selectionEnd
                val sb = StringBuffer(str)
                sb.insert(index, number.value)
                requireView().findViewById<EditText>(R.id.input_view).setText(sb.toString())
                requireView().findViewById<EditText>(R.id.input_view).setSelection(index + 1)
            }
        }
    }

    /**
     * Fills the list for every unit except the source. A processN is picked by source position; it
     * calls resetAdapter and overwrites each row's number, and then the goal unit's row is
     * dropped. Empty input hides the results instead, and a position outside 0 to 4 leaves mData
     * as it was.
     */
    private fun process(positon: Int) {
        val str = requireView().findViewById<EditText>(R.id.input_view).text.toString()
        if (TextUtils.isEmpty(str)) {
            requireView().findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
            return
        }
        val number: Double = str.toDouble()
        if (positon == 0) {
            process1(number, getFloatNumber(str))
        } else if (positon == 1) {
            process2(number, getFloatNumber(str))
        } else if (positon == 2) {
            process3(number, getFloatNumber(str))
        } else if (positon == 3) {
            process4(number, getFloatNumber(str))
        } else if (positon == 4) {
            process5(number, getFloatNumber(str))
        }
        // Removes the row whose unit name contains the goal label. Because this is a substring
        // test, the last matching row wins. If the goal equals the source, no row matches, since
        // resetAdapter already left the source out, and nothing is removed.
        var index = -1
        for (item in mData.indices) {
            val unit = mData[item].unit
            if (unit.contains(requireView().findViewById<TextView>(R.id.goal_choose_item_view).text.toString())) {
                index = item
            }
        }
        if (index > -1) {
            mData.removeAt(index)
        }
        mResultAdapter!!.setData(mData)
    }

    /**
     * In every processN the row index is not the unit position. resetAdapter skips the source, so
     * here row 0 is unit 1 and row 3 is unit 4, and each formula must match process_1_1 for the
     * shifted position. Input 212 with scale 2 gives row 0 as (212 - 32) / 1.8 = 100.00.
     */
    private fun process1(number: Double, scale: Int) {
        resetAdapter(0)
        for (item in mData.indices) {
            if (item == 0) { //转为摄氏度
                mData[item].number = (BigDecimal((number - 32) / 1.8).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
            } else if (item == 1) {
                mData[item].number = (BigDecimal((number + 459.67) / 1.8).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
            } else if (item == 2) {
                mData[item].number = (BigDecimal((number + 459.67)).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
            } else if (item == 3) {
                mData[item].number = (BigDecimal(((number - 32) / 2.25)).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
            }
        }
    }

    /**
     * resetAdapter(1) leaves units 0, 2, 3 and 4 in rows 0 to 3. Input 100 gives row 0 as 100 *
     * 1.8 + 32 = 212.00, row 1 as 373.15 and row 3 as 80.00.
     */
    private fun process2(number: Double, sacle: Int) {
        resetAdapter(1)
        for (item in mData.indices) {
            if (item == 0) {
                mData[item].number = (BigDecimal((number * 1.8 + 32)).setScale(sacle, RoundingMode.HALF_UP)).toPlainString()
            } else if (item == 1) {
                mData[item].number = (BigDecimal(number + 273.15).setScale(sacle, RoundingMode.HALF_UP)).toPlainString()
            } else if (item == 2) {
                mData[item].number = (BigDecimal((number * 1.8 + 32 + 459.67)).setScale(sacle, RoundingMode.HALF_UP)).toPlainString()
            } else if (item == 3) {
                mData[item].number = (BigDecimal(number * 0.8).setScale(sacle, RoundingMode.HALF_UP)).toPlainString()
            }
        }
    }

    /**
     * Rows 0 to 3 hold units 0, 1, 3 and 4. Row 3 multiplies the input minus 273.15 by 0.8,
     * mirroring branch 4 of process_1_3.
     */
    private fun process3(number: Double, sacle: Int) {
        resetAdapter(2)
        for (item in mData.indices) {
            if (item == 1) { //转为摄氏度
                mData[item].number = (BigDecimal((number - 273.15F)).setScale(sacle, RoundingMode.HALF_UP)).toPlainString()
            } else if (item == 0) {
                mData[item].number = (BigDecimal((number * 1.8 - 459.67F)).setScale(sacle, RoundingMode.HALF_UP)).toPlainString()
            } else if (item == 2) {
                mData[item].number = (BigDecimal(number * 1.8F).setScale(sacle, RoundingMode.HALF_UP)).toPlainString()
            } else if (item == 3) {
                mData[item].number = (BigDecimal((number - 273.15F) * 0.8).setScale(sacle, RoundingMode.HALF_UP)).toPlainString()
            }
        }
    }

    /**
     * Rows 0 to 3 hold units 0, 1, 2 and 4. Input 491.67 gives row 0 as 491.67 - 459.67 = 32.00
     * and row 2 as 491.67 / 1.8 = 273.15.
     */
    private fun process4(number: Double, sacle: Int) {
        resetAdapter(3)
        for (item in mData.indices) {
            if (item == 1) { //转为摄氏度
                mData[item].number = (BigDecimal((number - 32 - 459.67) / 1.8).setScale(sacle, RoundingMode.HALF_UP)).toPlainString()
            } else if (item == 0) {
                mData[item].number = (BigDecimal(number - 459.67).setScale(sacle, RoundingMode.HALF_UP)).toPlainString()
            } else if (item == 2) {
                mData[item].number = (BigDecimal((number / 1.8)).setScale(sacle, RoundingMode.HALF_UP)).toPlainString()
            } else if (item == 3) {
                mData[item].number = (BigDecimal((number - 459.67 - 32) / 2.25).setScale(sacle, RoundingMode.HALF_UP)).toPlainString()
            }
        }
    }

    /**
     * Rows 0 to 3 hold units 0 to 3, and results are formatted with toString rather than
     * toPlainString. Input 80 gives row 0 as 80 * 2.25 + 32 = 212.00 and row 1 as 80 * 1.25 =
     * 100.00.
     */
    private fun process5(number: Double, sacle: Int) {
        resetAdapter(4)
        for (item in mData.indices) {
            if (item == 1) {
                mData[item].number = (BigDecimal(number * 1.25).setScale(sacle, RoundingMode.HALF_UP)).toString()
            } else if (item == 0) {
                mData[item].number = (BigDecimal(number * 2.25 + 32).setScale(sacle, RoundingMode.HALF_UP)).toString()
            } else if (item == 2) {
                mData[item].number = (BigDecimal(number * 1.25 + 273.15).setScale(sacle, RoundingMode.HALF_UP)).toString()
            } else if (item == 3) {
                mData[item].number = (BigDecimal(number * 2.25 + 32 + 459.67).setScale(sacle, RoundingMode.HALF_UP)).toString()
            }
        }
    }

    private fun process_1(position: Int, goalPosition: Int) {
        val str = requireView().findViewById<EditText>(R.id.input_view).text.toString()
        val number: Double = str.toDouble()
        if (position == 0) {
            process_1_1(number, getFloatNumber(str), goalPosition)
        } else if (position == 1) {
            process_1_2(number, getFloatNumber(str), goalPosition)
        } else if (position == 2) {
            process_1_3(number, getFloatNumber(str), goalPosition)
        } else if (position == 3) {
            process_1_4(number, getFloatNumber(str), goalPosition)
        } else if (position == 4) {
            process_1_5(number, getFloatNumber(str), goalPosition)
        }
    }

    /**
     * Each branch here uses the goal position directly, unlike the shifted row indices in
     * processN. Input 212 with goal 1 shows (212 - 32) / 1.8 = 100.00 in goal_input_view, and goal
     * 0 shows 212.00.
     */
    private fun process_1_1(number: Double, scale: Int, goalPosition: Int) {
        if (goalPosition == 0) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(number).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 1) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal((number - 32) / 1.8).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 2) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal((number + 459.67) / 1.8).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 3) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal((number + 459.67)).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 4) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(((number - 32) / 2.25)).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        }
    }

    /**
     * Input 100 shows 212.00 for goal 0, 373.15 for goal 2 and 80.00 for goal 4.
     */
    private fun process_1_2(number: Double, scale: Int, goalPosition: Int) {
        if (goalPosition == 0) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal((number * 1.8 + 32)).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 1) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(number).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 2) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(number + 273.15).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 3) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal((number * 1.8 + 32 + 459.67)).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 4) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(number * 0.8).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        }
    }

    /**
     * Goal 2 matches the source and only rounds the input. The other branches repeat the formulas
     * of process3's rows for the same units.
     */
    private fun process_1_3(number: Double, scale: Int, goalPosition: Int) {
        if (goalPosition == 1) { //转为摄氏度
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal((number - 273.15F)).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 0) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal((number * 1.8 - 459.67F)).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 2) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(number).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 3) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(number * 1.8F).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 4) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal((number - 273.15F) * 0.8).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        }
    }

    /**
     * Goal 3 only rounds the input. Input 491.67 shows 32.00 for goal 0 and 273.15 for goal 2.
     */
    private fun process_1_4(number: Double, scale: Int, goalPosition: Int) {
        if (goalPosition == 1) { //转为摄氏度
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal((number - 32 - 459.67) / 1.8).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 0) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(number - 459.67).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 2) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal((number / 1.8)).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 3) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(number).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        } else if (goalPosition == 4) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal((number - 459.67 - 32) / 2.25).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        }
    }

    /**
     * Goal 4 only rounds, using toPlainString, while the other branches use toString as process5
     * does. Input 80 shows 212.00 for goal 0.
     */
    private fun process_1_5(number: Double, scale: Int, goalPosition: Int) {
        if (goalPosition == 1) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(number * 1.25).setScale(scale, RoundingMode.HALF_UP)).toString()
        } else if (goalPosition == 0) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(number * 2.25 + 32).setScale(scale, RoundingMode.HALF_UP)).toString()
        } else if (goalPosition == 2) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(number * 1.25 + 273.15).setScale(scale, RoundingMode.HALF_UP)).toString()
        } else if (goalPosition == 3) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(number * 2.25 + 32 + 459.67).setScale(scale, RoundingMode.HALF_UP)).toString()
        } else if (goalPosition == 4) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                (BigDecimal(number).setScale(scale, RoundingMode.HALF_UP)).toPlainString()
        }
    }

    /**
     * Rebuilds mData with one row per unit except the one at select, in file order. Each row holds
     * its position, name and "0". With five units, select 2 yields rows for positions 0, 1, 3 and
     * 4.
     */
    private fun resetAdapter(select: Int) {
        mData.clear()
        for (item in mUnitArray!!.indices) {
            if (item != select) {
                mData.add(SystemAdapter.Data(item, mUnitArray!![item], "0"))
            }
        }
    }

    /**
     * Loads a banner into banner_group through AdManager and hides that container on a load error
     * or close. The returned BannerAd is kept so that onDestroy can release it.
     */
    private fun showBannerAd() {
        bannerAd = AdManager.instance.showQQBannerAd(requireActivity(), requireView().findViewById<LinearLayout>(R.id.banner_group), "YOUR_BANNER_AD_ID", object : AdListener() {
            override fun adError(error: String) {
                super.adError(error)
                requireView().findViewById<LinearLayout>(R.id.banner_group).visibility = View.GONE
            }

            override fun adClose() {
                super.adClose()
                requireView().findViewById<LinearLayout>(R.id.banner_group).visibility = View.GONE
            }
        })
    }

    /**
     * Gives both action buttons the same height using integer division; a max height of 2000 gives
     * 2000 / 2 / 5 * 2 = 400. It then fills a three-column grid with keys from
     * NumberUtils.getUnitNumbers, each routed to numberButtonClick.
     */
    private fun showNumbersView() {
        val numberParams = requireView().findViewById<ImageView>(R.id.number_back_view).layoutParams
        numberParams.height = ViewUtils.getMaxHeight(requireContext()) / 2 / 5 * 2
        requireView().findViewById<ImageView>(R.id.number_back_view).layoutParams = numberParams

        val numberCalParams = requireView().findViewById<ImageView>(R.id.number_cal_view).layoutParams
        numberCalParams.height = ViewUtils.getMaxHeight(requireContext()) / 2 / 5 * 2
        requireView().findViewById<ImageView>(R.id.number_cal_view).layoutParams = numberCalParams

        val layoutManager = GridLayoutManager(requireContext(), 3)
        requireView().findViewById<RecyclerView>(R.id.number_recycler_view).layoutManager = layoutManager
        numberAdapter = NumberAdapter()
        // Uses the same dark test as updateViewForDark: the user flag is 1, or the system flag is
        // 1 while the system reports dark mode.
        numberAdapter!!.isDark = (
            DataShare.getValue("user_dark_model") == 1 || (DataShare.getValue(
                "system_dark_model"
            ) == 1 && DarkUtils.getDarkModeStatus(requireContext()))
        )
        numberAdapter!!.theme = DataShare.getValue("USER_THEME")
        numberAdapter!!.onNumberClickListener = (object : NumberAdapter.OnNumberClickListener {
            override fun onNumberClick(number: Number) {
                numberButtonClick(number)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.number_recycler_view).adapter = numberAdapter
        numberAdapter!!.submitData(NumberUtils.getUnitNumbers())

        // Clears the input, goal value and results. goal_input_view is cleared here directly
        // because the watcher skips empty text.
        requireView().findViewById<ImageView>(R.id.number_back_view).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requireView().findViewById<EditText>(R.id.input_view).setText("")
                requireView().findViewById<TextView>(R.id.goal_input_view).text = ""
                requireView().findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
            }
        })

        requireView().findViewById<ImageView>(R.id.number_cal_view).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only non-empty input is computed, since process would otherwise just hide the
                // list. The keypad gives way to the results, and the cursor stays hidden until
                // input_view is tapped again.
                if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.input_view).text.toString())) {
                    requireView().findViewById<LinearLayout>(R.id.number_group).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.input_view).isCursorVisible = false
                    requireView().findViewById<NestedScrollView>(R.id.content_group).visibility = View.VISIBLE
                    process(mSelected)
                }
            }
        })
    }

    /**
     * Marks the current choice, which is mSelected or mGoalSelected depending on the anchor. It
     * then passes the anchor's width and its bottom edge on screen (top y plus height) to
     * PopupView.
     */
    private fun showPopup(view: View, selected: Int) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val y = location[1]
        val width = view.width
        val height = view.height
        val offy = y + height
        val popwidth = mPopup!!.width
        mPopup!!.setSelect(selected)
        mPopup!!.showAtLocation(view, width, offy)
    }

    /**
     * Picks the input text colour from the dark test and the USER_THEME value read through
     * DataShare.
     */
    private fun updateViewForDark() {
        val isDarkModel = DataShare.getValue("user_dark_model") == 1 || (DataShare.getValue(
            "system_dark_model"
        ) == 1 && DarkUtils.getDarkModeStatus(requireContext()))
        if (isDarkModel) {
            requireView().findViewById<EditText>(R.id.input_view).setTextColor(resources.getColor(R.color.main_color))
        } else {
            if (DataShare.getValue("USER_THEME") == 1) {
                requireView().findViewById<EditText>(R.id.input_view).setTextColor(resources.getColor(R.color.main_color))
            } else if (DataShare.getValue("USER_THEME") == 2) {
                requireView().findViewById<EditText>(R.id.input_view).setTextColor(resources.getColor(R.color.main_color))
            } else {
                requireView().findViewById<EditText>(R.id.input_view).setTextColor(resources.getColor(R.color.main_color))
            }
        }
    }

    /**
     * Inflates with a null root, so layout parameters on the layout's root element are not
     * resolved against a parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(requireContext(), R.layout.activity_unit_layout, null)
    }

    /**
     * Releases the banner and drops the reference when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        bannerAd?.releaseAd()
        bannerAd = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager1 = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.content_layout).layoutManager = layoutManager1
        // Builds the adapter on mData itself, so in-place changes reach it when process calls
        // setData.
        mResultAdapter = SystemAdapter(requireContext(), mData)
        // The temperature units are loaded here, before the ArrayAdapter and initMenuPopup both
        // dereference mUnitArray.
        mUnitArray = getUnit("wd_config.txt")
        mAdapter = ArrayAdapter<String>(requireContext(), R.layout.spinner_text, mUnitArray!!)
        mAdapter!!.setDropDownViewResource(R.layout.system_spinner_item_layout)

        // Both anchors open the popup that initMenuPopup creates below; it exists before any click
        // can arrive, because clicks are handled only after onViewCreated returns.
        requireView().findViewById<LinearLayout>(R.id.show_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showPopup(requireView().findViewById<LinearLayout>(R.id.show_layout), mSelected)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.goal_show_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showPopup(requireView().findViewById<LinearLayout>(R.id.goal_show_layout), mGoalSelected)
            }
        })

        initMenuPopup()

        requireView().findViewById<RecyclerView>(R.id.content_layout).adapter = mResultAdapter
        // Results start hidden; only number_cal_view shows them.
        requireView().findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
        showNumbersView()
        // Tapping the field brings back the keypad and cursor and hides the results, so the list
        // never shows while the input is being edited.
        requireView().findViewById<EditText>(R.id.input_view).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requireView().findViewById<LinearLayout>(R.id.number_group).visibility = View.VISIBLE
                requireView().findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.input_view).isCursorVisible = true
            }
        })
        // Each text change, including those from numberButtonClick's setText calls, recomputes
        // goal_input_view when the text is non-empty.
        requireView().findViewById<EditText>(R.id.input_view).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.input_view).text.toString())) {
                    process_1(mSelected, mGoalSelected)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Runs after the view is set up, since it looks up input_view through requireView.
        disableShowSoftInput()
        showBannerAd()

        // Focuses the input so its cursor shows where keypad characters will be inserted.
        requireView().findViewById<EditText>(R.id.input_view).requestFocus()

        updateViewForDark()
    }
}
