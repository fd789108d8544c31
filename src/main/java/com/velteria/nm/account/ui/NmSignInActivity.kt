package com.velteria.nm.account.ui

import account.mfa.AccountForeground
import account.mfa.ErrorMessageMapper
import account.MfaBinder
import auth.HostedSignIn
import auth.AuthSdk
import auth.NmSignInResult
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import actions.AcActions

/**
 * The hosted sign-in screen: launches the provider flow and completes sign-in from
 * its result, showing a transparent busy dialog meanwhile. Cancelling the dialog
 * finishes the activity.
 */
class NmSignInActivity : Activity() {

    /**
     * Assigned in onCreate before the recreation check, so it is set when onActivityResult runs
     * after recreation.
     */
    private lateinit var hostedSignIn: HostedSignIn
    private var busyDialog: Dialog? = null
    /**
     * Runs on the main thread so dialogs and toasts need no dispatching; cancelled in onDestroy.
     */
    private val scope: CoroutineScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MfaBinder.install(this)
        hostedSignIn = AuthSdk.createScreen(this)
        // On recreation the provider flow is not launched again; its result arrives
        // in onActivityResult.
        if (savedInstanceState != null) return

        val host = NmAccount.host
        scope.launch {
            // Cancelable, so the user can back out while the provider intent is prepared.
            showBusy(authRequired = true)
            try {
                // If the style lookup fails, the flow uses the light style rather than aborting.
                val style = runCatching { host.style(this@NmSignInActivity).dark }.getOrDefault(false)
                val providerIntent =
                    hostedSignIn.createIntent(host.nativeProviders, this@NmSignInActivity, style)
                // The request code onActivityResult checks for.
                startActivityForResult(providerIntent, 7101)
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    /**
     * Runs [result] behind the busy dialog. On a signed-in result it notifies the host,
     * shows a toast and sets RESULT_OK; then the activity finishes.
     */
    private suspend fun complete(result: suspend () -> NmSignInResult?) {
        showBusy()
        try {
            val r = result()
            // A null result skips the toast and RESULT_OK, but the activity still finishes.
            if (r != null) {
                // A failing host callback does not fail the sign-in.
                runCatching { NmAccount.host.onSignedIn(r) }
                android.widget.Toast.makeText(
                    this@NmSignInActivity,
                    R.string.sign_in_success,
                    android.widget.Toast.LENGTH_SHORT,
                ).show()
                setResult(Activity.RESULT_OK)
                AuthSdk.authTracker.report()
                AccountForeground.markShown()

                // hideBusy is passed as a callback and also called next; repeat calls are harmless
                // because busyDialog is cleared.
                NmAccountCompletion.ensure(this@NmSignInActivity, ::hideBusy)
            }
            hideBusy()
            finish()
        } catch (e: Exception) {
            showError(e)
        }
    }

    private fun showError(e: Exception) {
        // Every error closes the screen; a toast appears only when errorMessage returns text.
        hideBusy()
        val message = ErrorMessageMapper.errorMessage(this@NmSignInActivity, e)
        if (message != null) {
            android.widget.Toast.makeText(this@NmSignInActivity, message, android.widget.Toast.LENGTH_LONG).show()
        }
        finish()
    }

    private fun hideBusy() {
        val dialog = busyDialog
        // A failing dismiss is ignored; the field is cleared anyway so the next showBusy builds a
        // new dialog.
        if (dialog != null && dialog.isShowing) runCatching { dialog.dismiss() }
        busyDialog = null
    }

    /**
     * Shows the modal busy indicator centered over the screen, or only updates its
     * cancelability if it is already showing. It is cancelable when [authRequired]
     * is true.
     */
    private fun showBusy(authRequired: Boolean = false) {
        // A second call, as complete makes after onActivityResult, only turns the dialog
        // non-cancelable.
        busyDialog?.let { existing ->
            // Already showing: just (re)apply cancelability.
            existing.setCancelable(authRequired)
            return
        }
        // A finishing activity gets no dialog.
        if (isFinishing) return
        val dialog = Dialog(this).also { it.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE) }
        val container = android.widget.FrameLayout(dialog.context).apply {
            addView(
                AcActions.busyView(context),
                android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                    android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.CENTER,
                ),
            )
        }
        dialog.setContentView(container)
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Back cancels (when cancelable) and finishes the activity; touches outside don't.
        dialog.setCancelable(authRequired)
        dialog.setCanceledOnTouchOutside(false)
        // Finishes without setResult, so the caller receives RESULT_CANCELED.
        dialog.setOnCancelListener { finish() }
        dialog.show()
        busyDialog = dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // The host sees every result first; returning true consumes it, even for 7101.
        if (NmAccount.host.onActivityResult(this@NmSignInActivity, requestCode, resultCode, data)) return
        if (requestCode != 7101) return

        scope.launch {
            // Show the busy indicator while a successful result is handled.
            if (resultCode == RESULT_OK) showBusy()
            try {
                when (val outcome = hostedSignIn.handleResult(resultCode, data)) {
                    is HostedSignIn.SignInOutcome.SignedIn -> {
                        complete { outcome.result }
                    }
                    is HostedSignIn.SignInOutcome.NativeProvider -> complete {
                        // Native provider: authorize through the host, then sign in with the result.
                        val nativeSignIn = NmAccount.host.authorizeNative(
                            this@NmSignInActivity,
                            outcome.provider,
                        ) ?: return@complete null
                        // A null from authorizeNative makes complete finish without RESULT_OK.
                        AuthSdk.authSession.signInWithNative(nativeSignIn)
                    }
                    HostedSignIn.SignInOutcome.NoResult -> {
                        // No result: close the screen.
                        finish()
                    }
                }
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    override fun onDestroy() {
        hideBusy()
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
    }
}
