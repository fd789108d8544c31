/*
 * Screen for creating or editing a booking record, with two radio buttons that switch between an
 * income page and an expense page. The page is chosen by the string tag in chooseIndex. When the
 * intent carries a "record", that record's tag picks the page and the record is given to it.
 */
package ej.easyjoy.booking.ui.home

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProviders

import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.booking.vo.Record
import ej.easyjoy.wxpay.cn.R

class EditActivity: BaseModuleActivity() {
    private var payFragment: PayFragment?=null
    private var incomeFragment: IncomeFragment?=null
    private var homeViewModel: HomeViewModel?=null
    /**
     * Holds either "收入" or "支出". It is compared by string value throughout, so the record's tag
     * must use exactly these strings.
     */
    private var chooseIndex="收入"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both pages are built anew from the intent below, so saved fragments are not restored:
        // restored kind pages would lack their kinds and crash on rotation or process recreation.
        super.onCreate(null)
        val rootView = LayoutInflater.from(this).inflate(R.layout.activity_edit, null)
        setModuleContentView(rootView)
        setModuleTitle(getString(R.string.item_booking))
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        incomeFragment = IncomeFragment()
        payFragment= PayFragment()
        chooseIndex="收入"
        //判断是新建还是修改
        val record =intent.getSerializableExtra("record")
        // Any tag other than "收入" sends the record to the expense page. Only the matching page
        // receives it, and the other page starts empty.
        if (record != null) {
            record as Record
            chooseIndex= record.tag
            if(chooseIndex=="收入"){
                incomeFragment!!.setRecord(record)
            }else {
                payFragment!!.setRecord(record)
            }
        }
        // edit_root is read before the radio buttons are wired up. hideInputMethod comes from the
        // base class.
        hideInputMethod(edit_root)

        // The chooseIndex check skips the work when the page shown already matches. This avoids
        // replacing the same fragment again.
        income_button.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                if (chooseIndex != "收入") {
                    chooseIndex = "收入"
                    changeButtonView("收入")
                    changeFragment("收入")
                }
            }
        }

        pay_button.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                if (chooseIndex != "支出") {
                    chooseIndex = "支出"
                    changeButtonView("支出")
                    changeFragment("支出")
                }
            }
        }

        // Setting isChecked fires the listener registered above. For income, chooseIndex is
        // already "收入", so the listener does nothing. The explicit calls that follow show the
        // first page.
        if(chooseIndex=="收入"){
            income_button.isChecked=true
            changeButtonView("收入")
            changeFragment("收入")
        }else{
            pay_button.isChecked=true
            changeButtonView("支出")
            changeFragment("支出")
        }
    }

    private fun changeButtonView(value: String){
        val typedValue = TypedValue()
        // resolveAttribute fills typedValue.resourceId with the color resource that the theme's
        // main_status_color refers to. That color is used for the button that is not selected.
        this@EditActivity.theme.resolveAttribute(R.attr.main_status_color, typedValue, true)
        if(value=="收入"){
            income_button.setTextColor(resources.getColor(R.color.white))
            pay_button.setTextColor(resources.getColor(typedValue.resourceId))
        }else if(value=="支出"){
            income_button.setTextColor(resources.getColor(typedValue.resourceId))
            pay_button.setTextColor(resources.getColor(R.color.white))
        }
    }

    /**
     * replace drops whatever page was in content_group. Any value other than the two tags leaves
     * the transaction uncommitted, so nothing changes.
     */
    private fun changeFragment(value: String){
        val transaction = supportFragmentManager.beginTransaction()
        if(value=="收入"){
            Log.e("333333","-----------")
            transaction.replace(R.id.content_group, incomeFragment!!).commit()
        }else if(value=="支出"){
            Log.e("333333","++++++++++")
            transaction.replace(R.id.content_group, payFragment!!).commit()
        }
    }
}
