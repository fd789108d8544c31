/*
 * Converts a number typed on an in-app keypad from one unit to another and, on request, to every
 * other unit in the same list. onCreate reads the unit list from an asset file on the IO
 * dispatcher, then on the main thread wires the two unit pickers, the keypad and the result views.
 * Every edit of the input field fires a TextWatcher that refreshes the single goal result through
 * convertGoalResult, while the keypad's calculate key fills the results list through
 * convertAllResult. Both paths format numbers through the getGoalResult overloads, which use
 * convertNumber for values below one. mUnits and mUnSelData are filled in the same order, so a
 * popup position is also an index into mUnits.
 */
package ej.easyjoy.cal.activity

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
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
import ej.easyjoy.noise.easyjoy.toolsoundtest.Utils
import ej.easyjoy.system.CustomUnit
import ej.easyjoy.system.Number
import ej.easyjoy.system.NumberAdapter
import ej.easyjoy.system.NumberUtils
import ej.easyjoy.system.UnitConvertAdapter
import ej.easyjoy.system.UnitConvertUtils
import ej.easyjoy.wxpay.cn.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts the unit converter inside the base module frame; it implements View.OnClickListener, and
 * onClick reacts only to the back button.
 */
class UnitActivity : BaseModuleActivity(), View.OnClickListener {

    /**
     * Adapter for the list of all converted results, created in onCreate once the units are
     * loaded; convertAllResult uses it without a null check.
     */
    var unitConvertAdapter: UnitConvertAdapter? = null
    private var mPopup: PopupView? = null
    /**
     * Popup entries, one per line of the unit file and in the same order as mUnits, so positions
     * match across the two lists.
     */
    private var mUnSelData: MutableList<PopupViewAdapter.Data>? = null
    private var mBannerAd: GMBannerAd? = null
    /**
     * Positions into mUnits, headers included, of the source and goal units; onCreate reads the
     * names at the defaults 1 and 2, so the unit file needs at least three lines.
     */
    var mSelected = 1
    var mGoalSelected = 2
    /**
     * All lines of the unit file, headers included; header entries carry index -1 and are never
     * converted.
     */
    var mUnits: MutableList<CustomUnit>? = null
    /**
     * Conversion mode read from the "convert_model" extra; mode 9 shows the minus key and keeps
     * results below 1e-9 in the full list.
     */
    private var convertModel: Int = 0
    private var numberAdapter: NumberAdapter? = null

    //转化全部单位结果
    private fun convertAllResult(selected : Int, goalSelected : Int){
        // newList holds the same CustomUnit objects as mUnits, so setting convertValue here also
        // updates the entries in mUnits. Source and goal units are always dropped, headers stay
        // without a value, and any unit whose result is below 1e-9 is dropped too, except ordinary
        // units in mode 9.
        val result = findViewById<EditText>(R.id.input_view).text.toString()
        val newList = ArrayList<CustomUnit>()
        val removeList = ArrayList<CustomUnit>()
        val text = mUnits!![selected].name
        newList.addAll(mUnits!!)
        removeList.add(mUnits!![selected])
        removeList.add(mUnits!![goalSelected])
        for (index in mUnits!!.indices){
            // Header entries (index -1) are skipped, so the list keeps its group titles unchanged.
            if (index != selected && index != goalSelected && mUnits!![index].index != -1) {
                val selText = mUnits!![index].name
                if (text == "马赫[M]" && selText == "马赫[M]"){
                    // When both names are the same 马赫[M] unit, the input is copied through
                    // unchanged.
                    newList[index].convertValue = result
                }else if (text == "马赫[M]"){
                    // The 马赫[M] unit has no single factor: its value is set to 340 and then to
                    // 295, and the two results form a "min-max" range string. The selected entry's
                    // value is left at "295" afterwards; each later range branch sets it again
                    // before converting.
                    mUnits!![selected].value = "340"
                    val minValue = UnitConvertUtils.convertToResult(convertModel, mUnits!![selected], result, mUnits!![index]).toDouble()
                    mUnits!![selected].value = "295"
                    val maxValue = UnitConvertUtils.convertToResult(convertModel, mUnits!![selected], result, mUnits!![index]).toDouble()
                    // A range is dropped only when both of its ends are below 1e-9.
                    if ( minValue < 1e-9 && maxValue < 1e-9){
                        removeList.add(mUnits!![index])
                        continue
                    }
                    newList[index].convertValue = "${getGoalResult(minValue)}-${getGoalResult(maxValue)}"
                }else if (selText == "马赫[M]"){
                    // Same range technique when the target is 马赫[M], this time setting the value
                    // on the target entry instead of the source.
                    mUnits!![index].value = "340"
                    val minValue = UnitConvertUtils.convertToResult(convertModel, mUnits!![selected], result, mUnits!![index]).toDouble()
                    mUnits!![index].value = "295"
                    val maxValue = UnitConvertUtils.convertToResult(convertModel, mUnits!![selected], result, mUnits!![index]).toDouble()
                    if ( minValue < 1e-9 && maxValue < 1e-9){
                        removeList.add(mUnits!![index])
                        continue
                    }
                    newList[index].convertValue = "${getGoalResult(minValue)}-${getGoalResult(maxValue)}"
                }else{
                    val resultValue = UnitConvertUtils.convertToResult(convertModel, mUnits!![selected], result, mUnits!![index]).toDouble()
                    Log.e("999999", "result=$resultValue...${mUnits!![index].name}")
                    // Results below 1e-9, negatives included, are filtered out here, but mode 9
                    // keeps them, so negative inputs still show results there.
                    if ( resultValue < 1e-9 && convertModel != 9) {
                        removeList.add(mUnits!![index])
                        continue
                    }
                    newList[index].convertValue = getGoalResult(resultValue)
                }
            }
        }
        // Removal happens after the loop so that, while values are assigned, positions in newList
        // stay the same as in mUnits.
        removeList.forEach {
            newList.remove(it)
        }
        unitConvertAdapter!!.submitData(newList)
    }

    //转化目标单位
    fun convertGoalResult(selected : Int, goalSelected : Int){
        // Refreshes only the goal text from the current input; it runs on each edit and when a new
        // goal unit is picked.
        val result = findViewById<EditText>(R.id.input_view).text.toString()
        val text = mUnits!![selected].name
        val selText = mUnits!![goalSelected].name
        if (text == "马赫[M]" && selText == "马赫[M]"){
            findViewById<TextView>(R.id.goal_input_view).text = result
        }else if (text == "马赫[M]"){
            findViewById<TextView>(R.id.goal_input_view).text = "${getGoalResult(result,
                CustomUnit(selected, text,"340",""), mUnits!![goalSelected])}-${getGoalResult(result,
                CustomUnit(selected, text,"295",""), mUnits!![goalSelected])}"
        }else if (selText == "马赫[M]"){
            findViewById<TextView>(R.id.goal_input_view).text = "${getGoalResult(result,
                mUnits!![selected],CustomUnit(goalSelected, selText,"340",""))}-${getGoalResult(result,
                mUnits!![selected],CustomUnit(goalSelected, selText,"295","")) }"
        }else{
            findViewById<TextView>(R.id.goal_input_view).text = getGoalResult(result, mUnits!![selected], mUnits!![goalSelected])
        }
    }

    /**
     * Rounds the fraction digits of a value below one (the part after the point, passed as
     * laststr) to about four significant digits. Example: "00012341" has three leading zeros, so
     * count is 3; since 7 >= 3 + 4 the string is cut to "12341", padded back to "00012341" and
     * formatted with 7 decimals as 0.0001234. A shorter input such as "0001234" keeps its full
     * length and gives 0.0001234 unchanged.
     */
    private fun convertNumber(laststr : String) : String{
        var str = laststr
        var count = 0
        var found = false
        val charArray = str.toCharArray()
        for (char in charArray) {
            // The comparison is on one-character strings, so '1' to '9' stop the scan while '0'
            // does not.
            if (char.toString() > "0") {
                found = true
                break
            }
            count ++
        }
        // no significant digit: start from the beginning
        if (!found) {
            count = 0
        }
        // isLength is the number of decimals to format with: count + 4 when the string was cut,
        // otherwise all of its digits.
        val isLength = if (charArray.size - 1 >= count + 4){
            str = str.substring(count,count + 5)
            var simple = ""
            for (i in 0 until count) {
                simple += "0"
            }
            str = "$simple$str"
            str.length - 1
        }else{
            str.length
        }
        str = "0.$str"
        var resultString = String.format("%.${isLength}f", str.toDouble())
        return  resultString
    }

    /**
     * Stops the system keyboard from opening when the input field gets focus, so only the in-app
     * keypad edits it. On newer SDKs it calls setShowSoftInputOnFocus and then
     * setSoftInputShownOnFocus through reflection; each lookup may fail on its own, and the
     * failures are caught separately so one cannot stop the other.
     */
    fun disableShowSoftInput() {
        if (Build.VERSION.SDK_INT <= 10) {
            findViewById<EditText>(R.id.input_view).inputType = InputType.TYPE_NULL
        } else {
            try {
                val cls = EditText::class.java
                val setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
                setShowSoftInputOnFocus.isAccessible = true
                setShowSoftInputOnFocus.invoke(findViewById<EditText>(R.id.input_view), false)
            } catch (e: Exception) {
            }
            try {
                val cls = EditText::class.java
                val setShowSoftInputOnFocus: Method = cls.getMethod("setSoftInputShownOnFocus", Boolean::class.javaPrimitiveType)
                setShowSoftInputOnFocus.isAccessible = true
                setShowSoftInputOnFocus.invoke(findViewById<EditText>(R.id.input_view), false)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Converts value from unit1 to unit2 and formats it. Results of one or more get two decimals
     * with trailing zeros removed (12.3456 gives "12.35", 5.0 gives "5"). Results from 1e-9 up to
     * one keep about four significant digits through convertNumber. Anything smaller, zero or
     * negative is returned exactly as the converter produced it.
     */
    private fun getGoalResult(value: String, unit1: CustomUnit, unit2 : CustomUnit) : String{
        var resultString = UnitConvertUtils.convertToResult(convertModel, unit1, value, unit2)
        val resultValue = resultString.toDouble()
        return if (resultValue >= 1){
            resultString = String.format(Locale.US, "%.2f", resultValue)
            BigDecimal(resultString).stripTrailingZeros().toPlainString()
        } else if (resultValue >= 1e-9){
            // BigDecimal built from the Double's string gives plain notation, so 1.2341E-4 becomes
            // "0.00012341" before its fraction is split off.
            resultString = BigDecimal(resultValue.toString()).stripTrailingZeros().toPlainString()
            Log.e("999999", "resultString=$resultString")
            resultString = if (resultValue.toString().lastIndexOf(".") != -1){
                convertNumber(resultString.split(".")[1])
            }else{
                resultString
            }
            BigDecimal(resultString).stripTrailingZeros().toPlainString()
        }else{
            resultString
        }
    }

    /**
     * Same formatting for an already converted Double, used by convertAllResult; here values below
     * 1e-9 come back in plain notation instead of as the converter's raw string.
     */
    private fun getGoalResult(resultValue : Double) : String{
        return if (resultValue >= 1){
            val resultString = String.format(Locale.US, "%.2f", resultValue)
            BigDecimal(resultString).stripTrailingZeros().toPlainString()
        } else if (resultValue >= 1e-9){
            var resultString = BigDecimal(resultValue.toString()).stripTrailingZeros().toPlainString()
            resultString = if (resultValue.toString().lastIndexOf(".") != -1){
                convertNumber(resultString.split(".")[1])
            }else{
                resultString
            }
            BigDecimal(resultString).stripTrailingZeros().toPlainString()
        }else{
            BigDecimal(resultValue.toString()).stripTrailingZeros().toPlainString()
        }
    }

    /**
     * Creates the unit popup on the first call only. Both pickers share this popup; getShowView
     * tells which picker opened it, so one listener serves both.
     */
    fun initMenuPopup(){
        if (mPopup == null){
            mPopup = PopupView(this, mUnSelData)
            mPopup!!.setGravity(3)
            mPopup!!.setOnClickListener(object : PopupViewAdapter.OnclickListener{
                override fun onClick(position: Int, data: PopupViewAdapter.Data) {
                    val showView = mPopup!!.getShowView()
                    when(showView){
                        findViewById<LinearLayout>(R.id.show_layout) ->{
                            // A new source unit clears the input and the goal and brings back the
                            // keypad, since the old input belonged to the old unit.
                            mSelected = position
                            findViewById<TextView>(R.id.choose_item_view).text = mUnSelData!![mSelected].text
                            findViewById<EditText>(R.id.input_view).setText("")
                            findViewById<TextView>(R.id.goal_input_view).text = ""
                            findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.number_group).visibility = View.VISIBLE
                        }
                        findViewById<LinearLayout>(R.id.goal_show_layout) ->{
                            // A new goal unit keeps the input and only recomputes the goal text.
                            mGoalSelected = position
                            findViewById<TextView>(R.id.goal_choose_item_view).text = mUnSelData!![mGoalSelected].text
                            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.input_view).text.toString())){
                                convertGoalResult(mSelected, mGoalSelected)
                            }
                        }
                    }
                    mPopup!!.dismiss()
                }
            })
        }
    }

    // key 16 is the decimal point, key 17 ("c") clears as the clear view does, key 18 deletes
    private fun numberButtonClick(number: Number) {
        // Every path that calls setText also fires the TextWatcher added in onCreate, so the goal
        // result updates after each key.
        when(number.id){
            17 -> findViewById<ImageView>(R.id.number_clean_view).performClick()
            16 ->{
                val oldStr = findViewById<EditText>(R.id.input_view).text.toString()
                // A point is inserted only once, never into a lone "-" and never with the cursor
                // at position 0.
                if (oldStr != "-"){
                    if(oldStr.indexOf(".") == -1){
                        val start = findViewById<EditText>(R.id.input_view).selectionEnd
                        if (start != 0){
                            val strBuilder = StringBuffer(oldStr)
                            strBuilder.insert(start, ".")
                            findViewById<EditText>(R.id.input_view).setText(strBuilder.toString())
                            findViewById<EditText>(R.id.input_view).setSelection(start + 1)
                        }
                    }
                }
            }
            18 ->{
                val oldStr = findViewById<EditText>(R.id.input_view).text.toString()
                // With one character or none left, deleting clears both fields instead of editing,
                // so no stale goal stays next to an empty input.
                if (oldStr.length > 1){
                    val start = findViewById<EditText>(R.id.input_view).selectionEnd
                    if (start != 0){
                        val strBuilder = StringBuffer(oldStr)
                        strBuilder.delete(start - 1, start)
                        findViewById<EditText>(R.id.input_view).setText(strBuilder.toString())
                        findViewById<EditText>(R.id.input_view).setSelection(start - 1)
                    }
                }else{
                    findViewById<EditText>(R.id.input_view).setText("")
                    findViewById<TextView>(R.id.goal_input_view).text = ""
                }
            }
            else ->{
                val oldStr = findViewById<EditText>(R.id.input_view).text.toString()
                val start = findViewById<EditText>(R.id.input_view).selectionEnd
                val strBuilder = StringBuffer(oldStr)
                // Inserts the key's value at the cursor and moves the cursor one place, which
                // matches single-character values.
                strBuilder.insert(start, number.value)
                findViewById<EditText>(R.id.input_view).setText(strBuilder.toString())
                findViewById<EditText>(R.id.input_view).setSelection(start + 1)
            }
        }
    }

    /**
     * Fills mUnits and mUnSelData from an asset file, one entry per line. A line without a comma
     * is a header with index -1. Otherwise the last field is the value and the earlier fields,
     * trimmed, are joined with ", " into the name, so "a, b, 2" gives name "a, b" and value "2".
     * index counts only unit lines, so after a header the stored index is lower than the list
     * position.
     */
    fun readUnitsByFile(fileName : String){
        mUnits = ArrayList()
        mUnSelData = ArrayList()
        // Only IOException is caught; on failure the lists keep the lines already read.
        try {
            val assetManager = assets
            val inputStream = assetManager.open(fileName)
            val inputStreamReader = InputStreamReader(inputStream)
            val reader = BufferedReader(inputStreamReader)
            var line : String? = ""
            var index = 0
            while (reader.readLine().also { line = it } != null){
                if (line!!.lastIndexOf(",") == -1){
                    mUnits!!.add(CustomUnit(-1,line!!.trim(),"",""))
                    mUnSelData!!.add(PopupViewAdapter.Data(-1,line!!.trim()))
                }else{
                    val array = line!!.split(",")
                    var text = ""
                    var value = ""
                    for (index in array.indices){
                        if (index < array.size - 1){
                            if (TextUtils.isEmpty(text)){
                                text += array[index].trim()
                            }else{
                                text += ", ${array[index].trim()}"
                            }
                        }else{
                            value = "${array[array.size - 1].trim()}"
                        }
                    }
                    mUnits!!.add(CustomUnit(index,text,value,""))
                    mUnSelData!!.add(PopupViewAdapter.Data(index, text))
                    index++
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Loads a banner into banner_group and hides that container when the ad closes or fails, so no
     * empty gap remains.
     */
    private fun showBannerAd() {
        val adManager = AdManager.instance
        mBannerAd = adManager.showGMBannerAd(this, findViewById<LinearLayout>(R.id.banner_group), "YOUR_BANNER_AD_ID", object : AdListener() {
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

    /**
     * Gives the calculate key and the right top group the same height, two fifths of half the
     * maximum height. With 2000 px that is 2000 / 2 / 5 * 2 = 400, using integer division at each
     * step.
     */
    fun showNumbersView() {
        val calLayoutParams = findViewById<ImageView>(R.id.number_cal_view).layoutParams
        calLayoutParams.height = ViewUtils.getMaxHeight(this) / 2 / 5 * 2
        findViewById<ImageView>(R.id.number_cal_view).layoutParams = calLayoutParams
        val topLayoutParams = findViewById<LinearLayout>(R.id.number_right_top_group).layoutParams
        topLayoutParams.height = ViewUtils.getMaxHeight(this) / 2 / 5 * 2
        findViewById<LinearLayout>(R.id.number_right_top_group).layoutParams = topLayoutParams

        // The minus key is shown only in mode 9.
        if (convertModel != 9){
            findViewById<ImageView>(R.id.number_minus_view).visibility = View.GONE
        }

        val layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.number_recycler_view).layoutManager = layoutManager
        numberAdapter = NumberAdapter()
        // Dark keys follow the user flag, or the system flag while the system is in dark mode, the
        // same rule as updateViewForDark.
        numberAdapter!!.isDark = (DataShare.getValue("user_dark_model") == 1 || (DataShare.getValue(
            "system_dark_model"
        ) == 1 && DarkUtils.getDarkModeStatus(this)))
        numberAdapter!!.theme = DataShare.getValue("USER_THEME")
        numberAdapter!!.onNumberClickListener = (object : NumberAdapter.OnNumberClickListener{
            override fun onNumberClick(number: Number) {
                numberButtonClick(number)
            }
        })
        findViewById<RecyclerView>(R.id.number_recycler_view).adapter = numberAdapter

        numberAdapter!!.submitData(NumberUtils.getUnitNumbers())

        findViewById<ImageView>(R.id.number_clean_view).setOnClickListener {
            findViewById<EditText>(R.id.input_view).setText("")
            findViewById<TextView>(R.id.goal_input_view).text = ""
            findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.number_cal_view).setOnClickListener {
            // The calculate key ignores empty input or a lone "-"; otherwise it swaps the keypad
            // for the result list and fills it.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.input_view).text.toString()) && findViewById<EditText>(R.id.input_view).text.toString() != "-"){
                findViewById<LinearLayout>(R.id.number_group).visibility = View.GONE
                findViewById<EditText>(R.id.input_view).isCursorVisible = false
                findViewById<NestedScrollView>(R.id.content_group).visibility = View.VISIBLE
                convertAllResult(mSelected, mGoalSelected)
            }
        }
        findViewById<ImageView>(R.id.number_minus_view).setOnClickListener {
            // Minus is accepted only into an empty field, so a sign can only stand at the start.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.input_view).text.toString())){
                findViewById<EditText>(R.id.input_view).setText("-")
                findViewById<EditText>(R.id.input_view).setSelection(findViewById<EditText>(R.id.input_view).text.toString().length)
            }

        }
    }

    /**
     * Opens the popup under the anchor, passing the anchor's width and the screen y of its bottom
     * edge, and marks the current selection. mPopup must already exist, which holds once the call
     * posted from onCreate to initMenuPopup has run.
     */
    fun showPopup(view: View, selected: Int){
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val width = view.width
        val height = location[1] + view.height
        mPopup!!.getWidth()
        mPopup!!.setSelect(selected)
        mPopup!!.showAtLocation(view, width, height)
    }

    /**
     * Turns the input text to the status-bar colour in dark mode. Dark mode is on when the user
     * flag is 1, or when the system flag is 1 and the system reports dark mode.
     */
    private fun updateViewForDark() {
        var darkModel = false
        if (DataShare.getValue("user_dark_model") == 1){
            darkModel = true
        }else if (DataShare.getValue(
                "system_dark_model"
            ) == 1 && DarkUtils.getDarkModeStatus(this)){
            darkModel = true
        }
        if (darkModel) {
            findViewById<EditText>(R.id.input_view).setTextColor(resources.getColor(R.color.status_bar_color))
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch-down while the popup is open only dismisses it; returning false keeps that touch
        // from reaching the views below.
        if (ev.action == MotionEvent.ACTION_DOWN){
            val mMenuPopup = mPopup
            if (mMenuPopup != null) {
                if (mMenuPopup.isShowing()) {
                    mMenuPopup.dismiss()
                    return false
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(view: View) {
        // Only the back button is handled here, and it closes the screen.
        if (view == findViewById<LinearLayout>(R.id.backbtn)) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setHideMainBanner(true)
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The intent supplies the title, the asset name of the unit file and the conversion mode,
        // which defaults to 0.
        val title = intent.getStringExtra("title")
        val fileName = intent.getStringExtra("config")
        convertModel = intent.getIntExtra("convert_model", 0)
        setModuleTitle(title)
        val contentView = LayoutInflater.from(this).inflate(R.layout.activity_unit_layout, null)
        setModuleContentView(contentView)
        // The file is read off the main thread, and the views below are wired only after it
        // finishes, so their listeners always find mUnits filled.
        lifecycleScope.launch(Dispatchers.IO){
            //初始化资源
            readUnitsByFile(fileName)
            withContext(Dispatchers.Main){
                val linearLayoutManager = LinearLayoutManager(this@UnitActivity)
                findViewById<RecyclerView>(R.id.content_layout).layoutManager = linearLayoutManager

                // Shows the default units at positions 1 and 2 before any choice is made.
                findViewById<TextView>(R.id.choose_item_view).text = mUnits!![mSelected].name
                findViewById<TextView>(R.id.goal_choose_item_view).text = mUnits!![mGoalSelected].name

                // Opening either picker brings back the keypad and hides the result list before
                // the popup shows.
                findViewById<LinearLayout>(R.id.show_layout).setOnClickListener {
                    findViewById<LinearLayout>(R.id.number_group).visibility = View.VISIBLE
                    findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
                    findViewById<EditText>(R.id.input_view).isCursorVisible = true
                    showPopup(findViewById<LinearLayout>(R.id.show_layout), mSelected)
                }
                findViewById<LinearLayout>(R.id.goal_show_layout).setOnClickListener {
                    findViewById<LinearLayout>(R.id.number_group).visibility = View.VISIBLE
                    findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
                    findViewById<EditText>(R.id.input_view).isCursorVisible = true
                    showPopup(findViewById<LinearLayout>(R.id.goal_show_layout), mGoalSelected)
                }

                // The popup is built after the first layout pass, posted on the picker view.
                findViewById<TextView>(R.id.choose_item_view).post(object : Runnable{
                    override fun run() {
                        initMenuPopup()
                    }
                })

                unitConvertAdapter = UnitConvertAdapter()
                findViewById<RecyclerView>(R.id.content_layout).adapter = unitConvertAdapter
                findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE

                showNumbersView()

                findViewById<EditText>(R.id.input_view).setOnClickListener {
                    findViewById<LinearLayout>(R.id.number_group).visibility = View.VISIBLE
                    findViewById<NestedScrollView>(R.id.content_group).visibility = View.GONE
                    findViewById<EditText>(R.id.input_view).isCursorVisible = true
                }

                disableShowSoftInput()

                // Live update: any non-empty input other than a lone "-" recomputes the goal text.
                findViewById<EditText>(R.id.input_view).addTextChangedListener(object : TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (!TextUtils.isEmpty(s.toString()) && s.toString() != "-"){
                            convertGoalResult(mSelected, mGoalSelected)
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

                findViewById<EditText>(R.id.input_view).requestFocus()

                // A long press copies a non-empty goal result to the clipboard; returning false
                // leaves the long click unconsumed.
                findViewById<TextView>(R.id.goal_input_view).setOnLongClickListener(object : View.OnLongClickListener{
                    override fun onLongClick(v: View?): Boolean {
                        if (!TextUtils.isEmpty(findViewById<TextView>(R.id.goal_input_view).text.toString())){
                            Utils.copyClip(this@UnitActivity, findViewById<TextView>(R.id.goal_input_view).text.toString())
                        }
                        return false
                    }

                })
            }
        }
        // The banner request starts at once and does not wait for the unit file.
        showBannerAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner and drops the reference when the screen is destroyed.
        if (mBannerAd != null) {
            mBannerAd!!.releaseAd()
            mBannerAd = null
        }
    }
}
