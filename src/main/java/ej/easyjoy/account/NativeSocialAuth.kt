package ej.easyjoy.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import auth.nativelogin.request.NativeLoginRequest
import auth.providers.AlipayProvider
import auth.providers.ProviderRegistry
import auth.providers.QqLogin
import auth.providers.WeChatAuth
import ej.easyjoy.manager.QuickSignInManager

/**
 * On-device social login through the WeChat, QQ and Alipay providers.
 *
 * Call [init] before any provider is touched; the providers are built on first use.
 */
object NativeSocialAuth {

    /**
     * Reading this before init throws UninitializedPropertyAccessException, and the providers read
     * it on first use.
     */
    private lateinit var app: Context

    /**
     * Built lazily after [init]; reuses the shared WeChat API when one exists, otherwise
     * creates it from the application context.
     */
    val providers: ProviderRegistry by lazy {
        // Built once on first access, so calling init again afterwards does not rebuild the
        // providers.
        ProviderRegistry(
            WeChatAuth(
                QuickSignInManager.wxApi ?: QuickSignInManager.getInstance().createWXAPI(app),
                "YOUR_WECHAT_APP_ID"
            ),
            QqLogin("YOUR_QQ_APP_ID"),
            AlipayProvider(),
        )
    }

    fun init(context: Context) {
        // The application context is kept, not the passed one, so this object does not hold on to
        // an activity.
        app = context.applicationContext
    }

    /**
     * Runs the given provider's authorization and returns the resulting login request, or null
     * when it was cancelled or failed (the user has been told).
     */
    suspend fun authorize(activity: Activity, provider: String): NativeLoginRequest? =
        providers.credential(activity, provider)

    /** Forwards an activity result to the providers; returns whether one of them handled it. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        providers.onActivityResult(requestCode, resultCode, data)

    /** The providers that are enabled on this device. */
    val PROVIDERS: Set<String> get() = providers.enabledMethods()
}
