/*
 * Shows a dialog that collects a phone number and, unless the number is already verified, a
 * password, then passes both to the registered BindCallback. Callers set the number and the
 * callback before showing it. TokenCheckListener reads mTelephone and binding directly and may
 * switch the password field into a disabled, verified state. The dialog does not dismiss itself
 * after a successful confirm.
 */
package ej.easyjoy.user.weight

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import ej.easyjoy.wxpay.cn.databinding.FragmentTelephoneBindDialogBinding

class TelephoneBindDialogFragment : DialogFragment() {

    /**
     * TokenCheckListener reads this when checking the token with the server; it stays null until
     * setTelephone is called.
     */
    internal var mTelephone: String? = null

    lateinit var binding: FragmentTelephoneBindDialogBinding

    private var bindCallback: BindCallback? = null

    fun addBindSuccessCallback(bindCallback: BindCallback) {
        this.bindCallback = bindCallback
    }

    fun setTelephone(tel: String) {
        this.mTelephone = tel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentTelephoneBindDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog!!.window
        val wl = window!!.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // Integer arithmetic: a 1080-pixel-wide screen gives 1080 * 7 / 8 = 945 pixels.
        wl.width = dm.widthPixels * 7 / 8
        window.attributes = wl
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Starts the password area editable and hidden; TokenCheckListener can later replace
            // this with the verified state.
            checkPasswordShow1View.visibility = View.VISIBLE

            passwordCheckedView.visibility = View.GONE
            passwordView.isEnabled = true
            passwordView.setText("")
            // 0x81: hidden text password, 0x91: visible text password
            passwordView.inputType = 0x81
            checkPasswordShow1View.setOnCheckedChangeListener { _, isChecked ->
                when (isChecked) {
                    true -> binding.passwordView.inputType = 0x91
                    false -> binding.passwordView.inputType = 0x81
                }
                // Keeps the cursor at the end of the text after the input type changes.
                binding.passwordView.setSelection(binding.passwordView.text.length)
            }

            cancelButton.setOnClickListener {
                dismiss()
            }

            confirmButton.setOnClickListener {
                if (TextUtils.isEmpty(telView.text)) {
                    Toast.makeText(requireContext(), "请输入手机号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Only the length is checked, and 6 to 11 characters are accepted: 11 digits pass,
                // while 5 or 12 characters are rejected.
                if (telView.text.toString().length > 11 || telView.text.toString().length < 6) {
                    Toast.makeText(requireContext(), "手机号码格式不正确", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val telephone = telView.text.toString()
                var password: String? = null
                // A disabled field means TokenCheckListener verified the number as this device's
                // own, so no password is asked for and null goes to the callback.
                if (passwordView.isEnabled) {
                    if (TextUtils.isEmpty(passwordView.text)) {
                        Toast.makeText(requireContext(), "请输入密码", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    password = passwordView.text.toString()
                }
                // If no callback is registered, confirming does nothing more.
                bindCallback?.bind(telephone, password)
            }
        }
    }

    interface BindCallback {
        fun bind(telephone: String, password: String?)
    }
}
