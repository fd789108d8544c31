package ej.easyjoy.account

import app.catalog.Entitlement
import auth.NmUserProfile
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.repo.SubscribeRepo
import ej.easyjoy.repo.UserRepo
import ej.easyjoy.vo.User
import ej.easyjoy.vo.UserGoods

/**
 * Local account rows: [User] for the signed-in user and [UserGoods] for the VIP state,
 * keyed by the current user's token kept in DataShare.
 */
object LocalAccountStore {

    /**
     * The current user's key, the token previously stored via [saveProfile]; empty when
     * no one is logged in.
     */
    fun currentKey(): String =
        DataShare.getString("cal_user_token_key", "") ?: ""

    /** Drops the local account rows for the current key, then resets the key itself. */
    suspend fun clear() {
        // The key is read before it is reset so the rows stored under it can still be found and
        // deleted.
        val key = currentKey()
        // An empty key means no one is logged in, so there are no rows to delete.
        if (key.isNotEmpty()) {
            UserRepo.get().deleteUserByToken(key)
            SubscribeRepo.get().deleteUserGoodsByToken(key)
        }
        // The key is reset even when it was already empty, so after this call the current key is
        // always empty.
        DataShare.putValue("cal_user_token_key", "")
    }

    /** Masks the middle of a phone number, keeping the first three and the last digits. */
    fun maskPhone(value: String): String =
        if (value.length > 7) {
            // Only runs for lengths above 7, so substring(7) is valid: "13812345678" gives
            // "138****5678", and "12345678" gives "123****8".
            value.substring(0, 3) + "****" + value.substring(7)
        } else {
            value
        }

    /**
     * Saves a signed-in [profile] as the current user: inserts a new [User] row or updates
     * the existing one, then stores the profile's user id as the current key.
     */
    suspend fun saveProfile(profile: NmUserProfile) {
        val user = User(
            profile.userId,
            profile.email ?: profile.phone ?: profile.username ?: "",
            profile.userId,
            null, null, "", null, null, null, 0, 1,
            profile.email ?: "",
            if (profile.email != null) 1 else 0,
            profile.name ?: profile.username,
            "",
            profile.phone,
            profile.name,
            null, null, null, null, null, null, null,
            null, null, null, null, null, null, null,
            profile.picture
        )
        val userRepo = UserRepo.get()

        // Insert or update is chosen by whether a row with this user id already exists.
        val existing = userRepo.getUserByUserId(profile.userId)
        if (existing != null) {
            userRepo.updateUser(user)
        } else {
            userRepo.addUser(user)
        }

        // The key is written only after the row is saved, so it points at a stored user.
        DataShare.putValue("cal_user_token_key", profile.userId)
    }

    /**
     * Mirrors the user's VIP subscription into [UserGoods]. Only subscription rows of the VIP
     * service count; the one active at [nowMillis] is stored, or else the first of them, flagged
     * as not active. When there is no VIP subscription at all, the rows for [token] are dropped.
     */
    suspend fun saveVip(token: String, goods: List<Entitlement>, nowMillis: Long = System.currentTimeMillis()) {
        val vipGoods = goods.filter {
            it.rowKind == "subscription" && it.serviceKey == "vipsub"
        }
        val repo = SubscribeRepo.get()
        // With no VIP subscription the stored VIP rows for this token are dropped rather than
        // kept.
        if (vipGoods.isEmpty()) {
            repo.deleteUserGoodsByToken(token)
            return
        }
        // The active subscription wins over the list order; the fallback below is stored with the
        // active flag 0.
        val active = vipGoods.firstOrNull { it.isActiveAt(nowMillis) }
        // If none is active at nowMillis, the first VIP row is still mirrored so its details and
        // expiry stay visible.
        val anchor = active ?: vipGoods.first()
        repo.addUserGoods(
            listOf(
                UserGoods(
                    1, null, null, null, null, null, null, 0, 1,
                    token,
                    token,
                    anchor.serviceIconUrl,
                    anchor.serviceShortDescription,
                    null, null, null,
                    anchor.serviceName,
                    null,
                    if (active == null) 0 else 1,
                    "",
                    anchor.expiresAtLocal ?: anchor.expiresAt ?: "",
                )
            )
        )
    }
}
