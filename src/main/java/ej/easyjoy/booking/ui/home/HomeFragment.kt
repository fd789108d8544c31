/*
 * Runs the home screen, which lists one month of records with that month's pay, income and
 * surplus. onCreateView creates the view model and adapter. onViewCreated wires the list and sets
 * the current month's time scope, and onResume then loads that scope. Loading runs
 * HomeViewModel.getRecords in an AsyncTask, and updateView submits the result and writes the
 * totals. Picking a month in the popup updates year, month and timeScope and reloads in the same
 * way. initView offers a LiveData-driven path that fills the same views.
 */
package ej.easyjoy.booking.ui.home

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.booking.ui.base.BaseFragment
import ej.easyjoy.booking.utils.DateUtils
import ej.easyjoy.booking.utils.StringUtils
import ej.easyjoy.booking.vo.Record
import ej.easyjoy.booking.widget.CustomPopupWindow
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.DatePopupWindowLayoutBinding
import ej.easyjoy.wxpay.cn.databinding.FragmentHomeBinding

class HomeFragment : BaseFragment(), View.OnClickListener {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Reading binding throws while _binding is null, so it can only be used after onCreateView has
     * run.
     */
    private val binding get() = _binding!!

    /**
     * Year and month are kept as strings cut from the time scope's start. They feed the header
     * text and the picker's initial value.
     */
    private var year = ""
    private var month = ""
    private var timeScope: DateUtils.TimeScope? = null
    private var homeAdapter: HomeAdapter? = null
    private var homeViewModel: HomeViewModel? = null


    private fun initRecycleView() {
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().requireViewById<RecyclerView>(R.id.home_recycle_view).layoutManager = layoutManager
        // Tapping a record opens BookingDetailsActivity with that record under the "record" extra.
        homeAdapter!!.setOnItemClickListener(object : HomeAdapter.ItemOnclickListener {
            override fun onItemClick(record: Record) {
                val intent = Intent(activity, BookingDetailsActivity::class.java)
                intent.putExtra("record", record)
                startActivity(intent)
            }
        })
        requireView().requireViewById<RecyclerView>(R.id.home_recycle_view).adapter = homeAdapter
        requireView().requireViewById<View>(R.id.add_booking).setOnClickListener(this)
    }

    private fun initView(startDate: String, endDate: String) {
        // Each emission for the range recomputes the header, submits the list to the adapter and
        // recalculates the month totals from the same list.
        homeViewModel!!.observeRecords(startDate, endDate).observe(viewLifecycleOwner) { list ->
            // 设置月份
            requireView().requireViewById<TextView>(R.id.date_view).text =
                startDate.substring(0, 4) + "年" + startDate.substring(
                    4,
                    6
                ) + "月"
            var income = 0.0
            var payMoney = 0.0
            for (record in list) {
                if (record.tag == "支出") {
                    payMoney += record.money
                } else {
                    income += record.money
                }
            }
            homeAdapter!!.submitList(list)
            requireView().requireViewById<TextView>(R.id.month_pay_view).text =
                StringUtils.conversionMoneyToString(payMoney)
            requireView().requireViewById<TextView>(R.id.month_income_view).text =
                StringUtils.conversionMoneyToString(income)
            val surplus = income - payMoney
            // Surplus is shown only when it is positive. Income 100 with pay 150 shows "0元".
            if (surplus > 0) {
                requireView().requireViewById<TextView>(R.id.month_surplus_view).text =
                    StringUtils.conversionMoneyToString(
                        surplus
                    )
            } else {
                requireView().requireViewById<TextView>(R.id.month_surplus_view).text = "0元"
            }
        }
    }

    private fun showDatePicker() {
        val popupWindowLayoutView =
            DatePopupWindowLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        val popupWindow =
            CustomPopupWindow(requireView().requireViewById<View>(R.id.date_picker_group), -2, -2)
        // Seeds the picker with the month currently shown.
        popupWindow.setDate(year, month)
        popupWindow.setContentView(popupWindowLayoutView)
        popupWindow.isFocusable = true
        popupWindow.setOnTimePickerValueChangeListener(object : CustomPopupWindow.OnTimePickerValueChangeListener {
            override fun onValueChange(newYear: String, newMonth: String) {
                requireView().requireViewById<TextView>(R.id.date_view).text = "${newYear}年${newMonth}月"
                year = newYear
                month = newMonth
                // Builds the new scope from the first day of the picked month. Month "03" yields a
                // string ending in "0301".
                timeScope = DateUtils.getMonthTimeScope("$newYear${newMonth}01")
                CustomAsyncTask(homeViewModel!!, this@HomeFragment).execute(timeScope)
            }
        })
        popupWindow.showAsDropDown(requireView().requireViewById<View>(R.id.date_picker_group))
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.date_picker_group -> {
                showDatePicker()
            }
            R.id.add_booking -> {
                val intent = Intent(activity, EditActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * The view model is scoped to this fragment. The adapter gets the view's lifecycle owner, so
     * its per-day observers stop with the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        homeAdapter = HomeAdapter(homeViewModel!!, viewLifecycleOwner)
        return binding.root
    }

    /**
     * Reloads on every resume, so records added in EditActivity appear when the user returns.
     */
    override fun onResume() {
        super.onResume()
        requireView().requireViewById<TextView>(R.id.date_view).text = "${year}年${month}月"
        CustomAsyncTask(homeViewModel!!, this).execute(timeScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            initRecycleView()
            // Must run before onResume, which passes timeScope to the loading task.
            timeScope = DateUtils.getMonthTimeScope(System.currentTimeMillis())
            year = timeScope!!.startTime!!.substring(0, 4)
            month = timeScope!!.startTime!!.substring(4, 6)
            datePickerGroup.setOnClickListener(this@HomeFragment)
        }
    }

    /**
     * Reads records off the main thread in doInBackground and hands them back on the main thread
     * in onPostExecute.
     */
    class CustomAsyncTask(
        private val homeViewModel: HomeViewModel,
        private val homeFragment: HomeFragment
    ) :
        AsyncTask<DateUtils.TimeScope?, Void?, List<Record>>() {
        override fun doInBackground(vararg timeScope: DateUtils.TimeScope?): List<Record> {
            // Only the first vararg scope is used. Its start and end times must both be set.
            return homeViewModel.getRecords(timeScope[0]!!.startTime!!, timeScope[0]!!.endTime!!)
        }

        override fun onPostExecute(records: List<Record>) {
            homeFragment.updateView(records)
        }

    }

    /**
     * Skips the update when the adapter or the total views are missing, for example when the task
     * finishes after the view is gone.
     */
    fun updateView(records: List<Record>) {
        if (homeAdapter != null && view?.findViewById<TextView>(R.id.month_pay_view) != null && view?.findViewById<TextView>(R.id.month_income_view) != null) {
            homeAdapter!!.submitList(records)
            var income = 0.0
            var expend = 0.0
            for (record in records) {
                if (record.tag == "支出") {
                    expend += record.money
                } else {
                    income += record.money
                }
            }
            requireView().requireViewById<TextView>(R.id.month_pay_view).text =
                StringUtils.conversionMoneyToString(expend)
            requireView().requireViewById<TextView>(R.id.month_income_view).text =
                StringUtils.conversionMoneyToString(income)
            // Unlike initView, this path writes the raw difference, so a negative surplus is shown
            // as is.
            requireView().requireViewById<TextView>(R.id.month_surplus_view).text =
                StringUtils.conversionMoneyToString(income - expend)
        }
    }
}
