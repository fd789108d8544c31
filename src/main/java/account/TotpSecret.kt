/*
 * Holds a TOTP secret with an optional otpauth URI and QR image data URL.
 */
package account

data class TotpSecret(
    val secret: String,
    val otpauthUri: String?,
    val qrPngDataUrl: String?,
) {
    override fun toString(): String =
        "NmTotpSecret(secret=$secret, otpauthUri=$otpauthUri, qrPngDataUrl=$qrPngDataUrl)"
}
