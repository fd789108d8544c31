/*
 * Upgrades the current account by sending the phone number and password, along with the stored
 * user token, to the user service, then moves local data over to the token the server returns. The
 * request is made with execute(), which runs synchronously on whatever dispatcher calls confirm;
 * only the final UI step switches to Main. The value stored under cal_user_token_key is shared
 * state: it is read to delete the old local user and goods, and only then overwritten.
 */
package ej.easyjoy.user

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.net.NetManager
import ej.easyjoy.user.weight.AccountCompleteDialogFragment
import ej.easyjoy.vo.AccountCompleteInfo
import ej.easyjoy.vo.AccountCompleteResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountCompleteConfirm(
    private val activity: UserInfoActivity,
    private val accountCompleteDialogFragment: AccountCompleteDialogFragment,
    private val tel: String,
    private val password: String
) {
    suspend fun confirm() {
        var accountCompleteResult: AccountCompleteResult? = null
        try {
            // The password fills both password fields of AccountCompleteInfo; an exception or a
            // missing body both leave the result null.
            accountCompleteResult = NetManager.userHttpService.importAccountPassword(GlobalInfoManager.getInstance().getGlobalParams(), DataShare.getString("cal_user_token_key", ""), AccountCompleteInfo(tel, password, password)).execute().body()
        } catch (e: Exception) {
            // a failed request leaves the result null
        }
        Log.e("fkdjkffkfkfkfk", "accountCompleteResult=$accountCompleteResult")

        // Success is judged only by a non-empty token, so a result whose token is empty skips the
        // local swap and shows the server message below.
        if (accountCompleteResult != null && !TextUtils.isEmpty(accountCompleteResult.result.token)) {
            // These deletes read the token that is still stored, so they must run before putValue
            // replaces it, or the old records would be left behind.
            activity.userViewModel!!.deleteUserByToken(DataShare.getString("cal_user_token_key", "")!!)
            activity.userViewModel!!.deleteUserGoodsByToken(DataShare.getString(
                "cal_user_token_key", ""))
            DataShare.putValue("cal_user_token_key", accountCompleteResult.result.token)
            activity.checkUserFormWeb(accountCompleteResult.result.token)
        }
        withContext(Dispatchers.Main) {
            activity.dismissWaitDialog()
            // There are three outcomes: a token closes the dialog, an empty token shows
            // result.message, and a null result shows a fixed hint.
            if (accountCompleteResult != null) {
                if (!TextUtils.isEmpty(accountCompleteResult.result.token)) {
                    accountCompleteDialogFragment.dismiss()
                    Toast.makeText(
                        activity,
                        "已完善账号",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        activity,
                        accountCompleteResult.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    activity,
                    "请确认手机号或密码是否正确",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
