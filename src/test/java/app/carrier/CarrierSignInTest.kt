/*
 * Robolectric tests of the carrier one-tap path in front of the hosted sign-in. The first runs
 * NmSignInActivity against AccountTestServer with two scripted routes. It then checks the
 * authorize URI of the activity that gets started, to confirm that no carrier attempt was folded
 * in. The second builds the carrier theme config directly and calls its login listener, checking
 * that the terms dialog gates the SDK callback. The private helpers walk a dialog's view tree to
 * read and click texts.
 */
package app.carrier

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.carrier.login.CarrierThemeBuilder
import app.carrier.login.CmccAuthClient
import auth.AuthSdk
import auth.carrier.NmCarrierAuthPage
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.velteria.nm.account.ui.NmSignInActivity
import ej.easyjoy.account.AccountTestServer
import ej.easyjoy.cal.constant.DataShare
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * China Mobile one-tap on the hosted sign-in: the CMCC client is the carrier provider the account
 * layer registers. Here the carrier SDK finds no SIM, so sign-in goes on through the hosted page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarrierSignInTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Stops the scripted server so that routes from one test cannot answer the next.
     */
    @After
    fun tearDown() = AccountTestServer.stop()

    @Test
    fun withoutSimTheHostedPageOpensWithoutTheCarrierAttempt() {
        val s = AccountTestServer
        var switchesAsked = false
        // Only these two routes are scripted. The switches route records that it was asked, so the
        // test can tell the switches were fetched even though the carrier path was then dropped.
        s.start(app, mapOf(
            "POST /v1/devices/register" to { s.json("""{"device_ref":"dev-1"}""") },
            "GET /v1/auth/carrier/switches" to {
                switchesAsked = true
                s.json("""{"switches":{"cmcc_passport":true}}""")
            },
        ))
        DataShare.putValue("first", 1) // privacy accepted on the first start
        assertNotNull(AuthSdk.settings)

        val activity = Robolectric.buildActivity(NmSignInActivity::class.java, Intent(app, NmSignInActivity::class.java))
            .setup().get()
        var page: Intent? = null
        // Polls until the activity has started another activity for a result and keeps that
        // intent; a false return means the deadline passed first.
        assertTrue(s.idleUntil { page = shadowOf(activity).nextStartedActivityForResult?.intent; page != null })

        assertTrue(switchesAsked)
        // The hosted page's intent carries its authorize URI as a string extra. device_ref comes
        // from the register answer, and both carrier parameters stay absent without a SIM.
        val authorize = Uri.parse(page!!.getStringExtra("nm_authorize_uri"))
        assertNull(authorize.getQueryParameter("direct_sign_in"))
        assertNull(authorize.getQueryParameter("carrier_challenge"))
        assertEquals("dev-1", authorize.getQueryParameter("device_ref"))
    }

    /** Tapping login on the carrier page first asks to agree to the terms; only "同意" lets the SDK go on. */
    @Test
    fun oneTapWaitsUntilTheTermsAreAgreed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = NmCarrierAuthPage(
            languageCode = "zh-Hans", loginButtonText = "本机号码一键登录", otherMethodsText = "其他方式登录",
            privacyTemplate = "登录即同意{carrier}和{terms}、{privacy}", privacyTitle = "《隐私政策》",
            privacyUrl = "https://example.cn/privacy", termsTitle = "《用户协议》", termsUrl = "https://example.cn/terms",
            uncheckedTipText = "请先阅读并勾选协议", busyText = "正在登录…", darkMode = false,
        )
        val config = CarrierThemeBuilder(
            activity, GenAuthnHelper.getInstance(activity), page, CmccAuthClient.createDefaultStyle(activity),
        ) {}.buildThemeConfig()
        // Records each value the callback receives. It must stay empty after cancelling and hold
        // exactly one true after agreeing.
        val calls = mutableListOf<Boolean>()
        val tapLogin = { config.genAuthLoginListener.onAuthLoginListener(activity) { calls += it } }

        tapLogin()
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("服务协议及隐私政策"))
        click(dialog.window!!.decorView, "取消")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(calls.isEmpty())

        tapLogin()
        dialog = ShadowDialog.getLatestDialog()
        click(dialog.window!!.decorView, "同意")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf(true), calls)
    }

    /**
     * Lists every TextView's text under v, depth-first in child order; other leaf views add
     * nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Clicks the first TextView whose text equals text exactly. If performClick reports no
     * handler, it returns false and the search goes on to later siblings.
     */
    private fun click(v: View, text: String): Boolean {
        if (v is TextView && v.text.toString() == text) return v.performClick()
        if (v is ViewGroup) for (i in 0 until v.childCount) if (click(v.getChildAt(i), text)) return true
        return false
    }
}
