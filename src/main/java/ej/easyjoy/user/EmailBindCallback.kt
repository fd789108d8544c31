/*
 * Handles a submit from the email-bind dialog by sending the email, the optional password and a
 * verify type through the activity's bindEmail on the IO dispatcher. On success it updates the
 * cached user and persists it, then on Main it hides the email check view, closes the dialog and
 * opens the first sign-up dialog. The dialog is read through Ref.ObjectRef.element when the result
 * arrives, not when the callback is built.
 */
package ej.easyjoy.user

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.user.weight.EmailBindDialogFragment
import ej.easyjoy.vo.UpdateEmailInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmailBindCallback(private val activity: UserInfoActivity, private val emailBindDialogFragment: Ref.ObjectRef<EmailBindDialogFragment>): EmailBindDialogFragment.BindCallback{
    override fun bind(email: String, password: String?) {
        val verifyType = if (TextUtils.isEmpty(password)) 1 else 0
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val updateAccountResult = activity.bindEmail(UpdateEmailInfo(email, password, verifyType))
            // The user is saved before the Main step, so the sign-up dialog below receives the
            // user that already holds the new email.
            if (updateAccountResult != null && updateAccountResult.result) {
                activity.user!!.email = email
                activity.userViewModel!!.updateUser(activity.user!!)
            }
            withContext(Dispatchers.Main) {
                activity.dismissWaitDialog()
                if (updateAccountResult != null) {
                    if (updateAccountResult.result) {
                        Toast.makeText(
                            activity,
                            "邮箱更新成功",
                            Toast.LENGTH_SHORT
                        ).show()
                        activity.binding.emailCheckView.visibility = View.GONE
                        emailBindDialogFragment.element.dismiss()

                        // Because isCancelable is false, back press and outside touches cannot
                        // close this dialog.
                        FistSignUpDialogFragment().apply{
                            isCancelable = false
                            setUser(this@EmailBindCallback.activity.user!!)
                            show(activity!!.supportFragmentManager, "first_sign_up")
                        }

                    } else {
                        Toast.makeText(
                            activity,
                            updateAccountResult.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // A null result from bindEmail gets a fixed failure message.
                    Toast.makeText(activity, "邮箱更新失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
