/*
 * Loads goods using the stored token and id 1, which requires a non-null userViewModel. It then
 * applies the member state on the Main dispatcher because that update changes a view.
 */
package ej.easyjoy.floatbutton

import ej.easyjoy.cal.constant.DataShare
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadUserGoods(private val fragment: FloatSettingsFragment) {
    suspend fun run() {
        val user = fragment.userViewModel!!
        val token = DataShare.getString("cal_user_token_key")
        val userGoods = user.getUserGoodsByTokenAndId(token, 1)
        withContext(Dispatchers.Main) {
            FloatVipStateUpdate(fragment, userGoods).run()
        }
    }

}
