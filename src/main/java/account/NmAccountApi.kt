package account

import app.net.getString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** Account, verification and security operations. */
class NmAccountApi(private val http: AccountHttpClient) {

    /** Fetch the account profile. */
    suspend fun account(): Account =
        Account.Factory.parse(http.get("/api/my-account"))

    /** Delete the account avatar. */
    suspend fun deleteAvatar() {
        http.delete("/api/my-account/avatar")
    }

    /**
     * Send a verification code to an identifier. Returns a handle for [verifyCode].
     * [userPermissionValidation] flags a send used to fetch a permission-validation code.
     */
    suspend fun sendCode(
        type: VerificationType,
        value: String,
        userPermissionValidation: Boolean,
        token: String? = null,
    ): NmCodeHandle {
        // The handle keeps this normalized value, so verifyCode sends the exact identifier the
        // code was issued for, not the caller's raw input.
        val normalized = normalizeValue(type, value)
        val json = http.post(
            "/api/verifications/verification-code",
            buildJsonObject {
                putJsonObject("identifier") { identifierBlock(type, normalized) }
                // When the flag is false, templateType is left out of the body entirely, not sent
                // as false.
                if (userPermissionValidation) put("templateType", "UserPermissionValidation")
            },
            token,
        )
        // Accepts any of three response field names, tried in this order. Throws only when all
        // three are absent.
        val id = json.getString("verificationId")
            ?: json.getString("verificationRecordId")
            ?: json.getString("id")
            ?: throw RequestException("account_center.malformed_response")
        return NmCodeHandle(id, type, normalized)
    }

    /** JSON block for an identifier `{type, value}`. */
    private fun JsonObjectBuilder.identifierBlock(type: VerificationType, value: String) {
        put("type", type.label)
        put("value", value)
    }

    /** Update the display name. */
    suspend fun updateName(name: String) {
        http.patch("/api/my-account", buildJsonObject { put("name", name.trim()) })
    }

    /** Change the account password using a verification token. */
    suspend fun changePassword(password: String, verificationRecordId: String?) {
        http.post(
            "/api/my-account/password",
            buildJsonObject { put("password", password) },
            verificationRecordId,
        )
    }

    /** Replace the primary email using a verification token. */
    suspend fun changePrimaryEmail(email: String, verificationRecordId: String, newEmailVerificationRecordId: String) {
        http.post(
            "/api/my-account/primary-email",
            buildJsonObject {
                put("email", email.trim())
                put("newIdentifierVerificationRecordId", newEmailVerificationRecordId)
            },
            verificationRecordId,
        )
    }

    /** Replace the primary phone using a verification token. */
    suspend fun changePrimaryPhone(phone: String, verificationRecordId: String, newPhoneVerificationRecordId: String) {
        http.post(
            "/api/my-account/primary-phone",
            buildJsonObject {
                // Normalized the same way as in sendCode, so the phone matches the identifier that
                // was verified.
                put("phone", normalizeValue(VerificationType.PHONE, phone))
                put("newIdentifierVerificationRecordId", newPhoneVerificationRecordId)
            },
            verificationRecordId,
        )
    }

    /** Update profile fields (gender, birthdate). */
    suspend fun updateProfile(gender: String? = null, birthdate: String? = null) {
        val body = buildJsonObject {
            gender?.let { put("gender", it) }
            birthdate?.let { put("birthdate", it) }
        }
        // When both fields are null, no request is sent, rather than an empty PATCH.
        if (body.isNotEmpty()) http.patch("/api/my-account/profile", body)
    }

    /** Update the account username. */
    suspend fun updateUsername(username: String, verificationRecordId: String) {
        http.patch(
            "/api/my-account",
            buildJsonObject { put("username", username.trim()) },
            verificationRecordId,
        )
    }

    /** Upload a new avatar and return the resulting avatar URL. */
    suspend fun uploadAvatar(bytes: ByteArray, mimeType: String, fileName: String): String? {
        val json = http.uploadFile("/api/my-account/avatar", bytes, fileName, mimeType)
        // Returns null when neither field is present. Unlike the verify calls, a missing value
        // does not throw.
        return json.getString("avatar") ?: json.getString("url")
    }

    /** Verify a code and return the verification-record token. */
    suspend fun verifyCode(handle: NmCodeHandle, code: String): String {
        val json = http.post(
            "/api/verifications/verification-code/verify",
            buildJsonObject {
                putJsonObject("identifier") { verificationBlock(handle) }
                put("verificationId", handle.verificationId)
                put("code", code.trim())
            },
        )
        // Prefers verificationRecordId. The fallbacks mirror sendCode's field list, but in a
        // different order.
        return json.getString("verificationRecordId")
            ?: json.getString("verificationId")
            ?: json.getString("id")
            ?: throw RequestException("account_center.malformed_response")
    }

    /** JSON block for a verification handle `{type, value}`. */
    private fun JsonObjectBuilder.verificationBlock(handle: NmCodeHandle) {
        put("type", handle.type.label)
        put("value", handle.value)
    }

    /** Verify the current account password and return the verification-record token. */
    suspend fun verifyPassword(password: String): String {
        val json = http.post(
            "/api/verifications/password",
            buildJsonObject { put("password", password) },
        )
        // Only this one field is accepted. If it is missing, the error detail names it.
        return json.requireField("verificationRecordId")
    }

    companion object {
        /** Whether [raw], once trimmed, is a non-empty identifier of at most 128 characters matching the pattern. */
        fun isValidIdentifier(raw: String): Boolean {
            val value = raw.trim()
            // Trimming happens first, so surrounding whitespace counts toward neither the
            // emptiness check nor the 128 limit.
            return value.isNotEmpty() && value.length <= 128 && IDENTIFIER_PATTERN.matches(value)
        }

        /**
         * Normalize an identifier: trim whitespace, and for phones strip a
         * leading `+` and internal spaces/dashes.
         */
        fun normalizeValue(type: VerificationType, value: String): String = when (type) {
            VerificationType.EMAIL -> value.trim()
            // For example, " +1 555-0100 " becomes "15550100". Only a single leading + is removed.
            VerificationType.PHONE -> value.trim().removePrefix("+").replace(Regex("[\\s-]"), "")
        }

        /**
         * The first character must be a letter or underscore, and the last must be a word
         * character. Dots may appear only inside. For example, "a", "a.b" and "_x1" match, but
         * "1a" and "a." do not.
         */
        private val IDENTIFIER_PATTERN = Regex("^[A-Z_a-z](?:[\\w.]*\\w)?$")

        fun JsonObject.requireField(name: String): String =
            getString(name) ?: throw RequestException(
                "account_center.malformed_response",
                message = "missing $name",
            )
    }
}
