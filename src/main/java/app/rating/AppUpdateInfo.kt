package app.rating

import app.net.getLong
import app.net.getString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull

/**
 * Parsed app-update verdict: whether an update exists, whether it is forced, the target
 * version/build, the changelog, the release status, and the release time.
 */
data class AppUpdateInfo(
    /** Whether a newer release is available. */
    val hasUpdate: Boolean,
    /** Whether the update is mandatory. */
    val forceUpdate: Boolean,
    /** Latest release version, if any. */
    val latestVersion: String?,
    /** Latest release build number, if any. */
    val latestBuild: Long?,
    /** Release changelog ("what's new"), if any. */
    val whatsNew: String?,
    /** Release status, if any. */
    val releaseStatus: String?,
    /** Pre-formatted local release time, if any. */
    val releasedAtLocal: String?,
) {
    /**
     * Lists every field, so logging an instance prints the whole changelog text.
     */
    override fun toString(): String =
        "NmAppUpdateInfo(hasUpdate=" + hasUpdate + ", forceUpdate=" + forceUpdate +
            ", latestVersion=" + latestVersion + ", latestBuild=" + latestBuild +
            ", whatsNew=" + whatsNew + ", releaseStatus=" + releaseStatus +
            ", releasedAtLocal=" + releasedAtLocal + ")"

    companion object {
        /**
         * Parses the check-update response ([JsonObject]). Field names: `has_update`,
         * `force_update`, `latest_version`, `latest_build`, `whats_new`, `release_status`,
         * `released_at_local`.
         */
        fun fromResponse(o: JsonObject): AppUpdateInfo =
            AppUpdateInfo(
                hasUpdate = o.boolean("has_update"),
                forceUpdate = o.boolean("force_update"),
                latestVersion = o.getString("latest_version"),
                latestBuild = o.getLong("latest_build"),
                whatsNew = o.getString("whats_new"),
                releaseStatus = o.getString("release_status"),
                releasedAtLocal = o.getString("released_at_local"),
            )

        // Accepts a JSON boolean, or the string "1" / "true" (any case); anything else is false.
        private fun JsonObject.boolean(key: String): Boolean {
            // A missing key, a JSON object or an array gives false. JSON null passes here but has
            // no content, so it gives false below.
            val value = this[key] as? JsonPrimitive ?: return false
            value.booleanOrNull?.let { return it }
            val raw = value.contentOrNull ?: return false
            // Compares the primitive's content, so the number 1 and the string "1" are true, while
            // 2, "0" or "yes" are false.
            return raw == "1" || raw.equals("true", ignoreCase = true)
        }
    }
}
