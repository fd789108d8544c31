/*
 * Copies the three map entries at construction and derives the order info anew on each read of
 * aliPayResultInfo.
 */
package ej.easyjoy.vo

import org.json.JSONObject

/**
 * The map PayTask.payV2 returns: resultStatus (9000 = paid), result (JSON with
 * alipay_trade_app_pay_response.out_trade_no) and memo.
 */
class AliPayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    /** Status and the merchant order number; null when Alipay gave no status. */
    val aliPayResultInfo: AliPayResultInfo?
        get() {
            if (resultStatus == null) return null
            val order = try {
                // A missing or non-JSON result makes JSONObject throw, which gives a null order. A
                // missing key gives "" from optString.
                JSONObject(result ?: "").optJSONObject("alipay_trade_app_pay_response")?.optString("out_trade_no")
            } catch (e: Exception) {
                null
            }
            // An empty order number is passed on as null.
            return AliPayResultInfo(resultStatus, if (order.isNullOrEmpty()) null else order)
        }
}
