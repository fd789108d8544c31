/*
 * Wires sign-in, payment and VIP entitlement caching together and keeps the on-device account data
 * in step with the login session. init must run first: it builds the network module, initializes
 * AuthSdk, creates pay and vip from it and registers a session listener that wipes the VIP cache
 * and local account data on each state change. It then runs the legacy cleanup and tracks activity
 * lifecycles to call onForeground and onBackground. Sign-in, refresh and refreshIfStale save the
 * profile and finish with syncVip, which stores entitlements under the current access token.
 */
package ej.easyjoy.account

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.content.Context
import actions.AcActions
import auth.AuthSession
import auth.AuthSdk
import auth.NmSignInResult
import app.catalog.Checkout
import app.catalog.NmEntitlementCache
import app.catalog.PayApi
import com.velteria.nm.account.ui.NmAccount
import ej.easyjoy.appdata.AppData
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.calendar.CalendarData
import ej.easyjoy.db.CalDatabase
import ej.easyjoy.user.WaitIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import account.mfa.AccountForeground
import network.NetworkModule

/**
 * 账号层总入口（[AppData] 之上）。
 *
 * - **会话变化**：清空内存中的 VIP 缓存 + 磁盘账号数据（见 [init] 内 [AuthSession.addStateListener]）
 */
object AccountManager {

    /**
     * Only assigned in init; reading pay or vip before init throws, since they are lateinit.
     */
    lateinit var pay: PayApi
        private set
    lateinit var vip: NmEntitlementCache
        private set

    /** 懒建的结账入口；完成后回调 [syncVip]。 */
    val checkout: Checkout
        get() = checkoutInstance ?: synchronized(this) {
            // The second null check inside the lock makes concurrent first reads share one
            // Checkout; building it reads pay, so init must have run.
            checkoutInstance ?: Checkout(pay, NativeSocialAuth.providers.paymentHandler, { syncVip() })
                .also { checkoutInstance = it }
        }
    @Volatile private var checkoutInstance: Checkout? = null

    /** 当前会话。 */
    val session: AuthSession get() = AuthSdk.authSession

    // ----- 旧版 API 清理 -----
    private const val KEY_LEGACY_CHECKED = "nm_account_legacy_checked_v1"
    /** 一次性：老用户残留旧 token → 弹「升级后需重新登录」提示。 */
    private const val KEY_UPGRADE_TIP = "nm_account_upgrade_tip_pending"

    /**
     * 清理旧版残留的本机账号数据（[LocalAccountStore]）。
     *
     * - **首次执行**：若残留键非空且与当前 token 不同，置升级提示标志并清空本机账号数据。
     * - **之后**：未登录但仍有残留键时清空本机账号数据。
     */
    private fun migrateLegacySession() {
        // After the first run, leftover data is cleared only while signed out and the legacy key
        // is non-empty.
        if (DataShare.getBooleanValue(KEY_LEGACY_CHECKED, false)) {
            if (!isSignedIn() && LocalAccountStore.currentKey().isNotEmpty()) {
                scope.launch { LocalAccountStore.clear() }
            }
            return
        }
        // The flag is written before the checks, so the first-run branch runs once even when it
        // returns early below.
        DataShare.putValue(KEY_LEGACY_CHECKED, true)
        val legacyToken = LocalAccountStore.currentKey()
        // Example: a legacy key equal to the current access token sets no tip and clears nothing;
        // a different key, or no session token at all, sets the tip and clears the store in the
        // background.
        if (legacyToken.isEmpty() || session.currentAccessToken == legacyToken) return
        DataShare.putValue(KEY_UPGRADE_TIP, true)
        scope.launch { LocalAccountStore.clear() }
    }

    /** 取走升级提示标志（消费即清）。 */
    fun consumeUpgradeTip(): Boolean {
        // Read-then-reset, so only the first caller after the flag is set gets true.
        if (!DataShare.getBooleanValue(KEY_UPGRADE_TIP, false)) return false
        DataShare.putValue(KEY_UPGRADE_TIP, false)
        return true
    }

    // ----- 生命周期 / 状态观测 -----
    // 进程级后台协程作用域（SupervisorJob + IO）。
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Starting at 0 means the first refreshIfStale while signed in always proceeds.
     */
    @Volatile private var lastRefreshMs = 0L
    @Volatile private var initialized = false
    @Volatile private var pendingClear: Job? = null

    /**
     * 初始化（幂等：第二次调用直接返回）。
     */
    fun init(context: Context) {
        if (initialized) return
        // Set before any wiring, so a repeated call returns at once.
        initialized = true
        // Drops any Checkout built against an earlier pay, so the next read rebuilds it.
        checkoutInstance = null
        CalDatabase.init(context)
        val nm = NetworkModule.create(context, AccountConfig.identity(context))
        AuthSdk.initialize(nm)
        pay = PayApi(
            api = nm.api(),
            appSlug = AccountConfig.APP_SLUG,
            bearer = AuthSdk.authSession.tokenRefresher,
            deviceRef = nm.deviceRef()::getOrRegister,
        )
        // The token is read through this lambda on each use, so the cache follows the live
        // session.
        vip = NmEntitlementCache(pay, nm.store(), nm.clock(), AccountConfig.APP_SLUG) {
            AuthSdk.authSession.currentAccessToken
        }
        NativeSocialAuth.init(context)
        CarrierOneTap.register()
        // 公共账号包 UI 接入。
        NmAccount.install(context, AccountUiHost)

        // 等待指示视图由 WaitIndicator 构造。
        AcActions.setIndicatorFactory(WaitIndicator::create)

        // 会话状态变化：清空内存与磁盘上的 VIP 缓存
        AuthSdk.authSession.addStateListener { _ ->
            vip.clear(LocalAccountStore.currentKey().ifEmpty { null })
            // The job is kept so onSignedIn can wait for this clear before saving the new profile;
            // otherwise the clear could wipe it.
            pendingClear = scope.launch { LocalAccountStore.clear() }
        }

        AppData.init(context)
        // Migration reads the session, so it must run after AuthSdk.initialize.
        migrateLegacySession()
        (context.applicationContext as? Application)?.let { watchForeground(it) }
    }

    /** Started activities; 0 means the app is in the background. */
    private var startedActivities = 0
    private var comingToForeground = true

    /**
     * Calls [onForeground] when the app comes back to the screen (its first activity resumes) and
     * [onBackground] when its last activity stops.
     */
    private fun watchForeground(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Post-increment: only the step from 0 to 1 started activities arms the flag, so
                // moving between activities fires nothing.
                if (startedActivities++ == 0) comingToForeground = true
            }

            override fun onActivityResumed(activity: Activity) {
                // Fires once per return to the screen; an activity that is not a LifecycleOwner
                // uses up the flag without calling onForeground.
                if (!comingToForeground) return
                comingToForeground = false
                val owner = activity as? LifecycleOwner ?: return
                onForeground(activity, owner.lifecycleScope)
            }

            override fun onActivityStopped(activity: Activity) {
                // The positive check keeps the count from going below zero when a stop arrives for
                // an activity started before registration.
                if (startedActivities > 0 && --startedActivities == 0) onBackground()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Test hook: forget the init, so the next [init] wires everything again. */
    internal fun reset() {
        initialized = false
        checkoutInstance = null
        lastRefreshMs = 0L
    }

    /** 是否已登录。 */
    fun isSignedIn(): Boolean = initialized && session.isSignedIn()

    /** 是否为有效 VIP：已登录且 [EntitlementCache] 持有 `vipsub` 权益。 */
    fun isVip(): Boolean = isSignedIn() && vip.hasEntitlement("vipsub")

    // ---- 前后台联动钩子 ----

    /** 进入后台：重置前台鉴权会话。 */
    fun onBackground() = AccountForeground.resetSession()

    /**
     * 回到前台：**仅隐私策略已同意后**交给 [AccountForeground]，并刷新日历与 AppData；**不**在此 [syncVip]。
     *
     * @param scope 协程作用域（通常为 lifecycleScope）
     */
    fun onForeground(activity: Activity, scope: CoroutineScope) {
        // Nothing runs until the privacy policy is accepted.
        if (!AccountConfig.privacyAccepted()) return
        AccountForeground.onResume(activity, scope)
        CalendarData.refreshAsync()
        AppData.syncAsync()
    }

    /** 登录成功后调用：写资料 + 拉 VIP。 */
    suspend fun onSignedIn(result: NmSignInResult) {
        // Waits for a clear started by the session listener so it cannot erase the profile saved
        // next.
        pendingClear?.join()
        LocalAccountStore.saveProfile(result.profile)
        syncVip()
    }

    /**
     * 拉取并保存资料（失败忽略），随后 [syncVip]。未登录返回 null。
     */
    suspend fun refresh(): Boolean? {
        if (!isSignedIn()) return null
        // Profile failures are swallowed; the result comes only from syncVip.
        runCatching {
            LocalAccountStore.saveProfile(session.fetchProfile())
        }
        return syncVip()
    }

    /** 在后台作用域触发一次 [refresh]。 */
    fun refreshAsync() { scope.launch { refresh() } }

    /**
     * 仅当已登录且距上次刷新超 30 分钟才真正刷新资料与 VIP。
     *
     * @return 是否实际执行了刷新
     */
    suspend fun refreshIfStale(): Boolean {
        val now = System.currentTimeMillis()
        // The window is 30 × 60,000 = 1,800,000 ms: last refresh at 10:00, a call at 10:29 returns
        // false, at 10:31 it proceeds.
        if (!isSignedIn() || now - lastRefreshMs < 30 * 60_000L) return false
        // Stamped before fetching, so a failed fetch still waits out the window.
        lastRefreshMs = now
        runCatching {
            session.fetchProfileIfDue()?.let { LocalAccountStore.saveProfile(it) }
        }
        syncVip()
        return true
    }

    /** 登出：清会话 + 清本机账号缓存。 */
    suspend fun signOut() {
        session.signOut()
        LocalAccountStore.clear()
    }

    /**
     * 拉取 VIP 权益（[vip]），通知 [VipPerks] 并写入本机缓存。
     * 无会话 token 或拉取失败时返回 null。
     */
    suspend fun syncVip(): Boolean? {
        val token = session.currentAccessToken ?: return null
        // When the refresh yields null, VipPerks and the local cache are left untouched.
        val ld = vip.refresh() ?: return null
        // Re-checks sign-in and the "vipsub" entitlement against the cache just refreshed.
        val isVip = isVip()
        VipPerks.onSynced(token, isVip)
        // Saved under the token read before the refresh.
        LocalAccountStore.saveVip(token, ld)
        return isVip
    }
}
