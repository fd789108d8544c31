package ej.easyjoy.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.velteria.nm.account.ui.NmAccountCenterActivity
import com.velteria.nm.account.ui.NmSignInActivity
import ej.easyjoy.user.SignOutDialogFragment
import ej.easyjoy.user.UserSettingsActivity
import kotlinx.coroutines.runBlocking
import network.standin.AccountStandInService
import okhttp3.mockwebserver.MockResponse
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
import java.util.concurrent.TimeUnit

/**
 * Hosted sign-in from the settings screen against the stand-in server: a wrong password is refused
 * on the page, the right one signs in; settings and the account centre show the profile; signing
 * out returns settings to signed-out. A forged callback and a session the server ended sign nobody in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInFlowTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val s = AccountTestServer

    @Before
    fun setUp() = s.start(app)

    @After
    fun tearDown() = s.stop()

    @Test
    fun signInShowsProfileInSettingsAndCentreThenSignsOut() {
        AccountStandInService.addUser("小明", "13812345678", "xm@example.cn", "secret-123")
        val settings = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        settings.binding.headGroup.performClick()
        val signIn = shadowOf(settings).nextStartedActivityForResult.intent

        var refusal = ""
        // The wrong password yields null (the page stays) and refusal keeps that page; the elvis
        // operator then submits the right password, whose redirect ends the flow.
        val screen = s.signIn(signIn) { page ->
            page.withPassword("13812345678", "wrong-pass").also { refusal = page.html }
                ?: page.withPassword("13812345678", "secret-123")
        }
        assertTrue(refusal.contains("账号或密码错误"))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The sign-in screen was built separately, so its result reaches settings by hand.
        shadowOf(settings).receiveResult(signIn, Activity.RESULT_OK, null)
        assertTrue(s.idleUntil { settings.binding.userNameView.text.toString() == "小明" })

        // Signed in, the same header now starts the account centre rather than sign-in.
        settings.binding.headGroup.performClick()
        val centreIntent = shadowOf(settings).nextStartedActivity
        assertEquals(NmAccountCenterActivity::class.java.name, centreIntent.component!!.className)
        val centre = Robolectric.buildActivity(NmAccountCenterActivity::class.java, centreIntent).setup().get()
        // The profile loads asynchronously, so the centre is polled until the email shows.
        assertTrue(s.idleUntil { s.shownTexts(centre).any { "xm@example.cn" in it } })
        assertTrue(s.shownTexts(centre).contains("小明"))

        settings.binding.signOutGroup.performClick()
        // A plain wait of about 500 ms, so the sign-out dialog fragment is committed before it is
        // looked up.
        s.idleUntil(500) { false }
        (settings.supportFragmentManager.findFragmentByTag("sign_out") as SignOutDialogFragment).binding.confirmButton.performClick()
        assertTrue(s.idleUntil { settings.binding.userNameView.text.toString() == "登录/注册" })
        assertFalse(AccountManager.isSignedIn())
    }

    @Test
    fun forgedStateIsRefusedAndNobodyIsSignedIn() {
        AccountStandInService.addUser("小明", "13812345678", null, "secret-123")
        s.signIn(Intent(app, NmSignInActivity::class.java)) { page ->
            val back = Uri.parse(page.withPassword("13812345678", "secret-123"))
            // Keeps the real code and replaces only state, so only the state check can be what
            // refuses the callback.
            back.buildUpon().clearQuery().appendQueryParameter("code", back.getQueryParameter("code"))
                .appendQueryParameter("state", "forged").build().toString()
        }
        assertFalse(AccountManager.isSignedIn())
        assertEquals("", LocalAccountStore.currentKey())
    }

    @Test
    fun sessionEndedOnTheServerSignsOutOnTheNextCall() {
        val user = AccountStandInService.addUser("小明", "13812345678", null, "secret-123")
        s.signIn(app, "13812345678", "secret-123")
        assertTrue(AccountManager.isSignedIn())
        // Only the server side ends; the app still holds its session until its next call.
        AccountStandInService.endSessions(user)
        // syncVip() gives null here, and the call is what makes the app drop its local session.
        assertEquals(null, runBlocking { AccountManager.syncVip() })
        assertFalse(AccountManager.isSignedIn())
    }

    @Test
    fun signOutEndsTheSessionWhenTheRevocationIsSlow() {
        // Logout answers at once, while revocation sends its headers only after 6 s; the session
        // of "u-9" is stored before wiring.
        s.start(app, mapOf(
            "POST /v1/auth/logout" to { s.json("{\"ok\":true}") },
            "POST /oidc/token/revocation" to { MockResponse().setHeadersDelay(6, TimeUnit.SECONDS) },
        ), signedInAs = "u-9")
        assertTrue(AccountManager.isSignedIn())
        // signOut() returns and clears the local session even though the revocation answer is held
        // back.
        runBlocking { AccountManager.signOut() }
        assertFalse(AccountManager.isSignedIn())
    }
}
