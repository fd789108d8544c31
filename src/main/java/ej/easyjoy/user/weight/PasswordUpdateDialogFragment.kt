/*
 * Shows a dialog for changing the account password. The user enters the old password and the new
 * one twice, and checkboxes switch each field between masked and plain text. Confirm checks the
 * input locally and passes the old and new passwords to the OnConfirmListener the host supplied,
 * while the forget-password button opens ForgetPasswordActivity instead. In onViewCreated the
 * dialog also registers a GenLoginManager listener: when a token arrives, the number from
 * setTelephone is checked on the server, and a qualifying result locks the old-password field so
 * no old password is sent.
 */
package ej.easyjoy.user.weight

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.floatbutton.IntentExtras
import ej.easyjoy.net.NetManager
import ej.easyjoy.user.ForgetPasswordActivity
import ej.easyjoy.user.GenLoginManager
import ej.easyjoy.user.utils.StringUtils
import ej.easyjoy.vo.CheckUserTelephoneResult
import ej.easyjoy.wxpay.cn.databinding.FragmentPasswordUpdateDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PasswordUpdateDialogFragment : DialogFragment() {

    /**
     * Set through setOnConfirmListener; while it is null, a confirm that passes every check does
     * nothing visible.
     */
    private var onConfirmListener: OnConfirmListener? = null
    lateinit var binding: FragmentPasswordUpdateDialogBinding
    /**
     * Sent both to ForgetPasswordActivity and to the server check, and stays null unless
     * setTelephone is called.
     */
    private var mTelephone: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the inflated layout's own background replace the
        // default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentPasswordUpdateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //获取Attributes为了去更改宽高
        val layoutParams = dialog!!.window!!.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)//获得显示屏属性
        // The width is 7/8 of the display width in pixels, so 1080 gives 945; the height keeps its
        // existing value.
        layoutParams.width = dm.widthPixels * 7 / 8
        // Assigning the attributes back to the window is what applies the new width.
        dialog!!.window!!.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Puts the old-password row in its editable, empty default state; only the phone check
        // further down changes it.
        binding.checkPasswordShowOldView.visibility = View.VISIBLE
        binding.passwordOldCheckedView.visibility = View.GONE
        binding.passwordOldView.isEnabled = true
        binding.passwordOldView.setText("")
        binding.forgetPasswordButton.visibility = View.VISIBLE
        // All three fields start masked: the class is text and the variation is password.
        binding.passwordOldView.inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.password1View.inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.password2View.inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.checkPasswordShowOldView.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                // Checked shows the old password as plain text, and unchecked masks it again.
                if (isChecked) {
                    binding.passwordOldView.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                } else {
                    binding.passwordOldView.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                }
                // Keeps the cursor at the end of the text after the input type changes.
                binding.passwordOldView.setSelection(binding.passwordOldView.text.length)
            }
        })
        // Same toggle as above, for the first new-password field.
        binding.checkPasswordShow1View.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    binding.password1View.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                } else {
                    binding.password1View.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                }
                binding.password1View.setSelection(binding.password1View.text.length)
            }
        })
        // Same toggle, for the confirmation field.
        binding.checkPasswordShow2View.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    binding.password2View.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                } else {
                    binding.password2View.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                }
                binding.password2View.setSelection(binding.password2View.text.length)
            }
        })

        binding.cancelButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        binding.forgetPasswordButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The dialog closes first. The request is started from the host activity, so the
                // result goes back to that activity and not to this fragment.
                dismiss()
                val intent = Intent(requireContext(), ForgetPasswordActivity::class.java)
                // This extra may be null if setTelephone was never called.
                intent.putExtra("user_telephone_key",mTelephone)
                intent.putExtra("hide_sign_in_dialog",true)
                requireActivity().startActivityForResult(intent, IntentExtras.USER_FORGET_PASSWORD_REQUEST)
            }
        })
        binding.confirmButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Stays null when the phone check has disabled the field, so the listener gets
                // null rather than the text shown in the disabled field.
                var passwordOld : String? = null
                // An enabled field must not be empty, or a toast appears and nothing else happens.
                if(binding.passwordOldView.isEnabled){
                    if (!TextUtils.isEmpty(binding.passwordOldView.text)) {
                        passwordOld = binding.passwordOldView.text.toString()
                    }else{
                        Toast.makeText(requireContext(), "请输入旧密码", Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                // The new password needs at least six characters and must pass
                // StringUtils.isLetterDigit, so "abc12" is rejected on length alone with the
                // format toast.
                if ((binding.password1View.text.length >= 6) &&
                    (StringUtils.isLetterDigit(binding.password1View.text.toString()))) {
                    // The second entry must be non-empty and exactly equal to the first, or the
                    // mismatch toast appears.
                    if ((!TextUtils.isEmpty(binding.password2View.text)) &&
                        (binding.password1View.text.toString() == binding.password2View.text.toString())) {
                        // The dialog is not dismissed here; it stays open after the listener is
                        // called.
                        if (onConfirmListener != null) {
                            onConfirmListener!!.onClick(passwordOld, binding.password1View.text.toString())
                        }
                    }else{
                        Toast.makeText(requireContext(), "请校验二次确认密码是否正确", Toast.LENGTH_SHORT).show()
                    }
                }else{
                    Toast.makeText(requireContext(), "密码格式不正确", Toast.LENGTH_SHORT).show()
                }
            }
        })
        // The listener is added before the three calls at the end of this method, so checkGenToken
        // callbacks they lead to can reach it.
        val genLoginManager =  GenLoginManager.getInstance(requireContext())
        genLoginManager.addLoginListener(object : GenLoginManager.GenLoginListener {
            override fun checkGenToken(code: Int, token: String?) {
                Log.e("kfkfkfkkkgkg", "token=" + if (TextUtils.isEmpty(token)) token else "***")
                // A null or empty token ends the flow, and the old-password field stays editable.
                if (!TextUtils.isEmpty(token)) {


                    // The request runs on the IO dispatcher inside lifecycleScope, so it is
                    // cancelled if the fragment's lifecycle is destroyed.
                    lifecycleScope.launch(Dispatchers.IO){
                        var checkUserTelephoneResult: CheckUserTelephoneResult? = null
                        // Any exception, such as a null mTelephone failing the !! check or a
                        // failed request, leaves the result null, and body() is also null for an
                        // unsuccessful response.
                        try {
                            checkUserTelephoneResult =
                                NetManager.userHttpService.checkUserTelephone(
                                    GlobalInfoManager.getInstance()
                                        .getGlobalParams(),token!!, mTelephone!!
                                )
                                    .execute().body()
                        } catch (e: Exception) {

                        }
                        Log.e("kfkfkfkkkgkg", "checkUserTelephoneResult=$checkUserTelephoneResult")
                        // View changes are made back on the main thread.
                        withContext(Dispatchers.Main){

                            // Only an isSelf value of exactly 0 locks the field; a null result or
                            // any other value leaves the form as it was.
                            if(checkUserTelephoneResult?.result?.isSelf == 0){
                                binding.passwordOldView.inputType =
                                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                                binding.passwordOldImageView.visibility = View.GONE
                                binding.passwordOldCheckedView.visibility = View.VISIBLE
                                binding.checkPasswordShowOldView.visibility = View.GONE
                                // Disabling the field is the flag the confirm handler reads to
                                // skip asking for the old password.
                                binding.passwordOldView.isEnabled = false
                                binding.passwordOldView.setText("已通过验证为本机号码")
                                // With the old password no longer needed, the forget-password path
                                // is hidden.
                                binding.forgetPasswordButton.visibility = View.GONE
                            }
                        }

                    }
                }
            }
        })
        genLoginManager.initListener()
        genLoginManager.getMobile()
        genLoginManager.implicitLogin()
    }

    /**
     * Must be set before the user presses confirm, or valid input is ignored.
     */
    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    /**
     * Must be called before a token arrives, or the server check fails and the field stays
     * editable.
     */
    fun setTelephone(tel: String) {
        mTelephone = tel
    }

    interface OnConfirmListener {
        /**
         * oldPassword is null when the phone check has locked the old-password field; newPassword
         * has already passed the length, format and match checks.
         */
        fun onClick(oldPassword: String?, newPassword: String)
    }
}
