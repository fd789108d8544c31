package ej.easyjoy.account

import android.app.Application
import auth.NmUserProfile
import ej.easyjoy.repo.UserRepo
import ej.easyjoy.user.SignOutDialogFragment
import ej.easyjoy.user.UserSettingsActivity
import ej.easyjoy.user.UserSettingsTipsDialogFragment
import ej.easyjoy.user.UserVipActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The personal centre of a signed-in user without VIP: the profile header, the ad switch that
 * only members may use (it opens the membership gate, which leads to the VIP page), and sign-out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val s = AccountTestServer

    @Before
    fun setUp() {
        s.start(app, mapOf("GET /v1/entitlements" to { s.json("[]") }), signedInAs = "u-3")
        runBlocking {
            LocalAccountStore.saveProfile(
                NmUserProfile("u-3", "小明", null, null, null, "13812345678", null, JsonObject(emptyMap()))
            )
        }
    }

    @After
    fun tearDown() = s.stop()

    @Test
    fun memberSwitchIsGatedAndSignOutClearsTheUser() {
        val activity = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        assertTrue(s.idleUntil { activity.binding.userNameView.text.toString() == "小明" })
        assertEquals("账号：138****5678", activity.binding.userIdView.text.toString())

        activity.binding.settingsAdHideView.performClick()
        s.idleUntil(500) { false }
        val gate = activity.supportFragmentManager.findFragmentByTag("ad") as UserSettingsTipsDialogFragment
        assertEquals("您需要开通会员才能切换这个开关。", gate.binding.messageView.text.toString())
        assertFalse(activity.binding.settingsAdHideCheck.isChecked)
        gate.binding.confirmButton.performClick()
        assertEquals(UserVipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.binding.signOutGroup.performClick()
        s.idleUntil(500) { false }
        val signOut = activity.supportFragmentManager.findFragmentByTag("sign_out") as SignOutDialogFragment
        signOut.binding.confirmButton.performClick()
        assertTrue(s.idleUntil { LocalAccountStore.currentKey().isEmpty() && activity.binding.userNameView.text.toString() == "登录/注册" })
        assertFalse(AccountManager.isSignedIn())
        assertNull(runBlocking { UserRepo.get().getUserByToken("u-3") })
    }
}
