package ej.easyjoy.user

import com.tencent.tauth.c
import com.tencent.tauth.e_2

class QqBaseUiListener(private val activity: UserSignInActivity) : c {
    /**
     * Only completion starts sign-in; error and cancel leave the screen unchanged.
     */
    override fun onComplete(o: Any?) {
        activity.showWaitDialog()
        activity.toSignInQQ(o, 0)
    }

    override fun onError(e: e_2?) {
    }

    override fun onCancel() {
    }

    fun onWarning(i: Int) {

    }
}
