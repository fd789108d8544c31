package ej.easyjoy.account

import android.content.Context
import app.carrier.login.CmccAuthClient
import auth.AuthSdk
import auth.carrier.CarrierProvider
import auth.carrier.NmCarrierAuthPage
import auth.carrier.NmCarrierOneTap
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.user.GenLoginManager

/**
 * Carrier one-tap sign-in on the hosted sign-in page. It is offered only when a carrier SDK
 * [provider] is set (the China Mobile client of the carrier login module); without one the
 * hosted page shows its other methods.
 */
object CarrierOneTap {

    /** The carrier SDK bridge: the China Mobile client, on the same open-platform app as GenLoginManager. */
    @Volatile
    var provider: CarrierProvider? = CmccAuthClient(GenLoginManager.APP_ID, GenLoginManager.APP_KEY) { context ->
        CmccAuthClient.createDefaultStyle(context)
    }

    /** Hands the carrier flow to the auth layer; call after AuthSdk.initialize. */
    fun register() {
        val carrier = provider ?: return
        AuthSdk.configure(
            NmCarrierOneTap.Settings(
                provider = carrier,
                authPage = ::authPage,
                allowCheck = { AccountConfig.privacyAccepted() },
            )
        )
    }

    private fun authPage(context: Context): NmCarrierAuthPage = NmCarrierAuthPage(
        languageCode = "zh-Hans",
        loginButtonText = "本机号码一键登录",
        otherMethodsText = "其他方式登录",
        privacyTemplate = "登录即同意{carrier}和{terms}、{privacy}",
        privacyTitle = "《隐私政策》",
        privacyUrl = "https://www.app-vendor.example/privacy/",
        termsTitle = "《用户协议》",
        termsUrl = "https://www.app-vendor.example/terms/",
        uncheckedTipText = "请先阅读并勾选协议",
        busyText = "正在登录…",
        darkMode = DarkUtils.getDarkModeStatus(context),
    )
}
