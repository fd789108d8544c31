/*
 * Starts the Ali sign-in when its button is clicked, with the privacy checkbox in the activity's
 * binding as a gate. If the box is unchecked, a non-cancelable PrivacyConfirmDialogFragment is
 * shown, and only its confirm callback ticks the box and carries on. If the box is already
 * checked, the flow runs at once. Both paths show the wait dialog, call getAliResult in an IO
 * coroutine on the activity's lifecycleScope, and pass a non-null result to toSignInAli.
 */
package ej.easyjoy.user

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliLoginClickListener(private val activity: UserSignInActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        if (!activity.binding.privacyConfirmButton.isChecked) {
            val fragment = PrivacyConfirmDialogFragment()
            fragment.isCancelable = false
            fragment.setOnConfirmListener(object : PrivacyConfirmDialogFragment.OnConfirmListener {
                override fun onClick() {
                    activity.binding.privacyConfirmButton.isChecked = true
                    activity.showWaitDialog()
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        val content = activity.getAliResult()
                        if (content != null) {
                            // On success the wait dialog is left open here, because only the null
                            // branch dismisses it.
                            activity.toSignInAli(content, -1, 0, null)
                        } else {
                            // This switches to Main because the dialog and the Toast touch the UI
                            // from inside the IO coroutine.
                            withContext(Dispatchers.Main) {
                                activity.dismissWaitDialog()
                                Toast.makeText(activity, "支付宝授权码获取失败", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            })
            fragment.show(activity.supportFragmentManager, "privacy_dialog")
        } else {
            activity.showWaitDialog()
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val content = activity.getAliResult()
                if (content != null) {
                    activity.toSignInAli(content, -1, 0, null)
                } else {
                    withContext(Dispatchers.Main) {
                        activity.dismissWaitDialog()
                        Toast.makeText(activity, "支付宝授权码获取失败", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

    }
}
