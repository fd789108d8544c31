package app.catalog

import app.net.getBoolean
import app.net.getString
import kotlinx.serialization.json.JsonObject

/** The server's answer to "may this plan be bought now?". */
data class PrecheckResult(
    val allowed: Boolean,
    val message: String?,
    val reason: String?,
) {
    companion object {
        /** A reply without `allowed` counts as refused. */
        fun parse(o: JsonObject): PrecheckResult = PrecheckResult(
            allowed = o.getBoolean("allowed") == true,
            message = o.getString("message"),
            reason = o.getString("reason"),
        )
    }
}
