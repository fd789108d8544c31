/*
 * Maps an OIDC claims object onto profile fields, taking each field from a named claim and keeping
 * the whole object alongside.
 */
package auth

import kotlinx.serialization.json.JsonObject
import app.net.getObject
import app.net.getString

/** User profile read from the claims. [raw] keeps the full claims object. */
data class NmUserProfile(
    val userId: String,
    val name: String?,
    val username: String?,
    val picture: String?,
    val email: String?,
    val phone: String?,
    val legacyUserId: String?,
    val raw: JsonObject,
) {
    companion object {
        /**
         * A missing sub yields an empty userId, and name falls back to nickname. The legacy ID
         * from custom_data is trimmed and dropped when blank, so " ab1 " becomes "ab1" and "  "
         * becomes null.
         */
        fun fromClaims(claims: JsonObject) = NmUserProfile(
            userId = claims.getString("sub").orEmpty(),
            name = claims.getString("name") ?: claims.getString("nickname"),
            username = claims.getString("username"),
            picture = claims.getString("picture"),
            email = claims.getString("email"),
            phone = claims.getString("phone_number"),
            legacyUserId = claims.getObject("custom_data")
                ?.getString("legacy_user_identify")
                ?.trim()
                ?.takeIf { it.isNotEmpty() },
            raw = claims,
        )
    }
}
