/*
 * Submits a password change from the dialog and, on success, logs the user out. The request runs
 * on the IO dispatcher through activity.updatePassword. A true result deletes the cached user and
 * goods for the stored token. Then, on Main, the dialog is dismissed, the token is cleared and the
 * activity is finished.
 */
package ej.easyjoy.user

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.user.weight.PasswordUpdateDialogFragment
import ej.easyjoy.vo.UpdatePasswordInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PasswordUpdateConfirmListener(private val activity: UserInfoActivity, private val passwordUpdateDialogFragment: PasswordUpdateDialogFragment) : PasswordUpdateDialogFragment.OnConfirmListener{
    override fun onClick(oldPassword: String?, password: String) {
        // Verify type is 1 when no old password was entered, otherwise 0
        var isCheckOld = false
        if (TextUtils.isEmpty(oldPassword)) {
            isCheckOld = true
        }
        // The wait dialog shown here is dismissed on Main whatever the result.
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO){
            // The new password is sent twice, as both the new and the confirmation value.
            val updatePasswordInfo = UpdatePasswordInfo(oldPassword, password, password, if(isCheckOld) 1 else 0)
            val checkParamsResult = activity.updatePassword(updatePasswordInfo)
            // A null result takes the else branch below and shows a fixed failure toast.
            if (checkParamsResult != null) {
                if (checkParamsResult.result) {
                    val userViewModel = activity.userViewModel!!
                    val token = DataShare.getString("cal_user_token_key", "")!!
                    userViewModel.deleteUserByToken(token)
                    userViewModel.deleteUserGoodsByToken(token)
                }
            }
            withContext(Dispatchers.Main) {
                activity.dismissWaitDialog()
                Log.e("fkdjkffkfkfkfk", "checkParamsResult=$checkParamsResult")
                if (checkParamsResult != null) {
                    if (checkParamsResult.result) {
                        passwordUpdateDialogFragment.dismiss()
                        // Clearing the stored token after the deletions leaves no session, so the
                        // user has to log in again.
                        DataShare.putValue("cal_user_token_key", "")
                        Toast.makeText(activity, "密码修改成功，请重新登录", Toast.LENGTH_SHORT).show()
                        activity.finish()
                    } else {
                        Toast.makeText(activity, checkParamsResult.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "绑定失败", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
