/*
 * Reacts to a token check by asking the server whether the dialog's phone number belongs to this
 * device. If it does, the dialog's password field switches into a disabled, verified state. The
 * request runs on the IO dispatcher in the fragment's lifecycle scope, and the views are changed
 * back on the main thread.
 */
package ej.easyjoy.user.weight

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope

import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.net.NetManager
import ej.easyjoy.user.GenLoginManager
import ej.easyjoy.vo.CheckUserTelephoneResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TokenCheckListener(
    private val fragment: TelephoneBindDialogFragment
): GenLoginManager.GenLoginListener {

    override fun checkGenToken(code: Int, genToken: String?) {
        // A null or empty token skips the server check and leaves the dialog unchanged.
        if (!TextUtils.isEmpty(genToken)) {
            // 调用服务端进行校验

            fragment.lifecycleScope.launch(Dispatchers.IO) {
                var result: CheckUserTelephoneResult? = null
                try {
                    // An exception or an empty body leaves result null, so the null-safe check
                    // below changes nothing.
                    result = NetManager.userHttpService.checkUserTelephone(
                        GlobalInfoManager.getInstance().getGlobalParams(), genToken!!, fragment.mTelephone!!
                    ).execute().body()
                } catch (e: Exception) {

                }

                withContext(Dispatchers.Main) {
                    if (result?.result?.isSelf == 0) {

                        fragment.binding.passwordView.inputType = 0x91
                        fragment.binding.passwordImageView.visibility = View.GONE
                        fragment.binding.passwordCheckedView.visibility = View.VISIBLE
                        fragment.binding.checkPasswordShow1View.visibility = View.GONE
                        // Disabling the field is what makes the confirm button skip the password
                        // and send null.
                        fragment.binding.passwordView.isEnabled = false
                        fragment.binding.passwordView.setText("已通过验证为本机号码")
                    }
                }
            }


        }
    }

}
