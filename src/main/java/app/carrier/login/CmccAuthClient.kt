/*
 * Turns the callback-based GenAuthnHelper SDK into suspend calls. prepare runs a number pre-fetch
 * and maps the result JSON into NmCarrierPrepareResult. authorize builds a CarrierThemeBuilder,
 * stores it in authPage, installs its theme config and then starts loginAuth. The SDK callback or
 * the builder's onCancel then ends the call with an NmCarrierAuthResult. Results from authorize
 * are posted through mainHandler and checked with isActive, so only the first posted result
 * resumes the caller. init closes any open page and clears authPage, and the companion object
 * builds language tags, protocol-page configs and default styles from string resources.
 */
package app.carrier.login

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import auth.carrier.AuthStatus
import auth.carrier.CarrierAuthPage
import auth.carrier.CarrierProvider
import auth.carrier.NmCarrierAuthPage
import auth.carrier.NmCarrierAuthResult
import auth.carrier.NmCarrierPrepareResult
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.cmic.gen.sdk.auth.GenTokenListener
import com.velteria.nm.carrier.cmcc.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.json.JSONObject
import java.util.Locale

/**
 * 移动认证实现 — 使用 GenAuthnHelper SDK。
 *
 * @param appId 开放平台 appId
 * @param appKey 开放平台 appKey
 * @param styleProvider 提供运营商授权页样式（接收 [Context] 用于读取文案资源）
 */
class CmccAuthClient(
    private val appId: String,
    private val appKey: String,
    private val styleProvider: (Context) -> NmCarrierCmccStyle,
) : CarrierProvider {

    override val carrierKey = "cmcc_passport"

    /** 主线程 Handler，用于 quitAuth 和 UI 回调。 */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 当前授权流程的主题构建器，在 [authorize] 中设置，关闭授权页时清空。
     */
    @Volatile
    private var authPage: CarrierThemeBuilder? = null

    /**
     * Resumes directly on whatever thread the SDK calls back on. The isActive check keeps a
     * cancelled or already-resumed continuation from being resumed again.
     */
    override suspend fun prepare(context: Context): NmCarrierPrepareResult =
        suspendCancellableCoroutine { cont ->
            try {
                val helper = GenAuthnHelper.getInstance(context.applicationContext)
                helper.setOverTime(5000)
                helper.getPhoneInfo(appId, appKey, object : GenTokenListener {
                    override fun onGetTokenComplete(errorCode: Int, resultJson: JSONObject?) {
                        // A null resultJson or a missing "resultCode" key gives "", so available
                        // is false and code is "".
                        val resultCode = parseResultCode(resultJson)
                        if (cont.isActive) {
                            // For example, resultCode "103000" with scripExpiresIn "3600" gives
                            // available=true and validForSec=3600. A missing or non-numeric
                            // scripExpiresIn gives null. quotaExhausted is true only for codes in
                            // CARRIER_ERROR_CODES.
                            cont.resume(
                                NmCarrierPrepareResult(
                                    // 103000 表示预取号成功。
                                    available = resultCode == "103000",
                                    code = resultCode,
                                    validForSec = resultJson?.optString("scripExpiresIn")?.toLongOrNull(),
                                    quotaExhausted = resultCode in CARRIER_ERROR_CODES,
                                ),
                            )
                        }
                    }
                })
            } catch (t: Throwable) {
                // A throw from getInstance or getPhoneInfo ends with code "exception" instead of
                // propagating. The guard covers the case where the callback already resumed.
                if (cont.isActive) cont.resume(NmCarrierPrepareResult(available = false, code = "exception"))
            }
        }

    override fun init(context: Context) {
        // Posted to the main thread, so the dismissal runs after init returns and on the same
        // thread as the other page work.
        mainHandler.post { dismissAuthPage(context) }
    }

    override suspend fun authorize(
        activity: Activity,
        authPage: NmCarrierAuthPage,
    ): NmCarrierAuthResult = suspendCancellableCoroutine { cont ->
        try {
            val helper = GenAuthnHelper.getInstance(activity.applicationContext)
            // Calls styleProvider again on every authorize, with the activity as its Context.
            val style = styleProvider(activity)

            // onCancel maps suppressPrivacyPopup=true to DISMISSED and false to CANCELLED.
            // quitAuthActivity runs on whatever thread the builder calls from, while the resume is
            // posted to the main thread.
            val builder = CarrierThemeBuilder(
                activity, helper, authPage, style,
                onCancel = { suppressPrivacyPopup ->
                    helper.quitAuthActivity()
                    val status = if (suppressPrivacyPopup) AuthStatus.DISMISSED
                    else AuthStatus.CANCELLED
                    resumeOnMainThread(cont, NmCarrierAuthResult(status = status))
                },
            )
            // Stored so dismissAuthPage can clear it later. The field is @Volatile because it is
            // written here and set to null on the main thread.
            this@CmccAuthClient.authPage = builder
            // The theme config is installed before loginAuth, so the SDK opens its page with this
            // builder's settings.
            helper.setAuthThemeConfig(builder.buildThemeConfig())
            helper.loginAuth(appId, appKey, object : GenTokenListener {
                override fun onGetTokenComplete(errorCode: Int, resultJson: JSONObject?) {
                    val resultCode = parseResultCode(resultJson)

                    // 200087 不结束本次授权，等待后续回调。
                    if (resultCode == "200087") {
                        return
                    }

                    // org.json optString returns "" for a missing key, so a missing token falls
                    // into the failure branch.
                    val token = resultJson?.optString("token") ?: ""

                    // Success needs both conditions. For example, "103000" with an empty token
                    // ends as FAILED with code "103000". On success the page is refreshed, not
                    // quit.
                    if (resultCode == "103000" && token.isNotEmpty()) {
                        // Both posts go to the same main-thread Handler, so refreshLayout runs
                        // before the continuation resumes.
                        mainHandler.post {
                            builder.refreshLayout()
                        }
                        resumeOnMainThread(
                            cont, NmCarrierAuthResult(AuthStatus.SUCCESS, token, resultCode),
                        )
                    } else {
                        // Quitting is posted before the resume, so the page is closed first.
                        // "200020" maps to DISMISSED, and any other code maps to FAILED.
                        mainHandler.post { helper.quitAuthActivity() }
                        val status = if (resultCode == "200020") AuthStatus.DISMISSED
                        else AuthStatus.FAILED
                        resumeOnMainThread(
                            cont,
                            NmCarrierAuthResult(
                                status = status,
                                code = resultCode,
                                quotaExhausted = resultCode in CARRIER_ERROR_CODES,
                            ),
                        )
                    }
                }
            })
        } catch (t: Throwable) {
            resumeOnMainThread(cont, NmCarrierAuthResult(AuthStatus.FAILED, code = "exception"))
        }
    }

    /**
     * 关闭运营商授权页并删除主题配置，忽略 SDK 抛出的异常。
     */
    private fun dismissAuthPage(context: Context) {
        // runCatching swallows any SDK throwable. authPage is set to null whether or not the SDK
        // calls succeed.
        runCatching {
            val helper = GenAuthnHelper.getInstance(context.applicationContext)
            helper.quitAuthActivity()
            helper.deleteAuthThemeConfig()
        }
        authPage = null
    }

    /**
     * 在主线程恢复协程，仅在协程仍处于活跃状态时恢复。
     */
    private fun resumeOnMainThread(
        cont: CancellableContinuation<NmCarrierAuthResult>,
        result: NmCarrierAuthResult,
    ): Boolean {
        // Returns whether the Runnable was queued, and callers ignore it. Because isActive is
        // checked when the Runnable runs, a second result, such as a loginAuth failure after
        // onCancel, is dropped.
        return mainHandler.post {
            if (cont.isActive) cont.resume(result)
        }
    }

    private fun parseResultCode(resultJson: JSONObject?): String =
        resultJson?.optString("resultCode").orEmpty()

    companion object StyleFactory {
        /** Tag 用于标识 CMCC 忙碌指示叠加层，防止重复添加。 */
        internal const val BUSY_OVERLAY_TAG = "nm_carrier_cmcc_busy"
        /** 需要在结果中标记的运营商错误码。 */
        private val CARRIER_ERROR_CODES = setOf("105312", "105422", "105423", "105424", "105024")

        /** 根据 [locale] 返回语言标识：en、zh-Hans 或 zh-Hant。 */
        internal fun resolveLanguageTag(locale: Locale = Locale.getDefault()): String = when {
            // Any language other than "zh" gives "en". For example, zh_TW gives zh-Hant, while
            // zh_CN or a bare "zh" gives zh-Hans.
            locale.language != "zh" -> "en"
            locale.script == "Hant" || locale.country.uppercase() in setOf("TW", "HK", "MO") -> "zh-Hant"
            else -> "zh-Hans"
        }

        /**
         * 构建协议页配置。从字符串资源读取文案。
         *
         * @param privacyUrl   隐私协议 URL
         * @param termsUrl     服务/用户协议 URL
         */
        fun createPrivacyConfig(
            context: Context,
            privacyUrl: String,
            termsUrl: String,
            isDarkMode: Boolean,
        ): CarrierAuthPage {
            // The texts come from the context's resources, but the locale tag comes from
            // Locale.getDefault(), not from the context's configuration.
            val res = context.resources
            return CarrierAuthPage(
                appName = res.getString(R.string.nm_carrier_protocol_app_name),
                locale = resolveLanguageTag(),
                serviceProtocolHint = res.getString(R.string.nm_carrier_protocol_service_hint),
                userProtocolHint = res.getString(R.string.nm_carrier_protocol_user_hint),
                mobileProtocolHint = res.getString(R.string.nm_carrier_protocol_mobile_hint),
                privacyUrl = privacyUrl,
                userAgreement02 = res.getString(R.string.nm_carrier_protocol_user_label),
                termsUrl02 = termsUrl,
                termsLabel02 = res.getString(R.string.nm_carrier_protocol_terms_label),
                mobileLabel = res.getString(R.string.nm_carrier_protocol_mobile_label),
                isDarkMode = isDarkMode,
            )
        }

        /**
         * 创建默认样式，从字符串资源读取确认弹窗文案。
         */
        fun createDefaultStyle(
            context: Context,
            primaryColor: Int = 0xFF2F7DD1.toInt(),
            buttonTextColor: Int = 0xFFFFFFFF.toInt(),
            linkColor: Int = 0xFF2196F3.toInt(),
        ): NmCarrierCmccStyle {
            // The color defaults match NmCarrierCmccStyle's own defaults. carrierTerms maps keys
            // 1, 2 and 3 to the carrier_name_cmcc, carrier_name_cucc and carrier_name_ctcc
            // strings.
            val res = context.resources
            return NmCarrierCmccStyle(
                primaryColor = primaryColor,
                buttonTextColor = buttonTextColor,
                linkColor = linkColor,
                confirm = NmCarrierCmccStyle.ConfirmTexts(
                    title = res.getString(R.string.nm_carrier_privacy_title),
                    startTips = res.getString(R.string.nm_carrier_privacy_start),
                    separator = res.getString(R.string.nm_carrier_privacy_separator),
                    and = res.getString(R.string.nm_carrier_privacy_and),
                    endTips = res.getString(R.string.nm_carrier_privacy_end),
                    cancel = res.getString(R.string.nm_carrier_privacy_cancel),
                    agree = res.getString(R.string.nm_carrier_privacy_agree),
                    carrierTerms = mapOf(
                        1 to res.getString(R.string.carrier_name_cmcc),
                        2 to res.getString(R.string.carrier_name_cucc),
                        3 to res.getString(R.string.carrier_name_ctcc),
                    ),
                ),
            )
        }
    }
}
