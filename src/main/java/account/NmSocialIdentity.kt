package account

import kotlinx.serialization.json.JsonObject
import app.net.getObject
import app.net.getString

/**
 * A user's connected social identity for one connector target.
 */
data class NmSocialIdentity(
    val target: String,
    val userId: String?,
    val displayName: String?,
    val avatar: String?,
) {
    companion object {
        /** `target` is not a field inside the object; the caller
         *  passes it separately. */
        fun parse(target: String, o: JsonObject): NmSocialIdentity {
            // Without `details`, the name and avatar stay null, but userId is still read.
            val details = o.getObject("details")
            // The display name prefers `details.name`, then
            // `details.rawData.nickname`, then `details.email`.
            val rawData = details?.getObject("rawData")
            // The user ID comes from the top-level object, not from `details`.
            val socialUserId = o.getString("userId")
            // Each fallback is used only when the earlier field is missing or not a string.
            val name = details?.getString("name")
                ?: rawData?.getString("nickname")
                ?: details?.getString("email")
            val avatar = details?.getString("avatar")
            return NmSocialIdentity(
                target = target,
                userId = socialUserId,
                displayName = name,
                avatar = avatar,
            )
        }
    }
}
