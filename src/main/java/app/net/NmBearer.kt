package app.net

/**
 * Single-refresh-retry primitive for authenticated calls.
 *
 * Runs [block] with the current access token. On a refreshable [ApiException],
 * passes the token to [transform] and retries exactly once with the result.
 * A second failure propagates — no loops. Without a [transform] the error is rethrown.
 *
 * An unauthorized result whose message key is in the verification domain
 * (`verification.*`) is not treated as a token expiry and never triggers
 * a token refresh + retry.
 */
class NmBearer(
    private val current: suspend () -> String,
    private val transform: (suspend (String) -> String)?,
) {
    suspend fun <T> call(block: suspend (String) -> T): T {
        // The token is read once, so the transform receives the exact token that failed rather
        // than a fresh read.
        val token = current()
        try {
            return block(token)
        } catch (error: ApiException) {
            // A null message key is not in the verification domain, so a plain unauthorized error
            // is refreshable.
            if (!isRefreshable(error) || transform == null) throw error
            val refreshed = transform.invoke(token)
            // The retry is outside the try block, so its failure reaches the caller.
            return block(refreshed)
        }
    }

    companion object {
        /**
         * Whether [error] warrants a forced token refresh + single retry.
         * True for unauthorized results EXCEPT verification-domain ones.
         */
        fun isRefreshable(error: ApiException): Boolean =
            error.isUnauthorized && !(error.messageKey?.startsWith("verification.") ?: false)
    }
}
