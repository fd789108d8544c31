/*
 * Shows an expense-entry screen where the user sets an amount, a category, a date, an account and
 * a note, all of which are written into one Record. onViewCreated keeps a record passed in through
 * setRecord, or builds a new one for the current date and time. It then builds the paged category
 * grid and the bottom inputs, in that order. The category pages share mChooseKind, so picking a
 * kind on one page refreshes the highlight on every page. On confirm, the fields are copied into
 * the record on a background thread and handed to HomeViewModel.addRecord, and the host activity
 * is finished right away.
 */
package ej.easyjoy.booking.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import ej.easyjoy.booking.ui.base.BaseFragment
import ej.easyjoy.booking.utils.BookingTypeUtils
import ej.easyjoy.booking.utils.KeyUtils
import ej.easyjoy.booking.vo.Record
import ej.easyjoy.booking.widget.CustomDatePicker
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentPayBinding

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList

class PayFragment : BaseFragment() {

    /**
     * Obtained in onViewCreated and used only by the confirm button to store the record.
     */
    private var homeViewModel: HomeViewModel? = null
    /**
     * Record being edited; it comes from setRecord or is created in onViewCreated, and every init
     * method below dereferences it with !!.
     */
    private var record: Record? = null
    /**
     * Keys passed to initKeyBoard; refilled from KeyUtils.getKeys each time the date picker
     * reports a new value.
     */
    private var dataList = ArrayList<String>()
    /**
     * Produces the eight-character date string that initBottomNumberView slices as year at 0–3,
     * month at 4–5 and day at 6–7.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
    private val simpleDateFormat1 = SimpleDateFormat("HH:mm")
    /**
     * Selected category, shared by all category pages so that only one kind shows as chosen across
     * the whole pager.
     */
    private var mChooseKind: BookingTypeUtils.Type? = null
    private var kindsFragments: MutableList<Fragment>? = null
    private var _binding: FragmentPayBinding? = null
    /**
     * Text of the currently checked account box; this is the value saved into record.account on
     * confirm.
     */
    private var chooseAccount = ""

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private var isFirstNumberClick = true

    /**
     * Builds one category page for a slice of types. It needs mChooseKind and kindsFragments
     * already set, which initBookingKindsView does before calling it. When a kind is picked on any
     * page, every page is given the new choice and redrawn.
     */
    private fun addKindFragment(list: List<BookingTypeUtils.Type>) {

        val kindsFragment = KindsFragment().apply {
            setKinds(list)
            setChooseKind(mChooseKind!!)
            setOnKindChooseListener(object : KindsFragment.OnKindChooseListener {
                override fun onKindChoose(kind: BookingTypeUtils.Type) {
                    mChooseKind = kind
                    //全局更新点击事件
                    kindsFragments!!.forEach {
                        (it as KindsFragment).apply {
                            setChooseKind(mChooseKind!!)
                            notifyChangeView()
                        }
                    }
                }
            })
        }
        kindsFragments!!.add(kindsFragment)
    }

    private fun initBookingKindsView() {
        //生成fragment list
        kindsFragments = mutableListOf()
        val list = BookingTypeUtils.Pay.payTypes
        // Defaults the category to the pay type whose position equals record.type, or else to the
        // first type; an empty type list would throw here.
        mChooseKind ?: run {
            mChooseKind = list.firstOrNull { it.position == record!!.type } ?: list[0]
        }

        // Splits the types into pages of ten. For example, 23 types give two full pages (0–9 and
        // 10–19) plus a last page of 3. For 20 types the remainder is 0, so no extra page is
        // added.
        val pagerNumber = list.size / 10
        for (index in 0 until pagerNumber) {
            addKindFragment(list.subList(index * 10, (index + 1) * 10))
        }
        val lastPageSize = list.size % 10
        if (lastPageSize > 0) {
            addKindFragment(list.subList(pagerNumber * 10, list.size))
        }
        // The adapter reads kindsFragments on each call, so its page count is the number of pages
        // built above.
        requireView().requireViewById<ViewPager>(R.id.view_pager).adapter = object :
            FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return kindsFragments!!.size
            }

            override fun getItem(position: Int): Fragment {
                return kindsFragments!![position]
            }
        }
    }


    private fun initBottomNumberView() {
        isFirstNumberClick = true

        // Fills the amount only when it is positive; a new record starts at -1.0, so the field
        // stays empty. With "#.00", 12.5 becomes "12.50" and 0.5 becomes ".50".
        if (record!!.money > 0) {
            val decimalFormat = DecimalFormat("#.00")
            requireView().requireViewById<EditText>(R.id.money_view)
                .setText(decimalFormat.format(record!!.money))
        }
        val moneyView = requireView().requireViewById<EditText>(R.id.money_view)
        // Puts the cursor after any prefilled amount.
        moneyView.setSelection(requireView().requireViewById<EditText>(R.id.money_view).text.toString().length)
        val tipsView = requireView().requireViewById<TextView>(R.id.tips_view)
        tipsView.text = record!!.tips

        // record.date must hold at least eight characters in yyyyMMdd layout, or these substrings
        // throw.
        val year = record!!.date.substring(0, 4)
        val month = record!!.date.substring(4, 6)
        val day = record!!.date.substring(6, 8)
        requireView().requireViewById<TextView>(R.id.date_view).text = "${year}年$month" + "月$day" + "日"
        initKeyBoard(moneyView, "${month}月${day}日", dataList)
        requireView().requireViewById<View>(R.id.date_group).setOnClickListener {
            val customDatePicker = CustomDatePicker.Builder(requireContext())
                .setDate(record!!.date.substring(0, 4), record!!.date.substring(4, 6), record!!.date.substring(6, 8))
                .setOnTimePickerValueChangeListener(object : CustomDatePicker.OnTimePickerValueChangeListener {

                    // Reloads the keys, stores the picked date back into the record in the same
                    // yyyyMMdd layout, and rebuilds the keyboard with the new month and day label.
                    override fun onValueChange(years: String, months: String, days: String) {
                        dataList.clear()
                        dataList.addAll(KeyUtils.getKeys())
                        record!!.date = "$years$months$days"
                        requireView().requireViewById<TextView>(R.id.date_view).text = "${years}年$months" + "月$days" + "日"
                        initKeyBoard(moneyView, "${months}月${days}日", dataList)
                    }
                })
                .create()
            customDatePicker.show()
        }
        val account1View = requireView().requireViewById<CheckBox>(R.id.account_1_view)
        val account2View = requireView().requireViewById<CheckBox>(R.id.account_2_view)
        val account3View = requireView().requireViewById<CheckBox>(R.id.account_3_view)
        val account4View = requireView().requireViewById<CheckBox>(R.id.account_4_view)
        val account5View = requireView().requireViewById<CheckBox>(R.id.account_5_view)
        val account6View = requireView().requireViewById<CheckBox>(R.id.account_6_view)

        // The six boxes act as a single-choice group. Checking one unchecks the other five, which
        // fires their listeners so they switch back to the light text color. The checked box turns
        // white and its text becomes chooseAccount.
        account1View.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                chooseAccount = account1View.text.toString()
                account2View.isChecked = false
                account3View.isChecked = false
                account4View.isChecked = false
                account5View.isChecked = false
                account6View.isChecked = false
                account1View.setTextColor(resources.getColor(R.color.white))
                chooseAccount = account1View.text.toString()
            }else {
                account1View.setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        }

        account2View.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                account1View.isChecked = false
                account3View.isChecked = false
                account4View.isChecked = false
                account5View.isChecked = false
                account6View.isChecked = false
                chooseAccount = account2View.text.toString()
                account2View.setTextColor(resources.getColor(R.color.white))
            }else {
                account2View.setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        }

        account3View.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                account1View.isChecked = false
                account2View.isChecked = false
                account4View.isChecked = false
                account5View.isChecked = false
                account6View.isChecked = false
                chooseAccount = account3View.text.toString()
                account3View.setTextColor(resources.getColor(R.color.white))
            }else {
                account3View.setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        }

        account4View.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                account1View.isChecked = false
                account2View.isChecked = false
                account3View.isChecked = false
                account5View.isChecked = false
                account6View.isChecked = false
                chooseAccount = account4View.text.toString()
                account4View.setTextColor(resources.getColor(R.color.white))
            }else {
                account4View.setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        }

        account5View.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                account1View.isChecked = false
                account2View.isChecked = false
                account3View.isChecked = false
                account4View.isChecked = false
                account6View.isChecked = false
                chooseAccount = account5View.text.toString()
                account5View.setTextColor(resources.getColor(R.color.white))
            }else {
                account5View.setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        }

        account6View.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                account1View.isChecked = false
                account2View.isChecked = false
                account3View.isChecked = false
                account4View.isChecked = false
                account5View.isChecked = false
                chooseAccount = account6View.text.toString()
                account6View.setTextColor(resources.getColor(R.color.white))
            }else {
                account6View.setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        }

        // A record with a null or empty account defaults to "现金".
        if (record!!.account.isNullOrEmpty().not()) {
            chooseAccount = record!!.account!!
        }else {
            chooseAccount = "现金"
        }
        // Checks the box whose label equals the saved account. If no label matches, no box is
        // checked, but chooseAccount keeps that value and it is what gets saved.
        if (account1View.text == chooseAccount) {
            account1View.isChecked = true
        }else if (account2View.text == chooseAccount) {
            account2View.isChecked = true
        }else if (account3View.text == chooseAccount) {
            account3View.isChecked = true
        }else if (account4View.text == chooseAccount) {
            account4View.isChecked = true
        }else if (account5View.text == chooseAccount) {
            account5View.isChecked = true
        }else if (account6View.text == chooseAccount) {
            account6View.isChecked = true
        }

        requireView().requireViewById<View>(R.id.confirm_button).setOnClickListener {
            if (moneyView.text.isNullOrEmpty() || moneyView.text.isNullOrEmpty() || moneyView.text.toString().toDouble() == 0.0) {
                Toast.makeText(requireContext(), "您未输入金额", Toast.LENGTH_SHORT).show()
            } else {
                // The record is filled and stored on a new thread, while the activity finishes
                // immediately without waiting for the thread.
                Thread {
                    record!!.account = chooseAccount
                    record!!.tag = "支出"
                    record!!.money = if (moneyView.text.isNotEmpty()) {
                        moneyView.text.toString().toDouble()
                    } else 0.0
                    // Saves the position of the category chosen on the pager.
                    record!!.type = mChooseKind!!.position
                    record!!.tips = tipsView.text.toString()
                    homeViewModel!!.addRecord(record!!)
                }.start()
                requireActivity().finish()
            }
        }
    }

    /**
     * Hides the soft keyboard using the window token of the note view.
     */
    fun hideKeyBoard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().requireViewById<TextView>(R.id.tips_view).windowToken, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Closes the soft keyboard when the fragment's view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyBoard()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment through ViewModelProviders.of(this).
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        // A record set beforehand is kept as is. Otherwise a new expense is built with today's
        // date and the current HH:mm time, money -1.0 so the amount field starts empty, and
        // account "现金".
        record?.let {

        } ?: run {
            val date = simpleDateFormat.format(System.currentTimeMillis())
            val time = simpleDateFormat1.format(System.currentTimeMillis())
            record = Record(
                0,
                "支出",
                0,
                -1.0,
                date,
                time,
                "现金",
                ""
            )
        }
        // Focuses the amount field so input starts there.
        requireView().requireViewById<EditText>(R.id.money_view).requestFocus()
        requireView().requireViewById<EditText>(R.id.money_view).isCursorVisible = true
        // Both init calls need record to be non-null, which the block above ensures.
        initBookingKindsView()
        initBottomNumberView()
    }

    /**
     * Has a visible effect only when called before onViewCreated, because the views are filled
     * from record only at that point.
     */
    fun setRecord(record: Record) {
        this.record = record
    }
}
