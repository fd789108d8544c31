/*
 * A dialog that collects a phone number and a password entered twice, checks them, and passes the
 * phone and password to a listener. The caller sets the listener and, optionally, a preset
 * telephone before the view is created. onCreateView inflates the binding, onStart widens the
 * window, and onViewCreated reads mTelephone once to choose between an editable and a fixed phone
 * field before wiring the toggles and buttons. On confirm, the inputs are checked in order and the
 * listener is called only if every check passes.
 */
package ej.easyjoy.user.weight

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import ej.easyjoy.user.utils.StringUtils
import ej.easyjoy.wxpay.cn.databinding.FragmentAccountCompleteDialogBinding

class AccountCompleteDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so onViewCreated and every click listener depend on that call
     * having run first.
     */
    lateinit var binding: FragmentAccountCompleteDialogBinding
    private var onConfirmListener: OnConfirmListener? = null
    /**
     * When non-empty, this number is shown read-only in tel2View and used unchanged on confirm. It
     * must be set before onViewCreated runs, because it is read only there.
     */
    private var mTelephone: String? = null
    private var mTheme = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentAccountCompleteDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        val wm = requireActivity().windowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        // Integer math multiplies before dividing, so a 1080 px wide screen gives 1080*7/8 = 945
        // px. Dividing first would truncate 7/8 to zero.
        layoutParams.width = dm.widthPixels * 7 / 8
        window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        // With a preset number, the editable tel1View is hidden and the fixed tel2View shows it.
        // Otherwise the user must type a number into tel1View.
        if (!TextUtils.isEmpty(mTelephone)) {
            binding?.tel1View?.visibility = View.GONE
            binding?.tel2View?.visibility = View.VISIBLE
            binding?.tel2View?.text = mTelephone
        } else {
            binding?.tel1View?.visibility = View.VISIBLE
            binding?.tel2View?.visibility = View.GONE
        }
        // Pairing the text class with the password variation hides the typed characters until the
        // matching checkbox is ticked.
        binding?.password1View?.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding?.password2View?.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT

        // A ticked box switches to the visible-password variation and an unticked one hides the
        // text again. Each time, the cursor is moved back to the end of the existing text after
        // the type change.
        binding?.checkPasswordShow1View?.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                binding.password1View?.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                binding.password1View?.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            binding.password1View?.setSelection(binding.password1View?.text?.length?:0)
        }
        binding?.checkPasswordShow2View?.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                binding.password2View?.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                binding.password2View?.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            binding.password2View?.setSelection(binding.password2View!!.text.length ?: 0)
        }

        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
        // The first failing check shows a toast and returns without calling the listener. The
        // checks run in this order: phone (only when no number was preset), password presence,
        // password format, then confirmation match.
        binding?.confirmButton?.setOnClickListener {
            val tel = if (TextUtils.isEmpty(mTelephone)) {
                if (TextUtils.isEmpty(binding.tel1View?.text)) {
                    Toast.makeText(requireContext(), "请输入手机号码", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Only the length of the typed number is tested: it must be 6 to 11 characters.
                // For example, 12 characters fails this check and 5 fails the next one; no digit
                // check is made here.
                if (binding.tel1View!!.text.toString().length > 11) {
                    Toast.makeText(requireContext(), "手机号码格式不正确", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (binding.tel1View!!.text.toString().length < 6) {
                    Toast.makeText(requireContext(), "手机号码格式不正确", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                binding.tel1View?.text.toString()
            } else {
                mTelephone!!
            }
            if (TextUtils.isEmpty(binding.password1View?.text)) {
                Toast.makeText(requireContext(), "请输入密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The password needs at least 6 characters and must also pass
            // StringUtils.isLetterDigit.
            if (binding.password1View?.text.toString().length < 6 || !StringUtils.isLetterDigit(binding.password1View!!.text.toString())) {
                Toast.makeText(requireContext(), "密码格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The second password must be non-empty and exactly equal to the first, or this single
            // message is shown.
            if (TextUtils.isEmpty(binding.password2View?.text) || binding.password1View!!.text.toString() != binding.password2View?.text.toString()) {
                Toast.makeText(requireContext(), "请校验二次确认密码是否正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The dialog stays open after this call, so the listener is responsible for dismissing
            // it; only the cancel button dismisses it here.
            onConfirmListener?.onConfirm(tel, binding.password1View!!.text.toString())
        }
    }

    interface OnConfirmListener {
        fun onConfirm(phone: String, password: String)
    }

    /**
     * Without a listener, a fully valid confirm does nothing, since the call goes through a
     * safe-call on a null reference.
     */
    fun setOnConfirmListener(listener: OnConfirmListener) {
        onConfirmListener = listener
    }


    fun setTelephone(phone: String) {
        mTelephone = phone
    }

    fun setTheme(theme: String) {
        mTheme = theme
    }
}
