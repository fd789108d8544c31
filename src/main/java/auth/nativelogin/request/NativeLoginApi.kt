package auth.nativelogin.request

import app.net.ApiClient
import app.net.getBoolean
import app.net.getString
import auth.AuthException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The native-login backend calls: the Alipay `auth_info` fetch and the
 * credential → `subject_token` exchange, on top of the shared [ApiClient].
 */
class NativeLoginApi(
    private val api: ApiClient,
    private val appSlug: String,
) {
    /** A minted native `subject_token` plus the backend's new-user signal. */
    data class SubjectToken(
        val subjectToken: String,
        val logtoUserId: String,
        val isNewUser: Boolean,
    )

    /**
     * Fetch Alipay's `auth_info_string` from `/v1/auth/alipay-native/auth-info`
     * for this app, sending [deviceRef] along with the request.
     */
    suspend fun alipayAuthInfo(deviceRef: String): String {
        /**
         * A null or non-object response becomes null and ends in the same AuthException as a
         * missing field.
         */
        val resp = api.get(
            "/v1/auth/alipay-native/auth-info",
            mapOf("app_slug" to appSlug),
            deviceRef = deviceRef,
        ) as? JsonObject
        return resp?.getString("auth_info_string")
            ?: throw AuthException("sign_in.token_failed", "auth_info_string missing")
    }

    /**
     * Post the credential [request] to its endpoint with [appSlug] and
     * [deviceRef] in the body, and return the minted subject token.
     */
    suspend fun exchange(request: NativeLoginRequest, deviceRef: String): SubjectToken {
        val body = buildJsonObject {
            put("app_slug", appSlug)
            put("device_ref", deviceRef)
            // Runs last, so a provider field named app_slug or device_ref would replace the common
            // value.
            request.writeFields(this)
        }
        // deviceRef goes both in the body and to the client call.
        val resp = api.post(request.path, body, deviceRef = deviceRef) as? JsonObject
        // Only subject_token is required; a missing logto_user_id becomes "" and is_new_user is
        // true only when the field is exactly true.
        val token = resp?.getString("subject_token")
            ?: throw AuthException("sign_in.token_failed", "subject_token missing")
        return SubjectToken(
            subjectToken = token,
            logtoUserId = resp.getString("logto_user_id").orEmpty(),
            isNewUser = resp.getBoolean("is_new_user") == true,
        )
    }
}
