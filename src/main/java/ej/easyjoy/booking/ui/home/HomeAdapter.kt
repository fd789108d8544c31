/*
 * Shows a list of records in which the first record of each date also shows that day's header,
 * weekday and daily pay and income totals. getItemViewType compares each record's date with the
 * one before it and picks the row type, and onCreateViewHolder inflates the matching holder. Both
 * holders show the record's type icon, title, signed amount and optional time and account. The
 * date holder also observes the view model's records for its date and keeps its totals current.
 * setOnItemClickListener must be called before rows are bound, because onBindViewHolder passes
 * that listener into every holder.
 */
package ej.easyjoy.booking.ui.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.booking.utils.BookingTypeUtils
import ej.easyjoy.booking.utils.StringUtils
import ej.easyjoy.booking.vo.Record
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.HomeAdapterDateLayoutBinding
import ej.easyjoy.wxpay.cn.databinding.HomeAdapterLayoutBinding
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Record.DIFF_CALLBACK lets submitted lists update only the rows that changed.
 */
class HomeAdapter(private val homeViewModel: HomeViewModel, private val lifecycleOwner: LifecycleOwner) :
    ListAdapter<Record, RecyclerView.ViewHolder>(Record.DIFF_CALLBACK) {
    companion object {
        private const val NORMAL_ITEM = 1
        private const val DATE_ITEM = 0
    }

    private var itemOnclickListener: ItemOnclickListener? = null

    interface ItemOnclickListener {
        fun onItemClick(record: Record)
    }

    /**
     * The first row always starts a group. Every later row starts a new group only when its date
     * differs from the row above. For example, dates A, A, B give DATE, NORMAL, DATE.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return DATE_ITEM
        val record1 = getItem(position)
        val record2 = getItem(position - 1)
        return if (record1.date == record2.date) {
            NORMAL_ITEM
        } else {
            DATE_ITEM
        }
    }


    class HomeViewNormalHolder(private val binding: HomeAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Formats amounts with grouping and two decimals, so 1234.5 becomes "1,234.50".
         */
        private val format =
            DecimalFormat("#,##0.00")

        fun bind(
            record: Record,
            itemOnclickListener: ItemOnclickListener
        ) {
            var money = format.format(record.money)
            // Records tagged 支出 take their icon and title from the pay table and show a minus sign
            // and the pay colour. Every other tag uses the income table and a plus sign.
            // record.type must be a key of the chosen table, or the !! lookup throws.
            if (record.tag == "支出") {
                binding.iconView.setBackgroundResource(BookingTypeUtils.Pay.payTypes[record.type]!!.iconId)
                binding.typeView.text = BookingTypeUtils.Pay.payTypes[record.type]!!.title
                binding.moneyView.text = "-$money"
                binding.moneyView.setTextColor(binding.moneyView.context.resources.getColor(R.color.booking_pay_color))
            } else {
                binding.iconView.setBackgroundResource(BookingTypeUtils.Income.incomeTypes[record.type]!!.iconId)
                binding.typeView.text = BookingTypeUtils.Income.incomeTypes[record.type]!!.title
                binding.moneyView.text = "+$money"
                binding.moneyView.setTextColor(binding.moneyView.context.resources.getColor(R.color.booking_incoming_color))
            }

            // The time and account lines appear only when a time is set.
            if (!TextUtils.isEmpty(record.time)) {
                binding.messageGroup.visibility = View.VISIBLE
                binding.timeView.text = record.time
                binding.accountView.text = record.account
            } else {
                binding.messageGroup.visibility = View.GONE
            }

            binding.itemGroup.setOnClickListener {
                itemOnclickListener.onItemClick(record)
            }
        }
    }


    class HomeViewDateHolder(private val binding: HomeAdapterDateLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val format =
            DecimalFormat("#,##0.00")
        /**
         * record.date is expected in this eight-digit year-month-day form. The weekday parse and
         * the day substring both rely on it.
         */
        private val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
        private val simpleDateFormat1 = SimpleDateFormat("EEEE")  // -> "星期的全写"

        /**
         * Detaches the observer left over from this holder's previous bind, so a recycled header
         * does not keep getting totals for an older date.
         */
        private var removeTotalsObserver: (() -> Unit)? = null

        fun bind(
            record: Record,
            itemOnclickListener: ItemOnclickListener,
            homeViewModel: HomeViewModel,
            lifecycleOwner: LifecycleOwner
        ) {
            var money = format.format(record.money)

            val nowDate = simpleDateFormat.format(Date())
            // Today's date reads 今日. Any other date shows characters 6 to 8, the day of the month,
            // so a date ending in "07" shows "07日".
            if (nowDate == record.date) {
                binding.dateView.text = "今日"
            } else {
                val date = StringBuilder(record.date.substring(6, 8)).append("日").toString()
                binding.dateView.text = date
            }
            // Parses the stored date and formats it as the full weekday name in the default
            // locale.
            binding.weekView.text =
                simpleDateFormat1.format(simpleDateFormat.parse(record.date))  //星期

            if (record.tag == "支出") {
                binding.iconView.setBackgroundResource(BookingTypeUtils.Pay.payTypes[record.type]!!.iconId)
                binding.typeView.text = BookingTypeUtils.Pay.payTypes[record.type]!!.title
                binding.moneyView.text = "-$money"
                binding.moneyView.setTextColor(binding.moneyView.context.resources.getColor(R.color.booking_pay_color))
            } else {
                binding.iconView.setBackgroundResource(BookingTypeUtils.Income.incomeTypes[record.type]!!.iconId)
                binding.typeView.text = BookingTypeUtils.Income.incomeTypes[record.type]!!.title
                binding.moneyView.text = "+$money"
                binding.moneyView.setTextColor(binding.moneyView.context.resources.getColor(R.color.booking_incoming_color))

            }

            //计算当天的总收入和支出
            removeTotalsObserver?.invoke()
            // Each bind observes the records for this header's date, so the totals follow database
            // changes while the lifecycle owner is active.
            val source = homeViewModel.observeRecordsByDate(record.date)
            val observer = Observer<List<Record>> { list ->
                var pay = 0.0
                var incoming = 0.0
                // Sums the day's records by tag. For example, 支出 30 and 支出 20 plus one other
                // record of 100 give pay 50 and income 100.
                for (index in list.indices) {
                    if (list[index].tag == "支出") {
                        pay += list[index].money
                    } else {
                        incoming += list[index].money
                    }
                }
                binding.payView.text = "支出:" + StringUtils.conversionMoneyToString(pay)
                binding.incomeView.text = "收入:" + StringUtils.conversionMoneyToString(incoming)
            }
            source.observe(lifecycleOwner, observer)
            // Kept so that the next bind can remove this observer before it adds one for the new
            // date.
            removeTotalsObserver = { source.removeObserver(observer) }

            if (!TextUtils.isEmpty(record.time)) {
                binding.messageGroup.visibility = View.VISIBLE
                binding.timeView.text = record.time
                binding.accountView.text = record.account
            } else {
                binding.messageGroup.visibility = View.GONE
            }


            binding.itemGroup.setOnClickListener {
                itemOnclickListener.onItemClick(record)
            }
        }

    }

    /**
     * Dispatches on the holder's class. Only the date holder needs the view model and lifecycle
     * owner for its totals.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeViewNormalHolder) {
            holder.bind(getItem(position), itemOnclickListener!!)
        } else if (holder is HomeViewDateHolder) {
            holder.bind(getItem(position), itemOnclickListener!!, homeViewModel, lifecycleOwner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than NORMAL_ITEM gets the date layout.
        return if (viewType == NORMAL_ITEM) {
            HomeViewNormalHolder(
                HomeAdapterLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else {
            HomeViewDateHolder(
                HomeAdapterDateLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    fun setOnItemClickListener(itemOnclickListener: ItemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener
    }

}
