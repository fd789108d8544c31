/*
 * Calls the account-deletion endpoints and turns their JSON replies into Request values. request
 * also confirms at once when the first reply asks for confirmation. Every reply passes through
 * toRequest, which lowercases the status and converts the scheduled time to epoch milliseconds, so
 * Request's checks can rely on both.
 */
package account

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.net.IsoDateParser
import app.net.getObject
import app.net.getString

class AccountDeletion(private val http: AccountHttpClient) {

    data class Request(
        val status: String,
        val scheduledAtMs: Long?,
        val confirmationToken: String?
    ) {
        val isActive: Boolean get() = status !in TERMINAL_STATUSES
        val isAwaitingConfirmation: Boolean get() = status == "awaiting_confirmation"
        val isExecuting: Boolean get() = status == "executing"
        /**
         * Awaiting confirmation still counts as cancellable; only terminal or executing requests
         * do not.
         */
        val isCancellable: Boolean get() = isActive && !isExecuting

        /**
         * Gives null when the request is inactive or has no scheduled time, and 0 once that time
         * has passed.
         */
        fun remainingDays(nowMs: Long): Int? {
            if (!isActive) return null
            val target = scheduledAtMs ?: return null
            val diff = target - nowMs
            if (diff <= 0) return 0
            val dayMs = 24L * 60L * 60 * 1000
            // Partial days round up: 25 hours left gives (90,000,000 + 86,399,999) / 86,400,000 =
            // 2.
            return ((diff + dayMs - 1) / dayMs).toInt()
        }

        companion object {
            /**
             * Any status not in this set, including an unknown or missing one, counts as active.
             */
            private val TERMINAL_STATUSES = setOf(
                "cancelled",
                "canceled",
                "completed",
                "deleted",
                "done",
                "executed",
                "failed"
            )
        }
    }

    suspend fun request(reason: String?, verificationToken: String?): Request {
        val body = buildJsonObject {
            put("reason", reason)
        }
        val first = http.post(
            path = "/api/my-account/deletion-request",
            body = body,
            query = verificationToken
        ).toRequest()
        val token = first.confirmationToken
        // The first reply is returned as it is unless it is awaiting confirmation and carries a
        // non-empty token.
        if (!first.isAwaitingConfirmation || token.isNullOrEmpty()) return first
        val confirmBody = buildJsonObject {
            put("confirmation_token", token)
        }
        val confirmed = http.post(path = "/api/my-account/deletion-request/confirm", body = confirmBody).toRequest()
        // If the confirm reply had no status, the request is read again; if that finds nothing,
        // the confirm reply is still returned.
        if (confirmed.status.isNotEmpty()) return confirmed
        return current() ?: confirmed
    }

    suspend fun cancel() {
        http.delete(path = "/api/my-account/deletion-request")
    }

    suspend fun current(): Request? {
        val request = http.get(path = "/api/my-account/deletion-request").getObject("request") ?: return null
        return request.toRequest()
    }

    private fun JsonObject.toRequest(): Request = Request(
        status = getString("status").orEmpty().lowercase(),
        scheduledAtMs = parseScheduledAtMs(),
        confirmationToken = getString("confirmation_token")
    )

    private fun JsonObject.parseScheduledAtMs(): Long? {
        // The first key whose string is non-null wins, in this order.
        val raw = listOf("scheduled_at", "scheduledAt", "scheduled_deletion_at", "scheduledDeletionAt")
            .firstNotNullOfOrNull { key -> getString(key) } ?: return null
        val numeric = raw.toLongOrNull()
        // For example, 1,700,000,000 is under the threshold and becomes 1,700,000,000,000.
        if (numeric != null) {
            // Numbers below this threshold are taken as seconds and converted to milliseconds.
            return if (numeric < 100_000_000_000L) numeric * 1000 else numeric
        }
        // Non-numeric values go to IsoDateParser, and its result, null included, is returned as it
        // is.
        return IsoDateParser.parseTimestamp(raw)
    }
}
