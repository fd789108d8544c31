/*
 * Confirm callback of the privacy dialog for QQ sign-in. It ticks the privacy box, then calls
 * mTencent.login with qqBaseUIListener only if mTencent is non-null and its session is invalid. In
 * every other case it shows a failure Toast.
 */
package ej.easyjoy.user

import android.widget.Toast

class QqLoginConfirmListener(private val activity: UserSignInActivity): PrivacyConfirmDialogFragment.OnConfirmListener {
    override fun onClick() {
        activity.binding.privacyConfirmButton.isChecked = true
        if (activity.mTencent != null && !activity.mTencent!!.isSessionValid()) {
            //all表示获取所有权限
            activity.mTencent!!.login(activity, "all", activity.qqBaseUIListener)
        } else {
            Toast.makeText(activity, "QQ登录失败", Toast.LENGTH_SHORT).show()
        }
    }
}
