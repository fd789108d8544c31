/*
 * Implements a number-base converter screen. The user types digits on an in-app keypad grid, and
 * the text is converted from a source base to a target base. Both bases are picked from one shared
 * popup and stored as indices into units (2, 8, 10, 16) and into the label list read from
 * R.array.unit. A TextWatcher on input_view refreshes the target value on every edit, and the
 * keypad's id-19 key runs calResult to list the input in each remaining base through
 * SystemAdapter. Changing the source base clears the input and swaps the keypad's digits, while
 * changing the target only reconverts.
 */
package ej.easyjoy.system

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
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
import ej.easyjoy.cal.view.PopupView
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.BannerAd
import ej.easyjoy.wxpay.cn.R
import java.lang.reflect.Method

class SystemFragment : Fragment() {

    /**
     * Created by showBannerAd and released in onDestroy, which also nulls it so the release runs
     * at most once.
     */
    private var mBannerAd: BannerAd? = null
    /**
     * Index of the source base into both units and mUnitList; the default 0 maps to base 2.
     */
    private var mSelected = 0
    /**
     * Labels from R.array.unit, refilled in onViewCreated; position i must describe the same base
     * as units[i], because both lists are indexed with the same numbers.
     */
    private val mUnitList: ArrayList<String> = ArrayList()
    /**
     * One entry per unit label, built in initMenuPopup. The source popup and the target popup
     * share this list.
     */
    private lateinit var mUnSelData: MutableList<PopupViewAdapter.Data>
    /**
     * A single popup serves both selectors; its showView tells the click handler which selector
     * opened it.
     */
    private lateinit var mPopup: PopupView
    /**
     * Index of the target base; the default 2 maps to units[2] = 10.
     */
    private var mGoalSelected = 2
    /**
     * Backing list for SystemAdapter; calResult clears and refills this same instance rather than
     * replacing it.
     */
    private val mData: ArrayList<SystemAdapter.Data> = ArrayList()
    private lateinit var mResultAdapter: SystemAdapter
    private lateinit var mAdapter: ArrayAdapter<String>
    private lateinit var numberAdapter: NumberAdapter

    /**
     * Radix for each selector index, aligned with the R.array.unit labels, e.g. index 3 gives 16.
     */
    var units: Array<Int> = arrayOf(2, 8, 10, 16)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.activity_system_layout, container, false)
    }

    /**
     * The ad is released in onDestroy, not onDestroyView, so its callbacks may still arrive after
     * the view is gone; showBannerAd guards for that.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBannerAd?.apply {
            releaseAd()
            mBannerAd = null
        }
    }

    /**
     * Order matters here: mUnitList must be filled before initMenuPopup reads it, and
     * numberAdapter (built in showNumbersView) must exist before any popup choice calls submitData
     * on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val stringArray = resources.getStringArray(R.array.unit)
        val len = stringArray.size
        mUnitList.clear()
        for (index in 0 until len) {
            mUnitList.add(stringArray[index])
        }

        val linearLayoutManager = LinearLayoutManager(requireContext())
        content_layout.layoutManager = linearLayoutManager

        mResultAdapter = SystemAdapter(requireContext(), mData)
        mAdapter = ArrayAdapter<String>(requireContext(), R.layout.spinner_text, stringArray)
        mAdapter.setDropDownViewResource(R.layout.system_spinner_item_layout)

        show_layout.setOnClickListener {
            showPopup(mSelected, show_layout)
        }

        goal_show_layout.setOnClickListener {
            showPopup(mGoalSelected, goal_show_layout)
        }

        content_layout.adapter = mResultAdapter

        initMenuPopup()
        content_group.visibility = View.GONE

        showNumbersView()

        // Tapping the field brings back the keypad and the cursor that the id-19 key hides, and
        // collapses the result list.
        input_view.setOnClickListener {
            number_recycler_view.visibility = View.VISIBLE
            content_group.visibility = View.GONE
            input_view.isCursorVisible = true
        }

        showBannerAd()
        disableShowSoftInput()

        input_view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every edit reconverts the whole text, including edits made by numberButtonClick's
            // setText calls. An empty text skips conversion, so clearing the input (as a
            // source-base change does) never converts digits against a mismatched base.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s.toString())) {
                    goal_input_view.setText(
                        SystemConvertUtils.convertResult(
                            units[mSelected],
                            units[mGoalSelected],
                            input_view.text.toString(),
                            10
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The system keyboard is suppressed, so focus here only places the cursor that keypad
        // insertions use through selectionEnd.
        input_view.requestFocus()
    }

    private fun showBannerAd() {
        mBannerAd = AdManager.instance.showQQBannerAd(requireActivity(), banner_group, "YOUR_BANNER_AD_ID", object : AdListener() {
            override fun adClose() {
                super.adClose()
                // Ad callbacks can arrive after the fragment's view is destroyed. banner_group
                // calls requireView, which would throw then, so the view is checked first.
                if (this@SystemFragment.view != null) {
                    banner_group.visibility = View.GONE
                }
            }

            override fun adError(error: String) {
                super.adError(error)
                if (this@SystemFragment.view != null) {
                    banner_group.visibility = View.GONE
                }
            }
        })
    }

    /**
     * A 4-column grid of keys. It starts with the same digit set that the popup loads for index 0,
     * matching the initial mSelected.
     */
    private fun showNumbersView() {
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        number_recycler_view.layoutManager = gridLayoutManager

        numberAdapter = NumberAdapter()
        // A user_dark_model value of 1 forces dark keys. Otherwise system_dark_model == 1 defers
        // to the device's current mode, and any other values leave light keys.
        var darkModel: Boolean = DataShare.getValue("user_dark_model") == 1
        if(!darkModel && DataShare.getValue("system_dark_model") == 1){
            darkModel = DarkUtils.getDarkModeStatus(requireContext())
        }
        numberAdapter.isDark = darkModel
        numberAdapter.theme = DataShare.getValue("USER_THEME")

        numberAdapter.onNumberClickListener = (object : NumberAdapter.OnNumberClickListener{
            override fun onNumberClick(number: Number) {
                numberButtonClick(number)
            }
        })

        number_recycler_view.adapter = numberAdapter
        numberAdapter.submitData(NumberUtils.getBSystemNumbers())
    }

    /**
     * Dispatches on the key's id. Ids 16 to 19 have fixed actions, and any other id inserts its
     * value at the cursor. Each setText fires the TextWatcher, so the target field follows these
     * edits.
     */
    private fun numberButtonClick(number: Number) {
        when(number.id){
            // Adds a point only if the text has none and the cursor is not at position 0. For
            // example, "101" with the cursor at 3 becomes "101." with the cursor at 4, and a
            // second press does nothing.
            16 -> {
                val string = input_view.text.toString()
                var curString = string
                val status = string.indexOf(".")
                if (status == -1) {
                    val index: Int = input_view.selectionEnd
                    if (index != 0) {
                        val sb = StringBuffer(string)
                        sb.insert(index,".")
                        curString = sb.toString()
                        input_view.setText(curString)
                        input_view.setSelection(index + 1)
                    }
                }
            }
            // Deletes the character before the cursor: "1011" with the cursor at 2 becomes "111"
            // with the cursor at 1. With one character or none, both fields are cleared whatever
            // the cursor position.
            18 -> {
                val string = input_view.text.toString()
                if (string.length > 1) {
                    val index: Int = input_view.selectionEnd
                    if (index != 0) {
                        val sb = StringBuffer(string)
                        sb.delete(index - 1, index)
                        input_view.setText(sb.toString())
                        input_view.setSelection(index - 1)
                    }
                } else {
                    input_view.setText("")
                    goal_input_view.setText("")
                }
            }
            // On non-empty input, hides the keypad and cursor and shows the list of conversions
            // into the other bases.
            19 -> {
                if (!TextUtils.isEmpty(input_view.text.toString())) {
                    number_recycler_view.visibility = View.GONE
                    input_view.isCursorVisible = false
                    content_group.visibility = View.VISIBLE
                    calResult(mSelected, mGoalSelected)
                }
            }
            // Clears both fields and collapses the result list; the keypad stays as it is.
            17 -> {
                input_view.setText("")
                goal_input_view.setText("")
                content_group.visibility = View.GONE
            }
            else -> {
                val dec = input_view.text.toString()
                val index: Int = input_view.selectionEnd
                val sb = StringBuffer(dec)
                sb.insert(index,number.value)
                input_view.setText(sb.toString())
                input_view.setSelection(index + 1)
            }
        }
    }

    /**
     * Marks the current choice in the shared popup and opens it anchored to the tapped selector.
     * The y offset is the anchor's top on screen plus its height, which places the popup just
     * below it.
     */
    private fun showPopup(selected: Int, anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val x: Int = show_layout.getWidth()
        val y: Int = location[1] + anchor.getHeight()
        val width: Int = mPopup.getWidth()
        mPopup.setSelect(selected)
        mPopup.showAtLocation(anchor, x, y)
    }

    /**
     * Two method names are looked up by reflection, each in its own try, so a missing name on the
     * running platform is silently ignored. When either call succeeds, focusing input_view no
     * longer raises the soft keyboard and the keypad grid stands in for it.
     */
    private fun disableShowSoftInput() {
        var cls: Class<EditText>? = EditText::class.java
        var setSoftInputShownOnFocus: Method
        try {
            setSoftInputShownOnFocus = cls!!.getMethod("setShowSoftInputOnFocus", Boolean::class.java)
            setSoftInputShownOnFocus.setAccessible(true)
            setSoftInputShownOnFocus.invoke(input_view, false)
        } catch (e: Exception) {
        }
        try {
            cls = EditText::class.java
            setSoftInputShownOnFocus = cls.getMethod("setSoftInputShownOnFocus", Boolean::class.java)
            setSoftInputShownOnFocus.setAccessible(true)
            setSoftInputShownOnFocus.invoke(input_view, false)
        } catch (e: Exception) {
        }
    }

    /**
     * Converts the current input from the source base into every base except the source and the
     * target. For example, with selected = 0 and goalSelected = 2, rows are added for indices 1
     * (base 8) and 3 (base 16), each carrying its label.
     */
    private fun calResult(selected: Int, goalSelected: Int) {
        content_group.visibility = View.VISIBLE

        val unitVal: Int = units[selected]

        mData.clear()
        mUnitList.forEachIndexed { index, _ ->
            if (index != selected && index != goalSelected) {
                val result = SystemConvertUtils.convertResult(
                    unitVal,
                    units[index],
                    input_view.text.toString(),
                    10
                )
                mData.add(SystemAdapter.Data(index, mUnitList[index], result))
            }
        }

        mResultAdapter.setData(mData)
        mResultAdapter.notifyDataSetChanged()
    }

    /**
     * Sets both selector labels from the current indices and builds the popup entries, where
     * Data.number is the list index. The click handler writes that number back into mSelected or
     * mGoalSelected.
     */
    private fun initMenuPopup() {
        mUnSelData = ArrayList<PopupViewAdapter.Data>()
        for (index in mUnitList.indices) {
            if (index == mSelected) {
                choose_item_view.setText(mUnitList[index])
            }
            if(index == mGoalSelected){
                goal_choose_item_view.setText(mUnitList[index])
            }
            mUnSelData.add(PopupViewAdapter.Data(index, mUnitList[index]))
        }

        mPopup = PopupView(requireContext(), mUnSelData)
        mPopup.setGravity(Gravity.LEFT)
        mPopup.setOnClickListener { position, data ->
            if (mPopup.showView == show_layout) {
                mSelected = data.number
                choose_item_view.text = mUnitList[mSelected]
                input_view.setText("")
                goal_input_view.setText("")

                when(mSelected){
                    0-> {
                        Log.e("999999", "NumberUtils.getBSystemNumbers")
                        numberAdapter.submitData(NumberUtils.getBSystemNumbers())
                    }
                    1->{
                        Log.e("999999", "NumberUtils.getOSystemNumbers")
                        numberAdapter.submitData(NumberUtils.getOSystemNumbers())
                    }
                    2->{
                        Log.e("999999", "NumberUtils.getDSystemNumbers")
                        numberAdapter.submitData(NumberUtils.getDSystemNumbers())
                    }
                    3->{
                        Log.e("999999", "NumberUtils.getHSystemNumbers")
                        numberAdapter.submitData(NumberUtils.getHSystemNumbers())
                    }
                }

                content_group.visibility = View.GONE
                number_recycler_view.visibility = View.VISIBLE
            } else if(mPopup.showView == goal_show_layout){
                mGoalSelected = data.number
                goal_choose_item_view.text = mUnitList[mGoalSelected]

                if(!TextUtils.isEmpty(input_view.text.toString())){
                    goal_input_view.setText(SystemConvertUtils.convertResult(
                        units[mSelected],
                        units[mGoalSelected],
                        input_view.text.toString(),
                        10
                    ))
                }
            }

            mPopup.dismiss()
        }
    }
}

// Views of activity_system_layout
private val SystemFragment.content_group: View
    get() = requireView().findViewById(R.id.content_group)!!

/**
 * Each of these properties calls requireView().findViewById on every access, with no caching, so
 * they throw if used before onCreateView or after the view is destroyed. For this class they take
 * precedence over the general Fragment versions below, because their receiver type is more
 * specific.
 */
private val SystemFragment.content_layout: RecyclerView
    get() = requireView().findViewById(R.id.content_layout)!!

private val SystemFragment.input_view: EditText
    get() = requireView().findViewById(R.id.input_view)!!

private val SystemFragment.goal_input_view: TextView
    get() = requireView().findViewById(R.id.goal_input_view)!!

private val SystemFragment.choose_item_view: TextView
    get() = requireView().findViewById(R.id.choose_item_view)!!

private val SystemFragment.goal_choose_item_view: TextView
    get() = requireView().findViewById(R.id.goal_choose_item_view)!!

private val SystemFragment.show_layout: View
    get() = requireView().findViewById(R.id.show_layout)!!

private val SystemFragment.goal_show_layout: View
    get() = requireView().findViewById(R.id.goal_show_layout)!!

private val SystemFragment.number_recycler_view: RecyclerView
    get() = requireView().findViewById(R.id.number_recycler_view)!!

private val SystemFragment.banner_group: ViewGroup
    get() = requireView().findViewById(R.id.banner_group)!!

/**
 * Activity versions look up the same ids in the activity's window and return the result of
 * findViewById unchecked.
 */
private val Activity.content_layout: RecyclerView get() = findViewById<RecyclerView>(R.id.content_layout)

private val Activity.number_recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.number_recycler_view)

private val Activity.input_view: EditText get() = findViewById<EditText>(R.id.input_view)

private val Activity.choose_item_view: TextView get() = findViewById<TextView>(R.id.choose_item_view)

private val Activity.goal_choose_item_view: TextView get() = findViewById<TextView>(R.id.goal_choose_item_view)

private val Activity.goal_input_view: TextView get() = findViewById<TextView>(R.id.goal_input_view)

private val Activity.goal_show_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.goal_show_layout)

private val Activity.banner_group: LinearLayout get() = findViewById<LinearLayout>(R.id.banner_group)

private val Activity.content_group: NestedScrollView get() = findViewById<NestedScrollView>(R.id.content_group)

private val Activity.show_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.show_layout)

/**
 * General Fragment versions of the same lookups through requireView, typed to the concrete layout
 * classes.
 */
private val Fragment.content_layout: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.content_layout)

private val Fragment.number_recycler_view: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.number_recycler_view)

private val Fragment.input_view: EditText get() = requireView().findViewById<EditText>(R.id.input_view)

private val Fragment.choose_item_view: TextView get() = requireView().findViewById<TextView>(R.id.choose_item_view)

private val Fragment.goal_choose_item_view: TextView get() = requireView().findViewById<TextView>(R.id.goal_choose_item_view)

private val Fragment.goal_input_view: TextView get() = requireView().findViewById<TextView>(R.id.goal_input_view)

private val Fragment.goal_show_layout: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.goal_show_layout)

private val Fragment.banner_group: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.banner_group)

private val Fragment.content_group: NestedScrollView get() = requireView().findViewById<NestedScrollView>(R.id.content_group)

private val Fragment.show_layout: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.show_layout)

/**
 * Dialog versions look up the same ids in the dialog's own content view.
 */
private val Dialog.content_layout: RecyclerView get() = findViewById<RecyclerView>(R.id.content_layout)

private val Dialog.number_recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.number_recycler_view)

private val Dialog.input_view: EditText get() = findViewById<EditText>(R.id.input_view)

private val Dialog.choose_item_view: TextView get() = findViewById<TextView>(R.id.choose_item_view)

private val Dialog.goal_choose_item_view: TextView get() = findViewById<TextView>(R.id.goal_choose_item_view)

private val Dialog.goal_input_view: TextView get() = findViewById<TextView>(R.id.goal_input_view)

private val Dialog.goal_show_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.goal_show_layout)

private val Dialog.banner_group: LinearLayout get() = findViewById<LinearLayout>(R.id.banner_group)

private val Dialog.content_group: NestedScrollView get() = findViewById<NestedScrollView>(R.id.content_group)

private val Dialog.show_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.show_layout)
