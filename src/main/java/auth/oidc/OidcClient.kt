/*
 * Sends form-encoded requests to the configured OIDC token, revoke and userinfo URLs on the IO
 * dispatcher. Code exchange and impersonation go through requestToken, which calls postForm and
 * then parseTokenResponse. Refresh uses the same two helpers inside a retry loop driven by
 * RetryPolicy, with the injected clock and sleep. Refresh tokens that the server rejects with
 * invalid_grant are remembered in per-instance state and refused locally on later calls.
 */
package auth.oidc

import app.net.NmJson
import app.net.getString
import auth.AuthException
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/** Token-endpoint client: code exchange, refresh (with bounded retry + client-side rejection memo), revoke, userinfo. */
internal class OidcClient(
  private val config: AppConfig,
  private val http: OkHttpClient,
  private val io: CoroutineDispatcher = Dispatchers.IO,
  private val nowMs: () -> Long = System::currentTimeMillis,
  private val sleep: suspend (Long) -> Unit = { delay(it) },
) {
  // Written only by refresh, on a 400 invalid_grant response, and checked at the start of each
  // refresh call on this instance.
  private val rejectedRefreshTokens = RejectedTokens()

  suspend fun exchangeCode(code: String, codeVerifier: String, redirectUri: String): TokenSet =
    requestToken(
      isRefresh = false,
      "grant_type" to "authorization_code",
      "code" to code,
      "code_verifier" to codeVerifier,
      "redirect_uri" to redirectUri,
    )

  /** Impersonation: RFC 8693 token exchange for the given resource. */
  suspend fun exchangeImpersonation(subjectToken: String, resource: String): TokenSet =
    requestToken(
      isRefresh = false,
      "grant_type" to "urn:ietf:params:oauth:grant-type:token-exchange",
      "subject_token" to subjectToken,
      "subject_token_type" to "urn:logto:token-type:impersonation_token",
      "resource" to resource,
      "scope" to AppConfig.scopes().joinToString(" "),
    )

  /** Audience-scoped refresh; reuse of a known-rejected refresh token is refused client-side. */
  suspend fun refresh(refreshToken: String, resource: String?): TokenSet {
    // Checked before any network call, so a token already known to be rejected never reaches the
    // server again.
    if (rejectedRefreshTokens.isRejected(refreshToken)) {
      throw AuthException("session.expired", "invalid_grant: refresh token already rejected (client)")
    }
    // A null resource is dropped by postForm, so a refresh without an audience sends no resource
    // field.
    val params: Array<Pair<String, String?>> = arrayOf(
      "grant_type" to "refresh_token",
      "refresh_token" to refreshToken,
      "resource" to resource,
    )
    // Elapsed time is measured from the first attempt and passed to shouldRetry together with the
    // attempt count.
    val firstAttempt = nowMs()
    var attempt = 1
    while (true) {
      // The try produces an error to throw only when retries run out; a non-retryable status
      // leaves the loop through return or through the throw inside parseTokenResponse.
      val retryable: AuthException = try {
        val (status, json) = postForm(params)
        if (!RetryPolicy.isRetryable(status)) {
          // Only this exact case is remembered; other 4xx errors can still be retried by a later
          // refresh call.
          if (status == 400 && json?.getString("error") == "invalid_grant") {
            rejectedRefreshTokens.reject(refreshToken)
          }
          // With isRefresh set to true, an invalid_grant here becomes session.expired instead of
          // sign_in.token_failed.
          return parseTokenResponse(isRefresh = true, status = status, json = json)
        }
        AuthException("sign_in.token_failed", "http_$status")
      } catch (e: IOException) {
        AuthException("network.error", e.message, e)
      }
      if (!RetryPolicy.shouldRetry(nowMs() - firstAttempt, attempt)) throw retryable
      // The wait grows with the attempt number: it is delayMillis(1) after the first failure,
      // delayMillis(2) after the second, and so on.
      sleep(RetryPolicy.delayMillis(attempt))
      attempt++
    }
  }

  /** Best-effort refresh-token revocation; failures are ignored. */
  suspend fun revoke(token: String) {
    withContext(io) {
      val form = FormBody.Builder()
        .add("token", token)
        .add("token_type_hint", "refresh_token")
        .add("client_id", config.clientId)
        .build()
      // Closing the response releases the connection. Any failure, including an IOException, is
      // swallowed.
      runCatching { http.newCall(Request.Builder().url(config.revokeUrl).post(form).build()).execute().close() }
    }
  }

  suspend fun userInfo(accessToken: String): JsonObject = withContext(io) {
    val request = Request.Builder()
      .url(config.userInfoUrl)
      .header("Authorization", "Bearer $accessToken")
      .get()
      .build()
    try {
      http.newCall(request).execute().use { response ->
        val body = response.body?.string().orEmpty()
        when {
          // A 401 gets its own code, so callers can tell a rejected access token apart from other
          // HTTP failures.
          response.code == 401 -> throw AuthException("auth.unauthorized", "userinfo 401")
          !response.isSuccessful -> throw AuthException("sign_in.token_failed", "userinfo http_${response.code}")
          else -> NmJson.parseJson(body) as? JsonObject
            ?: throw AuthException("sign_in.token_failed", "userinfo malformed")
        }
      }
    } catch (e: IOException) {
      throw AuthException("network.error", e.message, e)
    }
  }

  // Only an IOException is wrapped here; an AuthException thrown by parseTokenResponse passes
  // through unchanged.
  private suspend fun requestToken(isRefresh: Boolean, vararg params: Pair<String, String?>): TokenSet = try {
    val (status, json) = postForm(params)
    parseTokenResponse(isRefresh, status, json)
  } catch (e: IOException) {
    throw AuthException("network.error", e.message, e)
  }

  /** Classify a token response: 2xx must parse into a TokenSet; any other status maps to an error code. */
  private fun parseTokenResponse(isRefresh: Boolean, status: Int, json: JsonObject?): TokenSet {
    if (status !in 200..299) {
      // Example: a 400 response with error invalid_grant and error_description expired, during a
      // refresh, becomes session.expired with the message "invalid_grant: expired".
      val error = json?.getString("error") ?: "http_$status"
      val code = if (isRefresh && error == "invalid_grant") "session.expired" else "sign_in.token_failed"
      throw AuthException(code, listOf(error, json?.getString("error_description")).joinToString(": "))
    }
    // A null json, from a body that is not a JSON object, is reported as a malformed response.
    return json?.let(TokenSet::fromJson) ?: throw AuthException("sign_in.token_failed", "token response malformed")
  }

  /** POST form params and return status plus parsed JSON (null for non-JSON bodies). */
  private suspend fun postForm(params: Array<out Pair<String, String?>>): Pair<Int, JsonObject?> =
    withContext(io) {
      // client_id is always sent first, followed by each parameter whose value is not null.
      val form = FormBody.Builder().add("client_id", config.clientId)
      for ((key, value) in params) {
        if (value != null) form.add(key, value)
      }
      val request = Request.Builder()
        .url(config.tokenUrl)
        .header("Accept", "application/json")
        .post(form.build())
        .build()
      http.newCall(request).execute().use { response ->
        val body = response.body?.string().orEmpty()
        // If the body fails to parse or is not an object, the JSON part is null instead of an
        // exception, so the status still reaches the caller.
        response.code to runCatching { NmJson.parseJson(body) as? JsonObject }.getOrNull()
      }
    }
}
