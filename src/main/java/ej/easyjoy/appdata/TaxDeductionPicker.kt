/*
 * Builds a checklist of special deductions inside a given LinearLayout and saves what the user
 * picks. Construction asks RuleViewLoader to load the income-tax rules and the saved selection off
 * the main thread. Rows are inflated only on the first load that returns rules. commit reads the
 * checked rows back, stores them through TaxDeductionSelection and returns the stored total and
 * count.
 */
package ej.easyjoy.appdata

import android.content.Context
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import ej.easyjoy.wxpay.cn.R

class TaxDeductionPicker(private val container: LinearLayout) {
    private class Row(
        val name: String,
        val check: CheckBox,
        val value: EditText,
    )

    private val rows = ArrayList<Row>()
    var isReady = false
        private set

    init {
        // The guard stops a reattach, which reloads, from adding a second set of rows; null rules
        // leave isReady false, so the next attach tries again.
        RuleViewLoader.deductions(container) { rules, saved ->
            if (!isReady) rules?.let { render(it.specialDeductions, saved); isReady = true }
        }
    }

    /**
     * Unparseable amounts count as 0 and save clamps negative ones to 0; for example, A "1000" and
     * B "abc" checked give [1000, 2].
     */
    fun commit(): IntArray {
        val selection = rows
            .filter { it.check.isChecked }
            .associate { it.name to (it.value.text.toString().trim().toIntOrNull() ?: 0) }
        TaxDeductionSelection.save(selection)
        return intArrayOf(TaxDeductionSelection.total(), TaxDeductionSelection.count())
    }

    private fun render(deductions: List<SpecialDeduction>, selection: Map<String, Int>) {
        val context = container.context
        val inflater = LayoutInflater.from(context)
        deductions.forEach { deduction ->
            val row = inflater.inflate(R.layout.item_tax_special_deduction, container, false)
            val holder =
                Row(
                    deduction.name,
                    row.findViewById<CheckBox>(R.id.deduction_check)!!,
                    row.findViewById<EditText>(R.id.deduction_value)!!,
                )
            row.findViewById<TextView>(R.id.deduction_name)!!.text = label(context, deduction)
            holder.check.isChecked = selection.containsKey(deduction.name)
            // The saved amount comes first, then the fixed monthly amount, then 0.
            holder.value.setText((selection[deduction.name] ?: deduction.monthlyAmount ?: 0).toString())
            row.setOnClickListener { holder.check.isChecked = !holder.check.isChecked }
            container.addView(row)
            rows += holder
        }
    }

    /**
     * Deductions without a fixed amount get the actual-amount label with the name filled in.
     */
    private fun label(context: Context, deduction: SpecialDeduction) =
        if (deduction.monthlyAmount == null)
            context.getString(R.string.tax_special_actual_amount, deduction.name)
        else deduction.name

    companion object {
        @JvmStatic
        fun explanation(context: Context): String {
            val rules = AppDataSets.incomeTax(context) ?: return ""
            return buildString {
                rules.specialDeductions.forEachIndexed { index, item ->
                    append("${index + 1}. ${item.name}\n${item.description}\n\n")
                }
                rules.source?.let { append(context.getString(R.string.tax_special_source, it)) }
            }.trimEnd()
        }
    }
}
