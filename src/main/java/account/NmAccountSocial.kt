/*
 * Binds and unbinds social identities for the account over two routes. Native sign-in requests go
 * to the platform backend through ApiClient, carrying the bearer token, the device id from
 * deviceRef and the verification record id in a header, and ApiException is rethrown as
 * RequestException. The browser flow takes two calls: startWebBind or startWebStepUp opens a
 * verification and returns a WebAuth holding a locally made state. The matching complete call then
 * parses the callback URI, checks that state and verifies it; for binding it also attaches the
 * identity using the given token. signInExperience reads public config over the plain client
 * without a session.
 */
package account

import account.NmAccountApi.Companion.requireField
import app.net.ApiClient
import app.net.ApiException
import app.net.NmBearer
import app.net.NmJson
import app.net.getObject
import auth.nativelogin.request.NativeLoginRequest
import auth.nativelogin.request.NativeLoginRequest.AlipayLoginRequest
import auth.nativelogin.request.NativeLoginRequest.QqLoginRequest
import auth.nativelogin.request.NativeLoginRequest.WeChatLoginRequest
import auth.oauth.CallbackResult
import identity.NmIdentity
import java.io.IOException
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.ByteString.Companion.toByteString

/**
 * Social identity binding: native WeChat/QQ/Alipay through the platform backend (signed with the device id),
 * and the browser-based web flow through the account API.
 */
class NmAccountSocial(
    private val http: AccountHttpClient,
    private val identity: NmIdentity,
    private val endpoint: String,
    private val plain: OkHttpClient,
    private val api: ApiClient,
    private val bearer: NmBearer,
    private val deviceRef: suspend () -> String?,
) {
    /**
     * The caller must hand this back unchanged to the complete call, because buildCallbackParams
     * rejects any callback whose state differs from this one.
     */
    data class WebAuth(val authorizationUri: String, val state: String, val verificationRecordId: String)

    /** Fetch the public sign-in-experience config (GET /api/.well-known/sign-in-exp with the app id as a query
     *  parameter, no session). */
    suspend fun signInExperience(): NmSignInExperience = withContext(Dispatchers.IO) {
        /**
         * trimEnd makes an endpoint with or without a trailing slash give the same path.
         */
        val url = (endpoint.trimEnd('/') + "/api/.well-known/sign-in-exp").toHttpUrl().newBuilder()
            .addQueryParameter("appId", identity.appId).build()
        val request = Request.Builder().url(url).header("Accept", "application/json").build()
        try {
            // execute blocks, which is why the call runs on the IO dispatcher; use closes the
            // response on every exit.
            plain.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw RequestException("http_${response.code}", httpStatus = response.code)
                // A missing body is read as empty text rather than null.
                val text = response.body?.string().orEmpty()
                val body = NmJson.parseJson(text) as? JsonObject
                    ?: throw RequestException("account_center.malformed_response")
                // The config is taken from a nested signInExp object when one exists, otherwise
                // from the top-level object itself.
                NmSignInExperience.parse(body.getObject("signInExp") ?: body)
            }
        } catch (error: IOException) {
            // Network failures surface under the account_center.network key, with the original
            // error kept as cause.
            throw RequestException("account_center.network", cause = error)
        }
    }

    /**
     * The provider slug picks the backend path, and the body holds app_slug followed by whatever
     * fields the request writes.
     */
    suspend fun bindNative(request: NativeLoginRequest, verificationRecordId: String) {
        val provider = providerSlug(request)
        val body = buildJsonObject {
            put("app_slug", identity.appSlug)
            request.writeFields(this)
        }
        // Wrapped so that backend failures reach callers as RequestException, like the web routes.
        backend {
            postWithVerification(api, "/v1/me/identities/$provider", body, verificationRecordId)
        }
    }

    /**
     * The same state is sent with the verification request and kept in WebAuth for the later
     * callback check.
     */
    suspend fun startWebBind(connectorId: String): WebAuth {
        val state = generateState()
        val body = buildJsonObject {
            put("connectorId", connectorId)
            put("redirectUri", redirectUri())
            put("state", state)
        }
        val json = http.post("/api/verifications/social", body)
        return WebAuth(
            json.requireField("authorizationUri"),
            state,
            json.requireField("verificationRecordId"),
        )
    }

    /** Bind a social identity after [startWebBind] and the system-browser callback. */
    suspend fun completeWebBind(webAuth: WebAuth, callbackUri: String, token: String) {
        // Callback parsing and the state check run before any request, so a bad callback sends
        // nothing.
        val callbackParams = buildCallbackParams(webAuth, callbackUri)
        val verificationJson = buildJsonObject {
            put("connectorData", callbackParams)
            put("verificationRecordId", webAuth.verificationRecordId)
        }
        val verified = http.post("/api/verifications/social/verify", verificationJson)
        // Verification returns a record id, and the bind call uses that one rather than the id
        // from WebAuth.
        val newIdentifierVerificationRecordId = verified.requireField("verificationRecordId")
        val bindJson = buildJsonObject {
            put("newIdentifierVerificationRecordId", newIdentifierVerificationRecordId)
        }
        http.post("/api/my-account/identities", bindJson, token)
    }

    /** Step-up for web-flow identity changes via social re-auth. */
    suspend fun startWebStepUp(connectorId: String): WebAuth {
        val state = generateState()
        val body = buildJsonObject {
            put("connectorId", connectorId)
            put("redirectUri", redirectUri())
            put("state", state)
        }
        // Uses the my-account verification path, unlike startWebBind.
        val json = http.post("/api/my-account/verifications/social", body)
        return WebAuth(
            json.requireField("authorizationUri"),
            state,
            json.requireField("verificationRecordId"),
        )
    }

    /**
     * Returns the verified record id to the caller instead of binding anything.
     */
    suspend fun completeWebStepUp(webAuth: WebAuth, callbackUri: String): String {
        val callbackParams = buildCallbackParams(webAuth, callbackUri)
        val json = buildJsonObject {
            put("connectorData", callbackParams)
            put("verificationRecordId", webAuth.verificationRecordId)
        }
        return http.post("/api/my-account/verifications/social/verify", json)
            .requireField("verificationRecordId")
    }

    suspend fun deleteIdentity(target: String, token: String) {
        http.delete("/api/my-account/identities/${target}", token)
    }

    /**
     * Takes the provider as a raw slug, whereas bindNative derives it from the request type.
     */
    suspend fun unbindNative(provider: String, verificationRecordId: String) {
        backend {
            deleteWithVerification(api, "/v1/me/identities/$provider", verificationRecordId)
        }
    }

    private fun buildCallbackParams(webAuth: WebAuth, callbackUri: String): JsonObject {
        val parsedResult = CallbackResult.Parser.parse(callbackUri, identity.callbackBase)
        // The checks run in a fixed order: lost session first, then an error or unknown callback,
        // then a state mismatch.
        if (parsedResult.isSessionLost) {
            throw RequestException("account_center.web_session_lost", null, parsedResult.error)
        }
        if (parsedResult.type == CallbackResult.CallbackType.ERROR || parsedResult.type == CallbackResult.CallbackType.UNKNOWN) {
            throw RequestException(parsedResult.error ?: "social.callback_invalid")
        }
        if (parsedResult.state != webAuth.state) throw RequestException("social.state_mismatch")
        // redirectUri is written first, so a callback parameter with the same key replaces it.
        return buildJsonObject {
            put("redirectUri", redirectUri())
            parsedResult.params.forEach { (key, value) -> put(key, value) }
        }
    }

    private fun generateState(): String {
        // 32 random bytes encode to 44 base64 characters ending in one '='. Trimming leaves 43,
        // and these are prefixed with the app slug and '~'.
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return "${identity.appSlug}~${bytes.toByteString().base64().trimEnd('=')}"
    }

    /**
     * Built from the identity config's baseUrl, not from endpoint.
     */
    fun redirectUri(): String = "${identity.config.baseUrl}/v1/social-bind/return"

    /**
     * There is no else branch, so a new NativeLoginRequest subtype needs its own slug here.
     */
    private fun providerSlug(request: NativeLoginRequest): String = when (request) {
        is WeChatLoginRequest -> "wechat"
        is QqLoginRequest -> "qq"
        is AlipayLoginRequest -> "alipay"
    }

    /** Translate platform backend errors into the account RequestException surface. */
    private suspend fun backend(block: suspend () -> Unit) {
        try {
            block()
        } catch (error: ApiException) {
            // The message key is preferred, with the error code used when the key is null.
            throw RequestException(error.messageKey ?: error.code, error.httpStatus, error.message, error)
        }
    }

    /** Signed identity write carrying the verification record header, used to bind a native identity. */
    private suspend fun postWithVerification(
        apiClient: ApiClient,
        path: String,
        body: JsonObject,
        verificationRecordId: String,
    ) {
        // The device id is fetched once before the call and may be null.
        val deviceId = deviceRef()
        bearer.call { accessToken ->
            apiClient.post(
                path, body, accessToken, deviceId,
                mapOf("logto-verification-id" to verificationRecordId)
            )
        }
    }

    private suspend fun deleteWithVerification(
        apiClient: ApiClient,
        path: String,
        verificationRecordId: String,
    ) {
        // Sends the same verification header as the bind call.
        val deviceId = deviceRef()
        bearer.call { accessToken ->
            apiClient.delete(
                path, accessToken, deviceId,
                mapOf("logto-verification-id" to verificationRecordId)
            )
        }
    }
}
