package account

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import app.net.getObject

/**
 * MFA state flags.
 *
 * The wire shape uses **flat** fields, optionally wrapped in `data`:
 * ```json
 * {
 *   "data": {
 *     "isEnabled": true,
 *     "hasUsableFactor": true
 *   }
 * }
 * ```
 */
data class NmMfaSettings(val isEnabled: Boolean?, val hasUsableFactor: Boolean?) {
    companion object {
        /** Accepts JSON booleans as well as the strings "true"/"false"
         *  in any letter case. */
        private fun parseFlag(w: JsonObject, s: String): Boolean? {
            val el = w[s]
            // Keys that are missing or hold an object or array give null rather than failing.
            val raw = el as? JsonPrimitive ?: return null
            // Anything but a true/false spelling, such as "yes" or 1, becomes null, so callers
            // must treat null as unknown.
            return raw.booleanOrNull ?: when (raw.contentOrNull?.lowercase()) {
                "true" -> true; "false" -> false
                else -> null
            }
        }

        fun parse(root: JsonObject): NmMfaSettings {
            // When `data` yields no object, the flags are read from the root itself.
            val w = root.getObject("data") ?: root
            return NmMfaSettings(
                isEnabled = parseFlag(w, "isEnabled"),
                hasUsableFactor = parseFlag(w, "hasUsableFactor"),
            )
        }
    }
}
