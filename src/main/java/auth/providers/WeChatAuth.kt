package auth.providers

import android.app.Activity
import app.catalog.PaymentParamsReader
import app.catalog.PurchaseStatus
import auth.nativelogin.request.NativeLoginRequest
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * WeChat login and pay through the OpenSDK. The WeChat app answers in the app's
 * `.wxapi.WXEntryActivity` / `WXPayEntryActivity`, which hand the response to [onResponse].
 */
class WeChatAuth(
    private val api: IWXAPI,
    private val appId: String,
) {
    @Volatile
    private var pendingAuth: CompletableDeferred<BaseResp?>? = null

    @Volatile
    private var pendingPay: CompletableDeferred<BaseResp?>? = null

    private fun installed(): Boolean = runCatching { api.isWXAppInstalled }.getOrDefault(false)

    /** SendAuth: errCode 0 with a code is a credential; -2 is a cancel. */
    suspend fun authorize(activity: Activity): AuthResult {
        if (!installed()) return AuthResult.Failed("wechat_not_installed")
        val waiter = CompletableDeferred<BaseResp?>()
        pendingAuth = waiter
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "nm_wechat_login"
        }
        if (!api.sendReq(req)) {
            pendingAuth = null
            return AuthResult.Failed("wechat_send_failed")
        }
        val resp = withTimeoutOrNull(RESPONSE_TIMEOUT_MS) { waiter.await() } as? SendAuth.Resp
            ?: return AuthResult.Failed("wechat_no_response")
        return when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> resp.code?.takeIf { it.isNotEmpty() }
                ?.let { AuthResult.Success(NativeLoginRequest.WeChatLoginRequest(it)) }
                ?: AuthResult.Failed("wechat_no_code")
            BaseResp.ErrCode.ERR_USER_CANCEL -> AuthResult.Cancelled
            else -> AuthResult.Failed("wechat_${resp.errCode}")
        }
    }

    /**
     * PayReq from the server's params. Success only means "verify the order": the server's order
     * state decides whether it was paid.
     */
    internal suspend fun pay(activity: Activity, params: PaymentParamsReader.Wechat): PurchaseStatus {
        if (!installed()) return PurchaseStatus.UNAVAILABLE
        val waiter = CompletableDeferred<BaseResp?>()
        pendingPay = waiter
        val req = PayReq().apply {
            appId = params.appId ?: this@WeChatAuth.appId
            partnerId = params.partnerId
            prepayId = params.prepayId
            packageValue = params.packageValue
            nonceStr = params.nonceStr
            timeStamp = params.timeStamp
            sign = params.sign
        }
        if (!api.sendReq(req)) {
            pendingPay = null
            return PurchaseStatus.FAILED
        }
        val resp = withTimeoutOrNull(RESPONSE_TIMEOUT_MS) { waiter.await() }
            ?: return PurchaseStatus.VERIFY
        return when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> PurchaseStatus.VERIFY
            BaseResp.ErrCode.ERR_USER_CANCEL -> PurchaseStatus.CANCELLED
            else -> PurchaseStatus.FAILED
        }
    }

    /** A response from the WeChat app (login or pay); null means the entry got nothing. */
    fun onResponse(resp: BaseResp?) {
        if (resp is PayResp) {
            pendingPay?.complete(resp)
            pendingPay = null
        } else {
            pendingAuth?.complete(resp)
            pendingAuth = null
        }
    }

    private companion object {
        const val RESPONSE_TIMEOUT_MS = 5 * 60_000L
    }
}
