package com.velteria.nm.account.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import account.mfa.AccountUiStyle
import auth.AuthSdk
import auth.NmSignInResult
import auth.nativelogin.request.NativeLoginRequest

/**
 * Public API of the SDK-hosted account UI.
 * The host calls `install(context, host)` once at startup and `open(context)`
 * to show the account center.
 */
object NmAccount {

    /**
     * Optional host-app bridge. All methods have defaults, so the account
     * screens work without the host wiring any of them.
     */
    interface Host {
        /**
         * Ids of the native login providers the host app registered. Defaults to none.
         */
        val nativeProviders: Set<String> get() = emptySet()

        /**
         * Provider icon override. Return null to use the SDK default.
         */
        fun socialIcon(context: Context, target: String): Drawable? = null

        /** Optional host UI styling. Defaults to no overrides (SDK defaults). */
        fun style(activity: Activity): AccountUiStyle = AccountUiStyle()

        /** Native social authorization for [provider]. Return null when the
         *  host has no native provider for it. */
        suspend fun authorizeNative(activity: Activity, provider: String): NativeLoginRequest? = null

        /**
         * User signed in through an SDK-owned path.
         */
        suspend fun onSignedIn(result: NmSignInResult) {}

        /**
         * Account state changed; the host may refresh its UI.
         */
        fun onAccountChanged() {}

        /**
         * Activity result forwarded by the host. Return true if consumed; default false.
         */
        fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
    }

    /**
     * Volatile, so a host set at startup is visible to coroutines that read it on other threads.
     * JvmStatic on the setter exposes it to Java as a static setter.
     */
    @Volatile
    var host: Host = object : Host {}
        @JvmStatic set

    /**
     * Install the host bridge. Also registers a failure handler on the auth
     * layer, if none is set yet, that shows a long toast.
     */
    @JvmStatic
    fun install(context: Context, host: Host) {
        // Replaced on every call. Only the failure handler is guarded against repeat installs.
        NmAccount.host = host
        // The application context outlives any activity passed in, so the handler kept by the
        // tracker does not hold that activity.
        val appCtx = context.applicationContext
        // register ONCE — do not replace custom handler
        if (AuthSdk.authTracker.listener == null) {
            AuthSdk.authTracker.listener = {
                android.widget.Toast
                    .makeText(
                        appCtx,
                        com.velteria.nm.R.string.nm_account_request_failed,
                        android.widget.Toast.LENGTH_LONG,
                    )
                    .show()
            }
        }
    }

    /**
     * Open the account center; adds FLAG_ACTIVITY_NEW_TASK when not started
     * from an activity.
     */
    @JvmStatic
    fun open(context: Context) {
        val intent = Intent(context, NmAccountCenterActivity::class.java)
        // Starting an activity from a non-activity context requires a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
