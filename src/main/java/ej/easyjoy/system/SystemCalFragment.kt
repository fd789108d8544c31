/*
 * Runs a whole-number calculator in binary, octal or hexadecimal, with a keypad grid, an input
 * line, a result line and an optional conversion line. Each key press goes through
 * numberButtonClick to the digit, operator, backspace, clear or equals handlers. These handlers
 * share the expression state (mFirstNumber, mOperator, mLastNumber), and updateInputView draws it.
 * On equals, both operands are turned into decimal strings, combined with BigDecimal, cut to an
 * integer and turned back into the current base. A successful result is stored as mFirstNumber so
 * the next operator can chain on it. onViewCreated must call showNumbersView first, because the
 * mode listener and updateNumberButton rely on numberAdapter being set.
 */
package ej.easyjoy.system

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.BannerAd
import ej.easyjoy.noise.easyjoy.toolsoundtest.Utils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentSystemCalLayoutBinding
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min

class SystemCalFragment : Fragment() {
    /**
     * Assigned in onCreateView; being lateinit, any access before that throws.
     */
    lateinit var binding: FragmentSystemCalLayoutBinding
    private var mBannerAd: BannerAd? = null
    /**
     * Pixel width the result text must fit into, passed to Tools.getNumberTextSize; it stays 0
     * until onViewCreated computes it.
     */
    private var inputWidth = 0
    private var numberAdapter: CalNumberAdapter? = null
    private var systemMorePopup: SystemMorePopup? = null
    /**
     * An empty string means no operator has been chosen yet; a null operand means none has been
     * typed. Both operands hold digits of the current base, not decimal.
     */
    private var mOperator = ""
    private var mFirstNumber: String? = null
    private var mLastNumber: String? = null
    /**
     * Starts as B to match the binary button that showNumbersView checks.
     */
    private var mSystemModel : SystemModel = SystemModel.B

    /**
     * Builds a four-column keypad. Dark styling is forced when user_dark_model is 1; otherwise it
     * follows the system setting only when system_dark_model is 1, and stays light in every other
     * case.
     */
    private fun showNumbersView() {
        val mGridLayoutManager = GridLayoutManager(requireContext(), 4)
        binding.numberRecyclerView.layoutManager = mGridLayoutManager
        numberAdapter = CalNumberAdapter()
        var isDark = false
        val userDarkModel = DataShare.getValue("user_dark_model")
        if (userDarkModel == 1) {
            isDark = true
        } else {
            if (DataShare.getValue("system_dark_model") == 1) {
                val context = requireContext()
                isDark = DarkUtils.getDarkModeStatus(context)
            }
        }
        numberAdapter?.let { adapter ->
            adapter.setDark(isDark)
            adapter.setTheme(DataShare.getValue("USER_THEME"))
            adapter.setOnNumberClickListener(object : CalNumberAdapter.OnNumberClickListener {
                override fun onNumberClick(number: Number) {
                    numberButtonClick(number)
                }
            })
        }
        binding.numberRecyclerView.adapter = numberAdapter
        // Checking the button here fires no mode listener, because onViewCreated attaches that
        // listener only after this method returns.
        binding.systemBButton.isChecked = true
        mSystemModel = SystemModel.B
        numberAdapter?.submitData(NumberUtils.getBSystemNumbers_1())
        clearInput()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSystemCalLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Button ids: 0..15 digits, 17 clear, 18 backspace, 19 equals, 20 extra digit key, 21..24 operators
    private fun numberButtonClick(number: Number) {
        when(number.id) {
            in 0..15 -> toInputNumber(number.value)
            20 -> toInputNumber(number.value)
            17 -> clearInput()
            18 -> backSpaceInput()
            in 21..24 -> toInputOperator(number.value)
            // Equals with only a first operand just echoes it. With an operator but no second
            // operand, the operator is dropped. With both operands, the sum is worked out in
            // decimal: in binary, 101 + 11 becomes 5 + 3 = 8, which is shown as the base-2 form
            // returned by SystemConvertUtils.
            19 -> {
                if (!TextUtils.isEmpty(mFirstNumber)) {
                    if (TextUtils.isEmpty(mOperator)) {
                        binding.resultView.text = "=$mFirstNumber"
                    } else {
                        if (TextUtils.isEmpty(mLastNumber)) {
                            binding.inputView.setText(mFirstNumber)
                            mOperator = ""
                            binding.resultView.text = "=$mFirstNumber"
                        } else {
                            val firstNumber = convertToDSystemNumbers(mSystemModel, mFirstNumber!!)
                            val lastNumber = convertToDSystemNumbers(mSystemModel, mLastNumber!!)
                            binding.resultView.text = "=${calNumbers(firstNumber, mOperator, lastNumber)}"
                        }
                    }
                    // The fitted size is clamped to lie between 5dp and 35dp, both converted to
                    // pixels, so long results shrink but never vanish or grow past the default.
                    val textSize = Tools.getNumberTextSize(binding.resultView, binding.resultView.text.toString(), inputWidth)
                    binding.resultView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, max(min(textSize, ViewUtils.dip2px(requireContext(), 35)
                            .toFloat()), ViewUtils.dip2px(requireContext(), 5).toFloat()))
                }
            }
        }
        // Keep the last line of the input visible
        binding.inputView.postDelayed({
            // The 50 ms delay lets the new text be laid out first. getLineTop(lineCount) is the
            // bottom of the last line, so with 3 lines of 40px in a 100px view the offset is 20
            // and the view scrolls down by 20.
            if (binding.inputView != null && binding.inputView.layout != null) {
                val offset = binding.inputView.layout.getLineTop(binding.inputView.lineCount) - binding.inputView.height
                if (offset > 0) {
                    binding.inputView.scrollTo(0, offset)
                } else {
                    binding.inputView.scrollTo(0, 0)
                }
            }
        }, 50)
    }

    private fun toInputNumber(input: String?) {
        // A shown result means the previous expression is finished, so typing a digit starts a
        // fresh one. The stored result is discarded here, unlike in toInputOperator.
        if (!TextUtils.isEmpty(binding.resultView.text)) {
            clearInput()
        }
        if (TextUtils.isEmpty(mOperator)) {
            if (TextUtils.isEmpty(mFirstNumber)) {
                mFirstNumber = input
            } else {
                // Appending stops once an operand exceeds 15 characters, so each operand holds at
                // most 16 digits.
                if (mFirstNumber?.length!! > 15) {
                    return
                }
                mFirstNumber += input
            }
        } else {
            if (TextUtils.isEmpty(mLastNumber)) {
                mLastNumber = input
            } else {
                if (mLastNumber?.length!! > 15) {
                    return
                }
                mLastNumber += input
            }
        }
        updateInputView()
    }

    /**
     * An operator with no first operand is ignored. A second operator replaces the first and keeps
     * any second operand already typed. After a result, the result text is cleared but
     * mFirstNumber still holds the result, so the expression continues from it.
     */
    private fun toInputOperator(input: String) {
        if (!TextUtils.isEmpty(binding.resultView.text)) {
            binding.resultView.text = ""
        }
        if (!TextUtils.isEmpty(mFirstNumber)) {
            mOperator = input
        }
        updateInputView()
    }

    // Operands are decimal strings; the result is converted back to the current system
    private fun calNumbers(firstNumber: String, operator: String, lastNumber: String): String {
        val firstDecimal = BigDecimal(firstNumber)
        val lastDecimal = BigDecimal(lastNumber)
        return try {
            when (operator) {
                "÷" -> {
                    // The test compares the decimal string with "0". On a match the whole
                    // expression is reset and an error message is returned in place of a number.
                    if (lastNumber == "0") {
                        mFirstNumber = null
                        mLastNumber = null
                        mOperator = ""
                        "0不能作除数"
                    } else {
                        // divide with ROUND_DOWN keeps the first operand's scale, which is 0 for
                        // integer strings, so it truncates toward zero: 7÷2 gives 3 and -7÷2 gives
                        // -3.
                        convertToCustomSystemNumbers(mSystemModel,
                            firstDecimal.divide(lastDecimal, BigDecimal.ROUND_DOWN).toBigInteger().toString()).also {
                            mFirstNumber = it
                            mLastNumber = null
                            mOperator = ""
                        }
                    }
                }
                "×" -> {
                    convertToCustomSystemNumbers(mSystemModel, firstDecimal.multiply(lastDecimal).toBigInteger().toString()).also {
                        mFirstNumber = it
                        mLastNumber = null
                        mOperator = ""
                    }
                }
                "-" -> {
                    convertToCustomSystemNumbers(mSystemModel, firstDecimal.subtract(lastDecimal).toBigInteger().toString()).also {
                        mFirstNumber = it
                        mLastNumber = null
                        mOperator = ""
                    }
                }
                "+" -> {
                    convertToCustomSystemNumbers(mSystemModel, firstDecimal.add(lastDecimal).toBigInteger().toString()).also {
                        mFirstNumber = it
                        mLastNumber = null
                        mOperator = ""
                    }
                }
                else -> {
                    ""
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Joins the parts in order, for example "101", "+" and "11" become "101+11". With no first
     * operand it shows "0", and the operator and second operand are never drawn without the first.
     */
    private fun updateInputView() {
        var text = "0"
        if (!TextUtils.isEmpty(mFirstNumber)) {
            text = mFirstNumber!!
            if (!TextUtils.isEmpty(mOperator)) {
                text += mOperator
                if (!TextUtils.isEmpty(mLastNumber)) {
                    text += mLastNumber
                }
            }
        }
        binding.inputView.setText(text)
    }

    private fun updateNumberButton(systemModel: SystemModel) {
        when(systemModel) {
            SystemModel.B -> numberAdapter!!.submitData(NumberUtils.getBSystemNumbers_1())
            // Choosing D leaves the current keypad as it is.
            SystemModel.D -> {}
            SystemModel.O -> numberAdapter!!.submitData(NumberUtils.getOSystemNumbers_1())
            SystemModel.H -> numberAdapter!!.submitData(NumberUtils.getHSystemNumbers_1())
            else -> {}
        }
    }

    /**
     * Deletes from the end of the expression: one character of the second operand, then the
     * operator, then one character of the first operand. An operand reduced to one character
     * becomes null. If a result is shown, everything is cleared instead.
     */
    private fun backSpaceInput() {
        if (!TextUtils.isEmpty(binding.resultView.text)) {
            clearInput()
        } else {
            if (!TextUtils.isEmpty(mLastNumber)) {
                mLastNumber = if (mLastNumber!!.length > 1) {
                    mLastNumber!!.substring(0, mLastNumber!!.length - 1)
                } else {
                    null
                }
                updateInputView()
            } else {
                if (!TextUtils.isEmpty(mOperator)) {
                    mOperator = ""
                    updateInputView()
                } else {
                    if (!TextUtils.isEmpty(mFirstNumber)) {
                        mFirstNumber = if (mFirstNumber!!.length > 1) {
                            mFirstNumber!!.substring(0, mFirstNumber!!.length - 1)
                        } else {
                            null
                        }
                        updateInputView()
                    }
                }
            }
        }
    }

    private fun clearInput() {
        mFirstNumber = null
        mLastNumber = null
        mOperator = ""
        binding.inputView.setText("0")
        binding.resultView.text = ""
        // Returns the result text to 35sp, the same upper bound that the equals branch clamps to.
        binding.resultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35F)
        binding.convertView.text = ""
        binding.convertView.visibility = View.GONE
    }

    private fun showBannerAd() {
        // The banner area is hidden both when loading fails and when the user closes the ad.
        mBannerAd = AdManager.instance.showQQBannerAd(requireActivity(), binding.bannerGroup, "YOUR_BANNER_POS_ID", object :
            AdListener() {
            override fun adError(error: String) {
                super.adError(error)
                binding.bannerGroup?.let {
                    it.visibility = View.GONE
                }
            }

            override fun adClose() {
                super.adClose()
                binding.bannerGroup?.let {
                    it.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Releases the banner with the fragment and drops the reference, so a second release cannot
     * happen.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBannerAd?.let {
            it.releaseAd()
            mBannerAd = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showNumbersView()
        showBannerAd()
        // Screen width minus the input view's horizontal padding and a further 30dp gives the
        // space available for the result text.
        inputWidth = (ViewUtils.getMaxWidth(requireContext()) - binding.inputView.paddingLeft - binding.inputView.paddingRight -
                ViewUtils.dip2px(requireContext(), 30))
        // Unknown button ids fall back to B. Nothing happens unless the base really changes; on a
        // change the keypad is swapped and the input is cleared, since operands typed in the old
        // base may hold digits the new one lacks.
        binding.systemModelChangeView.setOnCheckedChangeListener { group, checkedId ->
            val systemModel = when(checkedId) {
                R.id.system_b_button -> SystemModel.B
                R.id.system_o_button -> SystemModel.O
                R.id.system_h_button -> SystemModel.H
                else -> SystemModel.B
            }
            if (mSystemModel != systemModel) {
                updateNumberButton(systemModel)
                mSystemModel = systemModel
                clearInput()
            }
        }
        binding.resultView.setOnLongClickListener {
            // After a division by zero mFirstNumber is null, so the popup is not offered.
            // Returning false leaves the long click unconsumed.
            if (!TextUtils.isEmpty(binding.resultView.text) && mFirstNumber != null) {
                binding.resultView.setBackgroundResource(R.color.gray)
                // The popup is created once and reused. Its listener reads mSystemModel and
                // mFirstNumber when an item is clicked, so it always works on the current result.
                if (systemMorePopup == null) {
                    systemMorePopup = SystemMorePopup(requireContext())
                    systemMorePopup?.let { popup ->
                        // Items: 0 dismiss, 1 copy, 2 hex, 3 decimal, 4 octal, 5 binary
                        popup.setOnItemClickListener(object : SystemMorePopup.OnItemClickListener {
                            override fun onClick(id: Int) {
                                // Dismissing the popup restores the transparent background set
                                // against the gray highlight.
                                if (id == 0) {
                                    binding.resultView.setBackgroundResource(R.color.transparent)
                                } else if (id == 1) {
                                    Utils.copyClip(requireContext(), mFirstNumber!!)
                                } else if (id == 2) {
                                    // Each conversion item shows the result in the chosen base on
                                    // the conversion line. If the current base already matches,
                                    // the stored value is shown unchanged.
                                    binding.convertView.visibility = View.VISIBLE
                                    if (mSystemModel == SystemModel.H) {
                                        binding.convertView.text = mFirstNumber
                                    } else {
                                        binding.convertView.text = convertSystemNumbers(mSystemModel, SystemModel.H, mFirstNumber!!)
                                    }
                                } else if (id == 3) {
                                    binding.convertView.visibility = View.VISIBLE
                                    if (mSystemModel == SystemModel.D) {
                                        binding.convertView.text = mFirstNumber
                                    } else {
                                        binding.convertView.text = convertSystemNumbers(mSystemModel, SystemModel.D, mFirstNumber!!)
                                    }
                                } else if (id == 4) {
                                    binding.convertView.visibility = View.VISIBLE
                                    if (mSystemModel == SystemModel.O) {
                                        binding.convertView.text = mFirstNumber
                                    } else {
                                        binding.convertView.text = convertSystemNumbers(mSystemModel, SystemModel.O, mFirstNumber!!)
                                    }
                                } else if (id == 5) {
                                    binding.convertView.visibility = View.VISIBLE
                                    if (mSystemModel == SystemModel.B) {
                                        binding.convertView.text = mFirstNumber
                                    } else {
                                        binding.convertView.text = convertSystemNumbers(mSystemModel, SystemModel.B, mFirstNumber!!)
                                    }
                                }
                            }

                        })
                    }
                }
                systemMorePopup?.showAsDropDown(binding.resultView)
            }
            false
        }
    }

    /**
     * Maps both bases to their radix with an exhaustive when, then lets SystemConvertUtils rewrite
     * the digit string from one radix to the other.
     */
    private fun convertSystemNumbers(oldSystem: SystemModel, newSystem: SystemModel, number: String): String {
        val numberOld = when(oldSystem) {
            SystemModel.B -> 2
            SystemModel.D -> 10
            SystemModel.H -> 16
            SystemModel.O -> 8
        }
        val numberNew = when(newSystem) {
            SystemModel.B -> 2
            SystemModel.D -> 10
            SystemModel.H -> 16
            SystemModel.O -> 8
        }
        return SystemConvertUtils.convertResult(numberOld, numberNew, number, 0)
    }

    /**
     * B, and D through the else branch, both map to radix 2. The mode listener only ever selects
     * B, O or H.
     */
    private fun convertToDSystemNumbers(systemModel: SystemModel, number: String): String {
        val numberOld = when(systemModel) {
            SystemModel.H -> 16
            SystemModel.O -> 8
            else -> 2
        }
        return SystemConvertUtils.convertResult(numberOld, 10, number, 0)
    }

    /**
     * The inverse of convertToDSystemNumbers: it takes a decimal string and rewrites it in the
     * radix of the current base, using the same mapping.
     */
    private fun convertToCustomSystemNumbers(systemModel: SystemModel, number: String): String {
        val numberNew = when(systemModel) {
            SystemModel.H -> 16
            SystemModel.O -> 8
            else -> 2
        }
        return SystemConvertUtils.convertResult(10, numberNew, number, 0)
    }
}
