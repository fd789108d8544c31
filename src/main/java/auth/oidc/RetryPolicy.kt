package auth.oidc

import java.util.concurrent.ConcurrentHashMap

/** When a failed token refresh is tried again. */
internal object RetryPolicy {
    private const val MAX_ATTEMPTS = 3
    private const val MAX_ELAPSED_MS = 15_000L

    /** Server errors, rate limits and timeouts are worth another try. */
    fun isRetryable(status: Int): Boolean = status == 408 || status == 429 || status in 500..599

    fun shouldRetry(elapsedMs: Long, attempt: Int): Boolean =
        attempt < MAX_ATTEMPTS && elapsedMs < MAX_ELAPSED_MS

    /** 500 ms, 1 s, 2 s, ... */
    fun delayMillis(attempt: Int): Long = 500L shl (attempt - 1).coerceIn(0, 5)
}

/** Refresh tokens the server already refused, so they are not sent again. */
internal class RejectedTokens {
    private val rejected = ConcurrentHashMap.newKeySet<String>()

    fun isRejected(token: String): Boolean = token in rejected

    fun reject(token: String) {
        rejected.add(token)
    }
}
