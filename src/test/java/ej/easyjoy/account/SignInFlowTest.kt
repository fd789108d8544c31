package ej.easyjoy.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.velteria.nm.account.ui.NmAccountCenterActivity
import com.velteria.nm.account.ui.NmSignInActivity
import ej.easyjoy.repo.UserRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Hosted sign-in against the platform: the sign-in screen opens the server's page, the code it
 * returns is exchanged, the profile lands in the local store; signing out clears it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInFlowTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        val s = AccountTestServer
        AccountTestServer.start(app, mapOf(
            "POST /v1/devices/register" to { s.json("""{"device_ref":"dev-1"}""") },
            "POST /oidc/token" to {
                s.json("""{"access_token":"${s.jwt("u-42")}","id_token":"${s.jwt("u-42")}","refresh_token":"rt-1","expires_in":3600}""")
            },
            "GET /oidc/me" to { s.json("""{"sub":"u-42","name":"小明","email":"xm@example.cn","phone_number":"13812345678"}""") },
            "GET /v1/entitlements" to { s.json("[]") },
            "POST /v1/tracking/active" to { s.json("{}") },
            "GET /api/my-account" to { s.json("""{"id":"u-42","hasPassword":true,"primaryEmail":"xm@example.cn"}""") },
        ))
    }

    @After
    fun tearDown() = AccountTestServer.stop()

    @Test
    fun signInStoresProfileAndSignOutClearsIt() {
        val activity = Robolectric.buildActivity(NmSignInActivity::class.java, Intent(app, NmSignInActivity::class.java))
            .setup().get()
        val shadow = shadowOf(activity)
        var page: Intent? = null
        assertTrue(AccountTestServer.idleUntil { page = shadow.nextStartedActivityForResult?.intent; page != null })
        val authorize = Uri.parse(page!!.getStringExtra("nm_authorize_uri"))
        val state = authorize.getQueryParameter("state")!!
        assertEquals("dev-1", authorize.getQueryParameter("device_ref"))

        shadow.receiveResult(page, Activity.RESULT_OK,
            Intent().setData(Uri.parse("nmmulticalculator://oauth/callback?code=c-1&state=$state")))
        assertTrue(AccountTestServer.idleUntil { activity.isFinishing && LocalAccountStore.currentKey() == "u-42" })

        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertTrue(AccountManager.isSignedIn())
        assertFalse(AccountManager.isVip())
        val user = runBlocking { UserRepo.get().getUserByToken("u-42") }
        assertNotNull(user)
        assertEquals("小明", user!!.nickname)
        assertEquals("xm@example.cn", user.email)
        assertEquals("13812345678", user.mobile)

        // The account centre opens with the profile.
        val centre = Robolectric.buildActivity(NmAccountCenterActivity::class.java).setup().get()
        assertTrue(AccountTestServer.idleUntil { AccountTestServer.shownTexts(centre).contains("邮箱：xm@example.cn") })
        assertTrue(AccountTestServer.shownTexts(centre).contains("小明"))

        runBlocking { AccountManager.signOut() }
        assertFalse(AccountManager.isSignedIn())
        assertEquals("", LocalAccountStore.currentKey())
        assertNull(runBlocking { UserRepo.get().getUserByToken("u-42") })
    }

    @Test
    fun wrongStateIsRefusedAndNobodyIsSignedIn() {
        val activity = Robolectric.buildActivity(NmSignInActivity::class.java, Intent(app, NmSignInActivity::class.java))
            .setup().get()
        val shadow = shadowOf(activity)
        var page: Intent? = null
        assertTrue(AccountTestServer.idleUntil { page = shadow.nextStartedActivityForResult?.intent; page != null })

        shadow.receiveResult(page, Activity.RESULT_OK,
            Intent().setData(Uri.parse("nmmulticalculator://oauth/callback?code=c-1&state=forged")))
        assertTrue(AccountTestServer.idleUntil { activity.isFinishing })

        assertFalse(AccountManager.isSignedIn())
        assertEquals("", LocalAccountStore.currentKey())
    }
}
