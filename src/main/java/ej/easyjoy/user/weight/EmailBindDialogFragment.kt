/*
 * A dialog that collects an email and, when still required, a password, and hands them to a
 * registered BindCallback on confirm. The host supplies the callback through
 * addBindSuccessCallback and the number through setTelephone. BindGenTokenListener reads
 * mTelephone and the public binding to disable the password field after a successful number check.
 * onViewCreated resets the password field to an editable, masked state each time the view is
 * built. The confirm handler treats a disabled field as meaning no password is needed.
 */
package ej.easyjoy.user.weight

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ej.easyjoy.wxpay.cn.databinding.FragmentEmailBindDialogBinding

class EmailBindDialogFragment: DialogFragment() {
    private var bindCallback: BindCallback? = null
    /**
     * Public so BindGenTokenListener can change the password views. It is assigned in
     * onCreateView, so touching it before then throws.
     */
    lateinit var binding: FragmentEmailBindDialogBinding
    /**
     * Read by BindGenTokenListener as the number to check, and null until setTelephone is called.
     */
    var mTelephone: String? = null

    fun addBindSuccessCallback(bindCallback: BindCallback) {
        this.bindCallback = bindCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        val win = dialog!!.window!!
        win.setBackgroundDrawable(ColorDrawable(0))
        binding = FragmentEmailBindDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val win = dialog!!.window!!
        win.setBackgroundDrawable(ColorDrawable(0))
        val lp = win.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // The width is seven eighths of the screen. For a display 1080 pixels wide, that is 1080 *
        // 7 / 8 = 945 pixels.
        lp.width = dm.widthPixels * 7 / 8
        win.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {

            // Puts the password section back to editable and masked, undoing any lock left by an
            // earlier number check.
            checkPasswordShow1View.visibility = View.VISIBLE
            passwordCheckedView.visibility = View.GONE
            passwordView.isEnabled = true
            passwordView.setText("")
            passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

            // Toggling between visible and masked input only changes inputType, so the typed
            // characters are kept.
            checkPasswordShow1View.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    if (isChecked) {
                        binding.passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        binding.passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                    //不要忘记焦点放在输入框的最后面
                    binding.passwordView.setSelection(binding.passwordView.getText().length)
                }
            })
            cancelButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dismiss()
                }
            })
            cancelButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dismiss()
                }
            })
            confirmButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The email only has to be non-empty, and its format is not checked here.
                    if (TextUtils.isEmpty(emailView.text)) {
                        Toast.makeText(requireContext(), "请输入邮箱", Toast.LENGTH_SHORT).show()
                        return
                    }
                    var password: String? = null
                    // A disabled field means the number check already passed, so the password is
                    // skipped and stays null.
                    if (passwordView.isEnabled) {
                        if (TextUtils.isEmpty(passwordView.text)) {
                            Toast.makeText(requireContext(), "请输入密码", Toast.LENGTH_SHORT).show()
                            return
                        }
                        password = passwordView.text.toString()
                    }
                    // Nothing happens if no callback was registered, and the dialog is not
                    // dismissed here in either case.
                    bindCallback?.bind(emailView.text.toString(), password)
                }
            })
        }
    }

    fun setTelephone(tel: String) {
        mTelephone = tel
    }

    /**
     * Receives the entered email and either the typed password or null when the password field was
     * disabled.
     */
    interface BindCallback {

        fun bind(email: String, password: String?)
    }
}
