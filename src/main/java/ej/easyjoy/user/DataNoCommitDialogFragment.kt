/*
 * A confirm/cancel dialog shown at seven-eighths of the screen width over a transparent window
 * background. The confirm button calls the listener registered through setOnConfirmListener and
 * then closes the dialog, while cancel only closes it.
 */
package ej.easyjoy.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.wxpay.cn.databinding.FragmentDataNoCommitDialogBinding

class DataNoCommitDialogFragment() : DialogFragment() {
    lateinit var binding : FragmentDataNoCommitDialogBinding
    /**
     * Nullable because it may never be set, in which case confirm only dismisses the dialog.
     */
    private var onConfirmListener : OnConfirmListener?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requires the fragment to be shown as a dialog, since both dialog and its window are
        // force-unwrapped here.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentDataNoCommitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        val wm = requireActivity().windowManager
        val display = DisplayMetrics()
        wm.getDefaultDisplay().getMetrics(display)
        // Width is 7/8 of the display width in integer pixels; for example, 1080 gives 945. The
        // height is left as the layout sets it.
        attributes.width = (display.widthPixels * 7 / 8)
        window.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            // The listener is called before the dialog closes.
            onConfirmListener?.onClick()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    interface OnConfirmListener {
        fun onClick()
    }
}
