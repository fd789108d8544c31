package auth.nativelogin.request

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

/**
 * A native SDK login request body. Each provider's credential goes to its own
 * backend endpoint, so a login call is modelled as a sealed type.
 */
sealed class NativeLoginRequest(val path: String) {
    /** WeChat native: posts the OpenSDK auth code to `/v1/auth/wechat-native/login`. */
    class WeChatLoginRequest(private val code: String) : NativeLoginRequest("/v1/auth/wechat-native/login") {
        override fun writeFields(b: JsonObjectBuilder) {
            b.put("code", code)
        }
    }

    /**
     * QQ native: posts the access token and, when present, the openid to
     * `/v1/auth/qq-native/login`.
     */
    class QqLoginRequest(private val accessToken: String, private val openId: String?) :
        NativeLoginRequest("/v1/auth/qq-native/login") {
        /**
         * Written into the same builder after app_slug and device_ref, so a same-named key would
         * replace them.
         */
        override fun writeFields(b: JsonObjectBuilder) {
            b.put("access_token", accessToken)
            // When null or empty, openid is left out of the body entirely rather than sent empty.
            if (!openId.isNullOrEmpty()) {
                b.put("openid", openId)
            }
        }
    }

    /** Alipay native: posts the auth code to `/v1/auth/alipay-native/login`. */
    class AlipayLoginRequest(private val authCode: String) :
        NativeLoginRequest("/v1/auth/alipay-native/login") {
        override fun writeFields(b: JsonObjectBuilder) {
            b.put("auth_code", authCode)
        }
    }

    /** Adds this request's credential fields to the request body. */
    abstract fun writeFields(b: JsonObjectBuilder)
}
