/*
 * Handles a tap on the QQ sign-in button. If the privacy checkbox is unticked, a non-cancelable
 * privacy dialog appears with QqLoginConfirmListener on confirm. Otherwise QQ login starts with
 * the activity's shared listener.
 */
package ej.easyjoy.user

import android.view.View
import android.widget.Toast

internal class QqSignInClickListener(private val activity: UserSignInActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog: PrivacyConfirmDialogFragment
        if (!activity.binding.privacyConfirmButton.isChecked) {
            dialog = PrivacyConfirmDialogFragment()
            dialog.setCancelable(false)
            dialog.setOnConfirmListener(QqLoginConfirmListener(activity))
            dialog.show(activity.supportFragmentManager, "privacy_dialog")
        } else {
            if (activity.mTencent != null && !activity.mTencent!!.isSessionValid()) {
                activity.mTencent!!.login(activity, "all", activity.qqBaseUIListener)
            } else {
                // This is shown both when no Tencent client exists and when its session is already
                // valid.
                Toast.makeText(activity, "QQ登录失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
