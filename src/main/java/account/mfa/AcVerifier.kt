/*
 * Gets a proof string for sensitive account calls by prompting the user, and caches it for a fixed
 * lifetime. runWithProof asks proof() for a token, runs the caller's block with it, and on a
 * verification error clears the cache and retries once. askForCode turns the dialog callbacks into
 * one suspending result. It shows a code-or-password chooser when the account has auth methods, a
 * list of connectors from steps when it has none, and a message when both are empty. request must
 * be set before proof() can prompt at all.
 */
package account.mfa

import account.Account
import account.AuthMethod
import account.NmAccountCenterApi
import account.NmCodeHandle
import account.RequestException
import account.VerificationType
import android.graphics.Color
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.net.RequestHeaders
import com.velteria.nm.account.ui.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import kotlin.coroutines.resume

internal class AcVerifier(
    private val kit: DialogKit,
    private val api: () -> NmAccountCenterApi,
    private val socialStepUp: suspend (ConnectorRow) -> String,
) {
    /**
     * Connector rows offered only when the account reports no auth methods.
     */
    var steps: List<ConnectorRow> = emptyList()
    /**
     * The account whose methods and contacts drive the prompt; while it is null, proof() returns
     * null without showing anything.
     */
    var request: Account? = null
    private var cachedToken: String? = null
    private var tokenTime = 0L

    suspend fun proof(): String? {
        // A previously obtained proof is reused until it expires.
        val cached = cachedToken
        // TTL is 540000 ms, nine minutes: a token taken at t=0 is reused at t=539999 but prompts
        // again at t=540000.
        if (cached != null && System.currentTimeMillis() - tokenTime < TOKEN_TTL_MS) return cached
        val acc = request ?: return null
        val token = askForCode(acc) ?: return null
        cachedToken = token
        tokenTime = System.currentTimeMillis()
        return token
    }

    /**
     * Returns null when no proof is obtained. Exceptions that are not verification errors, and any
     * failure of the retried block, reach the caller.
     */
    suspend fun <T> runWithProof(block: suspend (String) -> T): T? {
        val token = proof() ?: return null
        return try {
            block(token)
        } catch (e: RequestException) {
            // Only a rejected proof is retried, once, with a fresh one.
            if (!e.isVerificationError) throw e
            resetToken()
            val refreshed = proof() ?: return null
            block(refreshed)
        }
    }

    /**
     * tokenTime is left as is, since a null cachedToken alone forces a new prompt.
     */
    fun resetToken() {
        cachedToken = null
    }

    private suspend fun askForCode(account: Account): String? =
        suspendCancellableCoroutine { cont ->
            var settled = false
            // Several dialog callbacks can fire for one prompt, so only the first value resumes
            // the coroutine and later ones are ignored.
            fun resumeOnce(value: String?) {
                if (settled) return
                settled = true
                if (cont.isActive) cont.resume(value)
            }

            // Sorted so phone comes first, then email, then password, which makes the first entry
            // the default selection.
            val kinds = sortKinds(account.getAuthMethods())
            if (kinds.isEmpty()) {
                if (steps.isEmpty()) {
                    kit.showMessageResource(R.string.G1)
                    resumeOnce(null)
                } else {
                    // Each option runs the connector step-up in kit.scope; a thrown exception is
                    // shown to the user and the prompt settles with null.
                    val options: List<Pair<String, () -> Unit>> = steps.map { step ->
                        kit.getFormattedString(R.string.I1, step.connector.localizedName(resolveLanguage())) to {
                            kit.scope.launch {
                                val token = try {
                                    socialStepUp(step)
                                } catch (e: Exception) {
                                    kit.showError(e)
                                    null
                                }
                                resumeOnce(token)
                            }
                        }
                    }
                    // The trailing lambda settles with null; whichever of it or an option's
                    // coroutine reaches resumeOnce first decides the result.
                    kit.showOptionsDialog(kit.getFormattedString(R.string.H1), options) { resumeOnce(null) }
                }
            } else {
                buildChooserDialog(account, kinds, ::resumeOnce)
            }
        }

    private fun resolveLanguage(): String = RequestHeaders.languageTag(Locale.getDefault())

    private fun labelRes(kind: AuthMethod): Int = when (kind) {
        AuthMethod.PHONE_CODE -> R.string.n
        AuthMethod.EMAIL_CODE -> R.string.acctcentre_email_code
        AuthMethod.PASSWORD -> R.string.p
    }

    /**
     * selected, codeHandle, codeInput and result are shared by the input builder, verify and the
     * confirm callback, so they must stay in this scope.
     */
    private fun buildChooserDialog(account: Account, kinds: List<AuthMethod>, onResult: (String?) -> Unit) {
        var selected: AuthMethod? = kinds.firstOrNull()
        var codeHandle: NmCodeHandle? = null
        var codeInput: EditText? = null
        var result: String? = null

        val inputContainer = FrameLayout(kit.activity)

        // Switching method drops the code handle, so a code sent to the phone cannot be checked
        // while the email method is selected.
        fun buildInputArea(kind: AuthMethod?) {
            selected = kind
            codeHandle = null
            inputContainer.removeAllViews()
            val box = LinearLayout(kit.activity).apply { orientation = LinearLayout.VERTICAL }
            if (kind == AuthMethod.PASSWORD) {
                val field = DialogInputs.createTextInput(kit, kit.getFormattedString(R.string.j1), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                box.addView(field, kit.topMarginParams())
                codeInput = field
            } else {
                val isPhone = kind == AuthMethod.PHONE_CODE
                // A missing phone or email becomes an empty target rather than null.
                val target = (if (isPhone) account.primaryPhone else account.primaryEmail).orEmpty()
                box.addView(
                    kit.createTextView(
                        if (isPhone) ContactFormatter.formatPhoneNumber(target) else ContactFormatter.maskEmail(target),
                        16f,
                        kit.style.secondaryTextColor,
                    ).apply { gravity = Gravity.CENTER },
                    kit.topMarginParams()
                )
                // The send button requests a code and keeps its handle for verification.
                val row = DialogInputs.createLinkedInput(kit) {
                    // The returned handle is what verify later needs; until send succeeds, a code
                    // method cannot be confirmed.
                    codeHandle = api().account.sendCode(if (isPhone) VerificationType.PHONE else VerificationType.EMAIL, target, true)
                    true
                }
                box.addView(row.first, kit.topMarginParams(12))
                codeInput = row.second
            }
            inputContainer.addView(box)
        }

        // Runs as the dialog's block and returns true only after the server call returns, storing
        // its proof in result for onConfirm. Blank input returns false. For a code method with no
        // handle yet, it shows a message and also returns false.
        suspend fun verify(): Boolean {
            val value = codeInput?.text?.toString().orEmpty()
            if (value.isBlank()) return false
            val handle = codeHandle
            if (selected == AuthMethod.PASSWORD || handle != null) {
                result = if (handle != null) api().account.verifyCode(handle, value) else api().account.verifyPassword(value)
                return true
            }
            kit.showMessageResource(R.string.b1)
            return false
        }

        val contentViews = buildList {
            // The selector appears only when there is a choice, for example two or three methods;
            // with one, only the input area is shown.
            if (kinds.size > 1) add(buildKindSelector(kinds) { buildInputArea(it) })
            add(inputContainer)
        }
        // Fills the input area for the default method before the dialog is shown.
        buildInputArea(selected)

        kit.showConfirmDialog(
            message = kit.getFormattedString(R.string.H1),
            contentViews = contentViews,
            confirmText = kit.getFormattedString(R.string.F1),
            onConfirm = { onResult(result) },
            // Closing the prompt without a proof settles it with null.
            onCancel = { onResult(null) },
            block = { verify() },
        )
    }

    /**
     * Builds a row of equally weighted labels; the tapped label is highlighted and its method is
     * passed to onSelect.
     */
    private fun buildKindSelector(kinds: List<AuthMethod>, onSelect: (AuthMethod) -> Unit): View {
        val container = LinearLayout(kit.activity).apply {
            background = kit.roundedBackground(kit.style.surfaceColor, 30)
            setPadding(kit.dp(3), kit.dp(3), kit.dp(3), kit.dp(3))
        }
        val labels = kinds.map { kit.createTextView(kit.getFormattedString(labelRes(it)), 14f, kit.style.textColor).apply { gravity = Gravity.CENTER; maxLines = 1; setPadding(kit.dp(4), kit.dp(6), kit.dp(4), kit.dp(6)) } }

        fun refresh(index: Int) {
            labels.forEachIndexed { i, view ->
                view.background = if (i == index) kit.roundedBackground(kit.style.accentColor, 30) else null
                view.setTextColor(if (i == index) Color.WHITE else kit.style.textColor)
            }
        }

        labels.forEachIndexed { i, view ->
            view.setOnClickListener { refresh(i); onSelect(kinds[i]) }
            container.addView(view, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        // Highlights index 0 to match the default selected = kinds.firstOrNull().
        refresh(0)
        return container
    }

    companion object {
        private const val TOKEN_TTL_MS = 540000L

        /**
         * Stable sort by fixed rank: duplicates are kept in their order, and an empty list stays
         * empty.
         */
        fun sortKinds(kinds: List<AuthMethod>): List<AuthMethod> =
            kinds.sortedWith(compareBy {
                when (it) {
                    AuthMethod.PHONE_CODE -> 0
                    AuthMethod.EMAIL_CODE -> 1
                    AuthMethod.PASSWORD -> 2
                }
            })
    }
}
