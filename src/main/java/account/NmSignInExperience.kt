package account

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import app.net.getObject
import app.net.getObjectList

/**
 * Sign-in-experience snapshot: the social connectors, plus the MFA
 * factors as lowercase IDs (e.g. `["totp"]`, `["totp", "backupcode"]`).
 */
data class NmSignInExperience(val connectors: List<NmSocialConnector>, val mfaFactors: Set<String>) {
    /**
     * Works only because parse lowercases every factor ID, so "TOTP" on the wire still counts.
     */
    val hasTotp: Boolean get() = "totp" in mfaFactors
    val hasBackupCode: Boolean get() = "backupcode" in mfaFactors

    companion object {
        /**
         * Connectors without an id or target are dropped here, before deduplication by target.
         */
        fun parse(exp: JsonObject): NmSignInExperience {
            // `socialConnectors` is an array of connector descriptors.
            val connectors = (exp.getObjectList("socialConnectors")
                .mapNotNull(NmSocialConnector.Companion::parse)
                // Keep only the first connector for each target.
                .distinctBy { it.target })

            // Factor IDs from `mfa.factors`, lowercased; empty or
            // non-string entries are skipped.
            val mfa = exp.getObject("mfa")
            // A missing `mfa` or a non-array `factors` gives an empty set, and duplicate IDs
            // collapse into one.
            val factors: Set<String> =
                ((mfa?.get("factors") as? JsonArray)?.mapNotNull {
                    (it as? JsonPrimitive)?.contentOrNull?.lowercase()?.takeIf { f -> f.isNotEmpty() }
                } ?: emptyList()).toSet()
            return NmSignInExperience(connectors, factors)
        }
    }
}
