package app.net

/**
 * API failure: a semantic [code] the frontend must branch on, a [messageKey] for
 * localized display, and the originating [httpStatus]. [retryAfter] is taken from
 * the `Retry-After` header or a body `retry_after` field; it is null otherwise.
 */
class ApiException(
    val code: String,
    message: String? = null,
    val messageKey: String? = null,
    val httpStatus: Int? = null,
    cause: Throwable? = null,
    val retryAfter: Long? = null,
) : Exception(message ?: code, cause) {
    /** True when this failure was a transport-level I/O error. */
    val isNetworkError: Boolean get() = code == "network.error"

    /** True when the server throttled the request (HTTP 429). */
    val isRateLimited: Boolean get() = httpStatus == 429 || code == "RATE_LIMIT_429"

    /**
     * Either the HTTP status or a body code matches, since a 2xx with ok false carries only the
     * code.
     */
    val isUnauthorized: Boolean get() = httpStatus == 401 || code == "AUTH_401" || code == "UNAUTHORIZED"

    /**
     * An empty companion lets extensions be called as ApiException.name.
     */
    companion object
}
