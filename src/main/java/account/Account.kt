/*
 * Holds a user account parsed from a JSON object and works out which credential kinds it supports.
 * The companion's parse reads top-level fields, gender and birthdate from the nested profile
 * object, and the identities object into a map of NmSocialIdentity keyed by entry name, and keeps
 * the source object in raw.
 */
package account

import app.net.getBoolean
import app.net.getObject
import app.net.getString
import kotlinx.serialization.json.JsonObject

data class Account(
    val id: String,
    val username: String?,
    val name: String?,
    val avatar: String?,
    val primaryEmail: String?,
    val primaryPhone: String?,
    val hasPassword: Boolean,
    val gender: String?,
    val birthdate: String?,
    val identities: Map<String, NmSocialIdentity>,
    /** The JSON object this account was parsed from. */
    val raw: JsonObject,
) {
    /** The credential kinds the user has on file. */
    fun getAuthMethods(): List<AuthMethod> = buildList {
        // The order is fixed (password, then email code, then phone code), and an account with
        // none of these gives an empty list.
        if (hasPassword) add(AuthMethod.PASSWORD)
        if (!primaryEmail.isNullOrEmpty()) add(AuthMethod.EMAIL_CODE)
        if (!primaryPhone.isNullOrEmpty()) add(AuthMethod.PHONE_CODE)
    }

    override fun toString(): String =
        "NmAccount(id=$id, username=$username, name=$name, avatar=$avatar, primaryEmail=$primaryEmail" +
            ", primaryPhone=$primaryPhone, hasPassword=$hasPassword, gender=$gender, birthdate=$birthdate, identities=" +
            "$identities, raw=$raw)"

    companion object Factory {
        fun parse(o: JsonObject): Account {
            val profile = o.getObject("profile")
            val identitiesJson = o.getObject("identities")
            // Entries whose value is not a JSON object are skipped, and a missing identities
            // object gives an empty map; for example {"a":{...},"b":1} keeps only key a.
            val identities =
                identitiesJson?.entries
                    ?.mapNotNull { (k, v) -> (v as? JsonObject)?.let { k to NmSocialIdentity.parse(k, it) } }
                    ?.toMap()
                    .orEmpty()
            // A missing id becomes an empty string, and hasPassword is true only when getBoolean
            // returns true, so an absent value counts as false.
            return Account(
                id = o.getString("id").orEmpty(),
                username = o.getString("username"),
                name = o.getString("name"),
                avatar = o.getString("avatar"),
                primaryEmail = o.getString("primaryEmail"),
                primaryPhone = o.getString("primaryPhone"),
                hasPassword = o.getBoolean("hasPassword") == true,
                gender = profile?.getString("gender"),
                birthdate = profile?.getString("birthdate"),
                identities = identities,
                raw = o,
            )
        }
    }
}
