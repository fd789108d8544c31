/*
 * Builds the screen for entering or editing one income record (amount, kind, date, account and
 * note) and saves it. onViewCreated gets HomeViewModel, creates a default record dated now if
 * setRecord was not called first, and then builds the kind pager and the bottom input area. The
 * kind pages share one chosen kind, and every page is told whenever it changes. The six account
 * buttons act as one group through chooseAccount. Confirm copies the inputs into the record, hands
 * it to the view model on a worker thread and finishes the activity.
 */
package ej.easyjoy.booking.ui.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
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
import ej.easyjoy.wxpay.cn.databinding.FragmentIncomeBinding

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat

/**
 * The record must be non-null before either init method runs; onViewCreated makes sure of that by
 * filling it just before calling them.
 */
class IncomeFragment : BaseFragment() {

    /**
     * 收入种类的fragment
     */
    private var kindsFragments: MutableList<Fragment>? = null

    /**
     * 选择的种类
     */
    private var mChooseKind: BookingTypeUtils.Type? = null

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), and used only from the confirm
     * path on a worker thread.
     */
    private var homeViewModel: HomeViewModel? = null

    /**
     * Its date must be an eight-character year, month, day string, because it is cut with
     * substring(0, 4), (4, 6) and (6, 8) both when shown and when the picker opens.
     */
    private var record: Record? = null

    /**
     * Status of first key button click
     */
    private var isFirstNumberClick: Boolean = true

    /**
     * Handed to initKeyBoard, and empty on the first call. After a date is picked it is cleared
     * and refilled from KeyUtils.getKeys(), so keys never pile up across picks.
     */
    val dataList: ArrayList<String> = ArrayList<String>()

    /**
     * Gives the eight-digit year, month, day string that a new record stores, the shape the
     * substring calls depend on.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyyMMdd")

    /**
     * A 24-hour hour and minute, stored as a new record's time.
     */
    private val timeFormat = SimpleDateFormat("HH:mm")

    /**
     * Text of the checked account button. It is seeded from record.account, or 现金 when that is
     * empty, and written back to record.account on confirm.
     */
    private var chooseAccount = ""

    /**
     * Makes one page for a slice of kinds and hands it the current choice; both kindsFragments and
     * mChooseKind must be non-null by then. Its listener stores the new kind and then tells every
     * page, including the one clicked, so only one kind shows as chosen across all pages.
     */
    private fun addKindFragment(list: List<BookingTypeUtils.Type>) {
        val fragment = KindsFragment()
        fragment.setKinds(list)
        fragment.setChooseKind(mChooseKind!!)
        fragment.setOnKindChooseListener(object : KindsFragment.OnKindChooseListener {
            override fun onKindChoose(kind: BookingTypeUtils.Type) {
                mChooseKind = kind
                // The cast holds because addKindFragment is the only place that adds to this list.
                for (item in kindsFragments!!) {
                    val kindsFragment = item as KindsFragment
                    kindsFragment.setChooseKind(mChooseKind!!)
                    kindsFragment.notifyChangeView()
                }
            }
        })
        kindsFragments!!.add(fragment)
    }

    /**
     * Picks the starting kind, splits incomeTypes into pages and attaches the adapter. With 23
     * kinds, 23 / 10 = 2 full pages cover 0–9 and 10–19, and 23 % 10 = 3 puts 20–22 on a third
     * page. With exactly 20 kinds there are two pages and no empty last page.
     */
    private fun initBookingKindsView() {
        kindsFragments = ArrayList()
        val list = BookingTypeUtils.Income.incomeTypes
        if (mChooseKind == null) {
            // The record's type is matched against each kind's position. If no kind has that
            // position, the first kind is used; an empty list would make list[0] throw.
            mChooseKind = list.firstOrNull { it.position == record!!.type } ?: list[0]

        }
        // ten kinds per page, the remainder goes on a last page
        for (i in 0 until list.size / 10) {
            addKindFragment(list.subList(i * 10, (i + 1) * 10))
        }
        if (list.size % 10 > 0) {
            addKindFragment(list.subList((list.size / 10) * 10, list.size))
        }
        val viewPager = requireView().requireViewById<ViewPager>(R.id.view_pager)
        // The adapter uses childFragmentManager, so the pages belong to this fragment. It reads
        // the list on each call rather than a copy.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return kindsFragments!!.size
            }

            override fun getItem(position: Int): Fragment {
                return kindsFragments!!.get(position)
            }
        }
    }

    /**
     * Fills the amount, note and date from the record, starts the number keyboard, and wires the
     * date picker, the six account buttons and the confirm button.
     */
    private fun initBottomNumberView() {
        isFirstNumberClick = true
        val money = record!!.money
        // The amount is only written when positive, so a new record at 0.0 leaves the field empty.
        // The pattern #.00 always gives two decimals: 12.5 becomes 12.50, and 0.5 becomes .50
        // because the integer digit is optional.
        if (money > 0.0) {
            val df: NumberFormat = DecimalFormat("#.00")
            requireView().requireViewById<EditText>(R.id.money_view).setText(df.format(money))
        }
        // Puts the cursor after the last character so that typing appends to the amount.
        requireView().requireViewById<EditText>(R.id.money_view).setSelection(requireView().requireViewById<EditText>(R.id.money_view).getText().toString().length)
        requireView().requireViewById<TextView>(R.id.tips_view).setText(record!!.tips)
        // Characters 0–3 are the year, 4–5 the month and 6–7 the day, each with its leading zero
        // kept, shown as year年month月day日.
        val year = record!!.date.substring(0, 4)
        val month = record!!.date.substring(4, 6)
        val day = record!!.date.substring(6, 8)
        requireView().requireViewById<TextView>(R.id.date_view).setText(year + "年" + month + "月" + day + "日")
        // The keyboard gets a month and day label built from the same slices; the picker callback
        // below rebuilds it with the new values.
        initKeyBoard(requireView().requireViewById(R.id.money_view), "${month}月${day}日", dataList)
        // The picker opens at the year, month and day held in record.date. A picked value is joined as y
        // + m + d into record.date, so it must keep the same yyyyMMdd shape.
        requireView().requireViewById<View>(R.id.date_group).setOnClickListener(View.OnClickListener {
            val builder = CustomDatePicker.Builder(requireContext())
                .setDate(record!!.date.substring(0, 4), record!!.date.substring(4, 6), record!!.date.substring(6, 8))
                .setOnTimePickerValueChangeListener(object: CustomDatePicker.OnTimePickerValueChangeListener {
                    override fun onValueChange(y: String, m: String, d: String) {
                        dataList.clear()
                        dataList.addAll(KeyUtils.getKeys())

                        record!!.date = y + m + d
                        requireView().requireViewById<TextView>(R.id.date_view).setText(y + "年" + m + "月" + d + "日")
                        initKeyBoard(requireView().requireViewById(R.id.money_view), "${m}月${d}日", dataList)
                    }
                })
                .create()
            builder.show()
        })
        // Each of these six listeners unchecks the other five when its button turns on, so at most
        // one stays checked. Unchecking fires those buttons' listeners with false, which turns
        // their text back to the light color, while the checked one turns white.
        requireView().requireViewById<RadioButton>(R.id.account_1_view).setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                chooseAccount = requireView().requireViewById<RadioButton>(R.id.account_1_view).getText().toString()
                requireView().requireViewById<RadioButton>(R.id.account_2_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_3_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_4_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_5_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_6_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_1_view).setTextColor(resources.getColor(R.color.white))
                chooseAccount = requireView().requireViewById<RadioButton>(R.id.account_1_view).getText().toString()
            } else {
                requireView().requireViewById<RadioButton>(R.id.account_1_view).setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        }
        requireView().requireViewById<RadioButton>(R.id.account_2_view).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().requireViewById<RadioButton>(R.id.account_1_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_3_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_4_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_5_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_6_view).setChecked(false)
                chooseAccount = requireView().requireViewById<RadioButton>(R.id.account_2_view).getText().toString()
                requireView().requireViewById<RadioButton>(R.id.account_2_view).setTextColor(resources.getColor(R.color.white))
            } else {
                requireView().requireViewById<RadioButton>(R.id.account_2_view).setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        }
        requireView().requireViewById<RadioButton>(R.id.account_3_view).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().requireViewById<RadioButton>(R.id.account_1_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_2_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_4_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_5_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_6_view).setChecked(false)
                chooseAccount = requireView().requireViewById<RadioButton>(R.id.account_3_view).getText().toString()
                requireView().requireViewById<RadioButton>(R.id.account_3_view).setTextColor(resources.getColor(R.color.white))
            } else {
                requireView().requireViewById<RadioButton>(R.id.account_3_view).setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        }
        requireView().requireViewById<RadioButton>(R.id.account_4_view).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().requireViewById<RadioButton>(R.id.account_1_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_2_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_3_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_5_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_6_view).setChecked(false)
                chooseAccount = requireView().requireViewById<RadioButton>(R.id.account_4_view).getText().toString()
                requireView().requireViewById<RadioButton>(R.id.account_4_view).setTextColor(resources.getColor(R.color.white))
            } else {
                requireView().requireViewById<RadioButton>(R.id.account_4_view).setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        }
        requireView().requireViewById<RadioButton>(R.id.account_5_view).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().requireViewById<RadioButton>(R.id.account_1_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_2_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_3_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_4_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_6_view).setChecked(false)
                chooseAccount = requireView().requireViewById<RadioButton>(R.id.account_5_view).getText().toString()
                requireView().requireViewById<RadioButton>(R.id.account_5_view).setTextColor(resources.getColor(R.color.white))
            } else {
                requireView().requireViewById<RadioButton>(R.id.account_5_view).setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        }
        requireView().requireViewById<RadioButton>(R.id.account_6_view).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().requireViewById<RadioButton>(R.id.account_1_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_2_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_3_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_4_view).setChecked(false)
                requireView().requireViewById<RadioButton>(R.id.account_5_view).setChecked(false)
                chooseAccount = requireView().requireViewById<RadioButton>(R.id.account_6_view).getText().toString()
                requireView().requireViewById<RadioButton>(R.id.account_6_view).setTextColor(resources.getColor(R.color.white))
            } else {
                requireView().requireViewById<RadioButton>(R.id.account_6_view).setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        }
        // This runs after all six listeners are set, so checking a button below fires its
        // listener, which sets its color and chooseAccount.
        if (!TextUtils.isEmpty(record!!.account)) {
            chooseAccount = record!!.account!!
        } else {
            chooseAccount = "现金"
        }
        // Buttons are matched by their text. If no button's text equals chooseAccount, none is
        // checked and chooseAccount keeps the record's value.
        if (requireView().requireViewById<RadioButton>(R.id.account_1_view).getText() == chooseAccount) {
            requireView().requireViewById<RadioButton>(R.id.account_1_view).setChecked(true)
        } else if (requireView().requireViewById<RadioButton>(R.id.account_2_view).getText() == chooseAccount) {
            requireView().requireViewById<RadioButton>(R.id.account_2_view).setChecked(true)
        } else if (requireView().requireViewById<RadioButton>(R.id.account_3_view).getText() == chooseAccount) {
            requireView().requireViewById<RadioButton>(R.id.account_3_view).setChecked(true)
        } else if (requireView().requireViewById<RadioButton>(R.id.account_4_view).getText() == chooseAccount) {
            requireView().requireViewById<RadioButton>(R.id.account_4_view).setChecked(true)
        } else if (requireView().requireViewById<RadioButton>(R.id.account_5_view).getText() == chooseAccount) {
            requireView().requireViewById<RadioButton>(R.id.account_5_view).setChecked(true)
        } else if (requireView().requireViewById<RadioButton>(R.id.account_6_view).getText() == chooseAccount) {
            requireView().requireViewById<RadioButton>(R.id.account_6_view).setChecked(true)
        }
        // Checks the amount, copies every input into the record, saves it and closes the activity.
        requireView().requireViewById<View>(R.id.confirm_button).setOnClickListener {
            if (requireView().requireViewById<EditText>(R.id.money_view).getText() == null
                || requireView().requireViewById<EditText>(R.id.money_view).getText().length == 0
                || (requireView().requireViewById<EditText>(R.id.money_view).getText() != null && requireView().requireViewById<EditText>(R.id.money_view)
                    .getText().length > 0 &&
                        requireView().requireViewById<EditText>(R.id.money_view).getText().toString()!!.toDouble() == 0.0)) {
                Toast.makeText(requireContext(), "您未输入金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The tag is always "收入". The type stored is the position of the currently chosen
            // kind. The fields are read here, on the main thread, because the view is gone once
            // the activity finishes.
            record!!.account = chooseAccount
            record!!.tag = "收入"
            if (requireView().requireViewById<EditText>(R.id.money_view).getText().toString().isNotEmpty()) {
                record!!.money = requireView().requireViewById<EditText>(R.id.money_view).getText().toString().toDouble()
            } else {
                record!!.money = 0.0
            }
            record!!.type = mChooseKind!!.position
            record!!.tips = requireView().requireViewById<TextView>(R.id.tips_view).getText().toString()
            // Captured as a non-null local so the worker thread does not go through the nullable
            // property.
            val saved = record!!
            // The write runs off the main thread, and the activity finishes right away without
            // waiting for it, so the save can complete after the screen has closed.
            Thread {
                homeViewModel!!.addRecord(saved)
            }.start()
            requireActivity().finish()
        }

    }

    /**
     * Hides the soft keyboard using the window token of the money field when it has focus, and of
     * the note field otherwise. Also called from onDestroyView.
     */
    fun hideKeyBoard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (requireView().requireViewById<EditText>(R.id.money_view).isFocused()) {
            imm.hideSoftInputFromWindow(
                requireView().requireViewById<EditText>(R.id.money_view).getWindowToken(),
                0
            )
        } else {
            imm.hideSoftInputFromWindow(requireView().requireViewById<TextView>(R.id.tips_view).getWindowToken(), 0)
        }
    }

    private var _binding: FragmentIncomeBinding? = null
    private val binding get() = _binding!!

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned view
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentIncomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after super but while the view still exists, which hideKeyBoard needs for requireView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyBoard()
    }

    /**
     * Order matters: the record must exist before the two init calls read it, and the kind pager
     * is built before the bottom area wires its listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        if (record == null) {
            val date = simpleDateFormat.format(System.currentTimeMillis())
            val time = timeFormat.format(System.currentTimeMillis())
            // A fresh income record stamped with the current date and time, with 现金 as its
            // account.
            record = Record(0, "收入", 0, 0.0, date, time, "现金", "")
        }
        // Focuses the amount field so that input starts there, with a visible cursor.
        requireView().requireViewById<EditText>(R.id.money_view).requestFocus()
        requireView().requireViewById<EditText>(R.id.money_view).setCursorVisible(true)
        initBookingKindsView()
        initBottomNumberView()
    }

    /**
     * To edit an existing record, call this before the view is created. Otherwise onViewCreated
     * makes a new one, and the starting kind is then taken from this record's type.
     */
    fun setRecord(record: Record) {
        this.record = record
    }
}

/**
 * Activity versions look the ids up in the activity's content view; requireViewById throws if an
 * id is missing.
 */
private val Activity.account_1_view: RadioButton get() = requireViewById(R.id.account_1_view)
private val Activity.account_2_view: RadioButton get() = requireViewById(R.id.account_2_view)
private val Activity.account_3_view: RadioButton get() = requireViewById(R.id.account_3_view)
private val Activity.account_4_view: RadioButton get() = requireViewById(R.id.account_4_view)
private val Activity.account_5_view: RadioButton get() = requireViewById(R.id.account_5_view)
private val Activity.account_6_view: RadioButton get() = requireViewById(R.id.account_6_view)
private val Activity.confirm_button: TextView get() = requireViewById(R.id.confirm_button)
private val Activity.date_group: LinearLayout get() = requireViewById(R.id.date_group)
private val Activity.view_pager: ViewPager get() = requireViewById(R.id.view_pager)

/**
 * Fragment versions go through requireView, so they only work while the fragment's view exists.
 */
private val Fragment.account_1_view: RadioButton get() = requireView().requireViewById(R.id.account_1_view)
private val Fragment.account_2_view: RadioButton get() = requireView().requireViewById(R.id.account_2_view)
private val Fragment.account_3_view: RadioButton get() = requireView().requireViewById(R.id.account_3_view)
private val Fragment.account_4_view: RadioButton get() = requireView().requireViewById(R.id.account_4_view)
private val Fragment.account_5_view: RadioButton get() = requireView().requireViewById(R.id.account_5_view)
private val Fragment.account_6_view: RadioButton get() = requireView().requireViewById(R.id.account_6_view)
private val Fragment.confirm_button: TextView get() = requireView().requireViewById(R.id.confirm_button)
private val Fragment.date_group: LinearLayout get() = requireView().requireViewById(R.id.date_group)
private val Fragment.date_view: TextView get() = requireView().requireViewById(R.id.date_view)
private val Fragment.money_view: EditText get() = requireView().requireViewById(R.id.money_view)
private val Fragment.tips_view: EditText get() = requireView().requireViewById(R.id.tips_view)
private val Fragment.view_pager: ViewPager get() = requireView().requireViewById(R.id.view_pager)

/**
 * Dialog versions look the ids up in the dialog's own content view.
 */
private val Dialog.account_1_view: RadioButton get() = requireViewById(R.id.account_1_view)
private val Dialog.account_2_view: RadioButton get() = requireViewById(R.id.account_2_view)
private val Dialog.account_3_view: RadioButton get() = requireViewById(R.id.account_3_view)
private val Dialog.account_4_view: RadioButton get() = requireViewById(R.id.account_4_view)
private val Dialog.account_5_view: RadioButton get() = requireViewById(R.id.account_5_view)
private val Dialog.account_6_view: RadioButton get() = requireViewById(R.id.account_6_view)
private val Dialog.confirm_button: TextView get() = requireViewById(R.id.confirm_button)
private val Dialog.date_group: LinearLayout get() = requireViewById(R.id.date_group)
private val Dialog.date_view: TextView get() = requireViewById(R.id.date_view)
private val Dialog.money_view: EditText get() = requireViewById(R.id.money_view)
private val Dialog.tips_view: EditText get() = requireViewById(R.id.tips_view)
private val Dialog.view_pager: ViewPager get() = requireViewById(R.id.view_pager)
