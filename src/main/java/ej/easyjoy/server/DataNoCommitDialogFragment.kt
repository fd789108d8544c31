/*
 * A confirmation dialog with a transparent window, sized to seven eighths of the screen width. The
 * host registers an OnConfirmListener before showing it. The confirm button calls that listener
 * and then dismisses the dialog, while cancel only dismisses.
 */
package ej.easyjoy.server

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.wxpay.cn.databinding.FragmentDataNoCommitDialogBinding

class DataNoCommitDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView, so it is ready by the time onViewCreated wires the buttons.
     */
    lateinit var binding: FragmentDataNoCommitDialogBinding
    /**
     * Stays null until setOnConfirmListener is called; confirm then only dismisses.
     */
    private var onConfirmListener: OnConfirmListener? = null

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clearing the default window background means only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentDataNoCommitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            onConfirmListener?.onClick()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * onStart runs once the dialog window exists, so the size set here takes effect, and it is
     * applied again on every start.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val windowManager = attributes
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels
            // Only the width is changed; for example, a 1080 px wide screen gives 1080 * 7 / 8 =
            // 945 px.
            windowManager.width = screenWidth * 7 / 8
            attributes = windowManager
        }
    }

    interface OnConfirmListener {
        fun onClick()
    }
}
