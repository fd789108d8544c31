package ej.easyjoy.account

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import signin.SignInIntent
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.wxpay.cn.R

/**
 * The login-flow entry: records the event, shows the account upgrade tip when it is due and
 * returns the intent that opens the sign-in screen.
 */
object SignIn {

    fun intent(caller: Activity): Intent {
        // The event is recorded on every call, even if the returned intent is never started.
        GlobalInfoManager.getInstance().addEvent("Register")
        // The tip is shown only when consumeUpgradeTip returns true.
        if (AccountManager.consumeUpgradeTip()) {
            Toast.makeText(caller, R.string.account_upgrade_tip, Toast.LENGTH_LONG).show()
        }
        return SignInIntent.create(caller)
    }
}
