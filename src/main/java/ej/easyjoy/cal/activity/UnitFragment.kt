/*
 * Shows a unit converter screen: it loads a list of units from an asset file, lets the user pick a
 * source and a target unit from a popup, and takes a number from a custom on-screen keypad.
 * onCreate reads the fragment arguments. onViewCreated reads the file on a background thread, then
 * wires the views on the main thread. From then on, every edit of the input field runs
 * convertGoalResult to fill the target field, and the keypad's calculate button runs
 * convertAllResult to fill a list with conversions to the other units. mUnits and mUnSelData are
 * parallel lists indexed by mSelected and mGoalSelected, and header lines from the file sit in
 * them with index -1. A banner ad is created in onResume and released in onPause, which also
 * empties both fields.
 */
package ej.easyjoy.cal.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.cal.adapter.PopupViewAdapter
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.cal.view.PopupView
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.BannerAd
import ej.easyjoy.noise.easyjoy.toolsoundtest.Utils
import ej.easyjoy.system.CustomUnit
import ej.easyjoy.system.Number
import ej.easyjoy.system.NumberAdapter
import ej.easyjoy.system.NumberUtils
import ej.easyjoy.system.UnitConvertAdapter
import ej.easyjoy.system.UnitConvertUtils
import ej.easyjoy.system.UnitNumberFormat
import ej.easyjoy.wxpay.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method

class UnitFragment : Fragment() {

    /**
     * Units in file order, header entries included; mUnSelData holds an entry for the same line at
     * the same position, so a popup position can index either list.
     */
    var mUnits: MutableList<CustomUnit>? = null
    private var mUnSelData: MutableList<PopupViewAdapter.Data>? = null
    /**
     * Positions into mUnits of the source and target units; they start at 1 and 2 and change only
     * in the popup click handler.
     */
    var mSelected = 1
    var mGoalSelected = 2
    private var filename: String? = null
    private var mPopup: PopupView? = null
    /**
     * Passed to UnitConvertUtils on every conversion; the value 9 also keeps zero or negative
     * results in the list and shows the minus key.
     */
    private var convertModel: Int? = null
    private var bannerAd: BannerAd? = null

    var unitConvertAdapter: UnitConvertAdapter? = null
    private var numberAdapter: NumberAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the file name comes from Tools.getConfigFile with the key "cd_config".
        filename = arguments?.getString(ARG_FILENAME) ?: Tools.getConfigFile(requireContext(), "cd_config")
        // Defaults to 0 when the argument is missing.
        convertModel = arguments?.getInt(ARG_CONVERT_MODEL, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LayoutInflater.from(requireContext()).inflate(R.layout.activity_unit_layout, container, false)
    }

    /**
     * The ad is released here and rebuilt by showBannerAd in onResume, so only one banner exists
     * per visible period; both fields are emptied so a returning user starts from blank input.
     */
    override fun onPause() {
        super.onPause()
        if (bannerAd != null) {
            bannerAd!!.releaseAd()
            bannerAd = null
        }
        requireView().findViewById<EditText>(R.id.input_view).setText("")
        requireView().findViewById<TextView>(R.id.goal_input_view).setText("")
    }

    override fun onResume() {
        super.onResume()
        showBannerAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readUnitsByFile does asset I/O, so it runs on the IO dispatcher; all view wiring waits
        // on Main until the lists are filled. The view lifecycle scope cancels this work if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            readUnitsByFile(filename!!)
            withContext(Dispatchers.Main) {
                val layoutManager = LinearLayoutManager(requireContext())
                requireView().findViewById<RecyclerView>(R.id.content_layout).layoutManager = layoutManager
                // With an empty list the headers keep their layout text.
                if(!mUnits.isNullOrEmpty()){
                    requireView().findViewById<TextView>(R.id.choose_item_view).text = mUnits!![mSelected].name
                    requireView().findViewById<TextView>(R.id.goal_choose_item_view).text = mUnits!![mGoalSelected].name
                }
                // Tapping a unit header brings back the keypad, hides the result list and opens
                // the popup at that header with the current choice marked; the popup handler tells
                // the two headers apart by its showView.
                requireView().findViewById<View>(R.id.show_layout).setOnClickListener {
                    requireView().findViewById<View>(R.id.number_group).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.content_group).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.input_view).isCursorVisible = true
                    showPopup(requireView().findViewById<View>(R.id.show_layout), mSelected)
                }

                requireView().findViewById<View>(R.id.goal_show_layout).setOnClickListener {
                    requireView().findViewById<View>(R.id.number_group).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.content_group).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.input_view).isCursorVisible = true
                    showPopup(requireView().findViewById<View>(R.id.goal_show_layout), mGoalSelected)
                }

                // Posted so the popup is built on a later main-loop turn, after this setup;
                // mUnSelData is already filled by then because the file read finished before this
                // block.
                requireView().findViewById<View>(R.id.choose_item_view).post {
                    initMenuPopup()
                }

                unitConvertAdapter = UnitConvertAdapter()
                requireView().findViewById<RecyclerView>(R.id.content_layout).adapter = unitConvertAdapter
                // The result list stays hidden until the keypad's calculate button shows it.
                requireView().findViewById<View>(R.id.content_group).visibility = View.GONE

                showNumbersView()

                requireView().findViewById<EditText>(R.id.input_view).setOnClickListener {
                    requireView().findViewById<View>(R.id.number_group).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.content_group).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.input_view).isCursorVisible = true
                }
                //禁用系统键盘
                disableShowSoftInput()
                requireView().findViewById<EditText>(R.id.input_view).addTextChangedListener(object:TextWatcher{
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    // Every change, including each keypad insert, recomputes the target field;
                    // text that is not a number blanks it instead.
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if(UnitNumberFormat.isNumber(s.toString())){
                            convertGoalResult(mSelected, mGoalSelected)
                        }else{
                            requireView().findViewById<TextView>(R.id.goal_input_view).text = ""
                        }
                    }

                    override fun afterTextChanged(s: Editable) {

                    }

                })
                // Focus keeps the cursor in the input, and the keypad inserts at its selection
                // end.
                requireView().findViewById<EditText>(R.id.input_view).requestFocus()

                // Copies the target value only when there is one; returning false leaves the long
                // press unconsumed.
                requireView().findViewById<TextView>(R.id.goal_input_view).setOnLongClickListener {
                    if(!TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.goal_input_view).text.toString())){
                        Utils.copyClip(requireContext(), requireView().findViewById<TextView>(R.id.goal_input_view).text.toString())
                    }
                    false
                }
            }
        }
    }

    /**
     * Both setter names are tried by reflection, each in its own try block, so a failure on one
     * does not skip the other; errors are ignored and the field keeps its default. Passing false
     * stops focus from raising the system keyboard, so only the custom keypad enters text.
     */
    fun disableShowSoftInput() {
        try {
            val method: Method = EditText::class.java
                .getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(requireView().findViewById<EditText>(R.id.input_view), false)
        } catch (e: Exception) {
        }
        try {
            val method: Method = EditText::class.java
                .getMethod("setSoftInputShownOnFocus", Boolean::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(requireView().findViewById<EditText>(R.id.input_view), false)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the result list: every non-header unit other than the source and target gets
     * convertValue from the input, and rows whose results fall below 1e-9 are dropped. newUnits
     * holds the same CustomUnit objects as mUnits, so setting convertValue here also changes the
     * entries in mUnits.
     */
    private fun convertAllResult(selected:Int, goalSelected:Int){
        val s = requireView().findViewById<EditText>(R.id.input_view).text.toString()
        val newUnits: MutableList<CustomUnit> = ArrayList()
        val removeUnits: MutableList<CustomUnit> = ArrayList()
        val selUnit = mUnits!![selected].name
        newUnits.addAll(mUnits!!)
        removeUnits.add(mUnits!![selected])
        removeUnits.add(mUnits!![goalSelected])
        // Rows are only marked in removeUnits during the loop and removed afterwards, so positions
        // in newUnits still match positions in mUnits while converting.
        for(index in mUnits!!.indices){
            if(index != selected && index != goalSelected){
                // Header entries are not converted, but they stay in newUnits and reach the
                // adapter.
                if(mUnits!![index].index != -1){
                    val goalUnit = mUnits!![index].name
                    // When both are the unit named 马赫[M], the raw input is shown unchanged.
                    if ("马赫[M]" == selUnit && "马赫[M]" == goalUnit) {
                        newUnits[index].convertValue = s
                    } else if("马赫[M]" == selUnit){
                        mUnits!![selected].value = "340"
                        val value1 = UnitConvertUtils.convertToResult(convertModel!!, mUnits!![selected], s, mUnits!![index])
                        val selValue1 = value1.toDouble()
                        mUnits!![selected].value = "295"
                        val value2 = UnitConvertUtils.convertToResult(convertModel!!, mUnits!![selected], s, mUnits!![index])
                        val selValue2 = value2.toDouble()

                        // A row is dropped only when both results are below 1e-9; for example
                        // 1e-10 and 0 drop it, while 0 and 0.5 keep it.
                        if(selValue1 < 0.000000001 && selValue2 < 0.000000001){
                            removeUnits.add(mUnits!![index])
                        }else{
                            newUnits[index].convertValue = getListResult(value1) + "-" + getListResult(value2)
                        }
                    }else if("马赫[M]" == goalUnit){
                        mUnits!![index].value = "340"
                        val value1 = UnitConvertUtils.convertToResult(convertModel!!, mUnits!![selected], s, mUnits!![index])
                        val selValue1 = value1.toDouble()
                        mUnits!![index].value = "295"
                        val value2 = UnitConvertUtils.convertToResult(convertModel!!, mUnits!![selected], s, mUnits!![index])
                        val selValue2 = value2.toDouble()

                        if(selValue1 < 0.000000001 && selValue2 < 0.000000001){
                            removeUnits.add(mUnits!![index])
                        }else{
                            newUnits[index].convertValue = getListResult(value1) + "-" + getListResult(value2)
                        }
                    }else{
                        val value = UnitConvertUtils.convertToResult(convertModel!!, mUnits!![selected], s, mUnits!![index])
                        val selValue = value.toDouble()
                        // Results below 1e-9 are dropped, negative ones included; for example
                        // 5e-10 is dropped, but with convertModel 9 every result stays.
                        if(selValue < 0.000000001 && convertModel != 9){
                            removeUnits.add(mUnits!![index])
                        }else{
                            newUnits[index].convertValue = getListResult(value)
                        }
                    }
                }
            }
        }
        // Removal runs after the loop and goes through list equality on CustomUnit.
        for (customUnit in removeUnits) {
            newUnits.remove(customUnit)
        }
        unitConvertAdapter!!.submitData(newUnits)
    }

    /**
     * Fills the target field from the current input text. For 马赫[M], temporary CustomUnit copies
     * with the value "340" or "295" are built, so mUnits is not modified, and the field shows the
     * two results joined by "-".
     */
    fun convertGoalResult(selected:Int, goalSelected:Int){
        val s = requireView().findViewById<EditText>(R.id.input_view).text.toString()
        val selUnit = mUnits!![selected].name
        val goalUnit = mUnits!![goalSelected].name
        if ("马赫[M]" == selUnit && "马赫[M]" == goalUnit) {
            requireView().findViewById<TextView>(R.id.goal_input_view).text = s
        } else if("马赫[M]" == selUnit){
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                getGoalResult(s, CustomUnit(selected, selUnit!!, "340", ""), mUnits!![goalSelected]) + "-" +
                        getGoalResult(s, CustomUnit(selected, selUnit, "295", ""), mUnits!![goalSelected])
        }else if("马赫[M]" == goalUnit){
            requireView().findViewById<TextView>(R.id.goal_input_view).text =
                getGoalResult(s, mUnits!![selected], CustomUnit(goalSelected, goalUnit!!, "340", "")) + "-" +
                        getGoalResult(s, mUnits!![selected], CustomUnit(goalSelected, goalUnit, "295", ""))
        }else{
            requireView().findViewById<TextView>(R.id.goal_input_view).text = getGoalResult(s, mUnits!![selected], mUnits!![goalSelected])
        }
    }

    /**
     * Target-field results pass 8 to UnitNumberFormat.format, while list rows pass 2 through
     * getListResult.
     */
    private fun getGoalResult(value:String, selUnit:CustomUnit, goalUnit:CustomUnit):String{
        return UnitNumberFormat.format(UnitConvertUtils.convertToResult(convertModel!!, selUnit, value, goalUnit), 8)
    }

    private fun getListResult(value:String):String{
        return UnitNumberFormat.format(value, 2)
    }

    /**
     * Builds the popup only once; later calls do nothing. The click handler reads mUnSelData at
     * the chosen position for the header text, so it relies on that list matching mUnits position
     * for position.
     */
    fun initMenuPopup() {
        if (mPopup == null) {
            mPopup = PopupView(requireContext(), mUnSelData)
            mPopup!!.setGravity(Gravity.LEFT)
            mPopup!!.setOnClickListener { select: Int, data: PopupViewAdapter.Data? ->
                val parent = mPopup!!.showView
                // A new source unit resets the input and target and brings back the keypad. A new
                // target unit keeps the input and recomputes only when the input is a number.
                if (parent == requireView().findViewById<View>(R.id.show_layout)) {
                    mSelected = select
                    requireView().findViewById<TextView>(R.id.choose_item_view).text = mUnSelData!![mSelected].text
                    requireView().findViewById<EditText>(R.id.input_view).setText("")
                    requireView().findViewById<TextView>(R.id.goal_input_view).text = ""
                    requireView().findViewById<View>(R.id.content_group).visibility = View.GONE
                    requireView().findViewById<View>(R.id.number_group).visibility = View.VISIBLE
                } else if (parent == requireView().findViewById<View>(R.id.goal_show_layout)) {
                    mGoalSelected = select
                    requireView().findViewById<TextView>(R.id.goal_choose_item_view).text = mUnSelData!![mGoalSelected].text
                    if(UnitNumberFormat.isNumber(requireView().findViewById<EditText>(R.id.input_view).text.toString())){
                        convertGoalResult(mSelected, mGoalSelected)
                    }
                }
                // The popup closes after either branch.
                mPopup!!.dismiss()
            }
        }
    }

    /**
     * Handles keypad presses by editing the input at the cursor; each setText fires the text
     * watcher and recomputes the target.
     */
    private fun numberButtonClick(number: Number) {
        when (number.id) {
            // Id 17 clears the input, the target field and the result list.
            17 -> {
                requireView().findViewById<EditText>(R.id.input_view).setText("")
                requireView().findViewById<TextView>(R.id.goal_input_view).text = ""
                requireView().findViewById<View>(R.id.content_group).visibility = View.GONE
            }
            // Id 16 adds a decimal point. A lone "-" becomes "-0." with the cursor at 3. Otherwise
            // the point goes in at the cursor only when there is no point yet and the cursor is
            // not at the start; for example "123" with the cursor at 1 becomes "1.23" with the
            // cursor at 2.
            16 -> {
                val mInput = requireView().findViewById<EditText>(R.id.input_view).text.toString()
                if (mInput == "-") {
                    requireView().findViewById<EditText>(R.id.input_view).setText("-0.")
                    requireView().findViewById<EditText>(R.id.input_view).setSelection(3)
                } else if (mInput.indexOf(".") == -1) {
                    val index = requireView().findViewById<EditText>(R.id.input_view).selectionEnd
                    if (index != 0) {
                        val `val` = StringBuffer(mInput)
                        `val`.insert(index, ".")
                        requireView().findViewById<EditText>(R.id.input_view).setText(`val`.toString()) //设置数据
                        requireView().findViewById<EditText>(R.id.input_view).setSelection(index + 1)
                    }
                }
            }
            else -> {
                val val1 = requireView().findViewById<EditText>(R.id.input_view).text.toString()
                val selectionIndex = requireView().findViewById<EditText>(R.id.input_view).selectionEnd
                val buffer = StringBuffer(val1)
                buffer.insert(selectionIndex, number.value)
                requireView().findViewById<EditText>(R.id.input_view).setText(buffer.toString())
                requireView().findViewById<EditText>(R.id.input_view).setSelection(selectionIndex + 1)
            }
        }
    }

    /**
     * Parses the asset file line by line. A line without a comma is a header stored with index -1.
     * In any other line the last comma field is the value and the earlier fields, trimmed, are
     * joined by ", " as the name; for example "a, b,2" gives name "a, b" and value "2". The index
     * counts only unit lines, so headers do not use up numbers.
     */
    private fun readUnitsByFile(configFile: String) {
        mUnits = ArrayList()
        mUnSelData = ArrayList()
        try {
            val inputStream = requireContext().assets.open(configFile)
            val bfr = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            var index = 0
            while (bfr.readLine().also { line = it } != null) {
                if (line!!.indexOf(",") == -1) {
                    mUnits!!.add(CustomUnit(-1, line!!.trim(), "", ""))
                    mUnSelData!!.add(PopupViewAdapter.Data(-1, line!!.trim()))
                } else {
                    var value = ""
                    var showName = ""
                    val units = line!!.split(",".toRegex()).toTypedArray()
                    for (i in units.indices) {
                        if (i < units.size - 1) {
                            if (TextUtils.isEmpty(showName)) {
                                showName += units[i].trim()
                            } else {
                                showName =
                                    showName + ", " + units[i].trim()
                            }
                        } else {
                            value = units[units.size - 1].trim()
                        }
                    }
                    mUnits!!.add(CustomUnit(index, showName, value, ""))
                    mUnSelData!!.add(PopupViewAdapter.Data(index, showName))
                    index += 1
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Assigns bannerAd only when the banner container exists; closing the ad or an ad error hides
     * the container.
     */
    private fun showBannerAd() {
        val bannerGroup = requireView().findViewById<ViewGroup>(R.id.banner_group)
        if (bannerGroup != null) {
            bannerAd = AdManager.instance
                .showQQBannerAd(requireActivity(), bannerGroup, "YOUR_BANNER_AD_ID", object :
                    AdListener() {
                    override fun adClose() {
                        super.adClose()
                        requireView().findViewById<ViewGroup>(R.id.banner_group).visibility = View.GONE
                    }

                    override fun adError(error: String) {
                        super.adError(error)
                        requireView().findViewById<ViewGroup>(R.id.banner_group).visibility = View.GONE
                    }
                })
        }
    }

    /**
     * The popup's x is the anchor's width rather than a screen coordinate, and y is the screen
     * position of the anchor's bottom edge, so the popup opens just below the tapped header.
     */
    fun showPopup(parent: View, selected: Int) {
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        val x = parent.width
        val y = location[1] + parent.height
        val width = mPopup!!.width
        mPopup!!.setSelect(selected)
        mPopup!!.showAtLocation(parent, x, y)
    }

    /**
     * Sets up the keypad. Both tall views get two fifths of half of ViewUtils.getMaxHeight using
     * integer division; for example 2000 gives 2000/2/5 = 200 and a height of 400.
     */
    private fun showNumbersView(){
        val layoutParams = requireView().findViewById<View>(R.id.number_cal_view).layoutParams
        val spaceHeight = ViewUtils.getMaxHeight(requireContext()) / 2 / 5
        layoutParams.height = spaceHeight * 2
        requireView().findViewById<View>(R.id.number_cal_view).layoutParams = layoutParams

        val topParams = requireView().findViewById<View>(R.id.number_right_top_group).layoutParams
        topParams.height = ViewUtils.getMaxHeight(requireContext()) / 2 / 5 * 2
        requireView().findViewById<View>(R.id.number_right_top_group).layoutParams = topParams
        // The minus key is hidden unless convertModel is 9, the only case where negative results
        // stay in the list.
        if(convertModel == null || 9 != convertModel){
            requireView().findViewById<View>(R.id.number_minus_view).visibility = View.GONE
        }
        val staggeredGridLayoutManager =
            GridLayoutManager(requireContext(), 3)
        requireView().findViewById<RecyclerView>(R.id.number_recycler_view).layoutManager = staggeredGridLayoutManager
        numberAdapter = NumberAdapter()
        // A user setting of 1 forces dark keys; otherwise a system setting of 1 defers to
        // DarkUtils.getDarkModeStatus.
        val userDarkModel = DataShare.getValue("user_dark_model")
        var dark = userDarkModel == 1
        if (!dark) {
            val systemDarkModel = DataShare.getValue("system_dark_model")
            if (systemDarkModel == 1) {
                dark = DarkUtils.getDarkModeStatus(requireContext())
            }
        }
        numberAdapter!!.isDark = dark
        numberAdapter!!.theme = DataShare.getValue("USER_THEME")
        numberAdapter!!.onNumberClickListener = (object : NumberAdapter.OnNumberClickListener{
            override fun onNumberClick(number: Number) {
                numberButtonClick(number)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.number_recycler_view).adapter = numberAdapter

        numberAdapter!!.submitData(NumberUtils.getUnitNumbers())

        // With more than one character, the character before the cursor is deleted unless the
        // cursor is at the start. Text of zero or one character is cleared, together with the
        // target field.
        requireView().findViewById<View>(R.id.number_back_view).setOnClickListener{
            val fixVal = requireView().findViewById<EditText>(R.id.input_view).text.toString()
            if (fixVal.length > 1) {
                val index = requireView().findViewById<EditText>(R.id.input_view).selectionEnd
                if (index != 0) {
                    val value = StringBuffer(fixVal)
                    value.delete(index - 1, index)
                    requireView().findViewById<EditText>(R.id.input_view).setText(value.toString())
                    requireView().findViewById<EditText>(R.id.input_view).setSelection(index - 1)
                }
            } else {
                requireView().findViewById<EditText>(R.id.input_view).setText("")
                requireView().findViewById<TextView>(R.id.goal_input_view).text = ""
            }
        }
        // Calculate acts only on numeric input: it hides the keypad and cursor, shows the list and
        // fills it through convertAllResult.
        requireView().findViewById<View>(R.id.number_cal_view).setOnClickListener{
            if(UnitNumberFormat.isNumber(requireView().findViewById<EditText>(R.id.input_view).text.toString())){
                requireView().findViewById<View>(R.id.number_group).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.input_view).isCursorVisible = false
                requireView().findViewById<View>(R.id.content_group).visibility = View.VISIBLE
                convertAllResult(mSelected, mGoalSelected)
            }
        }
        // The minus key works only on an empty input and writes "-" there; a following
        // decimal-point key turns it into "-0.".
        requireView().findViewById<View>(R.id.number_minus_view).setOnClickListener(View.OnClickListener {
            val selectedValue = requireView().findViewById<EditText>(R.id.input_view).text.toString()
            if (TextUtils.isEmpty(selectedValue)) {
                requireView().findViewById<EditText>(R.id.input_view).setText("-")
                requireView().findViewById<EditText>(R.id.input_view).setSelection(requireView().findViewById<EditText>(R.id.input_view).text.toString().length)
            }
        })
    }

    /**
     * Uses the same dark rule as showNumbersView to recolor the input text.
     */
    private fun updateViewForDark() {
        val userDarkModel = DataShare.getValue("user_dark_model")
        if (userDarkModel == 1 || DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(requireContext())) {
            requireView().findViewById<EditText>(R.id.input_view).setTextColor(resources.getColor(R.color.status_bar_color))
        }
    }

    companion object {
        private const val ARG_FILENAME = "unit_config_file"
        private const val ARG_CONVERT_MODEL = "unit_convert_model"
        /**
         * Arguments set here are read back in onCreate; without them the fragment falls back to
         * the "cd_config" file and convertModel 0.
         */
        fun newInstance(filename: String, convertModel: Int): UnitFragment {
            val fragment = UnitFragment()
            val args = Bundle()
            args.putString(ARG_FILENAME, filename)
            args.putInt(ARG_CONVERT_MODEL, convertModel)
            fragment.arguments = args
            return fragment
        }
    }
}
