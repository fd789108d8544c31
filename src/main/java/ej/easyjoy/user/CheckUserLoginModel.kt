/*
 * Runs checkLoginModel, then closes the wait dialog on Main. Only a result of 1 reveals the gen
 * button and divider and calls genLogin(false, 0), so a null model shows nothing.
 */
package ej.easyjoy.user

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserSignInActivity.checkUserLoginModel() {
    val loginModel = checkLoginModel()
    withContext(Dispatchers.Main) {
        dismissWaitDialog()
        if (loginModel?.result == 1) {
            binding.genButton.visibility = View.VISIBLE
            binding.genDividerView.visibility = View.VISIBLE
            genLogin(false, 0)
        }
    }
}
