/*
 * Holds optional WeChat, QQ and Alipay integrations and routes login and payment by a method
 * string; a null integration disables that method. authorize returns an AuthResult, and credential
 * adds a toast and extracts the login request. paymentHandler covers only WeChat and Alipay. QQ
 * results arrive through onActivityResult, which must be forwarded from the host Activity.
 */
package auth.providers

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.catalog.NmOrderPayment
import app.catalog.PaymentParamsReader
import app.catalog.PaymentProcessor
import app.catalog.PurchaseStatus
import auth.AuthSdk
import auth.nativelogin.request.NativeLoginRequest
import java.util.concurrent.CancellationException

/**
 * 第三方接入编排与能力自省 + paymentHandler。
 * authorize 按 method 分发到对应平台，返回 AuthResult。
 */
class ProviderRegistry(
    val wechat: WeChatAuth? = null,
    private val qq: QqLogin? = null,
    val alipay: AlipayProvider? = null,
) {
    /**
     * 支付扩展点：据 method 分发 —— 支付宝用 orderString、微信用解析出的支付参数。
     * 未装配的平台 canHandle 返回 false。
     */
    val paymentHandler: PaymentProcessor = object : PaymentProcessor {
        // QQ has no payment branch, so it returns false even when a QQ integration is configured.
        override fun canHandle(method: String): Boolean = when (method) {
            "wechat" -> wechat != null
            "alipay" -> alipay != null
            else -> false
        }

        override suspend fun startPayment(
            activity: Activity,
            method: String,
            order: NmOrderPayment,
        ): PurchaseStatus = when (method) {
            "wechat" -> {
                val params = PaymentParamsReader.parseWechatParams(order.paymentParams)
                // Unparsable payment params and a missing integration both give UNAVAILABLE rather
                // than FAILED.
                if (params == null || wechat == null) PurchaseStatus.UNAVAILABLE
                else wechat.pay(activity, params)
            }
            "alipay" -> {
                val orderString = PaymentParamsReader.getOrderString(order.paymentParams)
                if (orderString == null || alipay == null) PurchaseStatus.UNAVAILABLE
                else alipay.pay(activity, orderString)
            }
            else -> PurchaseStatus.UNAVAILABLE
        }
    }

    /**
     * The trailing elvis turns both an unknown method and an unconfigured integration into
     * Failed("provider_not_enabled").
     */
    suspend fun authorize(activity: Activity, method: String): AuthResult = when (method) {
        "wechat" -> wechat?.authorize(activity)
        "qq" -> qq?.authorize(activity)
        "alipay" -> alipay?.let { provider ->
            val authInfo = runCatching { AuthSdk.authSession.alipayAuthInfo() }
                .getOrElse {
                    // Cancellation is rethrown so the coroutine cancels instead of reporting an
                    // auth failure; any other error while fetching auth info becomes
                    // Failed("alipay_auth_info").
                    if (it is CancellationException) throw it
                    return@let AuthResult.Failed("alipay_auth_info")
                }
            provider.authorize(activity, authInfo)
        }
        else -> null
    } ?: AuthResult.Failed("provider_not_enabled")

    /** 一站式：authorize + 语义提示（Pending=正在跳转 / Failed=…失败 / 其余静默）+ 凭证提取。
     *  取消时 messageFor 返回 null、credential() 也为 null。 */
    suspend fun credential(activity: Activity, method: String): NativeLoginRequest? {
        val result = authorize(activity, method)
        ProviderMessages.messageFor(activity, method, result)?.let {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }
        return result.credential()
    }

    /**
     * buildSet keeps insertion order, so the set lists wechat, qq, alipay in that order when all
     * are present.
     */
    fun enabledMethods(): Set<String> = buildSet {
        if (wechat != null) add("wechat")
        if (qq != null) add("qq")
        if (alipay != null) add("alipay")
    }

    /** 转发 QQ 授权的 Activity 结果。 */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        qq?.onActivityResult(requestCode, resultCode, data) == true
}
