package ej.easyjoy.account

import ej.easyjoy.cal.constant.DataShare

/**
 * VIP perks stored as DataShare hide flags: a VIP gets the ad hide flag once per user, and
 * a user known not to be VIP has all hide flags cleared again.
 */
object VipPerks {

    private const val KEY_VIP_USER = "vip_perks_active_user"
    private val HIDE_KEYS = listOf(
        "ad_hide_state", "baidu_hide_state",
        "novel_hide_state", "game_hide_state",
        "more_ad_hide_state",
    )

    /**
     * Records the VIP state of [userKey] after a sync: turns the ad hide flag on the first time
     * a user is seen as VIP, and forgets the remembered user when the state is not active.
     */
    fun onSynced(userKey: String, active: Boolean) {
        if (active) {
            // The ad flag is set only when this user differs from the remembered one, so a later
            // sync does not turn it back on after it was switched off.
            if (DataShare.getString(KEY_VIP_USER, "") != userKey) {
                DataShare.putValue("ad_hide_state", true)
                DataShare.putValue(KEY_VIP_USER, userKey)
            }
        } else if (!DataShare.getString(KEY_VIP_USER, "").isNullOrEmpty()) {
            // Forgetting the user means the next active sync turns the ad flag on again.
            DataShare.putValue(KEY_VIP_USER, "")
        }
    }

    /**
     * Clears every hide flag and the remembered VIP user when the user is known not to be VIP.
     * Returns whether the reset ran.
     */
    fun resetIfNotVip(): Boolean {
        // While the session is pending or the user is VIP, nothing changes and false is returned.
        if (!isKnownNonVip()) return false
        // Only flags that are currently on are written.
        for (key in HIDE_KEYS) if (DataShare.getValue(key, false)) {
            DataShare.putValue(key, false)
        }
        if (!DataShare.getString(KEY_VIP_USER, "").isNullOrEmpty()) {
            DataShare.putValue(KEY_VIP_USER, "")
        }
        return true
    }

    /** True only when the session is settled and the account is not VIP. */
    fun isKnownNonVip(): Boolean =
        !AccountManager.session.hasPendingRetry() && !AccountManager.isVip()
}
