/*
 * Passes a completed QQ login response, after showing the wait dialog, to the sign-in activity;
 * errors, cancels and warnings do nothing.
 */
package ej.easyjoy.user

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class QqBaseUiListener(private val activity: UserSignInActivity) : IUiListener {
    override fun onComplete(o: Any?) {
        activity.showWaitDialog()
        activity.toSignInQQ(o, 0)
    }

    override fun onError(e: UiError?) {
    }

    override fun onCancel() {
    }

    fun onWarning(i: Int) {

    }
}
