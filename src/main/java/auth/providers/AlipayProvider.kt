/*
 * Runs the blocking Alipay SDK auth and pay calls on the IO dispatcher. A thrown SDK error becomes
 * null and short-circuits to a fixed failure. Otherwise the returned status map goes to the
 * companion mappers. These read the same resultStatus key, but authorization and payment interpret
 * its values separately.
 */
package auth.providers

import android.app.Activity
import app.catalog.PurchaseStatus
import auth.nativelogin.request.NativeLoginRequest
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlipayProvider {

    /** 拿授权：事实来源唯一是 resultStatus 9000 + auth_code。 */
    suspend fun authorize(activity: Activity, authInfo: String): AuthResult {
        val result = withContext(Dispatchers.IO) {
            // Any exception from authV2 is caught and reported as Failed("alipay_sdk") instead of
            // propagating to the caller.
            runCatching { AuthTask(activity).authV2(authInfo, true) }.getOrNull()
        } ?: return AuthResult.Failed("alipay_sdk")
        return toAuthResult(result)
    }

    /** 支付：orderString 原样调 payV2，返回支付状态。 */
    suspend fun pay(activity: Activity, orderString: String): PurchaseStatus {
        val result = withContext(Dispatchers.IO) {
            // A thrown SDK error gives UNAVAILABLE, but a returned map lacking resultStatus
            // reaches toPayStatus(null) and gives FAILED.
            runCatching { PayTask(activity).payV2(orderString, true) }.getOrNull()
        } ?: return PurchaseStatus.UNAVAILABLE
        return toPayStatus(result["resultStatus"])
    }

    /**
     * With resultStatus "9000" and result "a=1&auth_code=XYZ", toAuthResult yields Success
     * carrying XYZ. An empty or absent auth_code yields Failed("alipay_no_auth_code"). A missing
     * status yields Failed("alipay_null").
     */
    companion object {
        /** resultStatus+auth_code → AuthResult（result 是 & 分隔的查询串）。 */
        fun toAuthResult(result: Map<String, String>): AuthResult = when (result["resultStatus"]) {
            "9000" -> (result["result"] ?: "").split('&')
                .firstOrNull { it.startsWith("auth_code=") }
                ?.substringAfter('=')?.takeIf { it.isNotEmpty() }
                ?.let { AuthResult.Success(NativeLoginRequest.AlipayLoginRequest(it)) }
                ?: AuthResult.Failed("alipay_no_auth_code")
            "6001" -> AuthResult.Cancelled
            else -> AuthResult.Failed("alipay_${result["resultStatus"]}")
        }

        /** 支付 resultStatus 映射（同一个 "9000" 是支付成功，不是授权）。 */
        fun toPayStatus(status: String?): PurchaseStatus = when (status) {
            "9000" -> PurchaseStatus.VERIFY
            "6001" -> PurchaseStatus.CANCELLED
            "8000", "6004" -> PurchaseStatus.VERIFY
            else -> PurchaseStatus.FAILED
        }
    }
}
