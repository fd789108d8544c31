/*
 * Works out value-added tax figures from any two of four fields: price before tax, tax rate in
 * percent, price including tax, and tax amount. Four text watchers record which two fields hold
 * text in inputModel_1 and inputModel_2, and updateChooseInputModelView locks the other two fields
 * once both slots are set. The calculate button validates the entries, sets isCal, locks every
 * field and lets initCalView write the two missing values; pressing it again clears everything
 * through initAllView. isCal has to be set before computed text is written, because the watchers
 * skip their slot logic only while it is true. Long presses copy field text to the clipboard, and
 * the keyboard is hidden on pause and before each calculation.
 */
package ej.easyjoy.cal.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.Fragment

import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.noise.easyjoy.toolsoundtest.Utils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentVatBinding

import java.math.BigDecimal
import java.util.Locale

/**
 * Every method here reads its views through binding, so onCreateView must have run before any of
 * them is called.
 */
class VatFragment : Fragment() {

    /**
     * First chosen field, or null. The watchers never put the same field in both slots, so
     * together with inputModel_2 it names at most two distinct fields.
     */
    private var inputModel_1: InputModel? = null
    /**
     * Second chosen field, or null; it is overwritten when a different field gets text while
     * inputModel_1 already holds another field.
     */
    private var inputModel_2: InputModel? = null
    /**
     * True while computed results are shown. The watchers return early while it is set, and the
     * calculate button reads it to choose between computing and clearing.
     */
    private var isCal: Boolean = false

    /**
     * Hides the soft keyboard only when one of the four input fields has focus; with none focused
     * it returns without asking the input method manager for anything.
     */
    private fun hideKeyBoard() {
        var et: EditText? = null
        // At most one view in a window holds focus, so the order of these checks does not change
        // which field is picked.
        et = if (binding.realPriceView.isFocused) {
            binding.realPriceView
        } else if (binding.taxPriceView.isFocused) {
            binding.taxPriceView
        } else if (binding.taxRateView.isFocused) {
            binding.taxRateView
        } else if (binding.taxesView.isFocused) {
            binding.taxesView
        } else {
            return
        }
        et?.let { hideSoftKeyBoard(it) }
    }

    /**
     * Hides the keyboard for the window that holds et, passing no extra hide flags.
     */
    private fun hideSoftKeyBoard(et: EditText) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken, 0)
    }

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws instead of
     * returning null.
     */
    lateinit var binding: FragmentVatBinding

    /**
     * The view is inflated without attaching it to container, since the fragment manager adds it
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Pausing hides the keyboard if one of the fields still has focus.
     */
    override fun onPause() {
        super.onPause()
        hideKeyBoard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Runs before any watcher is added below, so the empty text it sets cannot touch the
            // slots.
            initAllView()
            updateAllEditView(true)

            // Starts with no chosen field; two fields must get text before the calculate button
            // does anything.
            inputModel_1 = null
            inputModel_2 = null

            realPriceView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Non-empty text puts this field in slot 1 when slot 1 is free and slot 2 does not
                // already hold it. Otherwise, when slot 1 holds another field, it goes in slot 2,
                // replacing whatever slot 2 held. Emptying the field frees the slot
                // that holds it. The other three watchers follow the same rules for their own
                // field.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Without this check, the two computed fields written by initCalView would be
                    // pushed into the slots.
                    if (isCal) return
                    // Example: type a price, then a rate, giving slot 1 price and slot 2 rate.
                    // Emptying the price frees slot 1, and typing a tax afterwards puts tax in
                    // slot 1 while rate stays in slot 2.
                    if (!TextUtils.isEmpty(s)) {
                        if (inputModel_1 != null) {
                            if (inputModel_1 != InputModel.REAL_PRICE) {
                                inputModel_2 = InputModel.REAL_PRICE
                            } else {
                                inputModel_1 = InputModel.REAL_PRICE
                            }
                        } else if (inputModel_2 != InputModel.REAL_PRICE) {
                            inputModel_1 = InputModel.REAL_PRICE
                        }
                    } else {
                        if (inputModel_1 == InputModel.REAL_PRICE) {
                            inputModel_1 = null
                        } else if (inputModel_2 == InputModel.REAL_PRICE) {
                            inputModel_2 = null
                        }
                    }
                    // Runs after every change, so emptying one of the two chosen fields unlocks
                    // all four fields again.
                    updateChooseInputModelView()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            taxRateView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (isCal) return
                    if (!TextUtils.isEmpty(s)) {
                        if (inputModel_1 != null) {
                            if (inputModel_1 != InputModel.TAX_RATE) {
                                inputModel_2 = InputModel.TAX_RATE
                            } else {
                                inputModel_1 = InputModel.TAX_RATE
                            }
                        } else if (inputModel_2 != InputModel.TAX_RATE) {
                            inputModel_1 = InputModel.TAX_RATE
                        }
                    } else {
                        if (inputModel_1 == InputModel.TAX_RATE) {
                            inputModel_1 = null
                        } else if (inputModel_2 == InputModel.TAX_RATE) {
                            inputModel_2 = null
                        }
                    }
                    updateChooseInputModelView()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            taxPriceView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (isCal) return
                    if (!TextUtils.isEmpty(s)) {
                        if (inputModel_1 != null) {
                            if (inputModel_1 != InputModel.TAX_PRICE) {
                                inputModel_2 = InputModel.TAX_PRICE
                            } else {
                                inputModel_1 = InputModel.TAX_PRICE
                            }
                        } else if (inputModel_2 != InputModel.TAX_PRICE) {
                            inputModel_1 = InputModel.TAX_PRICE
                        }
                    } else {
                        if (inputModel_1 == InputModel.TAX_PRICE) {
                            inputModel_1 = null
                        } else if (inputModel_2 == InputModel.TAX_PRICE) {
                            inputModel_2 = null
                        }
                    }
                    updateChooseInputModelView()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            taxesView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (isCal) return
                    if (!TextUtils.isEmpty(s)) {
                        if (inputModel_1 != null) {
                            if (inputModel_1 != InputModel.TAXES) {
                                inputModel_2 = InputModel.TAXES
                            } else {
                                inputModel_1 = InputModel.TAXES
                            }
                        } else if (inputModel_2 != InputModel.TAXES) {
                            inputModel_1 = InputModel.TAXES
                        }
                    } else {
                        if (inputModel_1 == InputModel.TAXES) {
                            inputModel_1 = null
                        } else if (inputModel_2 == InputModel.TAXES) {
                            inputModel_2 = null
                        }
                    }
                    updateChooseInputModelView()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            // Copies non-empty text through Utils.copyClip and returns true, marking the long
            // click as handled; an empty field copies nothing but still consumes the long click.
            realPriceView.setOnLongClickListener {
                if (!TextUtils.isEmpty(realPriceView.text)) {
                    //复制内容
                    Utils.copyClip(requireContext(), realPriceView.text.toString())
                }
                true
            }
            // The lines under the amount fields are visible only after a calculation, and a long
            // press copies their text the same way.
            realPriceUpperView.setOnLongClickListener {
                if (!TextUtils.isEmpty(realPriceUpperView.text)) {
                    //复制内容到剪贴板
                    Utils.copyClip(requireContext(), realPriceUpperView.text.toString())
                }

                true
            }
            taxPriceView.setOnLongClickListener {
                if (!TextUtils.isEmpty(taxPriceView.text)) {
                    //复制内容到剪贴板
                    Utils.copyClip(requireContext(), taxPriceView.text.toString())
                }


                true
            }
            taxPriceUpperView.setOnLongClickListener {
                if (!TextUtils.isEmpty(taxPriceUpperView.text)) {
                    //复制内容到剪贴板
                    Utils.copyClip(requireContext(), taxPriceUpperView.text.toString())
                }
                true
            }
            taxesView.setOnLongClickListener {
                if (!TextUtils.isEmpty(taxesView.text)) {
                    //复制内容到剪贴板
                    Utils.copyClip(requireContext(), taxesView.text.toString())
                }
                true
            }
            taxesUpperView.setOnLongClickListener {
                if (!TextUtils.isEmpty(taxesUpperView.text)) {
                    //复制内容到剪贴板
                    Utils.copyClip(requireContext(), taxesUpperView.text.toString())
                }
                true
            }
            // Does nothing until both slots are set. While results are shown the watchers are
            // paused, so the slots stay set and the same check lets the second press clear.
            calButton.setOnClickListener {
                hideKeyBoard()
                if (inputModel_1 != null && inputModel_2 != null) {
                    // Each rule below applies only when the fields it reads hold text; the first
                    // rule that fails shows a toast and returns, leaving isCal and the slots
                    // unchanged.
                    if (!isCal) {
                        //校验输入
                        if (!TextUtils.isEmpty(realPriceView.text) && realPriceView.text.toString().toDouble() == 0.0) {
                            Toast.makeText(requireContext(), "价格不能为0", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // A zero price including tax is refused in the same way.
                        if (!TextUtils.isEmpty(taxPriceView.text) && taxPriceView.text.toString().toDouble() == 0.0) {
                            Toast.makeText(requireContext(), "价格不能为0", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // Rates of 100 or more are refused, so a rate must stay below 100 percent.
                        if (!TextUtils.isEmpty(taxRateView.text) && taxRateView.text.toString().toDouble() >= 100) {
                            Toast.makeText(requireContext(), "增值税税率应该低于100%", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // With a tax amount and a zero rate, initCalView would divide the tax by
                        // the rate and BigDecimal would throw an ArithmeticException, so that pair
                        // is refused.
                        if (!TextUtils.isEmpty(taxRateView.text) && !TextUtils.isEmpty(taxesView.text) && taxRateView.text.toString().toDouble() == 0.0) {
                            Toast.makeText(requireContext(), "税率为0时无法计算", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // With both prices given, the tax is their difference. The price before
                        // tax may not exceed the tax price (equal prices pass with zero tax), and
                        // twice that price must exceed the tax price, otherwise the tax would
                        // reach the price itself. Example: 100 and 113 pass (200 > 113), 100 and
                        // 250 fail (200 ≤ 250).
                        if (!TextUtils.isEmpty(realPriceView.text) && !TextUtils.isEmpty(taxPriceView.text)) {
                            if (realPriceView.text.toString().toDouble() > taxPriceView.text.toString().toDouble()) {
                                Toast.makeText(requireContext(), "不含税价格应小于含税价格", Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                            if (realPriceView.text.toString().toDouble() * 2 <= taxPriceView.text.toString().toDouble()) {
                                Toast.makeText(requireContext(), "税金应小于不含税价格", Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                        }
                        // The tax must be strictly below the price before tax. Example: 100 and 13
                        // pass, 100 and 100 fail.
                        if (!TextUtils.isEmpty(realPriceView.text) && !TextUtils.isEmpty(taxesView.text)) {
                            if (realPriceView.text.toString().toDouble() <= taxesView.text.toString().toDouble()) {
                                Toast.makeText(requireContext(), "税金应小于不含税价格", Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                        }
                        // Since price before tax = tax price − tax, requiring tax price > 2 × tax
                        // is the same rule expressed without the missing price. With a tax that is
                        // not negative, it also keeps the derived price above zero for the later
                        // division. Example: 113 and 13 pass (113 > 26), 20 and 10 fail (20 ≤ 20).
                        if (!TextUtils.isEmpty(taxPriceView.text) && !TextUtils.isEmpty(taxesView.text)) {
                            if (taxPriceView.text.toString().toDouble() <= taxesView.text.toString().toDouble() * 2) {
                                Toast.makeText(requireContext(), "税金应小于不含税价格", Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                        }
                        // isCal goes true before initCalView writes any text, so the watchers
                        // ignore the computed values. updateAllEditView(false) locks all four
                        // fields and darkens their titles, then initCalView turns the titles light
                        // again while the fields stay locked.
                        isCal = true
                        binding.calButton.text = "清除"
                        updateAllEditView(false)
                        initCalView()
                    } else {
                        // isCal is cleared first, so the empty text set by initAllView passes
                        // through the watchers and frees the slots. Both slots are nulled again
                        // afterwards in any case, and every field is unlocked.
                        isCal = false
                        binding.calButton.text = "计算"
                        initAllView()
                        updateAllEditView(true)
                        inputModel_1 = null
                        inputModel_2 = null
                    }
                }
            }
        }
    }

    /**
     * Returns every field to its input look: light titles and text, 16dp size, result lines hidden
     * and field text emptied. The hidden result lines keep their last text until the next
     * calculation replaces it.
     */
    private fun initAllView() {
        with(binding) {
            realPriceTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))
            taxRateTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))
            taxPriceTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))
            taxesTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))

            realPriceView.setTextColor(resources.getColor(R.color.main_text_light_color))
            taxRateView.setTextColor(resources.getColor(R.color.main_text_light_color))
            taxPriceView.setTextColor(resources.getColor(R.color.main_text_light_color))
            taxesView.setTextColor(resources.getColor(R.color.main_text_light_color))

            realPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            taxRateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            taxPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            taxesView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)

            realPriceUpperView.visibility = View.GONE
            taxPriceUpperView.visibility = View.GONE
            taxesUpperView.visibility = View.GONE

            realPriceView.setText("")
            taxRateView.setText("")
            taxPriceView.setText("")
            taxesView.setText("")
        }
    }

    /**
     * Fills the two fields left empty from the two chosen ones and shows them at 20dp in
     * main_color. Only a computed amount gets a visible line under its field, filled by
     * Tools.number2CNMontrayUnit from the formatted value; the rate has none. The outer branches
     * test for price before tax first, then rate, then tax price, so each pair is handled by the
     * first branch that matches one of its members.
     */
    private fun initCalView() {
        with(binding) {
            realPriceTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))
            taxRateTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))
            taxPriceTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))
            taxesTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))

            // A guard for calls made without two chosen fields; the calculate button checks the
            // same thing before calling.
            if (inputModel_1 == null || inputModel_2 == null) return
            //根据已输入的两项计算其余两项
            if (inputModel_1 == InputModel.REAL_PRICE || inputModel_2 == InputModel.REAL_PRICE) {
                if (inputModel_1 == InputModel.TAX_RATE || inputModel_2 == InputModel.TAX_RATE) {
                    // Dividing by 100 always gives a finite decimal, so rate/100 is exact. Real
                    // 100, rate 13: tax price 100 × 1.13 = 113.00, taxes 13.00.
                    val taxPrice = String.format("%.2f", realPriceView.text.toString().toDouble() * (1 + BigDecimal(taxRateView.text.toString()).divide(BigDecimal(100)).toDouble()))
                    taxPriceView.setText(taxPrice)
                    taxPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxPriceView.setTextColor(resources.getColor(R.color.main_color))
                    taxPriceUpperView.visibility = View.VISIBLE
                    taxPriceUpperView.text = Tools.number2CNMontrayUnit(requireContext(), taxPrice)
                    val taxes = String.format("%.2f", realPriceView.text.toString().toDouble() * (taxRateView.text.toString().toDouble() / 100))
                    taxesView.setText(taxes)
                    taxesView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxesView.setTextColor(resources.getColor(R.color.main_color))
                    taxesUpperView.visibility = View.VISIBLE
                    taxesUpperView.text = Tools.number2CNMontrayUnit(requireContext(), taxes)
                } else if (inputModel_1 == InputModel.TAX_PRICE || inputModel_2 == InputModel.TAX_PRICE) {
                    // Divides to four decimals (rounding mode 4 is BigDecimal.ROUND_HALF_UP), then
                    // subtracts 1 to get the rate as a fraction. The tax comes from this rounded
                    // fraction: 103 and 115 give 1.1165, rate "11.65", tax 103 × 0.1165 = 11.9995,
                    // shown as "12.00".
                    val taxRate = BigDecimal(taxPriceView.text.toString()).divide(BigDecimal(realPriceView.text.toString()), 4, 4).subtract(BigDecimal("1")).toDouble()
                    val taxRate_1 = String.format("%.2f", taxRate * 100)
                    taxRateView.setText(taxRate_1)
                    taxRateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxRateView.setTextColor(resources.getColor(R.color.main_color))
                    val taxes = String.format("%.2f", realPriceView.text.toString().toDouble() * taxRate)
                    taxesView.setText(taxes)
                    taxesView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxesView.setTextColor(resources.getColor(R.color.main_color))
                    taxesUpperView.visibility = View.VISIBLE
                    taxesUpperView.text = Tools.number2CNMontrayUnit(requireContext(), taxes)
                } else if (inputModel_1 == InputModel.TAXES || inputModel_2 == InputModel.TAXES) {
                    // The fraction keeps four decimals, so the shown rate is to 0.01%.
                    // Real 100, taxes 13: 0.1300, rate "13.00", tax price 113.00.
                    val taxRate = BigDecimal(taxesView.text.toString()).divide(BigDecimal(realPriceView.text.toString()), 4, 4).toDouble()
                    val taxRate_1 = String.format("%.2f", taxRate * 100)
                    taxRateView.setText(taxRate_1)
                    taxRateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxRateView.setTextColor(resources.getColor(R.color.main_color))

                    val taxPrice = String.format("%.2f", realPriceView.text.toString().toDouble() * (taxRate + 1))
                    taxPriceView.setText(taxPrice)
                    taxPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxPriceView.setTextColor(resources.getColor(R.color.main_color))
                    taxPriceUpperView.visibility = View.VISIBLE
                    taxPriceUpperView.text = Tools.number2CNMontrayUnit(requireContext(), taxPrice)
                }
            } else if (inputModel_1 == InputModel.TAX_RATE || inputModel_2 == InputModel.TAX_RATE) {
                // The rate as a fraction, shared by the branches below; 25 becomes 0.25.
                val taxRate = BigDecimal(taxRateView.text.toString()).divide(BigDecimal("100")).toDouble()
                if (inputModel_1 == InputModel.REAL_PRICE || inputModel_2 == InputModel.REAL_PRICE) {
                    val taxPrice = String.format("%.2f", realPriceView.text.toString().toDouble() * (1 + taxRate))
                    taxPriceView.setText(taxPrice)
                    taxPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxPriceView.setTextColor(resources.getColor(R.color.main_color))
                    taxPriceUpperView.visibility = View.VISIBLE
                    taxPriceUpperView.text = Tools.number2CNMontrayUnit(requireContext(), taxPrice)
                    val taxes = String.format("%.2f", realPriceView.text.toString().toDouble() * taxRate)
                    taxesView.setText(taxes)
                    taxesView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxesView.setTextColor(resources.getColor(R.color.main_color))
                    taxesUpperView.visibility = View.VISIBLE
                    taxesUpperView.text = Tools.number2CNMontrayUnit(requireContext(), taxes)
                } else if (inputModel_1 == InputModel.TAX_PRICE || inputModel_2 == InputModel.TAX_PRICE) {
                    // Divides by (1 + rate) to four decimals, rounding half-up, and formats with
                    // Locale.US so the decimal separator is a dot and realPrice parses back below.
                    // Tax price 125, rate 25: 125 / 1.25 = 100.0000, giving "100.00".
                    val realPrice = String.format(Locale.US, "%.2f", BigDecimal(taxPriceView.text.toString()).divide(BigDecimal((1 + taxRate).toString()), 4, 4).toDouble())
                    realPriceView.setText(realPrice)
                    realPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    realPriceView.setTextColor(resources.getColor(R.color.main_color))
                    realPriceUpperView.visibility = View.VISIBLE
                    realPriceUpperView.text = Tools.number2CNMontrayUnit(requireContext(), realPrice)
                    // The tax is taken from the rounded two-decimal price, so the two results can
                    // add up to a cent off the entered tax price. Tax price 1, rate 13: 1 / 1.13 =
                    // 0.8850, giving "0.89"; then 0.89 × 0.13 = 0.1157, giving "0.12"; together
                    // they make 1.01.
                    val taxes = String.format("%.2f", realPrice.toDouble() * taxRate)
                    taxesView.setText(taxes)
                    taxesView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxesView.setTextColor(resources.getColor(R.color.main_color))
                    taxesUpperView.visibility = View.VISIBLE
                    taxesUpperView.text = Tools.number2CNMontrayUnit(requireContext(), taxes)
                } else if (inputModel_1 == InputModel.TAXES || inputModel_2 == InputModel.TAXES) {
                    // The tax divided by the rate fraction gives the price before tax; the
                    // zero-rate check in the calculate button keeps this divisor from being zero.
                    // Tax 13, rate 13: 13 / 0.13 = 100.0000, giving "100.00", and the tax price
                    // becomes "113.00".
                    val realPrice = String.format(Locale.US, "%.2f", BigDecimal(taxesView.text.toString()).divide(BigDecimal(taxRate.toString()), 4, 4).toDouble())
                    realPriceView.setText(realPrice)
                    realPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    realPriceView.setTextColor(resources.getColor(R.color.main_color))
                    realPriceUpperView.visibility = View.VISIBLE
                    realPriceUpperView.text = Tools.number2CNMontrayUnit(requireContext(), realPrice)

                    val taxPrice = realPrice.toDouble() * (1 + taxRate)
                    val taxPrice_1 = String.format("%.2f", taxPrice)
                    taxPriceView.setText(taxPrice_1)
                    taxPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxPriceView.setTextColor(resources.getColor(R.color.main_color))
                    taxPriceUpperView.visibility = View.VISIBLE
                    taxPriceUpperView.text = Tools.number2CNMontrayUnit(requireContext(), taxPrice.toString())
                }
            } else if (inputModel_1 == InputModel.TAX_PRICE || inputModel_2 == InputModel.TAX_PRICE) {
                if (inputModel_1 == InputModel.REAL_PRICE || inputModel_2 == InputModel.REAL_PRICE) {
                    val taxRate = BigDecimal(taxPriceView.text.toString()).divide(BigDecimal(realPriceView.text.toString()), 4, 4).subtract(BigDecimal("1")).toDouble()
                    val taxRate_1 = String.format("%.2f", taxRate * 100)
                    taxRateView.setText(taxRate_1)
                    taxRateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxRateView.setTextColor(resources.getColor(R.color.main_color))
                    val taxes = String.format("%.2f", realPriceView.text.toString().toDouble() * taxRate)
                    taxesView.setText(taxes)
                    taxesView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxesView.setTextColor(resources.getColor(R.color.main_color))
                    taxesUpperView.visibility = View.VISIBLE
                    taxesUpperView.text = Tools.number2CNMontrayUnit(requireContext(), taxes)
                } else if (inputModel_1 == InputModel.TAX_RATE || inputModel_2 == InputModel.TAX_RATE) {
                    val taxRate = BigDecimal(taxRateView.text.toString()).divide(BigDecimal("100")).toDouble()
                    val realPrice = String.format(Locale.US, "%.2f", BigDecimal(taxPriceView.text.toString()).divide(BigDecimal((1 + taxRate).toString()), 4, 4).toDouble())
                    realPriceView.setText(realPrice)
                    realPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    realPriceView.setTextColor(resources.getColor(R.color.main_color))
                    realPriceUpperView.visibility = View.VISIBLE
                    realPriceUpperView.text = Tools.number2CNMontrayUnit(requireContext(), realPrice)
                    val taxes = realPrice.toDouble() * taxRate
                    val taxes_1 = String.format("%.2f", taxes)
                    taxesView.setText(taxes_1)
                    taxesView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxesView.setTextColor(resources.getColor(R.color.main_color))
                    taxesUpperView.visibility = View.VISIBLE
                    taxesUpperView.text = Tools.number2CNMontrayUnit(requireContext(), taxes.toString())
                } else if (inputModel_1 == InputModel.TAXES || inputModel_2 == InputModel.TAXES) {
                    // With both amounts given, the price before tax is their difference, formatted
                    // with Locale.US so BigDecimal(realPrice) below can parse it. The rate is then
                    // the tax over that price to four decimals. 113 and 13 give "100.00", and 13 /
                    // 100.00 = 0.1300, shown as "13.00".
                    val realPrice = String.format(Locale.US, "%.2f", taxPriceView.text.toString().toDouble() - taxesView.text.toString().toDouble())
                    realPriceView.setText(realPrice)
                    realPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    realPriceView.setTextColor(resources.getColor(R.color.main_color))
                    realPriceUpperView.visibility = View.VISIBLE
                    realPriceUpperView.text = Tools.number2CNMontrayUnit(requireContext(), realPrice)
                    val taxRate = BigDecimal(taxesView.text.toString()).divide(BigDecimal(realPrice), 4, 4).toDouble()
                    val taxRate_1 = String.format("%.2f", taxRate * 100)
                    taxRateView.setText(taxRate_1)
                    taxRateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxRateView.setTextColor(resources.getColor(R.color.main_color))
                }
            } else if (inputModel_1 == InputModel.TAXES || inputModel_2 == InputModel.TAXES) {
                if (inputModel_1 == InputModel.REAL_PRICE || inputModel_2 == InputModel.REAL_PRICE) {
                    val taxRate = BigDecimal(taxesView.text.toString()).divide(BigDecimal(realPriceView.text.toString()), 4, 4).toDouble()
                    val taxRate_1 = String.format("%.2f", taxRate * 100)
                    taxRateView.setText(taxRate_1)
                    taxRateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxRateView.setTextColor(resources.getColor(R.color.main_color))
                    val taxPrice = String.format("%.2f", realPriceView.text.toString().toDouble() * (taxRate + 1))
                    taxPriceView.setText(taxPrice)
                    taxPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxPriceView.setTextColor(resources.getColor(R.color.main_color))
                    taxPriceUpperView.visibility = View.VISIBLE
                    taxPriceUpperView.text = Tools.number2CNMontrayUnit(requireContext(), taxPrice)
                } else if (inputModel_1 == InputModel.TAX_RATE || inputModel_2 == InputModel.TAX_RATE) {
                    val taxRate = BigDecimal(taxRateView.text.toString()).divide(BigDecimal("100")).toDouble()
                    val realPrice = String.format(Locale.US, "%.2f", BigDecimal(taxesView.text.toString()).divide(BigDecimal(taxRateView.text.toString()), 4, 4).toDouble())
                    realPriceView.setText(realPrice)
                    realPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    realPriceView.setTextColor(resources.getColor(R.color.main_color))
                    realPriceUpperView.visibility = View.VISIBLE
                    realPriceUpperView.text = Tools.number2CNMontrayUnit(requireContext(), realPrice)
                    val taxPrice = String.format("%.2f", realPrice.toDouble() * (1 + taxRate))
                    taxPriceView.setText(taxPrice)
                    taxPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxPriceView.setTextColor(resources.getColor(R.color.main_color))
                    taxPriceUpperView.visibility = View.VISIBLE
                    taxPriceUpperView.text = Tools.number2CNMontrayUnit(requireContext(), taxPrice)
                } else if (inputModel_1 == InputModel.TAX_PRICE || inputModel_2 == InputModel.TAX_PRICE) {
                    val realPrice = String.format(Locale.US, "%.2f", taxPriceView.text.toString().toDouble() - taxesView.text.toString().toDouble())
                    realPriceView.setText(realPrice)
                    realPriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    realPriceView.setTextColor(resources.getColor(R.color.main_color))
                    realPriceUpperView.visibility = View.VISIBLE
                    realPriceUpperView.text = Tools.number2CNMontrayUnit(requireContext(), realPrice)
                    val taxRate = BigDecimal(taxesView.text.toString()).divide(BigDecimal(realPrice), 4, 4).toDouble()
                    val taxRate_1 = String.format("%.2f", taxRate * 100)
                    taxRateView.setText(taxRate_1)
                    taxRateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    taxRateView.setTextColor(resources.getColor(R.color.main_color))
                }
            }
        }
    }

    /**
     * Applies one flag to all four fields: true makes each one focusable and lightens its title,
     * false locks each one and darkens its title.
     */
    private fun updateAllEditView(enable: Boolean) {
        with(binding) {
            updateRealPriceView(enable)
            updateTaxRateView(enable)
            updateTaxPriceView(enable)
            updateTaxesView(enable)
        }
    }

    /**
     * Unlocks everything first; then, only when both slots are set, it locks the two fields
     * outside them. Example: with slots for price and rate, the tax price and tax fields can no
     * longer take focus and their titles turn dark.
     */
    private fun updateChooseInputModelView() {
        with(binding) {

            updateAllEditView(true)
            if (inputModel_1 == null || inputModel_2 == null) return

            if (InputModel.REAL_PRICE != inputModel_1 && InputModel.REAL_PRICE != inputModel_2) {
                updateRealPriceView(false)
            }
            if (InputModel.TAX_RATE != inputModel_1 && InputModel.TAX_RATE != inputModel_2) {
                updateTaxRateView(false)
            }
            if (InputModel.TAX_PRICE != inputModel_1 && InputModel.TAX_PRICE != inputModel_2) {
                updateTaxPriceView(false)
            }
            if (InputModel.TAXES != inputModel_1 && InputModel.TAXES != inputModel_2) {
                updateTaxesView(false)
            }
        }
    }

    /**
     * Locking clears both focus flags, so the field cannot be focused by touch or keys, and
     * darkens its title; unlocking restores both flags and the light title. The field's text is
     * left unchanged either way.
     */
    private fun updateRealPriceView(enable: Boolean) {
        with(binding) {
            if (enable) {
                realPriceView.isFocusable = true
                realPriceView.isFocusableInTouchMode = true
                realPriceTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))
            } else {
                realPriceView.isFocusable = false
                realPriceView.isFocusableInTouchMode = false
                realPriceTitleView.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
            }
        }
    }

    /**
     * The same locking rule as updateRealPriceView, applied to the tax price field and its title.
     */
    private fun updateTaxPriceView(enable: Boolean) {
        with(binding) {
            if (enable) {
                taxPriceView.isFocusable = true
                taxPriceView.isFocusableInTouchMode = true
                taxPriceTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))
            } else {
                taxPriceView.isFocusable = false
                taxPriceView.isFocusableInTouchMode = false
                taxPriceTitleView.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
            }
        }
    }

    /**
     * The same locking rule, applied to the rate field and its title.
     */
    private fun updateTaxRateView(enable: Boolean) {
        with(binding) {
            if (enable) {
                taxRateView.isFocusable = true
                taxRateView.isFocusableInTouchMode = true
                taxRateTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))
            } else {
                taxRateView.isFocusable = false
                taxRateView.isFocusableInTouchMode = false
                taxRateTitleView.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
            }
        }
    }

    /**
     * The same locking rule, applied to the tax amount field and its title.
     */
    private fun updateTaxesView(enable: Boolean) {
        with(binding) {
            if (enable) {
                taxesView.isFocusable = true
                taxesView.isFocusableInTouchMode = true
                taxesTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))
            } else {
                taxesView.isFocusable = false
                taxesView.isFocusableInTouchMode = false
                taxesTitleView.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
            }
        }
    }
}
