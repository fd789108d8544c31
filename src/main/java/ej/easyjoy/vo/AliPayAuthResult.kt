/*
 * Parses the SDK's raw map in two passes. First the three top-level keys are copied. Then the
 * result string is split on & into key=value pairs that fill authCode, resultCode and
 * alipayOpenId. getAuthCode gates the code on both status values.
 */
package ej.easyjoy.vo

import android.text.TextUtils

/**
 * The map AuthTask.authV2 returns: resultStatus, result ("k=v&k=v" with auth_code, user_id...) and memo.
 */
class AliPayAuthResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null
    private var authCode: String? = null
    var resultCode: String? = null
    var alipayOpenId: String? = null

    init {
        rawResult?.forEach { (key, value) ->
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
                "memo" -> memo = value
            }
        }
        result?.split("&")?.forEach { part ->
            val i = part.indexOf('=')
            // Parts with no '=' or an empty key are skipped; a value keeps any further '='
            // characters.
            if (i > 0) {
                val k = part.substring(0, i)
                // Quotes around a value are stripped, so auth_code="abc" gives abc.
                val v = part.substring(i + 1).removeSurrounding("\"")
                // Whichever of alipay_open_id and user_id comes first in the string is kept.
                when (k) {
                    "auth_code" -> authCode = v
                    "result_code" -> resultCode = v
                    "alipay_open_id", "user_id" -> if (alipayOpenId == null) alipayOpenId = v
                }
            }
        }
    }

    /** The auth code, only when Alipay reports success (9000 / 200). */
    fun getAuthCode(): String? =
        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) authCode else null
}
