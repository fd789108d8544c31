/*
 * Dialog for entering a ruler calibration length in millimetres. The field uses a decimal input
 * filter and is prefilled with the stored value, or 100 if none is stored. Confirm checks that the
 * input is non-empty and between 80 and 120, then passes it to the listener set through
 * setOnConfirmListener and closes. The dialog window is transparent, and onStart sizes it to seven
 * eighths of the screen width.
 */
package ej.easyjoy.cal.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.DecimalDigitsInputFilter
import ej.easyjoy.wxpay.cn.databinding.FragmentRulerCalibrationDialogBinding

class RulerCalibrationDialogFragment : DialogFragment() {
    lateinit var binding: FragmentRulerCalibrationDialogBinding
    private var onConfirmListener: OnConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the fragment is shown as a dialog, the Dialog already exists at this point, so its
        // window can be made transparent here.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        binding = FragmentRulerCalibrationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(0))
        val layoutParams = window.attributes
        val wm = requireActivity().windowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        // Example: on a 1080-pixel-wide screen, 7 * 1080 / 8 = 945 pixels. Integer division drops
        // any fraction.
        layoutParams.width = (7 * dm.widthPixels) / 8
        window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning a new array replaces any filters the field already had.
        val filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(5, 2))
        binding.valueView.filters = filters
        // The stored float is shown with Kotlin's float formatting, so the default appears as
        // "100.0".
        binding.valueView.setText("${DataShare.getFloatValue("ruler_calibration_value_1", 100F)}")

        binding.confirmButton.setOnClickListener {
            if (TextUtils.isEmpty(binding.valueView.text)) {
                Toast.makeText(requireContext(), "请输入校准数值", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val value = binding.valueView.text.toString().toFloat()
            // Both bounds are inclusive: 80 and 120 are accepted, while 79.9 or 120.5 are rejected
            // with a toast and the dialog stays open.
            if (value < 80 || value > 120) {
                Toast.makeText(requireContext(), "输入范围：80mm～120mm", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The value is only handed to the listener and is not saved here. With no listener
            // set, the dialog simply closes.
            onConfirmListener?.onConfirm(binding.valueView.text.toString().toFloat())
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onConfirm(value: Float)
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }
}
