package com.velteria.nm.account.ui

import android.app.Activity
import android.widget.Toast
import com.velteria.nm.R
import account.Account
import account.RequestException
import auth.AuthException
import account.sessionRepository
import auth.AuthSdk
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

/**
 * Account completion after sign-in:
 *   - users without a password must set one;
 *   - users without an active email or phone must bind a contact.
 *
 * The decision uses the account fetched from the server, not any local hint.
 */

object NmAccountCompletion {

    enum class Outcome {
        /**
         * Probe succeeded and the account is complete. No completion
         * dialog was shown.
         */
        NOT_NEEDED,

        /**
         * The completion dialog was shown and the user completed the
         * password / contact binding.
         */
        COMPLETED,

        /**
         * The dialog was shown but the user has not finished.
         */
        DEFERRED,

        /**
         * Nothing was decided: a flow is already running, there is no signed-in
         * session, the probe failed, the activity is going away or an error occurred.
         */
        UNKNOWN
    }

    /** Missing items, derived from the server account. */
    data class Need(val password: Boolean, val contact: Boolean) {
        val isNeeded: Boolean get() = password || contact

        companion object {
            /** password = `!hasPassword`; contact = neither a non-blank
             *  primary email nor a non-blank primary phone. */
            fun fromAccount(account: Account): Need = Need(
                password = !account.hasPassword,
                contact = !(!account.primaryEmail.isNullOrBlank() ||
                        !account.primaryPhone.isNullOrBlank())
            )
        }
    }

    /**
     * Whether a failure is worth retrying: a [RequestException] with one of the
     * listed codes, an `http_5xx` code, an HTTP status of 500 or more, or 429.
     * Any other throwable is treated as retryable as well.
     */
    fun isRetryable(e: Throwable): Boolean = when (e) {
        is RequestException -> when {
            e.code in RETRYABLE_CODES -> true
            // Covers codes such as "http_503" even when httpStatus is null.
            e.code.startsWith("http_5") -> true
            (e.httpStatus ?: 0) >= 500 -> true
            // rate limited
            e.httpStatus == 429 -> true
            else -> false
        }
        is AuthException -> true
        else -> true
    }

    private val RETRYABLE_CODES = setOf(
        "account_center.network",
        "account_center.session_unavailable",
        "account_center.unknown",
        "auth.unauthorized",
        "request.message_rate_limited",
        "account_center.malformed_response",
    )

    /** Guards against overlapping completion flows. */
    @Volatile
    private var inProgress = false

    /**
     * Probes the account and, if something is missing, shows the completion
     * dialog and waits for it. [onShow] runs right before the dialog appears.
     */
    suspend fun ensure(activity: Activity, onShow: () -> Unit = {}): Outcome {
        if (inProgress || !AuthSdk.authSession.isSignedIn()) return Outcome.UNKNOWN
        inProgress = true
        try {
            val account = probeWithRetry() ?: return Outcome.UNKNOWN
            val need = Need.fromAccount(account)
            if (!need.isNeeded) return Outcome.NOT_NEEDED
            // Checked after the probe, which suspends, because the activity may have started
            // finishing in the meantime.
            if (activity.isFinishing || activity.isDestroyed) return Outcome.UNKNOWN
            // The dialog callback completes this with true or false, and await suspends until
            // then.
            val finished = CompletableDeferred<Boolean>()
            onShow()
            AcCompletionDialog(activity, account, need) { finished.complete(it) }.show()
            val completed = finished.await()
            if (completed) {
                // When both items were missing, the contact message is shown.
                Toast.makeText(
                    activity,
                    if (need.contact) R.string.nm_account_contact_bound else R.string.nm_account_password_set,
                    Toast.LENGTH_SHORT,
                ).show()
                // Wrapped so that a throwing host callback cannot send an already completed flow
                // to the catch, which would report UNKNOWN.
                runCatching { NmAccount.host.onAccountChanged() }
            }
            return if (completed) Outcome.COMPLETED else Outcome.DEFERRED
        } catch (e: Exception) {
            // Any exception thrown after the guard, including one from showing the dialog, ends as
            // UNKNOWN.
            return Outcome.UNKNOWN
        } finally {
            // Always cleared, so a failed or cancelled flow does not block every later call.
            inProgress = false
        }
    }

    /**
     * Fetches the current account from the server. Failures propagate.
     */
    suspend fun probe(): Account = AuthSdk.sessionRepository.account.account()

    /** Probe, and on any failure one more probe after 1.5 s.
     *  Returns null if both attempts fail. */
    private suspend fun probeWithRetry(): Account? {
        // The return inside runCatching leaves probeWithRetry directly on success, so only a
        // failed first probe reaches the delay.
        runCatching { return probe() }
        delay(1_500L)
        return runCatching { probe() }.getOrNull()
    }

}
