/*
 * Takes the token from GenLoginManager's login flow and, when it is non-empty, asks the user
 * service on an IO coroutine whether that token matches the dialog's stored telephone. It then
 * switches to the main thread and may lock the password field of the EmailBindDialogFragment it
 * was built with. The fragment's mTelephone should be set through setTelephone before a token
 * arrives.
 */
package ej.easyjoy.user.weight

import android.text.InputType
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

class BindGenTokenListener(private val fragment: EmailBindDialogFragment) : GenLoginManager.GenLoginListener {

    /**
     * The code argument is never read. Only the token decides whether a check runs, and a null or
     * empty token does nothing.
     */
    override fun checkGenToken(code: Int, token: String?) {
        if (!TextUtils.isEmpty(token)) {
            // Runs in the fragment's lifecycleScope, so the request and the later view update are
            // cancelled if that lifecycle ends first.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                var checkUserTelephoneResult: CheckUserTelephoneResult? = null
                try {
                    val data = NetManager.userHttpService.checkUserTelephone(
                        GlobalInfoManager.getInstance().getGlobalParams(),
                        token!!, fragment.mTelephone!!
                    ).execute()
                    checkUserTelephoneResult = data.body()
                } catch (e: Exception) {
                }
                // The view changes below must run on the main thread, hence the switch back from
                // IO.
                withContext(Dispatchers.Main) {
                    if (checkUserTelephoneResult != null) {
                        // The number was verified as this device's own, so no password is needed
                        if (checkUserTelephoneResult.result != null && checkUserTelephoneResult.result!!.isSelf == 0) {
                            // Shows the field as plain text and disables it. Because isEnabled
                            // becomes false, the dialog's confirm handler sends a null password.
                            fragment.binding.passwordView.inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            fragment.binding.passwordImageView.visibility = View.GONE
                            fragment.binding.passwordCheckedView.visibility = View.VISIBLE
                            fragment.binding.checkPasswordShow1View.visibility = View.GONE
                            fragment.binding.passwordView.isEnabled = false
                            fragment.binding.passwordView.setText("已通过验证为本机号码")
                        }
                    }
                }
            }
        }
    }


}
