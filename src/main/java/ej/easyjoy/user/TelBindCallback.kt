/*
 * Handles a submit from the phone-bind dialog by building an UpdateAccountInfo and calling the
 * activity's bindAccount on the IO dispatcher. On success it writes the new account into the
 * cached user and persists it before switching to Main. On Main it dismisses the wait dialog and
 * shows a toast. Only a successful bind closes the bind dialog, so on failure the user stays in it
 * and can retry.
 */
package ej.easyjoy.user

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.user.weight.TelephoneBindDialogFragment
import ej.easyjoy.vo.UpdateAccountInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TelBindCallback(private val activity: UserInfoActivity, private val telephoneBindDialogFragment: Ref.ObjectRef<TelephoneBindDialogFragment>): TelephoneBindDialogFragment.BindCallback {
    override fun bind(account: String, password: String?) {
        // A null or empty password gives verifyType 1, and anything else gives 0; for example,
        // bind("123", "pw") sends type 0.
        val verifyType = if (TextUtils.isEmpty(password)) 1 else 0
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // The second constructor argument is always 0 in this call.
            val updateAccountInfo = UpdateAccountInfo(account, 0, password, verifyType)
            val updateAccountResult = activity.bindAccount(updateAccountInfo)
            if (updateAccountResult != null && updateAccountResult.result) {
                activity.user!!.account = account
                activity.userViewModel!!.updateUser(activity.user!!)
            }
            withContext(Dispatchers.Main) {
                activity.dismissWaitDialog()
                if (updateAccountResult != null) {
                    if (updateAccountResult.result) {
                        Toast.makeText(
                            activity,
                            "绑定成功",
                            Toast.LENGTH_SHORT
                        ).show()
                        telephoneBindDialogFragment.element.dismiss()
                    } else {
                        // Code 10010 replaces the server text with a fixed message, and every
                        // other failure code shows updateAccountResult.message.
                        if (updateAccountResult.code == 10010) {
                            Toast.makeText(
                                activity,
                                "该手机号已单独注册账户，无法绑定，请您重新输入。",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                activity,
                                updateAccountResult.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // A null result from bindAccount gets a fixed failure message, and the dialog
                    // stays open.
                    Toast.makeText(activity, "绑定失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
