/*
 * onCreate builds the screen and adds a vertical LinearLayout for the deduction rows below the
 * existing content. It hands that layout to a TaxDeductionPicker and fills the explanation through
 * RuleViewLoader. Both back controls and the system back key lead to onBackPressed, which is where
 * the result is set. If the picker is not ready there, no result is set before the activity
 * closes.
 */
package ej.easyjoy.cal.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import ej.easyjoy.appdata.RuleViewLoader
import ej.easyjoy.appdata.TaxDeductionPicker
import ej.easyjoy.wxpay.cn.databinding.ActivityTaxSpecialBinding

/**
 * The special (earmarked) deductions of the income-tax tool: one row per deduction of the tax
 * rules, checked rows with their monthly amounts. Leaving through the back button saves the
 * choice and returns its total and count to PersonalTaxFragment (result 0x102, extras
 * earmarked_value and earmarked_count).
 */
class TaxSpecialCheckActivity : AppCompatActivity() {

    lateinit var binding: ActivityTaxSpecialBinding
    private var picker: TaxDeductionPicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaxSpecialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleNameView.text = "专项附加扣除"
        // The deduction rows go below the explanation.
        val rows = LinearLayout(this)
        rows.orientation = LinearLayout.VERTICAL
        // Appended to the root, full width and as tall as its rows.
        binding.root.addView(rows, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        picker = TaxDeductionPicker(rows)
        RuleViewLoader.explanation(binding.content)
        binding.backbtn.setOnClickListener { onBackPressed() }
        binding.backImageView.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        val p = picker
        if (p != null && p.isReady) {
            // Index 0 of commit's result is sent as the total and index 1 as the count.
            val (total, count) = p.commit().let { it[0] to it[1] }
            val data = Intent()
            data.putExtra("earmarked_value", total)
            data.putExtra("earmarked_count", count)
            // The result must be set before super.onBackPressed finishes the activity and delivers
            // it.
            setResult(PersonalTaxFragment.EARMARKED_BACK_STATUS, data)
        }
        super.onBackPressed()
    }
}
