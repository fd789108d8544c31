/*
 * Builds a general two-button message dialog. The setters store its title, message, button labels
 * and click listeners, and onViewCreated applies them once, so the setters must run before the
 * view is created. In onStart it clears the window background and widens the window to
 * seven-eighths of the display width. Either button runs its listener, if one is set, and then
 * dismisses the dialog.
 */
package ej.easyjoy.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.wxpay.cn.databinding.FragmentTipsBindDialogBinding

class TipsDialogFragment : DialogFragment() {

    private var onConfirmClickListener: OnConfirmClickListener? = null

    private var onCancelClickListener: OnCancelClickListener? = null

    private var mMessage: String? = null
    private var mTitle: String? = null
    private var confirmString: String? = null
    private var cancelString: String? = null

    fun setMessage(message: String) {
        mMessage = message
    }

    /**
     * Stores the cancel label and listener together, so a second call overwrites both.
     */
    fun setOnCancelClickListener(cancel: String, onCancelClickListener: OnCancelClickListener) {
        cancelString = cancel
        this.onCancelClickListener = onCancelClickListener
    }

    fun setOnConfirmClickListener(confirm: String, onConfirmClickListener: OnConfirmClickListener) {
        confirmString = confirm
        this.onConfirmClickListener = onConfirmClickListener
    }

    fun setTitle(title: String) {
        mTitle = title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentTipsBindDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // set the dialog width
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // Integer math: a 720-pixel display gives 720 * 7 / 8 = 630 pixels.
        attributes.width = metrics.widthPixels * 7 / 8
        window.attributes = attributes
    }

    /**
     * Assigned in onCreateView, and onViewCreated reads it, so reading it before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTipsBindDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // TextUtils.isEmpty is true for both null and "", so an unset or empty value leaves
            // the layout's own text in place.
            if (!TextUtils.isEmpty(mTitle)) {
                titleView.text = mTitle
            }
            if (!TextUtils.isEmpty(mMessage)) {
                messageView.text = mMessage
            }
            if (!TextUtils.isEmpty(confirmString)) {
                confirmButton.text = confirmString
            }
            if (!TextUtils.isEmpty(cancelString)) {
                cancelButton.text = cancelString
            }
            cancelButton.setOnClickListener {
                // The listener runs before dismiss(), so it is called while the dialog is still
                // showing.
                onCancelClickListener?.onClick()
                dismiss()
            }
            confirmButton.setOnClickListener {
                onConfirmClickListener?.onClick()
                dismiss()
            }
        }
    }

    interface OnConfirmClickListener {
        fun onClick()

    }

    interface OnCancelClickListener {
        fun onClick()
    }
}
