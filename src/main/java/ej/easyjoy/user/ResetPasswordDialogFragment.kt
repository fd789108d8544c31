/*
 * Shows a dialog with a transparent background, sized to seven-eighths of the screen width, whose
 * confirm button notifies an optional listener and closes the dialog. Callers register the
 * listener and a SignInInfo through the setters before showing it. getUserToken makes a blocking
 * sign-in request and reduces every failure to an empty token. toSignIn runs that request in the
 * background, saves a non-empty token, then notifies the listener and dismisses, or shows a
 * failure toast.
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
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.net.NetManager
import ej.easyjoy.vo.SignInInfo
import ej.easyjoy.wxpay.cn.databinding.FragmentResetPasswordTipsDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResetPasswordDialogFragment: DialogFragment() {
    private var onConfirmListener: OnConfirmListener? = null
    private var signInInfo: SignInInfo? = null
    lateinit var binding: FragmentResetPasswordTipsDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentResetPasswordTipsDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams: WindowManager.LayoutParams = window.attributes
        val display = requireActivity().windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        // Integer division rounds down, so a 1080 px wide display gives 945 px and a 1000 px
        // display gives 875 px.
        layoutParams.width = displayMetrics.widthPixels * 7 / 8
        window.attributes = layoutParams
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            confirmButton.setOnClickListener {
                // If no listener was registered, the button only dismisses the dialog.
                onConfirmListener?.onClick()
                dismiss()
            }
        }
    }


    fun setOnConfirmListener(onConfirmListener: OnConfirmListener){
        this.onConfirmListener = onConfirmListener
    }
    fun setSignInInfo(signInInfo: SignInInfo){
        this.signInInfo = signInInfo
    }

    /**
     * Because execute() is synchronous it blocks the calling thread, so this must not run on the
     * main thread. An HTTP error, an empty body, success false or any exception all return the
     * empty string.
     */
    fun getUserToken(info: SignInInfo): String {
        var resultToken = ""
        try {
            val resultResponse = NetManager.userHttpService.userSignIn(
                GlobalInfoManager.getInstance().getGlobalParams(),
                info
            ).execute()
            if (resultResponse.isSuccessful) {
                val result = resultResponse.body()
                if (result != null) {
                    if (result.success) {
                        resultToken = result.result.token
                    }
                }
            }
        } catch (t: Exception) {
        }
        return resultToken
    }

    // Signs in on the IO dispatcher, then stores the token and closes on the main thread
    private fun toSignIn(info: SignInInfo) {
        lifecycleScope.launch(Dispatchers.IO) {
            val resultUserToken = getUserToken(info)
            withContext(Dispatchers.Main) {
                // An empty string is the only failure signal from getUserToken, so this check
                // separates success from every failure case.
                if (!TextUtils.isEmpty(resultUserToken)) {
                    // The token is stored before the listener runs, so the listener can already
                    // read it from DataShare.
                    DataShare.putValue("cal_user_token_key", resultUserToken)
                    onConfirmListener?.onClick()
                    dismiss()
                } else {
                    Toast.makeText(requireContext(), "登录失败", Toast.LENGTH_SHORT).show()
                }
            }

        }
    }


    interface OnConfirmListener{
        fun onClick()
    }
}
