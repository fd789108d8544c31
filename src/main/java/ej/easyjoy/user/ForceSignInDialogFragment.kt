/*
 * Warns that the account has hit its device login limit and lets the user cancel or force the
 * sign-in. A caller registers an OnConfirmListener before showing the dialog. Confirm dismisses
 * the dialog and then notifies that listener, while cancel only dismisses.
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

import ej.easyjoy.wxpay.cn.R

import ej.easyjoy.wxpay.cn.databinding.FragmentForceSignInDialogBinding

class ForceSignInDialogFragment : DialogFragment() {
    lateinit var binding: FragmentForceSignInDialogBinding
    private var onConfirmListener: OnConfirmListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentForceSignInDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // The dialog is 7/8 of the screen width, so a 720 px screen gives 630 px.
        params.width = dm.widthPixels * 7 / 8
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The message embeds the app name read from string resources.
        binding.messageView.text = "您的账号在${resources.getString(R.string.app_name)}上已达最大登录设备数限制，您可以强制登录，或者先从不再使用的设备上注销，然后再进行登录。"
        binding.tipsView.text = "强制登录会将您之前登录的设备变为注销状态。"
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            dismiss()
            // With no listener set, confirm behaves exactly like cancel.
            onConfirmListener?.onConfirm()
        }
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    /**
     * Declared as a fun interface, so a lambda can be passed to setOnConfirmListener.
     */
    fun interface OnConfirmListener {
        fun onConfirm()
    }
}
