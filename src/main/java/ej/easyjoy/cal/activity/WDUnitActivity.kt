/*
 * Converts a number typed in one temperature unit into the other units, with unit labels read from
 * an asset named by the launching intent's "config" extra. An in-app keypad edits the input field
 * while the system keyboard is kept hidden. Every text change runs process_1, which picks a
 * process_1_N method by source index, and that method writes one rounded result for the goal unit.
 * The calculate key instead runs process: resetAdapter fills mData with every unit except the
 * source, a processN method sets each entry, and the goal unit's row is removed before the list
 * goes to the result adapter. The formulas fix the unit order as 0 Fahrenheit, 1 Celsius, 2
 * Kelvin, 3 Rankine, 4 Réaumur.
 */
package ej.easyjoy.cal.activity

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.cal.adapter.PopupViewAdapter
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.cal.view.PopupView
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.GMBannerAd
import ej.easyjoy.system.Number
import ej.easyjoy.system.NumberAdapter
import ej.easyjoy.system.NumberUtils
import ej.easyjoy.system.SystemAdapter
import ej.easyjoy.wxpay.cn.R

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.math.BigDecimal
import kotlin.math.max

/**
 * Hosts the converter screen inside the module base activity and handles the back button through
 * the View.OnClickListener it implements.
 */
class WDUnitActivity : BaseModuleActivity(), View.OnClickListener {
    /**
     * The result rows. The same list instance is handed to SystemAdapter, and resetAdapter and
     * process change it in place before it is passed again through setData.
     */
    private val mData: MutableList<SystemAdapter.Data> = ArrayList()
    private var mResultAdapter: SystemAdapter? = null
    private var mAdapter: ArrayAdapter<String>? = null
    /**
     * Index of the source unit in mUnitArray; it starts at the first unit, and process, process_1
     * and resetAdapter all pick their formulas by it.
     */
    private var mSelected: Int = 0
    /**
     * One popup entry per unit, holding the unit's index and label. The popup hands back the index
     * through data.number.
     */
    private var mUnSelData: MutableList<PopupViewAdapter.Data>? = null
    private var mPopup: PopupView? = null
    private var mUnitArray: MutableList<String>? = null
    /**
     * Second column of each asset line as a Float, one entry per line, in the same order as
     * mUnitArray.
     */
    private var mScaleArray: MutableList<Float>? = null
    private var mBannerAd: GMBannerAd? = null
    private var numberAdapter: NumberAdapter? = null
    /**
     * Index of the goal unit; it starts at the second unit, so with fewer than two units the goal
     * label is never filled.
     */
    private var mGoalSelected: Int = 1

    /**
     * Keeps the system keyboard from opening when the input field gets focus, so the in-app keypad
     * is the only source of input while the cursor stays usable.
     */
    private fun disableShowSoftInput() {
        // On API 10 and below, the input type is cleared so the field does not ask for a keyboard.
        if (Build.VERSION.SDK_INT <= 10) {
            val input: EditText = findViewById(R.id.input_view)
            input.inputType = InputType.TYPE_NULL
        } else {
            // Later platforms are handled through reflection, and the two method names are tried
            // in separate try blocks. getMethod throws NoSuchMethodException when a name does not
            // exist on the running platform, so each try blocks that failure and the second
            // attempt still runs.
            try {
                val cls = EditText::class.java
                var setShowSoftInputOnFocus: Method? = cls.getMethod(
                    "setShowSoftInputOnFocus",
                    Boolean::class.javaPrimitiveType
                )
                setShowSoftInputOnFocus?.isAccessible = true
                setShowSoftInputOnFocus?.invoke(findViewById<EditText>(R.id.input_view), false)
            } catch (e: Exception) {
            }
            try {
                val cls = EditText::class.java
                var setSoftInputShownOnFocus = cls.getMethod(
                    "setSoftInputShownOnFocus",
                    Boolean::class.javaPrimitiveType
                )
                setSoftInputShownOnFocus.isAccessible = true
                setSoftInputShownOnFocus.invoke(findViewById<EditText>(R.id.input_view), false)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns the number of decimal places to round results to: the count of digits after the
     * first '.', but never less than 2. For example, "12.345" gives 6-2-1 = 3, while "5", "5." and
     * "3.1" all give 2.
     */
    private fun getFloatNumber(value: String): Int {
        val index = value.indexOf(".")
        if (index < 0) {
            return 2
        }
        return max(2, value.length - index - 1)
    }

    /**
     * Reads the asset line by line, splits each line on commas and parses the second field as a
     * Float. A line without a comma throws IndexOutOfBoundsException, which is not caught here. An
     * IOException is logged, and the values read up to that point are returned, possibly none.
     */
    private fun getScale(fileName: String): MutableList<Float> {
        var dataList: MutableList<Float> = ArrayList()
        try {
            var inputReader = InputStreamReader(resources.assets.open(fileName))
            var bufReader = BufferedReader(inputReader)
            var line = bufReader.readLine()
            while (line != null) {
                var values = line.split(",")
                dataList.add(values[1].toFloat())
                line = bufReader.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return dataList
    }

    /**
     * Same parse as getScale but keeps the first field of each line as the unit label, so both
     * lists line up by index when built from the same asset.
     */
    private fun getUnit(fileName: String): MutableList<String> {
        var dataList: MutableList<String> = ArrayList()
        try {
            var inputReader = InputStreamReader(resources.assets.open(fileName))
            var bufReader = BufferedReader(inputReader)
            var line = bufReader.readLine()
            while (line != null) {
                var values = line.split(",")
                dataList.add(values[0])
                line = bufReader.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return dataList
    }

    /**
     * Builds the shared unit popup and writes the starting source and goal labels. mUnitArray must
     * already be loaded, because the !! reads would throw on null.
     */
    private fun initMenuPopup() {
        mUnSelData = ArrayList()
        val size = mUnitArray!!.size
        for (index in 0 until size) {
            if (index == mSelected) {
                val textView: TextView = findViewById(R.id.choose_item_view)
                textView.setText(mUnitArray!![index])
            }
            if (index == mGoalSelected) {
                val textView: TextView = findViewById(R.id.goal_choose_item_view)
                textView.setText(mUnitArray!![index])
            }
            mUnSelData!!.add(PopupViewAdapter.Data(index, mUnitArray!![index]))
        }
        mPopup = PopupView(this, mUnSelData)
        mPopup!!.setGravity(Gravity.LEFT)
        // The popup is shared by both selectors, so the anchor it was last shown from decides
        // whether the source or the goal unit changes.
        mPopup!!.setOnClickListener(object : PopupViewAdapter.OnclickListener {
            override fun onClick(position: Int, data: PopupViewAdapter.Data) {
                val parent: View? = mPopup!!.getShowView()
                // A new source makes the old input and result meaningless, so both fields are
                // cleared and the keypad replaces the list. Clearing the input fires the text
                // watcher, but it skips empty text.
                if (parent == findViewById<LinearLayout>(R.id.show_layout)) {
                    mSelected = data.number
                    val textView: TextView = findViewById(R.id.choose_item_view)
                    textView.setText(mUnitArray!![mSelected])
                    findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.number_group).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.input_view).setText("")
                    findViewById<TextView>(R.id.goal_input_view).setText("")
                } else if (parent == findViewById<LinearLayout>(R.id.goal_show_layout)) {
                    mGoalSelected = data.number
                    val textView: TextView = findViewById(R.id.goal_choose_item_view)
                    textView.setText(mUnitArray!![mGoalSelected])
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.input_view).text.toString())) {
                        process_1(mSelected, mGoalSelected)
                    }
                }
                mPopup!!.dismiss()
            }
        })
    }

    /**
     * Handles one keypad key by id. Each branch rebuilds the input text and sets it with setText,
     * and that fires the text watcher, which recomputes the goal value for any text that is not
     * empty.
     */
    private fun numberButtonClick(number: Number) {
        when (number.id) {
            // Id 17 ("c") clears input, result and list, as the clear view does.
            17 -> findViewById<ImageView>(R.id.number_clean_view).performClick()

            // Decimal point: added only when the text has none and the cursor is not at the very
            // start, so the text cannot start with "." or hold two points.
            16 -> {
                var element: String = findViewById<EditText>(R.id.input_view).text.toString()
                if (element.indexOf(".") == -1) {
                    val selectionEnd: Int = findViewById<EditText>(R.id.input_view).selectionEnd
                    if (selectionEnd != 0) {
                        var sb: StringBuffer = StringBuffer(element)
                        sb.insert(selectionEnd, ".")
                        findViewById<EditText>(R.id.input_view).setText(sb.toString())
                        findViewById<EditText>(R.id.input_view).setSelection(selectionEnd + 1)
                    }
                }
            }

            // Backspace: with two or more characters, it deletes the one before the cursor unless
            // the cursor is at the start. With one character or none, it clears both fields
            // directly, because the watcher does nothing for empty text and would leave the old
            // goal value showing.
            18 -> {
                var element: String = findViewById<EditText>(R.id.input_view).text.toString()
                if (element.length > 1) {
                    val selectionEnd: Int = findViewById<EditText>(R.id.input_view).selectionEnd
                    if (selectionEnd != 0) {
                        var sb: StringBuffer = StringBuffer(element)
                        sb.delete(selectionEnd - 1, selectionEnd)
                        findViewById<EditText>(R.id.input_view).setText(sb.toString())
                        findViewById<EditText>(R.id.input_view).setSelection(selectionEnd - 1)
                    }
                } else {
                    findViewById<EditText>(R.id.input_view).setText("")
                    findViewById<TextView>(R.id.goal_input_view).setText("")
                }
            }

            else -> {
                // Any other key inserts its value at the cursor and moves the cursor one place
                // right. For example, with "12" and the cursor after "1", pressing 5 gives "152"
                // with the cursor after "5".
                var element: String = findViewById<EditText>(R.id.input_view).text.toString()
                val selectionEnd: Int = findViewById<EditText>(R.id.input_view).selectionEnd
                var sb: StringBuffer = StringBuffer(element)
                sb.insert(selectionEnd, number.value)
                findViewById<EditText>(R.id.input_view).setText(sb.toString())
                findViewById<EditText>(R.id.input_view).setSelection(selectionEnd + 1)
            }
        }
    }

    /**
     * Runs when the calculate key is pressed. It fills mData with the input converted to every
     * unit other than the source and the goal. Empty input only hides the result list.
     */
    private fun process(select: Int) {
        var data: String = findViewById<EditText>(R.id.input_view).text.toString()
        if (TextUtils.isEmpty(data)) {
            findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
            return
        }

        // Each processN calls resetAdapter first, so mData holds every unit except the source, in
        // asset order, before the values are written.
        when (select) {
            0 -> {
                process1(data.toDouble(), getFloatNumber(data))
            }

            1 -> {
                process2(data.toDouble(), getFloatNumber(data))
            }

            2 -> {
                process3(data.toDouble(), getFloatNumber(data))
            }

            3 -> {
                process4(data.toDouble(), getFloatNumber(data))
            }

            4 -> {
                process5(data.toDouble(), getFloatNumber(data))
            }
        }
        // Removes the row whose label contains the goal label, because that value already appears
        // in the goal field. If several labels match, only the last match is removed. If nothing
        // matches, for example when goal equals source, no row is removed.
        var index = -1
        for (i in 0 until mData.size) {
            if (mData[i].unit.contains(findViewById<TextView>(R.id.goal_choose_item_view).text
                    .toString())
            ) {
                index = i
            }
        }
        if (index > -1) {
            mData.removeAt(index)
        }
        mResultAdapter!!.setData(mData)
    }

    /**
     * Source index 0, Fahrenheit. Rows are mData positions after the source is dropped: 0 Celsius,
     * 1 Kelvin, 2 Rankine, 3 Réaumur. For example, 212 gives 100 for Celsius, 373.15 for Kelvin,
     * 671.67 for Rankine and 80 for Réaumur.
     */
    private fun process1(data: Double, scale: Int) {
        resetAdapter(0)
        for (i in 0 until mData.size) {
            when (i) {
                0 -> {
                    // 摄氏
                    mData[i].setNumber(BigDecimal((data - 32) / 1.8).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }

                1 -> {
                    // 开
                    mData[i].setNumber(BigDecimal((data + 459.67) / 1.8).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }

                2 -> {
                    // 兰
                    mData[i].setNumber(BigDecimal(data + 459.67).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }

                3 -> {
                    // 雷
                    mData[i].setNumber(BigDecimal((data - 32) / (9F / 4F)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }
            }
        }
    }

    /**
     * Source index 1, Celsius. Rows are 0 Fahrenheit, 1 Kelvin, 2 Rankine, 3 Réaumur. For example,
     * 100 gives 212, 373.15, 671.67 and 80.
     */
    private fun process2(data: Double, scale: Int) {
        resetAdapter(1)
        for (i in 0 until mData.size) {
            when (i) {
                0 -> {
                    // 华氏
                    mData[i].setNumber(BigDecimal(1.8 * data + 32).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }

                1 -> {
                    // 开
                    mData[i].setNumber(BigDecimal(273.15 + data).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }

                2 -> {
                    // 兰
                    mData[i].setNumber(BigDecimal(1.8 * data + 32 + 459.67).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }

                3 -> {
                    // 雷
                    mData[i].setNumber(BigDecimal(0.8 * data).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }
            }
        }
    }

    /**
     * Source index 2, Kelvin. Rows are 0 Fahrenheit, 1 Celsius, 2 Rankine, 3 Réaumur, and the when
     * branches are listed out of order. For example, 373.15 gives roughly 212, 100, 671.67 and 80
     * before rounding.
     */
    private fun process3(data: Double, scale: Int) {
        resetAdapter(2)
        for (i in 0 until mData.size) {
            when (i) {
                1 -> {
                    // 摄氏
                    mData[i].setNumber(BigDecimal(data - 273.15F).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }

                0 -> {
                    // 华氏
                    mData[i].setNumber(BigDecimal(1.8 * data - 459.67F).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }

                2 -> {
                    // 兰
                    mData[i].setNumber(BigDecimal((9F / 5F) * data).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }

                // Réaumur row: Celsius times 0.8. For example, 373.15 K gives 100 × 0.8 = 80
                // before rounding.
                3 -> {
                    mData[i].setNumber(BigDecimal((data - 273.15F) * 0.8).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }
            }
        }
    }

    /**
     * Source index 3, Rankine. Rows are 0 Fahrenheit, 1 Celsius, 2 Kelvin, 3 Réaumur. For example,
     * 671.67 gives 212, 100, 373.15 and 80.
     */
    private fun process4(data: Double, scale: Int) {
        resetAdapter(3)
        for (i in 0 until mData.size) {
            when (i) {
                1 -> {
                    // 摄氏
                    mData[i].setNumber(BigDecimal((data - 32 - 459.67) / 1.8).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }

                0 -> {
                    // 华氏
                    mData[i].setNumber(BigDecimal(data - 459.67).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }

                2 -> {
                    // 开
                    mData[i].setNumber(BigDecimal(data / 1.8).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }

                3 -> {
                    // 雷
                    mData[i].setNumber(BigDecimal((data - 459.67 - 32) / (9F / 4F)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString())
                }
            }
        }
    }

    /**
     * Source index 4, Réaumur. Rows are 0 Fahrenheit, 1 Celsius, 2 Kelvin, 3 Rankine. For example,
     * 80 gives 212, 100, 373.15 and 671.67. Unlike the other processN methods, these rows are
     * formatted with toString rather than toPlainString.
     */
    private fun process5(data: Double, scale: Int) {
        resetAdapter(4)
        for (i in 0 until mData.size) {
            when (i) {
                1 -> {
                    // 摄氏
                    mData[i].setNumber(BigDecimal((data * (5F / 4F))).setScale(scale, BigDecimal.ROUND_HALF_UP).toString())
                }

                0 -> {
                    // 华氏
                    mData[i].setNumber(BigDecimal(data * (9F / 4F) + 32).setScale(scale, BigDecimal.ROUND_HALF_UP).toString())
                }

                2 -> {
                    // 开
                    mData[i].setNumber(BigDecimal(data * (5F / 4F) + 273.15).setScale(scale, BigDecimal.ROUND_HALF_UP).toString())
                }

                3 -> {
                    // 兰
                    mData[i].setNumber(BigDecimal(data * (9F / 4F) + 32 + 459.67).setScale(scale, BigDecimal.ROUND_HALF_UP).toString())
                }
            }
        }
    }

    /**
     * Converts the current input from the source unit to the goal unit and writes the result to
     * the goal field. It is called by the text watcher and on goal changes, both of which check
     * first that the input is not empty. The keypad never lets the text start with a point, so it
     * parses as a Double.
     */
    private fun process_1(fromSelected: Int, goalSelected: Int) {
        val input = findViewById<EditText>(R.id.input_view).text.toString()
        val data = input.toDouble()
        when (fromSelected) {
            0 -> {
                process_1_1(data, getFloatNumber(input), goalSelected)
            }
            1 -> {
                process_1_2(data, getFloatNumber(input), goalSelected)
            }
            2 -> {
                process_1_3(data, getFloatNumber(input), goalSelected)
            }
            3 -> {
                process_1_4(data, getFloatNumber(input), goalSelected)
            }
            4 -> {
                process_1_5(data, getFloatNumber(input), goalSelected)
            }
        }
    }

    /**
     * Source Fahrenheit, with goal indexes matching the unit order. Goal 0 is the same unit, so it
     * only rounds the input. For example, 212 gives 100 for goal 1 and 80 for goal 4.
     */
    private fun process_1_1(data: Double, scale: Int, goalSelected: Int) {
        when(goalSelected) {
            0 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            1 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal((data -32) / 1.8).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            2 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal((data + 459.67) / 1.8).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            3 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data + 459.67).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            4 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal((data - 32) / 2.25).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
        }
    }

    /**
     * Source Celsius. For example, 100 gives 212 for goal 0, 373.15 for goal 2, 671.67 for goal 3
     * and 80 for goal 4. Goal 1 only rounds the input.
     */
    private fun process_1_2(data: Double, scale: Int, goalSelected: Int) {
        when(goalSelected) {
            0 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data * 1.8 + 32).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            1 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            2 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data + 273.15).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            3 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data * 1.8 + 32 + 459.67).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            4 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data * 0.8).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
        }
    }

    /**
     * Source Kelvin. Goal 2 only rounds the input. For example, 373.15 gives about 100 for goal 1
     * and about 671.67 for goal 3.
     */
    private fun process_1_3(data: Double, scale: Int, goalSelected: Int) {
        when(goalSelected) {
            1 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data - 273.15F).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            0 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data * 1.8 - 459.67F).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            2 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            3 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data * 1.8F).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            4 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal((data - 273.15F) * 0.8).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
        }
    }

    /**
     * Source unit 3. 671.67 to goal 0 gives 671.67 - 459.67 = 212.
     */
    private fun process_1_4(data: Double, scale: Int, goalSelected: Int) {
        // Goal 1 is Celsius: 671.67 gives (671.67 - 491.67) / 1.8 = 100. Goal 2 is Kelvin: 671.67
        // / 1.8 = 373.15.
        when(goalSelected) {
            1 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal((data - 32 - 459.67) / 1.8).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            0 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data - 459.67).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            2 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data / 1.8).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            3 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            4 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal((data - 459.67 - 32) / 2.25).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
        }
    }

    /**
     * Source unit 4. 80 to goal 0 gives 80 * 2.25 + 32 = 212.
     */
    private fun process_1_5(data: Double, scale: Int, goalSelected: Int) {
        // Goal 1 is Celsius, Réaumur times 1.25: 80 gives 100. Goal 2 is Kelvin: 80 gives 373.15.
        when(goalSelected) {
            1 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data * 1.25).setScale(scale, BigDecimal.ROUND_HALF_UP).toString()
            }
            0 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data * 2.25 + 32).setScale(scale, BigDecimal.ROUND_HALF_UP).toString()
            }
            2 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data * 1.25 + 273.15).setScale(scale, BigDecimal.ROUND_HALF_UP).toString()
            }
            3 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data * 2.25 + 32 + 459.67).setScale(scale, BigDecimal.ROUND_HALF_UP).toString()
            }
            4 -> {
                findViewById<TextView>(R.id.goal_input_view).text = BigDecimal(data).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
        }
    }

    /**
     * Refills mData with one row for each unit except the source, keeping each unit's original
     * index and label and starting every value at "0". The processN methods therefore see one row
     * fewer than mUnitArray holds.
     */
    private fun resetAdapter(select: Int) {
        mData.clear()
        for (i in 0 until mUnitArray!!.size) {
            if (i != select) {
                mData.add(SystemAdapter.Data(i, mUnitArray!![i], "0"))
            }
        }
    }

    /**
     * The only view handled here is the back button, found by comparing the clicked view with the
     * result of findViewById.
     */
    override fun onClick(v: View) {
        when (v) {
            findViewById<LinearLayout>(R.id.backbtn) -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the base activity sees the setting while it sets itself
        // up.
        setHideMainBanner(true)
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val title = intent.getStringExtra("title")
        setModuleTitle(title)
        val contentView = LayoutInflater.from(this).inflate(R.layout.activity_unit_layout, null)
        setModuleContentView(contentView)

        // The same "config" asset is read twice, once for labels and once for the second column.
        // Both lists are filled before initMenuPopup uses mUnitArray.
        val config = intent.getStringExtra("config")
        mUnitArray = getUnit(config)
        val scaleConfig = intent.getStringExtra("config")
        mScaleArray = getScale(scaleConfig)
        val systemLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.content_layout).layoutManager = systemLayoutManager
        mResultAdapter = SystemAdapter(this, mData)

        // An adapter over the unit labels using the spinner layouts.
        mAdapter = ArrayAdapter(this, R.layout.spinner_text, mUnitArray!!)
        mAdapter!!.setDropDownViewResource(R.layout.system_spinner_item_layout)
        // Each selector opens the shared popup anchored to itself and marks its current index,
        // which lets the popup's click handler tell the two apart.
        findViewById<LinearLayout>(R.id.show_layout).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showPopup(findViewById(R.id.show_layout), mSelected)
            }
        })
        findViewById<LinearLayout>(R.id.goal_show_layout).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showPopup(findViewById(R.id.goal_show_layout), mGoalSelected)
            }
        })
        initMenuPopup()
        findViewById<RecyclerView>(R.id.content_layout).adapter = mResultAdapter
        // The result list starts hidden and the keypad shown, and the list appears only after a
        // calculate press.
        findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
        showNumbersView()

        // Tapping the input field switches back from the result list to the keypad and shows the
        // cursor again.
        findViewById<EditText>(R.id.input_view).setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?) {
                findViewById<LinearLayout>(R.id.number_group).visibility = View.VISIBLE
                findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
                findViewById<EditText>(R.id.input_view).isCursorVisible = true
            }

        })
        findViewById<EditText>(R.id.input_view).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Recomputes the goal value on every change to the input field, whether from the
            // keypad or from clearing. Empty text is skipped because process_1 would fail to parse
            // it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.input_view).text.toString())) {
                    process_1(mSelected, mGoalSelected)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The soft input is suppressed before requestFocus, so focusing the field here does not
        // open the system keyboard.
        disableShowSoftInput()
        showBannerAd()
        findViewById<EditText>(R.id.input_view).requestFocus()
        updateViewForDark()
    }

    /**
     * Sets up the keypad: it sizes the clear and calculate keys, builds a three-column grid of
     * number keys that follows the dark and theme settings, and wires the keys.
     */
    private fun showNumbersView() {
        val cleanLayoutParams = findViewById<ImageView>(R.id.number_clean_view).layoutParams
        // Each side key gets two fifths of half the maximum height, using integer division. For
        // example, 2000 gives 2000/2 = 1000, then 1000/5 = 200, then 200*2 = 400.
        cleanLayoutParams.height = ViewUtils.getMaxHeight(this) / 2 / 5 * 2
        findViewById<ImageView>(R.id.number_clean_view).layoutParams = cleanLayoutParams
        val calLayoutParams = findViewById<ImageView>(R.id.number_cal_view).layoutParams
        calLayoutParams.height = ViewUtils.getMaxHeight(this) / 2 / 5 * 2
        findViewById<ImageView>(R.id.number_cal_view).layoutParams = calLayoutParams
        val numberLayoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.number_recycler_view).layoutManager = numberLayoutManager
        numberAdapter = NumberAdapter()
        // Dark mode is on when the user flag is 1, or when the system-follow flag is 1 and the
        // device reports dark mode.
        var darkMode = DataShare.getValue("user_dark_model") == 1 || (DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(this))
        numberAdapter!!.isDark = darkMode
        numberAdapter!!.theme = DataShare.getValue("USER_THEME")
        numberAdapter!!.onNumberClickListener = (object : NumberAdapter.OnNumberClickListener {
            override fun onNumberClick(number: Number) {
                numberButtonClick(number)
            }

        })
        findViewById<RecyclerView>(R.id.number_recycler_view).adapter = numberAdapter
        numberAdapter!!.submitData(NumberUtils.getUnitNumbers())
        // Clear empties both fields and hides the list. The goal field is cleared directly because
        // the watcher skips empty input.
        findViewById<ImageView>(R.id.number_clean_view).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<EditText>(R.id.input_view).setText("")
                findViewById<TextView>(R.id.goal_input_view).setText("")
                findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
            }
        })
        // Calculate does nothing on empty input. Otherwise it hides the keypad and cursor, shows
        // the list and fills it through process.
        findViewById<ImageView>(R.id.number_cal_view).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.input_view).text.toString())) {
                    findViewById<LinearLayout>(R.id.number_group).visibility = View.GONE
                    findViewById<EditText>(R.id.input_view).isCursorVisible = false
                    findViewById<NestedScrollView>(R.id.content_group).visibility = View.VISIBLE
                    process(mSelected)
                }
            }
        })
    }

    /**
     * Shows the shared popup just below the anchor view, with the given index marked as selected.
     * The vertical position is the anchor's screen top plus its height: a top of 300 and a height
     * of 120 give 420. The horizontal value passed is the anchor's width, not its screen x.
     */
    private fun showPopup(parent: View, selected: Int) {
        val location = IntArray(2)
        val anchorX = parent.width
        parent.getLocationOnScreen(location)
        val anchorY = location[1] + parent.height
        mPopup!!.getWidth()
        mPopup!!.setSelect(selected)
        mPopup!!.showAtLocation(parent, anchorX, anchorY)
    }

    /**
     * Releases the banner ad and drops the reference so it is not released twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mBannerAd != null) {
            mBannerAd!!.releaseAd()
            mBannerAd = null
        }
    }

    /**
     * Picks the input text color from the dark mode flags and the theme value, checked in that
     * order.
     */
    private fun updateViewForDark() {
        if (DataShare.getValue("user_dark_model") == 1 || (DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(this))) {
            findViewById<EditText>(R.id.input_view).setTextColor(resources.getColor(R.color.main_color))
        } else if (DataShare.getValue("USER_THEME") == 1) {
            findViewById<EditText>(R.id.input_view).setTextColor(resources.getColor(R.color.main_color))
        } else if (DataShare.getValue("USER_THEME") == 2) {
            findViewById<EditText>(R.id.input_view).setTextColor(resources.getColor(R.color.main_color))
        } else {
            findViewById<EditText>(R.id.input_view).setTextColor(resources.getColor(R.color.main_color))
        }
    }

    /**
     * Loads a banner into banner_group through AdManager and keeps the returned handle so
     * onDestroy can release it. The group is hidden when the ad closes or fails.
     */
    private fun showBannerAd() {
        mBannerAd = AdManager.instance
            .showGMBannerAd(this, findViewById(R.id.banner_group), "YOUR_BANNER_AD_ID", object :
                AdListener() {
                override fun adClose() {
                    super.adClose()
                    findViewById<LinearLayout>(R.id.banner_group).visibility = View.GONE
                }

                override fun adError(error: String) {
                    super.adError(error)
                    findViewById<LinearLayout>(R.id.banner_group).visibility = View.GONE
                }
            })
    }
}
