package ej.easyjoy.booking.ui.base

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.booking.ui.home.KeyBoardAdapter
import ej.easyjoy.booking.utils.CalculatorManager
import ej.easyjoy.booking.utils.KeyUtils
import ej.easyjoy.wxpay.cn.R

/**
 * Serves as a shared supertype for fragments; the two entry fragments join their amount keypad
 * through it.
 */
open class BaseFragment : Fragment() {

    /**
     * Joins the number pad under the amount: digits and "." are appended to money_view, "b" takes
     * the last character off, "c" clears the amount and "date" opens the date picker. [keys] is
     * the fragment's own key list, refilled here.
     */
    protected fun initKeyBoard(moneyView: EditText, date: String, keys: ArrayList<String>) {
        val keyBoardAdapter = KeyBoardAdapter(keys.apply { clear(); addAll(KeyUtils.getKeys()) })
        keyBoardAdapter.setDate(date)
        keyBoardAdapter.setOnItemClickListener(object : KeyBoardAdapter.ItemOnclickListener {
            override fun onItemClick(item: String, text: String) {
                when (item) {
                    "date" -> requireView().requireViewById<View>(R.id.date_group).performClick()
                    "b" -> CalculatorManager.calculator("c", moneyView)
                    "c" -> moneyView.setText("")
                    else -> CalculatorManager.calculator(item, moneyView)
                }
                moneyView.setSelection(moneyView.text.length)
            }
        })
        requireView().requireViewById<RecyclerView>(R.id.number_recycler_view).apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = keyBoardAdapter
        }
    }
}
