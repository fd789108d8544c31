/*
 * Reacts to the result of an Alipay sign-in on UserSignInActivity. The checks run in a fixed
 * order. A null result shows a failure toast. A result flagged otherAli offers a new account or a
 * rebind. Code 1001 asks to force the sign-in. Otherwise, an unbound result without a token goes
 * to ThirdAccountBindActivity, and any other result stores its token and finishes. Both retry
 * paths call toSignInAli on the IO dispatcher with different flag arguments.
 */
package ej.easyjoy.user

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.floatbutton.IntentExtras
import ej.easyjoy.vo.ThirdSignInResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun UserSignInActivity.handleAliSignInResult(
    thirdSignInResult: ThirdSignInResult?,
    authCode: String,
    thirdUserId: String?
) {
    // The wait dialog is closed first, so every branch below, including the early returns, leaves
    // it dismissed.
    dismissWaitDialog()
    if (thirdSignInResult == null) {
        Toast.makeText(this, "支付宝登录失败", Toast.LENGTH_SHORT).show()
        return
    }
    // This is checked before code 1001, so a result carrying both shows the rebind dialog.
    // Comparing with true treats a null result as false.
    if (thirdSignInResult.result?.otherAli == true) {
        val dialog = TipsDialogFragment()
        dialog.setTitle("提示")
        dialog.setMessage("您的手机号码已经绑定了其他支付宝账号，请问您想新建一个账号还是更新绑定关系？")
        dialog.setOnCancelClickListener(
            "新建账号",
            object : TipsDialogFragment.OnCancelClickListener {
                override fun onClick() {
                    val intent = Intent(
                        this@handleAliSignInResult,
                        ThirdAccountBindActivity::class.java
                    )
                    intent.putExtra(
                        "third_sign_in_info_key",
                        thirdSignInResult.result
                    )
                    // Request code 1 is the same one the unbound-account branch below uses.
                    startActivityForResult(
                        intent,
                        1
                    )
                }
            }
        )
        dialog.setOnConfirmClickListener(
            "更新绑定",
            object : TipsDialogFragment.OnConfirmClickListener {
                override fun onClick() {
                    showWaitDialog()
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The non-null assertion holds here because otherAli could only be true
                        // when result was non-null.
                        val resultThirdUserId = thirdSignInResult.result!!.thirdUserId
                        // The arguments 1 and 0 differ from the -1 and 1 used by the forced
                        // sign-in path.
                        toSignInAli(authCode, 1, 0, resultThirdUserId)
                    }
                }
            }
        )
        dialog.show(supportFragmentManager, "ali_account_update")
        return
    }
    if (thirdSignInResult.code == 1001) {
        val dialog = ForceSignInDialogFragment()
        dialog.isCancelable = false
        dialog.setOnConfirmListener(object : ForceSignInDialogFragment.OnConfirmListener {
            override fun onConfirm() {
                showWaitDialog()
                lifecycleScope.launch(Dispatchers.IO) {
                    // This uses the thirdUserId passed to this handler rather than one taken from
                    // the result.
                    toSignInAli(authCode, -1, 1, thirdUserId)
                }
            }
        })
        dialog.show(supportFragmentManager, "force_sign_in")
        return
    }
    if (thirdSignInResult.result != null) {
        // Binding is needed only when the token is empty and bindAccount is false. An empty token
        // with bindAccount true takes the else branch.
        if (TextUtils.isEmpty(thirdSignInResult.result!!.token) && !thirdSignInResult.result!!.bindAccount) {
            val intent = Intent(this, ThirdAccountBindActivity::class.java)
            intent.putExtra(
                "third_sign_in_info_key",
                thirdSignInResult.result
            )
            startActivityForResult(intent, 1)
        } else {
            // The token is saved before the activity finishes with USER_SIGN_IN_RESULT.
            DataShare.putValue("cal_user_token_key", thirdSignInResult.result!!.token)
            setResult(IntentExtras.USER_SIGN_IN_RESULT)
            finish()
        }
    } else {
        // A response with no result payload shows the server's message instead.
        Toast.makeText(this, thirdSignInResult.message, Toast.LENGTH_SHORT).show()
    }
}
