/*
 * Fills the commercial and housing-fund rate boxes with defaults that follow the loan term, and
 * leaves values the user has typed alone. attach watches only the years box and asks the loader
 * for rates. Until the callback stores them, apply returns at once. Each apply works out the term,
 * and fill then compares each box with its last auto-filled text to decide whether it may
 * overwrite it.
 */
package ej.easyjoy.appdata

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 房贷页的"利率输入框自动取默认值"模块。
 *
 * 行为：
 *  1. 商贷利率、公积金利率两个非必填输入框控件。
 *  2. 加载到默认值后填入（输入框空时才填，不覆盖用户已有输入）。
 *  3. 贷款年限变化时按 5 年分界重填 —— 仅当利率框是"按之前的默认值填的"
 *     才跟着重填，用户改过的值不碰。
 *  4. 无数据 → 不填，留空（"有值才填"）。
 */
internal class MortgageRateAutoFill private constructor(
    private val commercial: EditText,
    private val fund: EditText,
    private val years: EditText,
    private var rates: MortgageRates? = null,
) : TextWatcher {

    /** 最近一次自动填入的值；框里等于它才算"未被用户动过"，可跟随年限重填。 */
    private var filledCommercial: String? = null
    private var filledFund: String? = null

    override fun afterTextChanged(s: Editable?) = apply()
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun apply() {
        val r = rates ?: return
        // Blank, non-numeric or non-positive input falls back to 20 years, which picks the
        // over-5-year rates.
        val y = years.text.toString().trim().toIntOrNull()
            ?.takeIf { it > 0 } ?: DEFAULT_YEARS
        filledCommercial = fill(commercial, filledCommercial, r.commercial(y))
        filledFund = fill(fund, filledFund, r.housingFund(y))
    }

    private fun fill(target: EditText, lastFilled: String?, value: Double?): String? {
        val current = target.text.toString()
        // Example: after "4.2" is auto-filled, a term change replaces it. If the user typed "3.9",
        // the box is kept and the old record returned. A cleared box is empty, so it gets
        // refilled.
        if (value == null || (current.isNotEmpty() && current != lastFilled)) return lastFilled
        val v = MortgageRates.format(value)
        if (current != v) target.setText(v)
        return v
    }

    companion object {
        /** 年限框为空/非正数时按多长期限取数（> 5 年取 5y）。 */
        private const val DEFAULT_YEARS = 20

        @JvmStatic
        fun attach(commercial: EditText, fund: EditText, years: EditText) {
            val instance = MortgageRateAutoFill(commercial, fund, years)
            years.addTextChangedListener(instance)
            RuleViewLoader.mortgage(commercial) { loaded ->
                instance.rates = loaded
                instance.apply()
            }
        }
    }
}
