package auth

import app.net.ApiClient
import app.net.NmBearer
import app.net.getString
import app.storage.CalendarStore
import app.storage.MemoryCalendarStore
import app.storage.StorageException
import auth.nativelogin.request.NativeLoginApi
import auth.nativelogin.request.NativeLoginRequest
import auth.oidc.AppConfig
import auth.oidc.OidcClient
import auth.oidc.TokenResponse
import auth.token.CachedToken
import auth.token.JwtDecoder
import auth.token.StoredSession
import auth.token.TokenStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The runtime auth session: the current authentication [state], the access-token cache and
 * its refresh, sign-in and sign-out.
 *
 * Persisted credentials are read and written under one [Mutex].
 */
class AuthSession internal constructor(
    private val config: AppConfig,
    private val oidc: OidcClient,
    private val tokens: TokenStore,
    private val api: ApiClient,
    private val nativeApi: NativeLoginApi,
    private val deviceRef: suspend () -> String,
    private val nowMs: () -> Long = { System.currentTimeMillis() },
    val promptPolicy: ForceReauthManager = ForceReauthManager(MemoryCalendarStore()),
    private val marks: CalendarStore = MemoryCalendarStore(),
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
    private val readRetryDelaysMs: List<Long> = DEFAULT_RETRY_DELAYS_MS,
) {
    // This Mutex is not reentrant: end() takes it, so token() must leave its locked block before
    // calling end().
    private val mutex = Mutex()
    private val listeners = CopyOnWriteArrayList<(SignOutReason) -> Unit>()
    private val state = MutableStateFlow<AuthState>(AuthState.SignedOut)

    /** Consecutive storage-read failures since the last successful read or session end. */
    @Volatile
    private var failureCount = 0

    /** Pending storage re-read, if any. */
    @Volatile
    private var retryJob: Job? = null

    init {
        // Reflect any session persisted from a previous run.
        reloadFromStorage()
    }

    val stateFlow: StateFlow<AuthState> = state.asStateFlow()

    val currentAccessToken: String? get() = (state.value as? AuthState.SignedIn)?.userId

    /** Bearer source for API calls: [accessToken], and [refreshedAccessToken] for a rejected token. */
    val tokenRefresher: NmBearer = NmBearer(
        current = { accessToken() },
        transform = { rejected -> refreshedAccessToken(rejected) },
    )

    fun isSignedIn(): Boolean = state.value is AuthState.SignedIn

    /**
     * True while the last storage read failed and a re-read is pending: the session state is
     * not known yet, so a missing session may only mean the credentials could not be read.
     */
    fun hasPendingRetry(): Boolean = failureCount > 0

    /** Register a listener notified when a session ends. */
    fun addStateListener(listener: (SignOutReason) -> Unit) {
        listeners.add(listener)
    }

    /**
     * Sign in through the native login API: trade the request for a subject token, exchange it
     * at the OIDC client for the configured client id, then persist the tokens and fetch the
     * profile.
     */
    suspend fun signInWithNative(request: NativeLoginRequest): NmSignInResult {
        val deviceReferenceId = deviceRef()
        val subject = nativeApi.exchange(request, deviceRef = deviceReferenceId)
        val tokens = oidc.exchangeImpersonation(subject.subjectToken, config.clientId)
        // The native path caches its token under the configured client id and can fall back to the
        // native user id.
        return establish(tokens, config.clientId, subject.logtoUserId, subject.isNewUser)
    }

    /**
     * Complete a code-based sign-in: exchange through the OIDC client, then establish the
     * session under the account-default (empty) client id.
     */
    suspend fun completeCodeSignIn(code: String, codeVerifier: String): NmSignInResult {
        val tokens = oidc.exchangeCode(code, codeVerifier, config.redirectUri.uri)
        // The code path caches its token under the account-default entry and has no fallback user
        // id.
        return establish(tokens, clientId = "", nativeUserId = null, nativeIsNewUser = false)
    }

    /**
     * Fetch the userinfo profile (one retry with a forced token refresh on an auth rejection)
     * and record the fetch time.
     */
    @Throws(AuthException::class)
    suspend fun fetchProfile(): NmUserProfile {
        val response = try {
            val token = freshAccessToken(false)
            oidc.userInfo(token)
        } catch (expected: AuthException) {
            // Only an auth rejection gets a retry, and only one, with a forced refresh.
            if (expected.code != "auth.unauthorized") throw expected
            oidc.userInfo(freshAccessToken(true))
        }
        val profile = NmUserProfile.fromClaims(response)
        saveFetchTime(profile.userId)
        return profile
    }

    /**
     * Fetch the profile when signed in; skipped (null) when the account token isn't usable and
     * this user's last recorded fetch is younger than [maxAgeMs].
     */
    @Throws(AuthException::class)
    suspend fun fetchProfileIfDue(maxAgeMs: Long = 86_400_000L): NmUserProfile? {
        val userId = currentAccessToken ?: return null
        if (!accountTokenUsable()) {
            // The marker is "userId|epochMs". A marker for another user, or an unreadable or
            // malformed one, counts as no previous fetch.
            val previous = runCatching { marks.read(PROFILE_FETCH_MARKER_KEY) }.getOrNull()
                ?.split('|')
                ?.takeIf { it.size == 2 && it[0] == userId }
                ?.get(1)
                ?.toLongOrNull()
            if (previous != null) {
                val age = nowMs() - previous
                // Fetched at 1_000 and now 3_600_000 gives an age of 3_599_000, below 86_400_000,
                // so the fetch is skipped. A negative age from a clock moved back does not skip
                // it.
                if (age in 0 until maxAgeMs) return null
            }
        }
        return fetchProfile()
    }

    /** The Alipay auth info from the native login API for this device. */
    suspend fun alipayAuthInfo(): String = nativeApi.alipayAuthInfo(deviceRef())

    /** If a storage re-read is pending, run it now instead of waiting out the backoff. */
    fun resumedFromAlipayAuth() {
        if (failureCount == 0) return
        // Cancel the delayed re-read first. A failing reload would otherwise schedule a second job
        // while the first is still pending.
        retryJob?.cancel()
        retryJob = null
        reloadFromStorage()
    }

    /**
     * Sign out: best-effort remote logout, then revocation of the refresh token (each bounded
     * by [REMOTE_SIGN_OUT_DEADLINE_MS]), then end the local session with `SignOutReason.USER`.
     */
    suspend fun signOut() {
        val stored = mutex.withLock { runCatching { tokens.load() }.getOrNull() }
        if (stored != null) {
            runCatching {
                withTimeout(REMOTE_SIGN_OUT_DEADLINE_MS) { signOutRemotely() }
            }
            // Re-read after the remote logout, because the token call inside it may have rotated
            // and saved a new refresh token. Fall back to the one loaded earlier.
            val refreshToken = mutex.withLock {
                val latest = runCatching { tokens.load() }.getOrNull()
                latest?.refreshToken ?: stored.refreshToken
            }
            if (refreshToken != null) {
                runCatching { withTimeout(REMOTE_SIGN_OUT_DEADLINE_MS) { oidc.revoke(refreshToken) } }
            }
        }
        end(SignOutReason.USER)
    }

    /**
     * End the session for [reason], but only if currently signed in, so the signed-out state
     * causes no token wipe or reauthentication flag.
     */
    suspend fun endIfSignedIn(reason: SignOutReason) {
        if (isSignedIn()) end(reason)
    }

    /**
     * The account-default (empty client id) access token, refreshed if expired.
     * [forceRefresh] bypasses the cache.
     */
    suspend fun freshAccessToken(forceRefresh: Boolean = false): String =
        token(clientId = "", strictExpiry = true, forceRefresh = forceRefresh)

    /** The access token for the configured client id, refreshed if expired. */
    suspend fun accessToken(): String = token(
        clientId = config.clientId,
        strictExpiry = true,
        forceRefresh = false,
    )

    /**
     * The access token for the configured client id; a cached token equal to [rejectedToken]
     * is not reused.
     */
    suspend fun refreshedAccessToken(rejectedToken: String?): String = token(
        clientId = config.clientId,
        strictExpiry = true,
        forceRefresh = false,
        rejectedToken = rejectedToken,
    )

    private suspend fun signOutRemotely() {
        val deviceReferenceId = deviceRef()
        val body = buildJsonObject {
            put("device_ref", deviceReferenceId)
            put("app_slug", config.app.slug)
        }
        val token = token(
            clientId = config.clientId,
            strictExpiry = false,
            forceRefresh = false,
            rejectedToken = null,
        )
        api.post(path = LOGOUT_PATH, body = body, authToken = token)
    }

    private suspend fun accountTokenUsable(): Boolean = mutex.withLock {
        // The empty client id key holds the account-default token.
        val account = runCatching { tokens.load() }.getOrNull()?.tokens?.get("")
        account != null && account.isValidAt(nowMs())
    }

    /** Re-read the persisted session after a storage failure, backing off with a cap. */
    private fun scheduleReload() {
        val attempt = failureCount
        failureCount++
        if (readRetryDelaysMs.isEmpty()) return
        // The attempt index is clamped to the last delay. For example, the seventh failure
        // (attempt 6) uses index 5, which is 60s.
        val delayMs = readRetryDelaysMs[attempt.coerceAtMost(readRetryDelaysMs.size - 1)]
        retryJob = scope.launch {
            delay(delayMs)
            reloadFromStorage()
        }
    }

    /**
     * Reflect a persisted session into [state]; no persisted session leaves the state as it is.
     * On a storage failure a re-read is scheduled.
     */
    @Synchronized
    private fun reloadFromStorage() {
        // Runs from init, from the retry coroutine and from resumedFromAlipayAuth, hence the
        // synchronisation.
        try {
            val stored = tokens.load()
            // Any successful read resets the backoff, including one that finds no session.
            failureCount = 0
            retryJob?.cancel()
            retryJob = null
            // An existing SignedIn state is kept rather than replaced by the stored user id.
            if (stored != null && state.value !is AuthState.SignedIn) {
                set(AuthState.SignedIn(stored.userId))
            }
        } catch (cause: StorageException) {
            scheduleReload()
        }
    }

    /** Publish [next] as the current state. */
    private fun set(next: AuthState) {
        state.value = next
    }

    private suspend fun end(reason: SignOutReason) {
        // Stop any pending storage re-read and flag reauthentication before wiping the credentials.
        retryJob?.cancel()
        failureCount = 0
        promptPolicy.requireReauthentication()
        mutex.withLock { tokens.clear() }
        val previous = state.value
        set(AuthState.SignedOut)
        // Listeners run only when a session actually ended, or when the user asked to sign out. A
        // throwing listener does not stop the others.
        if (previous is AuthState.SignedIn || reason == SignOutReason.USER) {
            listeners.forEach { listener -> runCatching { listener(reason) } }
        }
    }

    /** Persist tokens + fetch the profile, wiping the stored tokens if the fetch fails. */
    private suspend fun establish(
        response: TokenResponse,
        clientId: String,
        nativeUserId: String?,
        nativeIsNewUser: Boolean,
    ): NmSignInResult {
        // The user id comes from the id token's sub, then the access token's sub, then a non-empty
        // native user id.
        val userId = response.idToken
            ?.let { JwtDecoder.decode(it)?.getString("sub") }
            ?: JwtDecoder.decode(response.accessToken)?.getString("sub")
            ?: nativeUserId?.takeIf { it.isNotEmpty() }
            ?: throw AuthException(code = "sign_in.token_failed", message = "no user id in token response")

        // Save first, because fetchProfile reads its token from the store.
        mutex.withLock {
            tokens.save(
                StoredSession(userId, response.refreshToken, response.idToken)
                    .withToken(clientId, response.toCachedToken(nowMs()))
            )
        }
        val profile = try {
            fetchProfile()
        } catch (error: Exception) {
            // On a failed profile fetch no session stays persisted and the state never becomes
            // SignedIn.
            mutex.withLock { tokens.clear() }
            throw error
        }
        set(AuthState.SignedIn(userId))
        // Only a complete sign-in clears the reauthentication flag that end() sets.
        promptPolicy.clearForceReauthentication()
        return NmSignInResult(profile, nativeIsNewUser)
    }

    /**
     * Cached-or-refreshed access token scoped to [clientId]. An expired session throws
     * `session.expired`, ending the session first when [strictExpiry].
     */
    private suspend fun token(
        clientId: String,
        strictExpiry: Boolean,
        forceRefresh: Boolean,
        rejectedToken: String? = null,
    ): String {
        var session: StoredSession? = null
        var expired = false
        // Refreshing inside the lock means concurrent callers don't each spend the same refresh
        // token; a waiting caller then loads the session the first one saved.
        mutex.withLock { // one lock to serialise; released before end()
            session = try {
                tokens.load()
            } catch (cause: StorageException) {
                throw AuthException(code = "auth.storage_unavailable", message = cause.message, cause = cause)
            } ?: throw AuthException(code = "auth.not_signed_in")

            val valid = session!!.tokens?.get(clientId)
            if (!forceRefresh && valid != null && valid.isValidAt(nowMs())) {
                // This return leaves the inlined withLock, so the lock is released. A cached token
                // equal to the rejected one falls through to a refresh instead.
                if (rejectedToken == null || valid.token != rejectedToken) return valid.token
            }

            val currentRefreshToken = session!!.refreshToken
            if (currentRefreshToken == null) {
                expired = true
                return@withLock
            }
            try {
                // The account-default entry is keyed by the empty client id, which is passed to
                // the refresh as null.
                val refreshed = oidc.refresh(currentRefreshToken, clientId.ifEmpty { null })
                tokens.save(
                    session!!
                        .copy(
                            refreshToken = refreshed.refreshToken ?: currentRefreshToken,
                            idToken = refreshed.idToken ?: session!!.idToken,
                        )
                        .withToken(clientId, refreshed.toCachedToken(nowMs()))
                )
                return refreshed.accessToken
            } catch (expected: AuthException) {
                if (expected.code == "session.expired") expired = true else throw expected
            }
        }

        if (expired) {
            // Only the sign-out path passes strictExpiry = false, so a failed token there does not
            // end the session; signOut ends it itself afterwards.
            if (strictExpiry) end(SignOutReason.SESSION_EXPIRED)
            throw AuthException(code = "session.expired")
        }
        throw AuthException(code = "session.expired")
    }

    /** Cache entry for the response's access token, expiring `expiresIn` seconds after [now]. */
    private fun TokenResponse.toCachedToken(now: Long): CachedToken =
        CachedToken(accessToken, now + expiresIn * 1000)

    private fun saveFetchTime(userId: String) {
        runCatching {
            marks.write(PROFILE_FETCH_MARKER_KEY, "$userId|${nowMs()}")
        }
    }

    companion object {
        private const val LOGOUT_PATH = "/v1/auth/logout"
        private const val REMOTE_SIGN_OUT_DEADLINE_MS = 5_000L

        private const val PROFILE_FETCH_MARKER_KEY = "nm_profile_fetched_at_v1"

        /**
         * Delays for re-reading a persisted session after a storage-read failure:
         * 1s -> 2s -> 5s -> 10s -> 30s, then 60s for every further attempt.
         */
        private val DEFAULT_RETRY_DELAYS_MS = listOf<Long>(1_000, 2_000, 5_000, 10_000, 30_000, 60_000)
    }

}
