/*
 * Converts angles between degrees-minutes-seconds and decimal degrees, with input coming from an
 * in-app keypad. onViewCreated first picks the text color, then calls showNumbersView to size and
 * fill the keypad grid and to wire the backspace and convert buttons, and then installs the focus
 * and mode-switch listeners. inputMode is the shared state that tells numberButtonClick and
 * backspace which of the four fields to edit; only the focus listeners and the two mode buttons
 * set it. The convert handler checks whether angleGroup is visible to choose a direction, and
 * writes its result into the other fields. Start-up ends by clicking change2Button and then
 * numberCalView, so the screen opens in degrees-minutes-seconds mode with a computed result.
 */
package ej.easyjoy.cal.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.system.Number
import ej.easyjoy.system.NumberAdapter
import ej.easyjoy.system.NumberUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentAngleCalBinding
import java.lang.reflect.Method
import java.math.BigDecimal

class AngleCalFragment : Fragment() {
    lateinit var binding: FragmentAngleCalBinding

    /**
     * Index of the field that keypad input goes to: 0, 1 and 2 are angleText1 to angleText3
     * (degrees, minutes, seconds), and any other value, in practice 3, is decimalView.
     */
    private var inputMode = 0

    private var angle1InputNumber: Int? = null
    private var angle2InputNumber: Int? = null
    private var angle3InputNumber: Int? = null
    private var decimalInputNumber: Double? = null

    /**
     * Color for the fields and unit labels that are not active. It is set at the start of
     * onViewCreated and read with !! by every listener, so it must be assigned before any of them
     * fire, including the performClick calls at the end.
     */
    private var mTextColor: Int? = null

    private var numberAdapter: NumberAdapter? = null

    /**
     * Handles one keypad press: ids 17 and 16 are special keys, and every other id appends
     * number.value to the field chosen by inputMode.
     */
    private fun numberButtonClick(number: Number) {
        val idView = number.id
        when (idView) {
            // clear the focused field
            17 -> {
                if (binding.angleText1.isFocused) {
                    binding.angleText1.setText("0")
                    binding.angleText1.setSelection(binding.angleText1.text.toString().length)
                }
                if (binding.angleText2.isFocused) {
                    binding.angleText2.setText("0")
                    binding.angleText2.setSelection(binding.angleText2.text.toString().length)
                }
                if (binding.angleText3.isFocused) {
                    binding.angleText3.setText("0")
                    binding.angleText3.setSelection(binding.angleText3.text.toString().length)
                }
                if (binding.decimalView.isFocused) {
                    binding.decimalView.setText("0")
                    binding.decimalView.setSelection(binding.decimalView.text.toString().length)
                }
            }
            // decimal point, only allowed in the decimal field
            16 -> {
                // A point is added only when the field is non-empty and has none yet, so "12"
                // becomes "12." while "12.5" is left unchanged.
                if (inputMode == 3) {
                    val strTemp = binding.decimalView.text.toString()
                    if (!TextUtils.isEmpty(strTemp)) {
                        if (strTemp.indexOf(".") < 0) {
                            binding.decimalView.setText(binding.decimalView.text.toString() + ".")
                            binding.decimalView.setSelection(binding.decimalView.text.toString().length)
                        }
                    }
                }
            }
            else -> {
                // The target is chosen by inputMode, not by focus as the clear key does.
                val decimalView = when (inputMode) {
                    0 -> {
                        binding.angleText1
                    }
                    1 -> {
                        binding.angleText2
                    }
                    2 -> {
                        binding.angleText3
                    }
                    else -> {
                        binding.decimalView
                    }
                }
                val decimalString = decimalView.text.toString()
                if (!TextUtils.isEmpty(decimalString)) {
                    // Entry stops once the whole part passes 100000 and there is no point. For
                    // example, "123456" blocks further digits, while "100000" still accepts one
                    // more and becomes "1000000". After a point, digits keep being appended.
                    val value = decimalString.toDouble().toInt()
                    if (value > 100000) {
                        if (decimalString.indexOf(".") < 0) {
                            return
                        }
                    }
                }
                // A lone "0" is replaced by the key rather than prefixed: "0" plus 7 gives "7",
                // while "12" plus 3 gives "123".
                if (!TextUtils.isEmpty(decimalString) && decimalString.length == 1) {
                    if (decimalString.toInt() == 0) {
                        decimalView.setText(number.value)
                    } else {
                        decimalView.setText(decimalString + number.value)
                    }
                } else {
                    decimalView.setText(decimalString + number.value)
                }
                decimalView.setSelection(decimalView.text.toString().length)
            }
        }
    }

    /**
     * Keeps the system keyboard from opening when the field gains focus, so text comes only from
     * the in-app keypad. Each method name is tried by reflection in its own try block, so a
     * missing or failing first call does not skip the second, and any exception is discarded.
     */
    private fun disableShowSoftInput(editText: EditText) {
        try {

            val cls = EditText::class.java

            val setSoftInputOnFocus: Method =
                cls.getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
            setSoftInputOnFocus.setAccessible(true)

            setSoftInputOnFocus.invoke(editText, false)

        } catch (e: Exception) {
        }
        try {
            val cls = EditText::class.java
            val setSoftInputOnFocus: Method =
                cls.getMethod("setSoftInputShownOnFocus", Boolean::class.javaPrimitiveType)
            setSoftInputOnFocus.setAccessible(true)

            setSoftInputOnFocus.invoke(editText, false)
        } catch (e: Exception) {
        }
    }

    private fun showNumbersView() {
        //初始化符号表
        val layoutParams2 = binding.numberCalView.layoutParams
        // Integer division in this order: a max height of 1920 gives 1920/2 = 960, /5 = 192, *2 =
        // 384 pixels, and the same height is applied to the convert button and the right-top
        // group.
        layoutParams2.height = ViewUtils.getMaxHeight(requireContext()) / 2 / 5 * 2
        binding.numberCalView.layoutParams = layoutParams2
        val layoutParams3 = binding.numberRightTopGroup.layoutParams
        layoutParams3.height = ViewUtils.getMaxHeight(requireContext()) / 2 / 5 * 2
        binding.numberRightTopGroup.layoutParams = layoutParams3
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.numberRecyclerView.layoutManager = gridLayoutManager
        numberAdapter = NumberAdapter()
        // Keys are dark when the user forced dark mode. Otherwise they follow the system's dark
        // state only if the follow-system setting is 1, and they are light in every other case.
        var darkStatus = false
        if(DataShare.getValue("user_dark_model") == 1){
            darkStatus = true
        }else{
            if(DataShare.getValue("system_dark_model") == 1){
                darkStatus = DarkUtils.getDarkModeStatus(requireContext())
            }
        }
        numberAdapter!!.isDark = darkStatus
        numberAdapter!!.theme = DataShare.getValue("USER_THEME")
        numberAdapter!!.onNumberClickListener = (object : NumberAdapter.OnNumberClickListener{
            override fun onNumberClick(number: Number) {
                numberButtonClick(number)
            }

        })
        binding.numberRecyclerView.adapter = numberAdapter
        // The keys come from NumberUtils.getUnitNumbers(), and their ids drive the branches in
        // numberButtonClick.
        numberAdapter!!.submitData(NumberUtils.getUnitNumbers())
        // Backspace on the field chosen by inputMode: removes the last character, turns a single
        // remaining character into "0", and does nothing on an empty field.
        binding.numberBackView.setOnClickListener {
            val decimalView = when (inputMode) {
                0 -> {
                    binding.angleText1
                }
                1 -> {
                    binding.angleText2
                }
                2 -> {
                    binding.angleText3
                }
                else -> {
                    binding.decimalView
                }
            }

            val decimalString = decimalView.text.toString()
            if (!TextUtils.isEmpty(decimalString)) {
                if (decimalString.length > 1) {
                    val newDecimalString = decimalString.substring(0, decimalString.length - 1)
                    decimalView.setText(newDecimalString)
                } else {
                    decimalView.setText("0")
                }
                decimalView.setSelection(decimalView.text.toString().length)
            }
        }
        // The direction depends on which group is shown: a visible angleGroup means degrees,
        // minutes and seconds to decimal; otherwise decimal to the three fields.
        binding.numberCalView.setOnClickListener {
            if (binding.angleGroup.visibility == View.VISIBLE) {
                // Seconds carry into larger units. For 10°30′90″, angle2 = 90/3600 = 0 whole
                // degrees, angle1 = 90%3600/60 = 1 carried minute, and angle0 = 30/3600 ≈ 0.00833
                // degrees.
                val angle2 = Integer.parseInt(binding.angleText3.text.toString()) / 3600
                val angle1 = Integer.parseInt(binding.angleText3.text.toString()) % 3600 / 60
                val angle0 = (Integer.parseInt(binding.angleText3.text.toString()) % 3600 % 60).toDouble() / 3600
                // Minutes plus the carried minute: angle5 = (30+1)/60 = 0 whole degrees and angle4
                // = 31%60/60 ≈ 0.51667 degrees, so angle = 10+0+0+0.51667+0.00833 ≈ 10.525.
                // Integer division keeps the carries whole before the fractional parts are added
                // as doubles.
                val angle5 = (Integer.parseInt(binding.angleText2.text.toString()) + angle1) / 60
                val angle4 = ((Integer.parseInt(binding.angleText2.text.toString()) + angle1) % 60).toDouble() / 60
                val angle = Integer.parseInt(binding.angleText1.text.toString()) + angle5 + angle2 + angle4 + angle0
                binding.decimalView.setText(angle.toString())
            } else {
                // BigDecimal keeps the steps exact: 10.525 gives angle1 = 10, angle2 = 0.525×60 =
                // 31.500, angle3 = 31, angle4 = 0.500×60 = 30.000 and angle5 = 30, which is
                // 10°31′30″. toInt truncates, so any fraction of a second is dropped.
                val decimal = BigDecimal(binding.decimalView.text.toString())
                val angle1 = decimal.toInt()
                val angle2 = (decimal - BigDecimal(angle1)) * BigDecimal(60)
                val angle3 = angle2.toInt()
                val angle4 = (angle2 - BigDecimal(angle3)) * BigDecimal(60)
                val angle5 = angle4.toInt()
                binding.angleText1.setText(angle1.toString())
                binding.angleText2.setText(angle3.toString())
                binding.angleText3.setText(angle5.toString())
            }
            // Both directions end with every caret at the end of its field and with the label
            // rebuilt from the three fields, so in DMS mode the label simply repeats the typed
            // values.
            binding.angleText1.setSelection(binding.angleText1.text.toString().length)
            binding.angleText2.setSelection(binding.angleText2.text.toString().length)
            binding.angleText3.setSelection(binding.angleText3.text.toString().length)
            binding.decimalView.setSelection(binding.decimalView.text.toString().length)
            binding.angleResultView.text = binding.angleText1.text.toString() + "°" + " " + binding.angleText2.text.toString() + "′" + " " + binding.angleText3.text.toString() + "″" + " "
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAngleCalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same dark-mode rule as in showNumbersView: the user setting comes first, then the system
        // state, but only when following the system is enabled.
        if(DataShare.getValue("user_dark_model") == 1){
            mTextColor = resources.getColor(R.color.main_text_color_dark)
        }else{
            if(DataShare.getValue("system_dark_model") == 1){
                mTextColor = if (DarkUtils.getDarkModeStatus(requireContext())) {
                    resources.getColor(R.color.main_text_color_dark)
                } else {
                    resources.getColor(R.color.main_text_light_color)
                }
            }else{
                mTextColor = resources.getColor(R.color.main_text_light_color)
            }
        }

        showNumbersView()
        // Switches to decimal input: the decimal field and its unit are highlighted, the DMS group
        // is hidden, the result label is shown, and the two buttons swap visibility.
        binding.change1Button.setOnClickListener {
            // requestFocus runs first. It can fire the listener of the field losing focus, which
            // resets inputMode and colors, and the decimal listener does nothing while
            // angleResultGroup is still hidden. For these reasons, mode 3 and the highlight are
            // set after this call.
            binding.decimalView.requestFocus()
            inputMode = 3
            binding.decimalView.isCursorVisible = true
            binding.decimalView.setSelection(binding.decimalView.text.toString().length)
            binding.angleText1.isCursorVisible = false
            binding.angleText2.isCursorVisible = false
            binding.angleText3.isCursorVisible = false
            binding.angleText1.setTextColor(mTextColor!!)
            binding.angleUnit1.setTextColor(mTextColor!!)
            binding.angleText2.setTextColor(mTextColor!!)
            binding.angleUnit2.setTextColor(mTextColor!!)
            binding.angleText3.setTextColor(mTextColor!!)
            binding.angleUnit3.setTextColor(mTextColor!!)
            binding.decimalView.setTextColor(resources.getColor(R.color.main_color))
            binding.decimalUnitView.setTextColor(resources.getColor(R.color.main_color))
            binding.angleGroup.visibility = View.GONE
            binding.change1Button.visibility = View.GONE
            binding.change2Button.visibility = View.VISIBLE
            binding.angleResultGroup.visibility = View.VISIBLE
        }
        // Returns to DMS input with angleText1 active. The angleText1 listener, if it fires during
        // requestFocus, sets the same mode and colors.
        binding.change2Button.setOnClickListener {
            inputMode = 0
            binding.angleText1.requestFocus()
            binding.angleText1.setSelection(binding.angleText1.text.toString().length)
            binding.angleText1.isCursorVisible = true
            binding.angleText2.isCursorVisible = false
            binding.angleText3.isCursorVisible = false
            binding.decimalView.isCursorVisible = false
            binding.angleText1.setTextColor(resources.getColor(R.color.main_color))
            binding.angleUnit1.setTextColor(resources.getColor(R.color.main_color))
            binding.angleText2.setTextColor(mTextColor!!)
            binding.angleUnit2.setTextColor(mTextColor!!)
            binding.angleText3.setTextColor(mTextColor!!)
            binding.angleUnit3.setTextColor(mTextColor!!)
            binding.decimalView.setTextColor(mTextColor!!)
            binding.decimalUnitView.setTextColor(mTextColor!!)
            binding.angleGroup.visibility = View.VISIBLE
            binding.change1Button.visibility = View.VISIBLE
            binding.change2Button.visibility = View.GONE
            binding.angleResultGroup.visibility = View.GONE
        }
        // The focus flag is ignored, so this also runs when angleText1 loses focus; the mode and
        // colors left by whichever listener fires last are the ones that stand.
        binding.angleText1.setOnFocusChangeListener { _: View?, _: Boolean ->
            inputMode = 0
            binding.angleText1.isCursorVisible = true
            binding.angleText2.isCursorVisible = false
            binding.angleText3.isCursorVisible = false
            binding.decimalView.isCursorVisible = false
            binding.angleText1.setTextColor(resources.getColor(R.color.main_color))
            binding.angleUnit1.setTextColor(resources.getColor(R.color.main_color))
            binding.angleText2.setTextColor(mTextColor!!)
            binding.angleUnit2.setTextColor(mTextColor!!)
            binding.angleText3.setTextColor(mTextColor!!)
            binding.angleUnit3.setTextColor(mTextColor!!)
            binding.decimalView.setTextColor(mTextColor!!)
            binding.decimalUnitView.setTextColor(mTextColor!!)
        }
        binding.angleText2.setOnFocusChangeListener { _: View?, _: Boolean ->
            inputMode = 1
            binding.angleText1.isCursorVisible = false
            binding.angleText2.isCursorVisible = true
            binding.angleText3.isCursorVisible = false
            binding.decimalView.isCursorVisible = false
            binding.angleText1.setTextColor(mTextColor!!)
            binding.angleUnit1.setTextColor(mTextColor!!)
            binding.angleText2.setTextColor(resources.getColor(R.color.main_color))
            binding.angleUnit2.setTextColor(resources.getColor(R.color.main_color))
            binding.angleText3.setTextColor(mTextColor!!)
            binding.angleUnit3.setTextColor(mTextColor!!)
            binding.decimalView.setTextColor(mTextColor!!)
            binding.decimalUnitView.setTextColor(mTextColor!!)
        }
        binding.angleText3.setOnFocusChangeListener { _: View?, _: Boolean ->
            inputMode = 2
            binding.angleText1.isCursorVisible = false
            binding.angleText2.isCursorVisible = false
            binding.angleText3.isCursorVisible = true
            binding.decimalView.isCursorVisible = false
            binding.angleText1.setTextColor(mTextColor!!)
            binding.angleUnit1.setTextColor(mTextColor!!)
            binding.angleText2.setTextColor(mTextColor!!)
            binding.angleUnit2.setTextColor(mTextColor!!)
            binding.angleText3.setTextColor(resources.getColor(R.color.main_color))
            binding.angleUnit3.setTextColor(resources.getColor(R.color.main_color))
            binding.decimalView.setTextColor(mTextColor!!)
            binding.decimalUnitView.setTextColor(mTextColor!!)
        }
        // The check on the result label's visibility means that, in DMS mode where the decimal
        // field only shows output, focusing it does not make it the input target.
        binding.decimalView.setOnFocusChangeListener { _: View?, _: Boolean ->
            if(binding.angleResultGroup.visibility == View.VISIBLE) {
                inputMode = 3
                binding.angleText1.isCursorVisible = false
                binding.angleText2.isCursorVisible = false
                binding.angleText3.isCursorVisible = false
                binding.decimalView.isCursorVisible = true
                binding.angleText1.setTextColor(mTextColor!!)
                binding.angleUnit1.setTextColor(mTextColor!!)
                binding.angleText2.setTextColor(mTextColor!!)
                binding.angleUnit2.setTextColor(mTextColor!!)
                binding.angleText3.setTextColor(mTextColor!!)
                binding.angleUnit3.setTextColor(mTextColor!!)
                binding.decimalView.setTextColor(resources.getColor(R.color.main_color))
                binding.decimalUnitView.setTextColor(resources.getColor(R.color.main_color))
            }
        }
        // The row buttons only move focus; the field's focus listener then sets inputMode and the
        // colors.
        binding.angleButton1.setOnClickListener {
            binding.angleText1.requestFocus()
        }
        binding.angleButton2.setOnClickListener {
            binding.angleText2.requestFocus()
        }
        binding.angleButton3.setOnClickListener {
            binding.angleText3.requestFocus()
        }
        disableShowSoftInput(binding.angleText1)
        disableShowSoftInput(binding.angleText2)
        disableShowSoftInput(binding.angleText3)
        disableShowSoftInput(binding.decimalView)
        // Order matters here. change2Button sets DMS mode so that angleGroup is visible, and then
        // numberCalView, wired in showNumbersView, converts the starting fields into the decimal
        // field and the result label.
        binding.change2Button.performClick()
        binding.numberCalView.performClick()
    }
}
