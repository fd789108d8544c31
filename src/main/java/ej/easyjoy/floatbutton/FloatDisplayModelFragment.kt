/*
 * A dialog for choosing display model 1, model 2 or neither, stored through DataShare under
 * "state_float_display_model" as 1, 2 or 0. Row model1View drives the lockStateView icon and row
 * model2View drives homeStateView, and each row toggles as in a two-way radio group that can also
 * be cleared. Before the initial state is shown, a stored 0 is rewritten to 1. Confirm saves the
 * working choice and cancel closes the dialog without saving. onStart sizes the window to 7/8 of
 * the display width.
 */
package ej.easyjoy.floatbutton

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentFloatDisplayModelBinding

class FloatDisplayModelFragment : DialogFragment() {
    lateinit var binding: FragmentFloatDisplayModelBinding
    /**
     * Holds 0 for none, 1 for model 1 and 2 for model 2; it is written to storage only by confirm.
     */
    private var chooseViewPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentFloatDisplayModelBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the checked row clears it to 0, and tapping the other row moves the check there,
        // so at most one icon is checked.
        binding.model1View.setOnClickListener {
            if (chooseViewPosition == 1) {
                binding.lockStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 0
            }else {
                binding.lockStateView.setBackgroundResource(R.drawable.state_check_icon)
                binding.homeStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 1
            }
        }

        binding.model2View.setOnClickListener {
            if (chooseViewPosition == 2) {
                binding.homeStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 0
            }else {
                binding.homeStateView.setBackgroundResource(R.drawable.state_check_icon)
                binding.lockStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 2
            }
        }
        // This write happens on every open and does not wait for confirm, so a stored 0 becomes 1
        // even if the user then cancels; it follows that saving "none" lasts only until the next
        // open, which again shows model 1 checked.
        if (DataShare.getValue("state_float_display_model") == 0) {
            DataShare.putValue("state_float_display_model", 1)
        }
        if (DataShare.getValue("state_float_display_model") == 1) {
            chooseViewPosition = 1
            binding.lockStateView.setBackgroundResource(R.drawable.state_check_icon)
        }else if (DataShare.getValue("state_float_display_model") == 2) {
            chooseViewPosition = 2
            binding.homeStateView.setBackgroundResource(R.drawable.state_check_icon)
        } else {
            binding.lockStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
            binding.homeStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
            chooseViewPosition = 0
        }


        binding.confirmButton.setOnClickListener {
            DataShare.putValue("state_float_display_model", chooseViewPosition)
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }
    override fun onStart() {
        super.onStart()
        //设置宽度为屏宽的7/8。
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = window.attributes
        val windowManager = requireActivity().windowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)

        val width = outMetrics.widthPixels
        val height = outMetrics.heightPixels
        // For a 1440 px wide display this gives 1440*7/8 = 1260 px; the height value is unused.
        wlp.width = width*7/8
        window.attributes = wlp
    }
}
