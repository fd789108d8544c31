/*
 * Shows one saved record and lets the user edit or delete it. onCreate reads the record passed in
 * the intent, then observes that record's id through HomeViewModel. Each emission, including
 * changes saved from EditActivity, replaces the held record and redraws the screen through
 * initView. The delete button asks for confirmation, removes the record on a background thread and
 * closes the screen.
 */
package ej.easyjoy.booking.ui.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import ej.easyjoy.base.BaseSlideFinishActivity
import ej.easyjoy.booking.utils.BookingTypeUtils
import ej.easyjoy.booking.utils.DateUtils
import ej.easyjoy.booking.vo.Record
import ej.easyjoy.booking.widget.DeleteDialog
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityBookingDetailsBinding
import java.text.DecimalFormat
import java.text.NumberFormat

class BookingDetailsActivity: BaseSlideFinishActivity(), View.OnClickListener {
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var binding: ActivityBookingDetailsBinding
    private var record: Record? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        binding = ActivityBookingDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launching intent must carry a Record under "record", or this cast throws. Only its
        // id is used before the first emission replaces it.
        record = intent.getSerializableExtra("record") as Record
        homeViewModel.observeRecord(record!!.id).observe(this) {
            record = it
            initView()
        }
    }

    private fun initView() {
        // Reads the same two dark-mode keys as BaseActivity, through DataShare, to colour the
        // title bar.
        if (DataShare.getValue("user_dark_model") == 1 || (DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(this))) {
            title_bar.setLeftButtonResource(R.drawable.main_back_light_icon)
            title_bar.setTitleTextColor(R.color.white)
            title_bar.setRootBackgroundResource(R.color.black)
        } else {
            title_bar.setLeftButtonResource(R.drawable.main_back_icon)
            title_bar.setTitleTextColor(R.color.main_text_light_color)
            title_bar.setRootBackgroundResource(R.color.white)
        }
        // The observed row turns null once the record is deleted, so the title bar is still styled
        // but the fields and click listeners stay as they were.
        if (record == null) {
            return
        }
        record?.let {
            /**
             * type is an index into the pay table when tag is "支出" and into the income table
             * otherwise, so it must fall within that table's range.
             */
            if (it.tag == "支出"){
                type_icon.setBackgroundResource(BookingTypeUtils.Pay.payTypes[it.type].iconId)
                type_text.text = BookingTypeUtils.Pay.payTypes[it.type].title
            }else{
                type_icon.setBackgroundResource(BookingTypeUtils.Income.incomeTypes[it.type].iconId)
                type_text.text = BookingTypeUtils.Income.incomeTypes[it.type].title
            }
            tag_view.text = it.tag
            val format: NumberFormat = DecimalFormat("#,##0.00")
            /**
             * Groups thousands and keeps two decimals, so 1234.5 becomes "1,234.50元".
             */
            money_view.text = format.format(it.money) + "元"
            /**
             * date is read as eight characters split 4/2/2 into year, month and day, followed by
             * the weekday from DateUtils. A shorter string makes substring throw.
             */
            date_view.text = it.date.substring(0,4) + "年" + it.date.substring(4,6) + "月" + it.date.substring(6,8) + "日 " + DateUtils.dateToWeek(it.date)
            if (TextUtils.isEmpty(it.tips)){
                tips_view.text = "无"
            }else{
                tips_view.text = it.tips
            }
            if (!TextUtils.isEmpty(it.account)){
                account_group.visibility = View.VISIBLE
                account_view.text = it.account
            }
        }
        edit_view.setOnClickListener(this)
        delete_view.setOnClickListener(this)
        title_bar.setLeftButtonOnclickListener {
            finish()
        }
        title_bar.setTitleText("详情")
        title_bar.setRightButtonVisible(View.GONE)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.edit_view -> {
                val intent = Intent(this@BookingDetailsActivity, EditActivity::class.java)
                intent.putExtra("record", record)
                startActivity(intent)
            }
            R.id.delete_view -> {
                deleteRecord()
            }
        }
    }

    private fun deleteRecord() {
        val dialog: Dialog = DeleteDialog.Builder(this)
            .setMessage("是否删除该项记录？")
            .setPositiveButton(null
            ) { d, _ -> Thread{
                // The delete runs on a new thread because Room rejects database calls on the main
                // thread by default. The dialog closes and the activity finishes without waiting
                // for the delete to complete.
                homeViewModel.deleteRecord(record!!)
                }.start()
                d.dismiss()
                this@BookingDetailsActivity.finish()
            }
            .setNegativeButton(null
            ) { d, _ ->
                d.dismiss()
            }
            .create()
        dialog.show()
        // 将弹出框的宽度设为屏幕宽度的5/6
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)
        val width = metrics.widthPixels
        val window = dialog.window
        val lp = window!!.attributes
        // Integer arithmetic, so a 1080-pixel-wide screen gives 900.
        lp.width = width * 5 / 6
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
    }
}
