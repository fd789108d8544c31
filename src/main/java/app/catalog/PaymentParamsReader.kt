package app.catalog

import app.net.getString
import kotlinx.serialization.json.JsonObject


/**
 * snake_case / camelCase key lookup over the `payment_params` object.
 */
internal object PaymentParamsReader {
    /**
     * Keys are tried in the order given, and the first non-null value wins, so argument order sets
     * priority.
     */
    private fun str(p: JsonObject, vararg keys: String): String? {
        for (k in keys) p.getString(k)?.let { return it }
        return null
    }

    /** Order string under the first present key, or null. */
    fun getOrderString(params: JsonObject): String? =
        str(params, "order_string", "orderString", "order_info", "orderInfo", "body", "payload")

    data class Wechat(
        val appId: String?,
        val partnerId: String,
        val prepayId: String,
        val packageValue: String,
        val nonceStr: String,
        val timeStamp: String,
        val sign: String,
    )

    /**
     * WeChat pay params, or null when a required one is missing or the timestamp is rejected.
     * appId is optional; the package defaults to `Sign=WXPay`.
     */
    fun parseWechatParams(params: JsonObject): Wechat? {
        // Each required field returns null on its first miss. Later fields are not read.
        val partnerId = str(params, "partner_id", "partnerId", "partnerid", "mch_id", "mchId") ?: return null
        val prepayId = str(params, "prepay_id", "prepayId", "prepayid") ?: return null
        val nonceStr = str(params, "nonce_str", "nonceStr", "noncestr") ?: return null
        // The timestamp is kept only when toLongOrNull() returns non-null for it. The raw string,
        // not that result, is stored.
        val timeStamp = str(params, "timestamp", "timeStamp")?.takeIf { it.toLongOrNull() != null } ?: return null
        // sign is required as well. If it is missing, the function returns null from inside this
        // argument list.
        return Wechat(
            appId = str(params, "app_id", "appId", "appid"),
            partnerId = partnerId,
            prepayId = prepayId,
            packageValue = str(params, "package", "package_value", "packageValue") ?: "Sign=WXPay",
            nonceStr = nonceStr,
            timeStamp = timeStamp,
            sign = str(params, "sign", "paySign", "signature") ?: return null,
        )
    }
}
