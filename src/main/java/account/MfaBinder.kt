package account

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Remembers the screen that runs a sign-in, so verification prompts raised during it (MFA,
 * step-up) are shown over that screen. Held weakly: a finished screen is never kept alive.
 */
object MfaBinder {
    @Volatile
    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun install(activity: Activity) {
        current = WeakReference(activity)
    }

    /** The installed screen if it is still alive. */
    @JvmStatic
    fun activity(): Activity? = current?.get()?.takeUnless { it.isFinishing || it.isDestroyed }
}
