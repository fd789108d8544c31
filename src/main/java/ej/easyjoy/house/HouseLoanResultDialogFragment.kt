/*
 * Shows a loan repayment result in a dialog that is seven eighths of the screen wide, and can open
 * a details screen with the same inputs. Callers supply two result lists, a loan mode and a
 * repayment choice through setters. onCreate and onSaveInstanceState carry these fields across
 * recreation. onViewCreated picks one list by the choice and writes it into the layout. The
 * details click forwards all of them as intent extras.
 */
package ej.easyjoy.house

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.cal.view.HouseLoanView
import ej.easyjoy.wxpay.cn.databinding.FragmentHouseLoanResultDialogLayoutBinding

/**
 * Inputs arrive through setters rather than arguments and are kept in the saved instance state
 * if the system recreates the fragment; call setData, setResultChoose and setLoanMode before
 * showing it.
 */
class HouseLoanResultDialogFragment : DialogFragment() {

    lateinit var binding:FragmentHouseLoanResultDialogLayoutBinding
    /**
     * Not used for display here; it is only saved, restored and forwarded to the details screen
     * under the key loan_model.
     */
    private var loan_model=0
    /**
     * True selects data_1 and its title for display, false selects data_2.
     */
    private var is_principal_and_interest = false
    // 本息
    private var data_1:MutableList<String>? = null
    // 本金
    private var data_2:MutableList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Each default is the field's current value, so a missing key keeps whatever the
            // setters stored.
            loan_model = savedInstanceState.getInt("loan_model", loan_model)
            is_principal_and_interest = savedInstanceState.getBoolean("is_principal_and_interest", is_principal_and_interest)
            // A list is replaced only when its key exists, so a list that was never saved stays
            // null.
            savedInstanceState.getStringArrayList("result_1")?.let { data_1 = it }
            savedInstanceState.getStringArrayList("result_2")?.let { data_2 = it }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("loan_model", loan_model)
        outState.putBoolean("is_principal_and_interest", is_principal_and_interest)
        // Copied into a new ArrayList because the bundle stores only that type; a null list is
        // simply not written.
        data_1?.let { outState.putStringArrayList("result_1", ArrayList(it)) }
        data_2?.let { outState.putStringArrayList("result_2", ArrayList(it)) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Clears the window's default background so only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentHouseLoanResultDialogLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // 设置dialog宽度
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = dialog!!.window!!.attributes
        val outMetrics = DisplayMetrics()
        val manager = requireActivity().windowManager
        manager.defaultDisplay.getMetrics(outMetrics)
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 7560 /
        // 8 = 945 px.
        layoutParams.width = 7 * outMetrics.widthPixels / 8
        dialog!!.window!!.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeView.setOnClickListener {
            dismiss()
        }

        // Chooses which list and title the summary shows; the other list is still kept for the
        // details screen.
        if (is_principal_and_interest){
            showResult(true, data_1)
        }else{
            showResult(false, data_2)
        }

        binding.details.setOnClickListener {
            val intent = Intent(context, HouseLoanResultDetailsActivity::class.java).apply {
                putExtra("loan_model", loan_model)
                // The cast holds because setData and the restore path both store ArrayList
                // instances.
                putStringArrayListExtra("result_1", data_1!! as ArrayList<String>)
                putStringArrayListExtra("result_2", data_2!! as ArrayList<String>)
            }
            context!!.startActivity(intent)
        }
    }

    private fun showResult(principal_and_interest:Boolean, data:List<String>?){
        if (principal_and_interest) {
            // 按月等额本息还款
            binding.monthPayTitle.text = "每月还款(元)"
        }else{
            // 按月等额本金还款
            binding.monthPayTitle.text = "首月还款(元)"
        }
        // Only a list of exactly 12 entries is shown, and only its first five entries are used; a
        // null list or any other size leaves the value views untouched while the title still
        // changes. Each entry must parse as a double, so "1234.5" shows as "1234.50".
        if (data!=null && data.size == 12){
            binding.monthPay.text = String.format("%.2f", data[0].toDouble())
            binding.monthDecline.text = String.format("%.2f", data[1].toDouble())
            binding.interestTotal.text = String.format("%.2f", data[2].toDouble())
            binding.loanTotal.text = String.format("%.2f", data[3].toDouble())
            binding.repaymentTotal.text = String.format("%.2f", data[4].toDouble())
        }
    }

    fun setResultChoose(type: Int) {
        // Any value other than EQUALS_PRINCIPAL_INTEREST selects the second list.
        is_principal_and_interest = (type==HouseLoanView.EQUALS_PRINCIPAL_INTEREST)
    }

    fun setLoanMode(mode: Int){
        loan_model = mode
    }

    fun setData(data_1: List<String>, data_2: List<String>){
        // Fresh lists keep the fragment apart from later changes to the caller's lists and make
        // both fields ArrayList instances.
        this.data_1 = arrayListOf()
        this.data_2 = arrayListOf()
        this.data_1!!.addAll(data_1)
        this.data_2!!.addAll(data_2)
    }
}
