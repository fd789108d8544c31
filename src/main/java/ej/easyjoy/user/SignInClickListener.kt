/*
 * Checks the account and password fields on click, then signs in through toSignIn with a
 * SignInInfo built from them. Either field being empty stops the sign-in with a Toast, and so does
 * a password that is shorter than 6 characters or fails StringUtils.isLetterDigit. The privacy
 * checkbox gates the call: if it is unchecked, a non-cancelable PrivacyConfirmDialogFragment is
 * shown, and its confirm ticks the box and signs in.
 */
package ej.easyjoy.user

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import ej.easyjoy.user.utils.StringUtils
import ej.easyjoy.vo.SignInInfo

class SignInClickListener(private val activity: UserSignInActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        if (TextUtils.isEmpty(activity.binding.accountView.text) || TextUtils.isEmpty(activity.binding.passwordView.text)) {
            Toast.makeText(activity, "请输入账号或密码", Toast.LENGTH_SHORT).show()
            return
        }

        // For example, a 5-character password is rejected here even if isLetterDigit accepts it.
        if (activity.binding.passwordView.text.toString().length < 6 || !StringUtils.isLetterDigit(activity.binding.passwordView.text.toString())) {
            Toast.makeText(activity, "密码格式不正确", Toast.LENGTH_SHORT).show()
            return
        }

        if (!activity.binding.privacyConfirmButton.isChecked) {
            val fragment = PrivacyConfirmDialogFragment()
            fragment.isCancelable = false
            fragment.setOnConfirmListener(object : PrivacyConfirmDialogFragment.OnConfirmListener {
                override fun onClick() {
                    activity.binding.privacyConfirmButton.isChecked = true
                    activity.toSignIn(SignInInfo(activity.binding.accountView.text.toString(), activity.binding.passwordView.text.toString(), null, null, 0, 0))
                }
            })
            fragment.show(activity.supportFragmentManager, "privacy_dialog")
        } else {
            activity.toSignIn(SignInInfo(activity.binding.accountView.text.toString(), activity.binding.passwordView.text.toString(), null, null, 0, 0))
        }
    }
}
