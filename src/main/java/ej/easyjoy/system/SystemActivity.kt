/*
 * Converts a number typed on an in-app keypad between the entries of units (2, 8, 10, 16). The
 * user picks a source and a target from one shared popup and sees the target value update live. A
 * result key also lists the conversion into every remaining entry. The indices mSelected and
 * mGoalSelected index both the display names in mUnitList and the values in units, and every
 * conversion goes through SystemConvertUtils.convertResult with those two values and the input
 * text. Keypad presses edit the EditText at its caret, and each edit fires the TextWatcher that
 * refreshes the target field. onCreate wires this together and onDestroy releases the banner ad.
 */
package ej.easyjoy.system

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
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
import ej.easyjoy.cal.view.PopupView
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.GMBannerAd
import ej.easyjoy.wxpay.cn.R

import java.util.ArrayList

class SystemActivity: BaseModuleActivity(), View.OnClickListener {

    /**
     * Popup entries, one per unit name, each carrying its index as number; rebuilt only by
     * initMenuPopup.
     */
    private var mUnSelData: MutableList<PopupViewAdapter.Data>? = null
    private val mUnitList = mutableListOf<String>()
    /**
     * Source index into both mUnitList and units; 0 picks units[0] = 2 and matches the binary
     * keypad loaded first by showNumbersView.
     */
    private var mSelected: Int = 0
    /**
     * Target index, starting at 2, which selects units[2] = 10.
     */
    private var mGoalSelected: Int = 2
    private var mAdapter: ArrayAdapter<String>? = null
    private var numberAdapter: NumberAdapter?=null
    private var mPopup: PopupView? = null
    /**
     * Rows shown by mResultAdapter; cleared and refilled on each calResult run, so the list never
     * keeps rows from an earlier input.
     */
    private val mData = mutableListOf<SystemAdapter.Data>()
    private var mResultAdapter: SystemAdapter? = null
    private var mBannerAd: GMBannerAd? = null
    /**
     * Values passed as source and target to convertResult, aligned by index with mUnitList; the
     * string array R.array.unit must therefore have at most four entries, or calResult reads past
     * this array.
     */
    var units: Array<Int> = arrayOf(2, 8, 10, 16)


    /**
     * Fills the result list with the input converted into every entry except the source and the
     * target, which already shows in goal_input_view. With position 0 and goalPosition 2, only
     * indices 1 and 3 get rows, converting from 2 into 8 and into 16.
     */
    private fun calResult(position: Int, goalPosition: Int) {
        findViewById<NestedScrollView>(R.id.content_group).visibility = View.VISIBLE
        val convertFromValue = units[position]
        mData.clear()
        for (i in 0 until mUnitList.size) {
            if (i != position && i != goalPosition) {
                val convertToValue: Int = units.get(i)
                val result: String = SystemConvertUtils.convertResult(convertFromValue, convertToValue, findViewById<EditText>(R.id.input_view).text.toString(), 10)
                val resultStr = result
                mData.add(SystemAdapter.Data(i, mUnitList[i], resultStr))
            }
        }
        mResultAdapter!!.setData(mData)
        mResultAdapter!!.notifyDataSetChanged()
    }

    /**
     * Keeps the system keyboard from opening when the input gains focus, so only the keypad grid
     * enters digits while the caret stays usable.
     */
    private fun disableShowSoftInput() {
        if (Build.VERSION.SDK_INT <= 10) {
            // On these old releases the input type is cleared instead, which also stops the
            // keyboard.
            findViewById<EditText>(R.id.input_view).inputType = InputType.TYPE_NULL
        } else {
            // Each method name is tried through reflection on its own, so a missing one throws, is
            // swallowed, and does not stop the other attempt.
            try {
                val cls = EditText::class.java
                val method = cls.getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
                method.isAccessible = true
                method.invoke(findViewById<EditText>(R.id.input_view), false)
            } catch (e: Exception) {
                // ignore
            }
            try {
                val cls = EditText::class.java
                val method = cls.getMethod("setSoftInputShownOnFocus", Boolean::class.javaPrimitiveType)
                method.isAccessible = true
                method.invoke(findViewById<EditText>(R.id.input_view), false)
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    /**
     * Builds the single popup shared by the source and target selectors and sets both labels to
     * the current selections. It must run after mUnitList is filled, since both the entries and
     * the labels come from it.
     */
    private fun initMenuPopup() {
        mUnSelData = ArrayList()
        for (i in 0 until mUnitList.size) {
            if (i == mSelected) {
                findViewById<TextView>(R.id.choose_item_view).text = mUnitList[i]
            }
            if (i == mGoalSelected) {
                findViewById<TextView>(R.id.goal_choose_item_view).text = mUnitList[i]
            }
            (mUnSelData as ArrayList<PopupViewAdapter.Data>).add(PopupViewAdapter.Data(i, mUnitList[i]))
        }
        mPopup = PopupView(this, (mUnSelData as ArrayList<PopupViewAdapter.Data>?)!!)
        mPopup!!.setGravity(Gravity.LEFT)
        // One handler serves both selectors; which one opened the popup is told apart by comparing
        // getShowView with the two anchor layouts by identity.
        mPopup!!.setOnClickListener(object : PopupViewAdapter.OnclickListener {
            override fun onClick(position: Int, data: PopupViewAdapter.Data) {
                val showView = mPopup!!.getShowView()
                if (showView === findViewById<View>(R.id.show_layout)) {
                    mSelected = data.number
                    findViewById<TextView>(R.id.choose_item_view).text = mUnitList[mSelected]
                    // A new source clears the input and the target field. Clearing the target is
                    // needed because the TextWatcher only writes it for non-empty text.
                    findViewById<EditText>(R.id.input_view).setText("")
                    findViewById<TextView>(R.id.goal_input_view).text = ""
                    // Loads the keypad digit set matching the new source index; an index outside
                    // 0..3 leaves the previous keys in place.
                    when (mSelected) {
                        0->{
                            Log.e("999999", "NumberUtils.getBSystemNumbers")
                            numberAdapter!!.submitData(NumberUtils.getBSystemNumbers())
                        }
                        1->{
                            Log.e("999999", "NumberUtils.getOSystemNumbers")
                            numberAdapter!!.submitData(NumberUtils.getOSystemNumbers())
                        }

                        2->{
                            Log.e("999999", "NumberUtils.getDSystemNumbers")
                            numberAdapter!!.submitData(NumberUtils.getDSystemNumbers())
                        }

                        3->{
                            Log.e("999999", "NumberUtils.getHSystemNumbers")
                            numberAdapter!!.submitData(NumberUtils.getHSystemNumbers())
                        }
                    }
                    // Hides stale results and brings the keypad back for fresh input.
                    findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.number_recycler_view).visibility = View.VISIBLE
                } else if (showView === findViewById<View>(R.id.goal_show_layout)) {
                    mGoalSelected = data.number
                    findViewById<TextView>(R.id.goal_choose_item_view).text = mUnitList[mGoalSelected]
                    // Changing only the target recomputes goal_input_view when there is input; the
                    // result list is left as is until the result key is pressed again.
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.input_view).text.toString())) {
                        findViewById<TextView>(R.id.goal_input_view).text = SystemConvertUtils.convertResult(units.get(mSelected), units.get(mGoalSelected), findViewById<EditText>(R.id.input_view).text.toString(), 10)
                    }
                }
                mPopup!!.dismiss()
            }
        })
    }

    // Special key ids: 16 point, 17 clear, 18 delete, 19 result
    private fun numberButtonClick(number: Number) {
        // Every edit goes through setText, which fires the TextWatcher in onCreate and so
        // refreshes goal_input_view whenever the text stays non-empty.
        when (number.id) {
            17 -> {
                findViewById<EditText>(R.id.input_view).setText("")
                findViewById<TextView>(R.id.goal_input_view).text = ""
                findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
            }
            18 -> {
                val content: String = findViewById<EditText>(R.id.input_view).text.toString()
                // Removes the character before the caret: "1011" with the caret at 4 becomes "101"
                // with the caret at 3. A caret at 0 changes nothing. One character or less clears
                // the input and the target field outright.
                if (content.length > 1) {
                    val cursorType: Int = findViewById<EditText>(R.id.input_view).selectionEnd
                    if (cursorType != 0) {
                        val finalString = StringBuffer(content)
                        finalString.delete(cursorType - 1, cursorType)
                        findViewById<EditText>(R.id.input_view).setText(finalString.toString())
                        findViewById<EditText>(R.id.input_view).setSelection(cursorType-1)
                    }
                } else {
                    findViewById<EditText>(R.id.input_view).setText("")
                    findViewById<TextView>(R.id.goal_input_view).text = ""
                }
            }
            16 -> {
                val content: String = findViewById<EditText>(R.id.input_view).text.toString()
                // Inserts a point only when none is present and the caret is not at the start:
                // "12" with the caret at 2 becomes "12." with the caret at 3.
                if (content.indexOf(".")==-1) {
                    val cursorType: Int = findViewById<EditText>(R.id.input_view).selectionEnd
                    if (cursorType != 0) {
                        val finalString = StringBuffer(content)
                        finalString.insert(cursorType, ".")
                        findViewById<EditText>(R.id.input_view).setText(finalString.toString())
                        findViewById<EditText>(R.id.input_view).setSelection(cursorType+1)
                    }
                }
            }
            // With input present, swaps the keypad for the result list, hides the caret and
            // computes the list; empty input does nothing.
            19 -> if (!TextUtils.isEmpty(findViewById<EditText>(R.id.input_view).text.toString())) {
                findViewById<RecyclerView>(R.id.number_recycler_view).visibility = View.GONE
                findViewById<EditText>(R.id.input_view).isCursorVisible = false
                findViewById<NestedScrollView>(R.id.content_group).visibility = View.VISIBLE
                calResult(mSelected, mGoalSelected)
            }
            else -> {
                // Any other key inserts its value at the caret and advances the caret by one
                // position.
                val content: String = findViewById<EditText>(R.id.input_view).text.toString()
                val cursorType: Int = findViewById<EditText>(R.id.input_view).selectionEnd
                val finalString = StringBuffer(content)
                finalString.insert(cursorType, number.value)
                findViewById<EditText>(R.id.input_view).setText(finalString.toString())
                findViewById<EditText>(R.id.input_view).setSelection(cursorType+1)
            }
        }
    }

    /**
     * Shows a banner in banner_group and keeps the handle so onDestroy can release it.
     */
    private fun showBannerAd() {
        val adManager: AdManager = AdManager.instance
        val bannerGroup = findViewById<LinearLayout>(R.id.banner_group)
        mBannerAd  = adManager.showGMBannerAd(this, bannerGroup,"YOUR_BANNER_AD_ID",object : AdListener() {

            override fun adClose() {
                super.adClose()
                // Hides the container once the ad closes or fails, so no empty space is left; the
                // null check guards against the container not being found.
                if (null != findViewById<LinearLayout>(R.id.banner_group)) {
                    findViewById<LinearLayout>(R.id.banner_group).visibility = View.GONE
                }
            }

            override fun adError(error: String) {
                super.adError(error)
                if (null != findViewById<LinearLayout>(R.id.banner_group)) {
                    findViewById<LinearLayout>(R.id.banner_group).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Sets up the keypad as a four-column grid whose key presses go to numberButtonClick. It
     * starts with the binary digit set to match the default mSelected of 0.
     */
    private fun showNumbersView() {
        val dataGrid= GridLayoutManager(this,4)
        findViewById<RecyclerView>(R.id.number_recycler_view).layoutManager = dataGrid
        numberAdapter = NumberAdapter()
        val isDark: Boolean
        // The user dark flag wins. If it is off and the system flag is 1, the device dark mode
        // status decides. Otherwise the keypad uses the light style.
        isDark = if (DataShare.getValue("user_dark_model") == 1) {
            true
        } else if (DataShare.getValue("system_dark_model") == 1) {
            DarkUtils.getDarkModeStatus(this)
        } else {
            false
        }
        numberAdapter!!.isDark = isDark
        numberAdapter!!.theme = DataShare.getValue("USER_THEME")
        numberAdapter!!.onNumberClickListener = (object : NumberAdapter.OnNumberClickListener {
            override fun onNumberClick(number: Number) {
                numberButtonClick(number)
            }
        })

        findViewById<RecyclerView>(R.id.number_recycler_view).adapter = numberAdapter

        numberAdapter!!.submitData(NumberUtils.getBSystemNumbers())
    }

    /**
     * Opens the shared popup below the tapped selector with the current choice marked. The y value
     * is the anchor's top on screen plus its height, and the second argument is the width of
     * show_layout.
     */
    private fun showPopup(selected: Int, view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val showView = ((findViewById<View>(R.id.show_layout)) as LinearLayout).width
        val showY: Int = location[1] + view.height
        val mNewPopupWidth = mPopup!!.getWidth()
        mPopup!!.setSelect(selected)
        mPopup!!.showAtLocation(view, showView, showY) //放到指定位置
    }

    /**
     * Only the back button is handled here; it closes the screen.
     */
    override fun onClick(v: View) {
        if (v === findViewById<View>(R.id.backbtn)) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setHideMainBanner(true)
        super.onCreate(savedInstanceState)
        // Keeps the system keyboard hidden from the start, alongside disableShowSoftInput.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_system_layout, null)
        setModuleContentView(view)
        setModuleTitle(getString(R.string.item_jzzh))

        // The unit names must be loaded before initMenuPopup, which reads mUnitList for entries
        // and labels.
        val unitNames: Array<String> = resources.getStringArray(R.array.unit)
        for (i in unitNames.indices) {
            mUnitList.add(unitNames.get(i))
        }

        val gridLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.content_layout).layoutManager = gridLayoutManager
        mResultAdapter = SystemAdapter(this, mData)

        mAdapter = ArrayAdapter(this, R.layout.spinner_text, unitNames)
        mAdapter!!.setDropDownViewResource(R.layout.system_spinner_item_layout)


        findViewById<LinearLayout>(R.id.show_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val view = findViewById<LinearLayout>(R.id.show_layout)
                showPopup(mSelected, view)
            }
        })

        findViewById<LinearLayout>(R.id.goal_show_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val view = findViewById<LinearLayout>(R.id.goal_show_layout)
                showPopup(mGoalSelected, view)
            }
        })

        findViewById<RecyclerView>(R.id.content_layout).adapter = mResultAdapter
        initMenuPopup()
        // Results stay hidden until the result key is pressed.
        findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE

        showNumbersView();
        // Tapping the input returns to editing: the keypad shows, results hide and the caret
        // reappears.
        findViewById<EditText>(R.id.input_view).setOnClickListener {
            findViewById<RecyclerView>(R.id.number_recycler_view).visibility = View.VISIBLE
            findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
            findViewById<EditText>(R.id.input_view).isCursorVisible = true
        }
        showBannerAd()
        disableShowSoftInput()

        findViewById<EditText>(R.id.input_view).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Live preview: each non-empty change converts the whole input from the source to the
            // target; empty text leaves the target field for the callers that clear it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s.toString())) {
                    findViewById<TextView>(R.id.goal_input_view).text = SystemConvertUtils.convertResult(units.get(mSelected), units.get(mGoalSelected), findViewById<EditText>(R.id.input_view).text.toString(), 10)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Focuses the input so the caret shows at once; the keyboard stays hidden by the settings
        // above.
        findViewById<EditText>(R.id.input_view).requestFocus()
    }

    /**
     * Releases the banner and drops the reference so it is not kept after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mBannerAd != null) {
            mBannerAd?.releaseAd()
            mBannerAd = null
        }
    }
}
