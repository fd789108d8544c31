/*
 * Checks the members-only switch on the settings screen twice, first signed out and then signed
 * in, with the same confirmGate() step each time. The sign-in goes through
 * AccountTestServer.signIn(), and its result is handed to settings by hand. After the second
 * round, the switch and its stored flag must both still be off.
 */
package ej.easyjoy.account

import android.app.Activity
import android.app.Application
import com.velteria.nm.account.ui.NmSignInActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.user.UserSettingsActivity
import ej.easyjoy.user.UserSettingsTipsDialogFragment
import ej.easyjoy.user.UserVipActivity
import network.standin.AccountStandInService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The members-only ad switch of an unpaid user opens the membership gate: signed out it leads to
 * sign-in, signed in (no entitlement on the server) to the VIP page; the switch stays off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipGateTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val s = AccountTestServer

    @Before
    fun setUp() = s.start(app)

    @After
    fun tearDown() = s.stop()

    @Test
    fun gateLeadsToSignInThenToVipPage() {
        // A user with a password and no entitlement, so signing in does not make a member.
        AccountStandInService.addUser("小明", "13812345678", null, "secret-123")
        val settings = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()

        // confirmGate() returns nothing; let() only orders the click before reading the intent
        // started for a result.
        val signIn = confirmGate(settings).let { shadowOf(settings).nextStartedActivityForResult.intent }
        assertEquals(NmSignInActivity::class.java.name, signIn.component!!.className)
        s.signIn(signIn) { it.withPassword("13812345678", "secret-123") }
        // The activities are built separately, so the sign-in result is delivered to settings by
        // hand.
        shadowOf(settings).receiveResult(signIn, Activity.RESULT_OK, null)
        // The name appears only once the profile has loaded, which happens off the main thread.
        assertTrue(s.idleUntil { settings.binding.userNameView.text.toString() == "小明" })

        confirmGate(settings)
        // Signed in, the gate starts the VIP page without asking for a result.
        assertEquals(UserVipActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertFalse(AccountManager.isVip())
        // Neither the switch nor its stored flag changed, because confirming the gate only leads
        // away.
        assertFalse(settings.binding.settingsAdHideCheck.isChecked)
        assertFalse(DataShare.getValue("ad_hide_state", false))
    }

    private fun confirmGate(settings: UserSettingsActivity) {
        settings.binding.settingsAdHideView.performClick()
        // A plain wait of about 500 ms, so the dialog fragment's transaction commits.
        s.idleUntil(500) { false }
        // The cast fails when no fragment tagged "ad" is showing.
        val gate = settings.supportFragmentManager.findFragmentByTag("ad") as UserSettingsTipsDialogFragment
        assertEquals("您需要开通会员才能切换这个开关。", gate.binding.messageView.text.toString())
        gate.binding.confirmButton.performClick()
    }
}
