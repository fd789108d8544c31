/*
 * Shows a dialog that asks for a password and a reason, then sends an account-cancellation request
 * for the stored user token. The confirm handler checks both fields, shows a non-cancelable wait
 * dialog, and calls the blocking logout method on an IO coroutine. On success it removes the local
 * user through UserViewModel and clears the stored token. The result is then shown as a toast on
 * the main thread, and the activity finishes only on success. showWaitDialog and dismissWaitDialog
 * share waitDialogFragment, so at most one wait dialog is created at a time.
 */
package ej.easyjoy.user

import android.graphics.Color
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
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.net.NetManager
import ej.easyjoy.vo.LogoutResult
import ej.easyjoy.wxpay.cn.databinding.FragmentUserLogoutDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserLogoutDialogFragment : DialogFragment() {

    /**
     * Null means no wait dialog is shown; while it is non-null, showWaitDialog does nothing.
     */
    private var waitDialogFragment: WaitDialogFragment? = null
    private var userViewModel: UserViewModel? = null
    lateinit var binding: FragmentUserLogoutDialogBinding

    fun dismissWaitDialog() {
        waitDialogFragment?.let {
            // Dismisses only a dialog that exists and is showing, but always clears the field so
            // the next showWaitDialog builds a fresh one.
            if (it.dialog != null && it.dialog!!.isShowing) {
                it.dismiss()
            }
            waitDialogFragment = null
        }
    }

    /**
     * Blocks on execute(), so it must run off the main thread, as it does on Dispatchers.IO in the
     * confirm handler. It reads the reason and password from the views at call time. An exception
     * or an empty response body both return null, which the caller reports as a failure.
     */
    fun logout(token: String): LogoutResult? {
        return try {
            val execute = NetManager.userHttpService.userLogout(
                GlobalInfoManager.getInstance().getGlobalParams(),
                token,
                binding.reasonView.text.toString(),
                binding.passwordView.text.toString()
            ).execute()
            execute.body()
        } catch (e: Exception) {
            null
        }
    }

    fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            // Shown through the activity's fragment manager, so it appears as a separate dialog
            // above this one.
            waitDialogFragment!!.show(requireActivity().supportFragmentManager, "wait_dialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // A transparent window background lets the inflated layout's own background set the
        // dialog's look.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentUserLogoutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // Integer arithmetic: a 1080 px wide display gives 1080 * 7 / 8 = 945 px.
        attributes.width = dm.widthPixels * 7 / 8
        window.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The password starts hidden, matching the unchecked state of the show-password box.
        binding.passwordView.run {
            inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        }
        binding.checkPasswordShowView.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    //设置文本框密码可见
                    binding.passwordView.inputType =
                        (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)
                } else {
                    //设置文本框密码隐藏
                    binding.passwordView.inputType =
                        (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }
                // Moves the caret to the end of the text after the input type changes.
                binding.passwordView.setSelection(binding.passwordView.text.length)
            }
        })
        binding.cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The password is checked before the reason, and the first empty field stops with
                // a toast before any request is sent.
                if (TextUtils.isEmpty(binding.passwordView.text)) {
                    Toast.makeText(requireContext(), "请输入密码", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(binding.reasonView.text)) {
                    Toast.makeText(requireContext(), "请输入删除原因", Toast.LENGTH_SHORT).show()
                    return
                }
                showWaitDialog()
                lifecycleScope.launch(Dispatchers.IO) {
                    // This message is kept when logout returns null, which covers network errors
                    // and missing bodies.
                    var result = "注销失败，请确认网络是否连接"
                    // If no token is stored, the empty default is still sent to the server.
                    val token = DataShare.getString("cal_user_token_key", "")
                    val logoutResult = logout(token)
                    if (logoutResult != null) {
                        if (logoutResult.success) {
                            // The local user is deleted and the stored token is cleared only after
                            // the server reports success.
                            userViewModel!!.deleteUserByToken(token)
                            DataShare.putValue("cal_user_token_key", "")
                            result = "注销成功"
                        } else {
                            // A non-empty server message is preferred, with the generic failure
                            // text as the fallback.
                            if (!TextUtils.isEmpty(logoutResult.message))
                                result = logoutResult.message!!
                            else
                                result = "注销失败，请确认网络是否连接"
                        }
                    }
                    // The dialog and toast calls need the main thread.
                    withContext(Dispatchers.Main) {
                        dismissWaitDialog()
                        Toast.makeText(requireContext(), result, Toast.LENGTH_SHORT).show()
                        // On failure the activity stays open, so the user can edit the fields and
                        // retry.
                        if (logoutResult != null && logoutResult.success)
                            requireActivity().finish()
                    }
                }
            }
        })
    }
}
