/*
 * Shows a confirm/cancel dialog with a transparent window background that is sized to seven
 * eighths of the screen width when it starts. Callers set an optional confirm-button drawable and
 * a listener before showing it. The drawable is read only once, in onViewCreated, while the
 * listener is looked up at click time. Confirm calls the listener and then dismisses; cancel only
 * dismisses.
 */
package ej.easyjoy.common.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import ej.easyjoy.common.databinding.FragmentOppoUpdateDialogBinding

class OppoUpdateDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOppoUpdateDialogBinding
    private var onConfirmListener: OnConfirmListener? = null

    private var rightButtonRes: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Throws NullPointerException if the fragment has no dialog, for example when it is
        // embedded as a plain fragment.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentOppoUpdateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog = dialog!!
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //参数根据需求设置宽高
        val params: WindowManager.LayoutParams = dialog.window!!.attributes
        val displayMetrics = DisplayMetrics().also {
            requireActivity().windowManager.defaultDisplay.getMetrics(it)
        }
        val screenWidth: Int = displayMetrics.widthPixels
        // Integer division truncates: a 1080 px wide screen gives 7 * 1080 / 8 = 945 px.
        params.width = 7 * screenWidth / 8
        // Writing the attributes back is what applies the new width to the window.
        dialog.window!!.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calling setButtonRes after this point has no visible effect until the view is created
        // again.
        rightButtonRes?.let {
            binding.confirmButton.setBackgroundResource(it)
        }
        binding.confirmButton.setOnClickListener {
            // With no listener set, confirm simply closes the dialog.
            onConfirmListener?.onConfirm()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    fun setButtonRes(@DrawableRes buttonRes: Int) {
        this.rightButtonRes = buttonRes
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
