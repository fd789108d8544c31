/*
 * Starts tracker foreground tracking on every resume and stops it in resetSession. On the first
 * resume where completion is enabled, it launches the completion step in the caller's scope, and
 * markShown sets the same flag to suppress that launch.
 */
package account.mfa

import android.app.Activity
import auth.AuthSdk
import com.velteria.nm.account.ui.NmAccountCompletion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** 跟进 NmAuth 前台状态；完成页只弹一次。 */
object AccountForeground {

    @Volatile
    private var shown = false

    private val scope = MainScope()

    /** 通知 tracker 停止前台跟进。 */
    @JvmStatic
    fun resetSession() {
        AuthSdk.authTracker.stopForeground()
    }

    /**
     * Activity onResume 时调用：跟进前台状态。
     * 防重：shown 标记确保完成页只弹一次。
     */
    @JvmStatic
    fun onResume(activity: Activity, scope: CoroutineScope) {
        AuthSdk.authTracker.startForeground()
        if (AuthSdk.config.isCompletionEnabled() && !shown) {
            // The flag is set before the launch, so later resumes skip it even while ensure is
            // still running or after it fails; nothing shown here clears it again.
            shown = true
            scope.launch {
                NmAccountCompletion.ensure(activity)
            }
        }
    }

    /** 标记完成页已展示（避免再次触发）。 */
    fun markShown() {
        shown = true
    }
}
