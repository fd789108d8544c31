package account.mfa

import account.TotpSecret
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.InputType
import android.widget.LinearLayout
import com.velteria.nm.account.ui.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The MFA dialogs of the account centre: authenticator set-up and the backup codes. */
object MfaDialogs {

    /**
     * Shows the new TOTP [totp] secret and asks for a code from the authenticator app; each code
     * is checked with [verify] (a failure is shown and the dialog stays). True once a code passed,
     * false when the user cancelled.
     */
    suspend fun showTotpSetup(ui: DialogKit, totp: TotpSecret, verify: suspend (String) -> Unit): Boolean =
        suspendCancellableCoroutine { cont ->
            fun finish(value: Boolean) {
                if (cont.isActive) cont.resume(value)
            }
            val secret = ui.createTextView(totp.secret, 18f, ui.style.textColor).apply {
                typeface = Typeface.MONOSPACE
                setTextIsSelectable(true)
            }
            val hint = ui.createTextView(ui.getFormattedString(R.string.mfa_totp_hint), 14f, ui.style.iconColor)
            val code = DialogInputs.createTextInput(ui, ui.getFormattedString(R.string.account_code_hint), InputType.TYPE_CLASS_NUMBER)
            val dialog = ui.showConfirmDialog(
                message = null,
                title = ui.getFormattedString(R.string.mfa_totp_title),
                contentViews = listOf(hint, secret, code),
                onConfirm = { finish(true) },
                onCancel = { finish(false) },
            ) {
                val value = code.text.toString().trim()
                if (value.isEmpty()) return@showConfirmDialog false
                verify(value)
                true
            }
            cont.invokeOnCancellation { dialog.dismiss() }
        }

    /**
     * Lists backup codes; codes in [markedCodes] (already used) are struck through. "Copy" puts
     * the unused ones on the clipboard. [isViewing] is false for freshly generated codes, which
     * the user is asked to save.
     */
    fun showBackupCodes(
        ui: DialogKit,
        allCodes: List<String>,
        markedCodes: Set<String> = emptySet(),
        isViewing: Boolean = false,
    ): AlertDialog {
        val list = LinearLayout(ui.activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(ui.dp(24), ui.dp(8), ui.dp(24), 0)
        }
        allCodes.forEach { c ->
            list.addView(ui.createTextView(c, 16f, ui.style.textColor).apply {
                typeface = Typeface.MONOSPACE
                if (c in markedCodes) {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    alpha = 0.5f
                }
            })
        }
        val unused = allCodes.filterNot { it in markedCodes }
        return AlertDialog.Builder(ui.activity)
            .setTitle(if (isViewing) R.string.mfa_backup_view else R.string.mfa_backup_save_title)
            .setView(list)
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.mfa_backup_copy) { _, _ ->
                val cm = ui.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("backup codes", unused.joinToString("\n")))
                ui.showMessageResource(R.string.mfa_backup_copied)
            }
            .show()
    }
}
