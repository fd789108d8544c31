/*
 * Maps a provider name and an AuthResult to a localized toast text. It picks either a jump label
 * or a failure string resource, and returns null when no message applies.
 */
package auth.providers

import android.content.Context
import com.velteria.nm.providers.R

/**
 * 平台文案：跳转提示与失败提示。
 */
object ProviderMessages {
    @JvmStatic
    fun getProviderLabel(context: Context, provider: String): String =
        context.getString(getMessageResId(provider, forLabel = true))

    /**
     * Any provider other than "qq" or "alipay", including an unknown name, falls back to the
     * WeChat strings.
     */
    fun getMessageResId(provider: String, forLabel: Boolean): Int = when (provider) {
        "qq" ->
            if (forLabel) R.string.qq_jump_label else R.string.qq_auth_failed
        "alipay" ->
            if (forLabel) R.string.alipay_jump_label else R.string.alipay_auth_failed
        else ->
            if (forLabel) R.string.wechat_jump_label else R.string.wechat_auth_failed
    }

    /** 消息（便捷函数）：Pending=跳转中 / Failed=失败 / 成功或取消=无消息。 */
    @JvmStatic
    fun messageFor(context: Context, provider: String, result: AuthResult): String? = when (result) {
        // Pending reuses the jump label, so one string serves both as label and as the in-progress
        // prompt.
        AuthResult.Pending -> getProviderLabel(context, provider)
        is AuthResult.Failed -> context.getString(getMessageResId(provider, forLabel = false))
        is AuthResult.Success, AuthResult.Cancelled -> null
    }
}
