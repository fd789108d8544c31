/*
 * Signs in with a SignInInfo by fetching a token, checking the user with it, then handling the
 * response on the main thread. A null response shows a failure toast, and code 1001 offers a
 * forced retry. A non-empty token is stored before finishing; anything else shows the server
 * message.
 */
package ej.easyjoy.user

import android.text.TextUtils
import android.widget.Toast

import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.vo.SignInInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 登录
internal suspend fun UserSignInActivity.toSignInFlow(signInInfo: SignInInfo) {
    val userTokenInfo = getUserToken(signInInfo)
    if (userTokenInfo != null && userTokenInfo.result != null) {
        // This runs whenever a result exists, even for code 1001, and before the switch to the
        // main thread.
        checkUserFormWeb(userTokenInfo.result!!.token)
    }
    withContext(Dispatchers.Main) {
        dismissWaitDialog()
        if (userTokenInfo == null) {
            Toast.makeText(this@toSignInFlow, "登录失败，可能是由于网络等问题导致，请您稍候重试。" , Toast.LENGTH_SHORT).show()
            return@withContext
        }
        if (userTokenInfo.code == 1001) {
            val dialog = ForceSignInDialogFragment()
            dialog.isCancelable = false
            dialog.setOnConfirmListener(object : ForceSignInDialogFragment.OnConfirmListener {
                override fun onConfirm() {
                    // The same SignInInfo is reused, so the retry through toSignIn keeps all the
                    // original fields with only isForce changed.
                    signInInfo.isForce = 1
                    toSignIn(signInInfo)
                }
            })
            dialog.show(supportFragmentManager, "force_sign_in")
            return@withContext
        }
        val token = userTokenInfo.result?.token
        if (!TextUtils.isEmpty(token)) {
            DataShare.putValue("cal_user_token_key", userTokenInfo.result!!.token)
            // Unlike the Alipay handler, no result code is set before finishing.
            finish()
        } else {
            Toast.makeText(this@toSignInFlow, userTokenInfo.message, Toast.LENGTH_SHORT).show()
        }
    }
}
