package account

import app.net.getBoolean
import app.net.getLong
import app.net.getObjectList
import app.net.getString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put

/**
 * One MFA factor of the account (TOTP, backup codes, ...). [remainCodes] is the number of unused
 * backup codes when the server reports it.
 */
data class NmMfaFactor(
    val id: String,
    val type: String,
    val remainCodes: Long?,
) {
    val isBackupCode: Boolean get() = type.equals("BackupCode", ignoreCase = true)

    companion object {
        fun parse(o: JsonObject): NmMfaFactor = NmMfaFactor(
            id = o.getString("id").orEmpty(),
            type = o.getString("type").orEmpty(),
            remainCodes = o.getLong("remainCodes"),
        )
    }
}

/** True when a backup-code factor with codes left (or an unknown count) is present. */
val List<NmMfaFactor>.hasUsableBackupCode: Boolean
    get() = any { it.isBackupCode && (it.remainCodes == null || it.remainCodes > 0) }

/** Sum of the reported backup codes left, or null when no factor reports a count. */
fun List<NmMfaFactor>.sumRemainCodes(): Long? =
    filter { it.isBackupCode }.mapNotNull { it.remainCodes }.takeIf { it.isNotEmpty() }?.sum()

/** A backup code and whether it was used. */
data class NmBackupCode(val code: String, val useFlag: Boolean)

/** The account's MFA settings and factors. [proof] is a verification-record id. */
class NmAccountMfa(private val http: AccountHttpClient) {

    suspend fun mfaSettings(): NmMfaSettings = NmMfaSettings.parse(http.get("/api/my-account/mfa-settings"))

    suspend fun mfaFactors(): List<NmMfaFactor> {
        val json = http.get("/api/my-account/mfa-verifications")
        val rows = (json["data"] as? JsonArray)?.mapNotNull { it as? JsonObject }
            ?: json.getObjectList("mfaVerifications")
        return rows.map(NmMfaFactor::parse)
    }

    suspend fun updateMfaEnabled(enabled: Boolean, proof: String): NmMfaSettings =
        NmMfaSettings.parse(
            http.patch("/api/my-account/mfa-settings", buildJsonObject { put("isEnabled", enabled) }, proof)
        )

    suspend fun generateTotpSecret(): TotpSecret {
        val json = http.post("/api/my-account/mfa-verifications/totp-secret/generate", JsonObject(emptyMap()))
        val secret = json.getString("secret") ?: throw RequestException("account_center.malformed_response")
        return TotpSecret(secret, json.getString("secretQrCode")?.takeIf { it.startsWith("otpauth") }, json.getString("qrCode"))
    }

    suspend fun verifyTotp(secret: String, code: String, proof: String) {
        http.post(
            "/api/my-account/mfa-verifications",
            buildJsonObject {
                put("type", "Totp")
                put("secret", secret)
                put("code", code.trim())
            },
            proof,
        )
    }

    suspend fun generateMfaBackupCodes(proof: String): List<String> {
        val json = http.post("/api/my-account/mfa-verifications/backup-codes/generate", JsonObject(emptyMap()), proof)
        return (json["codes"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty()
    }

    suspend fun mfaBackupCodes(proof: String): List<NmBackupCode> {
        val json = http.getWithQuery("/api/my-account/mfa-verifications/backup-codes", proof)
        return json.getObjectList("codes").mapNotNull { o ->
            val code = o.getString("code") ?: return@mapNotNull null
            NmBackupCode(code, o.getString("usedAt") != null || o.getBoolean("used") == true)
        }
    }
}
