package account.mfa

import account.NmMfaSettings
import account.NmAccountMfa
import account.NmMfaFactor
import account.RequestException
import account.NmSignInExperience
import account.hasUsableBackupCode
import account.sessionRepository
import account.sumRemainCodes
import auth.AuthSdk
import com.velteria.nm.account.ui.NmAccountCenterActivity
import com.velteria.nm.account.ui.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * Controller of the account center's multi-factor authentication section.
 *
 * Reads the account's MFA status and factors, switches MFA on or off and
 * manages the backup codes. Server calls that need proof run under
 * [NmAccountCenterActivity.verifier].
 */
internal class AcMfa(
    private val page: NmAccountCenterActivity,
) {
    private val ui: DialogKit get() = page.kit
    private val repository: NmAccountMfa
        get() = AuthSdk.sessionRepository.mfa

    /** Null when the status could not be read. */
    var status: NmMfaSettings? = null
        private set
    private var codes: List<NmMfaFactor>? = null
    private var settings: NmSignInExperience? = null

    /** The sign-in experience drives which setup paths the app offers. */
    fun setSettings(settings: NmSignInExperience?) {
        this.settings = settings
    }

    /** True when the MFA state could be read. */
    val hasStatus: Boolean get() = status?.isEnabled != null

    val isEnabled: Boolean get() = status?.isEnabled == true

    /** True when MFA is on, the sign-in experience uses backup codes and the factors were loaded. */
    val canToggle: Boolean
        get() = isEnabled && settings?.hasBackupCode == true && codes != null

    /** Summary for the backup row: how many codes are usable right now. */
    fun codesSummary(): String {
        // Unloaded factors give the "none" summary.
        val shown = codes.orEmpty()
        if (!shown.hasUsableBackupCode) return ui.getFormattedString(R.string.mfa_backup_none)
        shown.sumRemainCodes()?.let { count ->
            val countText = count.toInt()
            page.resources.getQuantityString(R.plurals.mfa_backup_codes_left, countText, countText)
                ?.let { return it }
        }
        return ui.getFormattedString(R.string.mfa_backup_available)
    }

    /** Load the status and the factors; each stays null when its request fails. */
    suspend fun load() {
        // Each request fails on its own, so a failed status read still loads the factors.
        status = runCatching { repository.mfaSettings() }.getOrNull()
        codes = runCatching { repository.mfaFactors() }.getOrNull()
    }

    /** Switch toggle: enable or disable MFA. */
    fun onSwitch(checked: Boolean) = page.scope.launch {
        // An unread status counts as disabled, so switching on then reaches the null branch below.
        if (checked == isEnabled) return@launch
        if (!checked) {
            switchTo { repository.updateMfaEnabled(false, it) }
            return@launch
        }
        // hasUsableFactor is null only when the status could not be read.
        when (status?.hasUsableFactor) {
            // Status could not be read — open the full screen instead.
            null -> page.actions.showMfaSettings()
            // A second factor already exists: enabling still has to be
            // verified.
            true -> switchTo { repository.updateMfaEnabled(true, it) }
            // Nothing usable: set the authenticator app up on the spot.
            false -> enableWithNewAuthenticator()
        }
    }

    /**
     * Enable MFA by setting up the authenticator app with a new TOTP secret.
     *
     * New backup codes are offered when the sign-in experience uses backup
     * codes and none is usable.
     */
    private suspend fun enableWithNewAuthenticator() {
        if (settings?.hasTotp != true) {
            page.actions.showMfaSettings()
            return
        }
        // One proof covers the whole flow: TOTP verification, enabling and backup code generation.
        val proof = page.verifier.proof() ?: run {
            page.reload()
            return
        }
        val totp = try {
            repository.generateTotpSecret()
        } catch (e: Exception) {
            ui.showError(e)
            page.reload()
            return
        }
        // Each code entered in the dialog is verified against the new secret.
        val confirmed = MfaDialogs.showTotpSetup(ui, totp) { code ->
            try {
                repository.verifyTotp(totp.secret, code, proof)
            } catch (e: RequestException) {
                // A verification error drops the stored token so a later attempt asks for fresh
                // proof; the error is rethrown so the dialog sees the failed code.
                if (e.isVerificationError) page.verifier.resetToken()
                throw e
            }
        }
        // Without confirmation the enabled flag is never sent, so MFA stays off.
        if (!confirmed) {
            // Not confirmed: reload the screen.
            page.reload()
            return
        }
        try {
            repository.updateMfaEnabled(enabled = true, proof)
        } catch (e: Exception) {
            // MFA could not be turned on.
            ui.showMessageResource(R.string.mfa_enable_failed)
            page.onAccountUpdated()
            return
        }
        // This uses the factors loaded before enabling. Unloaded factors count as no usable code,
        // so new codes are offered then.
        val needCodes = settings?.takeIf { it.hasBackupCode } != null &&
                !codes.orEmpty().hasUsableBackupCode
        if (needCodes) {
            try {
                MfaDialogs.showBackupCodes(
                    ui,
                    repository.generateMfaBackupCodes(proof),
                )
            } catch (e: Exception) {
                // A failure here does not undo enabling, and the enabled message still follows.
                ui.showMessageResource(R.string.mfa_backup_generate_failed)
            }
        }
        ui.showMessageResource(R.string.mfa_enabled)
        page.onAccountUpdated()
    }

    /** Regenerate the backup codes under proof and show the new ones. */
    private fun regenerate() = page.scope.launch {
        runCatching {
            page.verifier.runWithProof { proof -> repository.generateMfaBackupCodes(proof) }
        }.onFailure {
            ui.showError(it)
        }.onSuccess { newCodes ->
            // A dismissed proof prompt gives null: nothing was generated.
            if (newCodes == null) return@onSuccess
            MfaDialogs.showBackupCodes(ui, newCodes)
            page.onAccountUpdated()
        }
    }

    /** Row tap: offer viewing or regenerating the codes, or regenerate directly when none is usable. */
    fun onBackupRow() {
        // With no usable code, viewing is pointless, so regeneration starts without confirmation.
        if (!codes.orEmpty().hasUsableBackupCode) {
            regenerate()
            return
        }
        ui.showOptionsDialogWithDefaults(null, listOf(
            ui.getFormattedString(R.string.mfa_backup_view) to { view() },
            ui.getFormattedString(R.string.mfa_backup_regenerate) to ::confirmRegenerate,
        ))
    }

    private fun confirmRegenerate() {
        ui.showConfirmDialogWithDefaults(
            title = ui.getFormattedString(R.string.mfa_backup_regenerate),
            content = listOf(ui.createTextView(
                ui.getFormattedString(R.string.mfa_backup_regenerate_warning),
                15f,
                ui.style.textColor,
            )),
            action = {
                regenerate()
                true
            },
        )
    }

    private fun view() = page.scope.launch {
        val allCodes = runCatching {
            page.verifier.runWithProof { proof -> repository.mfaBackupCodes(proof) }
        }.getOrElse {
            ui.showError(it)
            return@launch
        } ?: return@launch
        MfaDialogs.showBackupCodes(
            ui,
            allCodes = allCodes.map { it.code },
            markedCodes = allCodes.filter { it.useFlag }.map { it.code }.toSet(),
            isViewing = true,
        )
    }

    /** Update the enabled flag under proof and adopt the server reply. */
    private suspend fun switchTo(block: suspend (String) -> NmMfaSettings) {
        page.setBusy(true)
        runCatching { page.verifier.runWithProof(block) }
            .onSuccess { if (it != null) status = it }
            .onFailure {
                // runCatching also catches coroutine cancellation and Errors, so these are
                // rethrown instead of shown, after the busy state is cleared.
                if (it is CancellationException || it !is Exception) {
                    page.setBusy(false)
                    throw it
                }
                ui.showError(it)
            }
        // This runs after both success and a shown exception, so the screen always leaves the busy
        // state and refreshes.
        page.setBusy(false)
        page.onAccountUpdated()
    }
}
