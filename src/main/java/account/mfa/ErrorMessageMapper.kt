/*
 * Turns a Throwable into user-facing text, or into null when nothing should be shown. A
 * cancellation gives null. RequestException codes go through the table, and then through a
 * fallback that sends any code containing "password" to R.string.o0. Because the table is checked
 * first, a code like "session.invalid_credentials" keeps its own entry, while an unlisted
 * "x.password" gets o0. AuthException codes use the separate status switch, and
 * "sign_in.cancelled" gives null. Codes with no mapping are formatted into R.string.i0, so the raw
 * code, message key or class name reaches the user. The two lookup functions return null for
 * unknown codes.
 */
package account.mfa

import android.content.Context
import app.net.ApiException
import account.RequestException
import auth.AuthException
import com.velteria.nm.account.ui.R
import java.util.concurrent.CancellationException

/** 错误 code → 展示文案。 */
object ErrorMessageMapper {

    // code → R.string id 映射
    private val codeToResId: Map<String, Int> = mapOf(
        "account_center.network" to R.string.n0,
        "account_center.session_unavailable" to R.string.q0,
        "auth.unauthorized" to R.string.q0,
        "account_center.web_session_lost" to R.string.r0,

        "user.email_already_in_use" to R.string.h0,
        "user.phone_already_in_use" to R.string.p0,
        "user.identity_already_in_use" to R.string.j0,
        "social_identity.linked_to_other_user" to R.string.j0,
        "user.last_sign_in_method_required" to R.string.l0,
        "session.invalid_credentials" to R.string.x0,

        "verification_code.code_mismatch" to R.string.e0,
        "verification_code.verification_failed" to R.string.e0,
        "verification_code.expired" to R.string.d0,

        "verification_code.exceed_max_try" to R.string.s0,
        "request.message_rate_limited" to R.string.s0,

        "verification_record.permission_denied" to R.string.w0,
        "verification_record.not_found" to R.string.w0,
        "verification.required" to R.string.w0,
        "verification.invalid_or_expired" to R.string.w0,
        "user.deletion_request_already_exists" to R.string.g0,
        "user.deletion_request_executing" to R.string.f0,
        "entity.invalid_input" to R.string.k0,
        "user.username_already_in_use" to R.string.u0,
        "user.missing_mfa" to R.string.m0,
        "session.mfa.invalid_totp_code" to R.string.e0,
        "user.totp_already_in_use" to R.string.t0,
    )

    /** 把异常映射成展示文案。`CancellationException` 返回 null。 */
    @JvmStatic
    fun errorMessage(context: Context, error: Throwable): String? = when (error) {
        is CancellationException -> null // 取消不展示
        is RequestException -> resIdForCode(error.code)
            ?.let { context.getString(it) } // 已知 code
            ?: context.getString(R.string.i0, error.code) // 回退 key
        is AuthException -> resIdForStatus(error.code)
            ?.let { context.getString(it) }
            ?: if (error.code == "sign_in.cancelled") null // 取消登录不提示
            else context.getString(R.string.i0, error.code)
        is ApiException -> when {
            // The when branches are tried in order, so an error that is both a network error and
            // unauthorized shows the network text. This reuses the string mapped from
            // "account_center.network", so RequestException and ApiException network failures
            // read the same.
            error.isNetworkError -> context.getString(R.string.n0)
            // This branch is reached only when isNetworkError is false. It uses the same string as
            // "auth.unauthorized" in the table and the signed-out statuses in resIdForStatus, so a
            // rejected session reads the same whichever exception type carries it. In the fallback
            // below, messageKey is preferred, and code is used only when messageKey is null.
            error.isUnauthorized -> context.getString(R.string.q0)
            else -> context.getString(R.string.i0, error.messageKey ?: error.code)
        }
        else -> context.getString(R.string.i0, error.javaClass.simpleName)
    }

    // 已知状态码映射
    fun resIdForStatus(code: String): Int? = when (code) {
        "network.error" -> R.string.n0
        "auth.not_signed_in", "auth.unauthorized", "session.expired" -> R.string.q0
        "sign_in.session_lost" -> R.string.r0
        else -> null
    }

    // 已知 code 映射；含 password 的 code 兜底
    fun resIdForCode(code: String): Int? = codeToResId[code]
        ?: if (code.contains("password")) R.string.o0 else null
}
