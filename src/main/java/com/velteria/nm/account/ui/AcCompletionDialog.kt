/*
 * Runs a modal, multi-step flow that completes an account: it can set a password, proved by a code
 * sent to the account's existing email or phone, and it can bind a new phone or email. Each step
 * rebuilds the same vertical layout through buildPage. The page's confirm button runs the step's
 * suspend action on a main-thread scope, shows any error, and reveals a cancel button after a
 * retryable failure. The steps share the cached link proof, where that proof came from, the set
 * password, the chosen channel and the final result. show() must be called once to start the flow,
 * and dismissing the dialog cancels all pending work and reports the result to onEnd.
 */
package com.velteria.nm.account.ui

import account.Account
import account.NmAccountApi
import account.NmCodeHandle
import account.RequestException
import account.VerificationType
import account.mfa.AccountUiStyle
import account.mfa.ContactFormatter
import account.mfa.DialogInputs
import account.mfa.DialogKit
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import account.sessionRepository
import auth.AuthSdk
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Dialog that fills [need]'s gaps and writes them through [service]. */
internal class AcCompletionDialog(
    private val activity: Activity,
    private val account: Account,
    private val need: NmAccountCompletion.Need,
    private val onEnd: (Boolean) -> Unit
) {
    /**
     * Coroutines launched here run on the main dispatcher, so confirm actions and their view
     * updates share the UI thread. The dismiss listener cancels this scope, which stops any
     * network calls still pending.
     */
    private val scope: CoroutineScope = MainScope()
    private val builder: DialogKit = DialogKit(
        activity,
        try {
            // If the host's style lookup throws anything at all, the dialog falls back to a
            // default AccountUiStyle instead of failing to open.
            NmAccount.host.style(activity)
        } catch (error: Throwable) {
            AccountUiStyle()
        },
        scope
    )
    private val dialog: Dialog = Dialog(activity)
    private val root: LinearLayout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    /**
     * This is a getter, not a stored value, so every call reads whatever account API the session
     * repository holds at that moment.
     */
    private val service: NmAccountApi get() = AuthSdk.sessionRepository.account

    /**
     * The subtitle is shown only when the flow has two steps, meaning a contact is needed after a
     * password step or a verify step. For example, with need.contact true, need.password false and
     * account.hasPassword true, the flow goes verify then contact and the hint is shown. With
     * need.contact false it is never shown.
     */
    private val showHint: Boolean = need.contact && (need.password || account.hasPassword)

    /** Proof for the link calls, cached once obtained. */
    private var proof: String? = null
    /**
     * This is set only after changePassword succeeds in passwordStep. proofForLinking later turns
     * it into a link proof without asking the user again.
     */
    private var password: String? = null

    /**
     * True when [proof] was obtained from [password] in [proofForLinking],
     * false when it came from [verifyStep].
     */
    private var proofLinked = false

    /**
     * The channel persists across contactStep rebuilds, such as a return from verifyStep, so the
     * previously chosen toggle is restored. It defaults to phone.
     */
    private var channel: VerificationType = VerificationType.PHONE
    /**
     * This stays false unless finish(true) runs. The dismiss listener reads it when it calls
     * onEnd.
     */
    private var result: Boolean = false

    fun show() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        root.background = builder.roundedBackground(builder.style.borderColor, 15)
        root.setPadding(builder.dp(20), builder.dp(20), builder.dp(20), builder.dp(16))
        dialog.setContentView(root)
        // The dialog is not cancelable and ignores outside touches, so in this code dismissal
        // comes only from finish. The scope is cancelled before onEnd runs.
        dialog.setOnDismissListener {
            scope.cancel()
            onEnd(result)
        }
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is the screen width minus builder.dp(44), and the height wraps the
            // content.
            window.setLayout(activity.resources.displayMetrics.widthPixels - builder.dp(44), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Password-first when a password is needed; otherwise the contact step is reached through
        // a password check.
        if (need.password) passwordStep() else verifyStep(null)
        dialog.show()
    }

    /** Title + body + free fields + buttons; the next step swaps the whole page. */
    private fun buildPage(titleRes: Int?, body: String?, fields: List<View>, buttonText: String, confirm: suspend () -> Unit) {
        // Clearing root is what makes each step replace the previous page entirely.
        root.removeAllViews()
        root.addView(
            builder.createTextView(builder.getFormattedString(R.string.H), 18f, builder.style.overlayColor).apply { gravity = Gravity.CENTER }
        )
        if (showHint && titleRes != null) {
            root.addView(
                builder.createTextView(builder.getFormattedString(titleRes), 13f, builder.style.accent)
                    .apply { gravity = Gravity.CENTER },
                builder.topMarginParams(6)
            )
        }
        if (body != null) root.addView(
            builder.createTextView(body, 14f, builder.style.errorColor).apply { setLineSpacing(0f, 1.2f) },
            builder.topMarginParams(10)
        )
        for (field in fields) root.addView(field, builder.topMarginParams(12))

        val buttons = LinearLayout(activity)
        val cancelButton = builder.createButton(builder.getFormattedString(R.string.A), builder.style.cardColor, builder.style.iconColor)
            .apply {
                visibility = View.GONE
                setOnClickListener { finish(false) }
            }
        val confirmButton = builder.createButton(buttonText, builder.style.accent, Color.WHITE)
        // The in-flight flag is local to each page and is touched only on the main thread. It
        // drops taps while an action runs, so codes are not sent or verified twice. When confirm
        // moves to another page, the finally block only resets the old, detached button.
        var inFlight = false
        confirmButton.setOnClickListener {
            if (inFlight) return@setOnClickListener
            inFlight = true
            confirmButton.alpha = 0.6f
            scope.launch {
                try {
                    confirm()
                } catch (error: CancellationException) {
                    // Cancellation must propagate.
                    throw error
                } catch (error: Exception) {
                    builder.showError(error)
                    // Only retryable failures offer the way out. Other errors leave the user on
                    // the page to correct their input.
                    if (NmAccountCompletion.isRetryable(error)) cancelButton.visibility = View.VISIBLE
                } finally {
                    inFlight = false
                    confirmButton.alpha = 1f
                }
            }
        }
        buttons.addView(cancelButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { rightMargin = builder.dp(8) })
        buttons.addView(confirmButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { leftMargin = builder.dp(8) })
        root.addView(buttons, builder.topMarginParams(20))
    }

    /** Set password, proved by a reset code sent to the account's email or phone. */
    private fun passwordStep() {
        // The proof code goes to the account's email if it has one, otherwise to its phone.
        var proofHandle: NmCodeHandle? = null
        var proofCode: String? = null
        // Blank values count as missing, and email wins over phone. For example, an email of ""
        // with a non-blank phone yields PHONE.
        val hint: (Pair<VerificationType, String>?) = run {
            val email = account.primaryEmail?.takeIf { it.isNotBlank() }
            val phone = account.primaryPhone?.takeIf { it.isNotBlank() }
            when {
                email != null -> VerificationType.EMAIL to email
                phone != null -> VerificationType.PHONE to phone
                else -> null
            }
        }
        val fields = mutableListOf<View>()
        var proofInput: EditText? = null
        // When the account has neither contact, no code field is added and changePassword receives
        // a null proof code.
        if (hint != null) {
            val masked = if (hint.first == VerificationType.PHONE) ContactFormatter.formatPhoneNumber(hint.second) else ContactFormatter.maskEmail(hint.second)
            fields.add(builder.createTextView(builder.getFormattedString(R.string.I, masked), 15f, builder.style.overlayColor))
            val linked = DialogInputs.createLinkedInput(builder) {
                // Each resend replaces the handle and clears any verified code, so the next
                // confirm verifies the newly sent code.
                proofHandle = service.sendCode(hint.first, hint.second, userPermissionValidation = true)
                proofCode = null
                true
            }
            fields.add(linked.first)
            proofInput = linked.second
        }
        val password1 = DialogInputs.createTextInput(builder, builder.getFormattedString(R.string.d1), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        val password2 = DialogInputs.createTextInput(builder, builder.getFormattedString(R.string.L), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        fields.add(password1)
        fields.add(password2)
        buildPage(
            R.string.F,
            builder.getFormattedString(R.string.C),
            fields,
            builder.getFormattedString(if (need.contact) R.string.B else R.string.z)
        ) {
            val pwd = password1.text.toString()
            // An empty password is ignored silently, and the page stays as it is.
            if (pwd.isEmpty()) return@buildPage
            if (pwd != password2.text.toString()) {
                builder.showMessageResource(R.string.k1)
                return@buildPage
            }
            // The code is verified only once and then reused on later confirm attempts. It is
            // cleared again by a resend or by a verification error below.
            if (hint != null && proofCode == null) {
                val handle = proofHandle
                if (handle == null) {
                    builder.showMessageResource(R.string.b1)
                    return@buildPage
                }
                proofCode = service.verifyCode(handle, proofInput?.text.toString())
            }
            // On a verification error the proof code is dropped so the next attempt verifies again.
            try {
                setPasswordReconciled(pwd, proofCode)
            } catch (error: RequestException) {
                // Rethrowing lets buildPage show the error. The cleared code forces a fresh
                // verifyCode on the next tap.
                if (error.isVerificationError) proofCode = null
                throw error
            }
            // The password is kept only after it was accepted, so proofForLinking never verifies a
            // password the server rejected.
            password = pwd
            if (need.contact) contactStep() else finish(true)
        }
    }

    /** Proof for the link calls, obtained from the set password once and cached. */
    private suspend fun proofForLinking(): String {
        // A cached proof from either source is returned as is. A fresh one is fetched only after
        // bindReconciled cleared it.
        proof?.let { return it }
        // The password is missing only when passwordStep never succeeded and no proof is cached.
        // That is the case of a proof that came from verifyStep, which bindReconciled sends back
        // to verifyStep instead of reaching here.
        val pwd = password ?: throw RequestException("verification_record.permission_denied")
        return service.verifyPassword(pwd).also {
            proof = it
            proofLinked = true
        }
    }

    /**
     * changePassword with a reconcile step: after a retryable failure, probe the
     * account and retry only if the password is still not set.
     */
    private suspend fun setPasswordReconciled(newPassword: String, proofCode: String?) {
        try {
            service.changePassword(newPassword, proofCode)
            return
        } catch (error: Exception) {
            // Non-retryable failures propagate at once, and only retryable ones go on to the
            // probe.
            if (!NmAccountCompletion.isRetryable(error)) throw error
        }
        // A failed probe counts as "not set", so the retry below still happens. Errors from the
        // second changePassword propagate to the caller.
        val alreadySet = runCatching { NmAccountCompletion.probe().hasPassword }.getOrDefault(false)
        if (alreadySet) return
        service.changePassword(newPassword, proofCode)
    }

    /**
     * Bind [handle]'s phone/email to the account.
     *
     * After a retryable failure the account is probed in case the binding landed
     * anyway. On a verification error the cached [proof] is dropped: a proof from
     * [verifyStep] sends the user back there, a proof from the password is
     * obtained once more.
     */
    private suspend fun bindReconciled(handle: NmCodeHandle, code: String): Boolean {
        // At most one retry with a fresh proof.
        for (attempt in 0 until 2) {
            // On the second pass this is a fresh verifyPassword call, because the failed proof was
            // cleared below.
            val codeProof = proofForLinking()
            try {
                if (handle.type == VerificationType.PHONE) {
                    service.changePrimaryPhone(handle.value, codeProof, code)
                } else {
                    service.changePrimaryEmail(handle.value, codeProof, code)
                }
                return true
            } catch (error: RequestException) {
                // A retryable error is reported as success if the probe shows the contact already
                // landed on the account.
                if (NmAccountCompletion.isRetryable(error) && isNowBound(handle)) return true
                if (!error.isVerificationError) throw error
                proof = null
                // A proof that came from verifyStep cannot be renewed here, so the user re-enters
                // the password. The false result keeps contactStep's confirm from finishing.
                if (!proofLinked) {
                    // The proof came from the verify step: go back there with a notice.
                    verifyStep(builder.getFormattedString(R.string.w0))
                    return false
                }
                // For example, a password-derived proof is rejected on attempt 0, so the proof is
                // cleared and attempt 1 fetches a new one. If that proof is rejected as well, the
                // error propagates.
                if (attempt == 1) throw error
            }
        }
        return false
    }

    /** Did change-email/phone actually commit, despite reporting failure? */
    private suspend fun isNowBound(handle: NmCodeHandle): Boolean = runCatching {
        // Any failure, in the probe or in the comparison, yields false through getOrDefault.
        val login = NmAccountCompletion.probe()
        if (handle.type == VerificationType.PHONE) {
            login.primaryPhone?.let {
                // Phones are compared after API normalization, so differently formatted forms of
                // one number count as equal.
                NmAccountApi.normalizeValue(VerificationType.PHONE, it) ==
                    NmAccountApi.normalizeValue(VerificationType.PHONE, handle.value)
            } ?: false
        } else {
            // A null primary email makes this false. Emails otherwise match after trimming and
            // ignoring case.
            login.primaryEmail?.trim().equals(handle.value.trim(), ignoreCase = true)
        }
    }.getOrDefault(false)

    /** Adds a phone or email to the account. */
    private fun contactStep() {
        val toggle = LinearLayout(activity).apply { background = builder.roundedBackground(builder.style.cardColor, 30); setPadding(builder.dp(3), builder.dp(3), builder.dp(3), builder.dp(3)) }
        val countryView = builder.createCountryCodeView()
        val contactInput = DialogInputs.createTextInput(builder, "")
        val phoneGroup = LinearLayout(activity)

        fun updateChannelUi() {
            val isPhone = channel == VerificationType.PHONE
            countryView.first.visibility = if (isPhone) View.VISIBLE else View.GONE
            contactInput.hint = builder.getFormattedString(if (isPhone) R.string.e1 else R.string.c1)
            contactInput.inputType = if (isPhone) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            for (index in 0 until toggle.childCount) {
                // Child 0 is the phone tab, following the order of the loop below. For example,
                // the email channel selects index 1.
                val selected = (index == 0) == isPhone
                toggle.getChildAt(index).background = if (selected) builder.roundedBackground(builder.style.accent, 30) else null
                (toggle.getChildAt(index) as TextView).setTextColor(if (selected) Color.WHITE else builder.style.errorColor)
            }
        }

        // The order of this list fixes which toggle index means phone, and updateChannelUi depends
        // on it.
        for ((type, labelRes) in listOf(VerificationType.PHONE to R.string.n1, VerificationType.EMAIL to R.string.c0)) {
            toggle.addView(
                builder.createTextView(builder.getFormattedString(labelRes), 14f, builder.style.errorColor)
                    .apply { gravity = Gravity.CENTER; setPadding(builder.dp(4), builder.dp(6), builder.dp(4), builder.dp(6)); setOnClickListener { channel = type; updateChannelUi() } },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            )
        }
        phoneGroup.addView(countryView.first, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { rightMargin = builder.dp(8) })
        phoneGroup.addView(contactInput, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

        var sent: NmCodeHandle? = null
        val linked = DialogInputs.createLinkedInput(builder) {
            val text = contactInput.text.toString().trim()
            val value: String = if (channel == VerificationType.PHONE) {
                // The country view's dialing code is prefixed to the typed number. Both the bare
                // number and the full one must pass validation.
                val full = countryView.second().dialingCode + text
                if (!(ContactFormatter.isValidPhone(text) && ContactFormatter.isValidPhone(full))) {
                    builder.showMessageResource(R.string.E0); return@createLinkedInput false
                }
                full
            } else {
                if (!ContactFormatter.isValidEmail(text)) {
                    builder.showMessageResource(R.string.D0); return@createLinkedInput false
                }
                text
            }
            // The first send may call verifyPassword through proofForLinking. The handle records
            // its own type and value, so switching the toggle afterwards does not change what gets
            // bound.
            sent = service.sendCode(channel, value, userPermissionValidation = false, token = proofForLinking())
            true
        }
        updateChannelUi()
        buildPage(
            R.string.E,
            builder.getFormattedString(R.string.y),
            listOf(toggle, phoneGroup, linked.first),
            builder.getFormattedString(R.string.z)
        ) {
            // A code must be sent first. The handle is reset whenever this step is rebuilt, such
            // as after a return from verifyStep.
            val handle = sent
            if (handle == null) {
                builder.showMessageResource(R.string.b1)
                return@buildPage
            }
            // A blank code is ignored without calling the server.
            if (linked.second.text.isBlank()) return@buildPage
            val code = service.verifyCode(handle, linked.second.text.toString())
            // A false result means bindReconciled already switched the dialog to verifyStep.
            if (bindReconciled(handle, code)) finish(true)
        }
    }

    /** Proves the account with its password, then moves on to the contact step. */
    private fun verifyStep(bodyOverride: String?) {
        val input = DialogInputs.createTextInput(
            builder,
            builder.getFormattedString(R.string.j1),
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )
        buildPage(
            R.string.G,
            bodyOverride ?: builder.getFormattedString(R.string.J),
            listOf(input),
            builder.getFormattedString(R.string.B)
        ) {
            // An empty password is ignored without a server call.
            if (input.text.isEmpty()) return@buildPage
            proof = service.verifyPassword(input.text.toString())
            // Marking the proof as user-entered tells bindReconciled to return here if the server
            // later rejects it.
            proofLinked = false
            contactStep()
        }
    }

    private fun finish(value: Boolean) {
        // The result has to be stored before dismiss, because the dismiss listener reads it when
        // it calls onEnd.
        result = value
        dialog.dismiss()
    }
}
