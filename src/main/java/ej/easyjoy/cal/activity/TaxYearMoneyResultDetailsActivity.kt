/*
 * onCreate places the inflated layout in BaseModuleActivity's frame and sets the title. It then
 * copies five string extras of the start intent, unchanged, into their views.
 */
package ej.easyjoy.cal.activity

import android.os.Bundle
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityTaxYearMoneyResultDetailsBinding

/**
 * The one-off (year-end bonus) income tax result: income, rate, quick deduction, tax and the
 * money after tax, all passed as formatted strings by PersonalTaxView.
 */
class TaxYearMoneyResultDetailsActivity : BaseModuleActivity() {

    lateinit var binding: ActivityTaxYearMoneyResultDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaxYearMoneyResultDetailsBinding.inflate(layoutInflater)
        setModuleContentView(binding.root)
        setModuleTitle(getString(R.string.income_details))
        // A missing extra leaves its view empty, because setText(null) shows nothing.
        binding.preMoney.text = intent.getStringExtra("pre_money")
        // The percent sign is appended to the rate; when the extra is missing, the concatenation
        // yields "null%".
        binding.rate.text = intent.getStringExtra("rate") + "%"
        binding.quickDeduction.text = intent.getStringExtra("quick_deduction")
        binding.tax.text = intent.getStringExtra("tax")
        binding.money.text = intent.getStringExtra("money")
    }
}
