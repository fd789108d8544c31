/*
 * Sealed outcome of a third-party authorization: only Success carries a login request, and Failed
 * carries a code string built by the providers.
 */
package auth.providers

import auth.nativelogin.request.NativeLoginRequest

/** 第三方平台授权结果。Failed 携带错误码（不含中文）。 */
sealed class AuthResult {
    data class Success(val credential: NativeLoginRequest) : AuthResult()
    object Cancelled : AuthResult()
    object Pending : AuthResult()
    data class Failed(val code: String) : AuthResult()

    /** 只有成功才给凭证；取消/等待由调用方各自处理 UI。 */
    fun credential(): NativeLoginRequest? = (this as? Success)?.credential

    companion object
}
