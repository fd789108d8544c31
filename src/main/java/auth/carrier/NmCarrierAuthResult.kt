package auth.carrier

/**
 * 运营商授权验证结果
 *
 * @property status 验证状态.
 * @property token 当前登录token值.
 * @property code 结果码.
 * @property quotaExhausted 是否已用尽额度.
 */
data class NmCarrierAuthResult(
    val status: AuthStatus,
    val token: String? = null,
    val code: String? = null,
    val quotaExhausted: Boolean = false
)
