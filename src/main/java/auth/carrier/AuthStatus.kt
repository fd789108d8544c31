/*
 * Enumerates the four outcomes a carrier authorization attempt can end with.
 */
package auth.carrier

/**
 * 运营商授权验证状态
 */
enum class AuthStatus {
    SUCCESS,
    CANCELLED,
    DISMISSED,
    FAILED
}
