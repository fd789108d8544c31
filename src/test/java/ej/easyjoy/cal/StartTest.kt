/*
 * Drives the launch screen through Robolectric. Each test builds LogoActivity and finds the one
 * PrivacyDialogFragment it shows. It then clicks a button or span and lets the main looper run.
 * Finally it checks the "first" flag in DataShare and the next activity the shadow recorded. The
 * accept path goes on to build MainActivity from that recorded intent and inspect its navigation
 * host. No @Config replaces the application here, so the manifest's own Application runs; the last
 * test writes "first" = 1 itself before launch to take the path without the dialog.
 */
package ej.easyjoy.cal

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import ej.easyjoy.cal.activity.LogoActivity
import ej.easyjoy.cal.activity.MainActivity
import ej.easyjoy.cal.activity.PrivacyActivity
import ej.easyjoy.cal.activity.UserAgreementActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.calculator.BzFragment
import ej.easyjoy.common.base.PrivacyDialogFragment
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Job 1: the first start asks for privacy consent. Accepting goes on to the main screen with the
 * standard calculator; declining closes the app; the two links open their pages.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * single() fails the test when the dialog is missing or added twice, so every caller also
     * proves it appears exactly once.
     */
    private fun privacyDialog(logo: LogoActivity): PrivacyDialogFragment =
        logo.supportFragmentManager.fragments.filterIsInstance<PrivacyDialogFragment>().single()

    @Test
    fun acceptingPrivacyOpensMainScreenWithStandardCalculator() {
        val logo = Robolectric.buildActivity(LogoActivity::class.java).setup().get()
        val dialog = privacyDialog(logo)
        dialog.requireView().findViewById<TextView>(R.id.confirm_button)!!.performClick()
        // Idling five seconds of main-looper time runs whatever the click posted with a delay,
        // before the flag and the started activity are read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertEquals(1, DataShare.getValue("first"))
        // Agreeing starts the analytics SDK, which toasts when its asms library is missing.
        assertNull(ShadowToast.getTextOfLatestToast())
        val next = shadowOf(logo).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(logo.isFinishing)

        // Robolectric only records the start, so the recorded intent is replayed into a real
        // MainActivity to inspect the next screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The host's primary navigation fragment is the page currently shown; it must be
        // BzFragment and visible.
        val page: Fragment? = host.childFragmentManager.primaryNavigationFragment
        assertTrue(page is BzFragment)
        assertTrue(page!!.requireView().isShown)
    }

    @Test
    fun decliningPrivacyClosesTheApp() {
        val logo = Robolectric.buildActivity(LogoActivity::class.java).setup().get()
        privacyDialog(logo).requireView().findViewById<TextView>(R.id.cancel_button)!!.performClick()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertTrue(logo.isFinishing)
        assertEquals(0, DataShare.getValue("first"))
        // A null next activity shows that declining started nothing on its way to finishing.
        assertNull(shadowOf(logo).nextStartedActivity)
    }

    @Test
    fun privacyLinksOpenPolicyAndAgreement() {
        val logo = Robolectric.buildActivity(LogoActivity::class.java).setup().get()
        val message = privacyDialog(logo).requireView().findViewById<TextView>(R.id.message_view)!!
        // Spans are sorted by start offset so index 0 is the first link in the text and index 1
        // the second, whatever order getSpans returns.
        val spans = (message.text as android.text.Spanned)
            .getSpans(0, message.text.length, android.text.style.ClickableSpan::class.java)
            .sortedBy { (message.text as android.text.Spanned).getSpanStart(it) }
        assertEquals(2, spans.size)

        spans[0].onClick(message)
        assertEquals(PrivacyActivity::class.java.name, shadowOf(logo).nextStartedActivity.component!!.className)
        spans[1].onClick(message)
        assertEquals(UserAgreementActivity::class.java.name, shadowOf(logo).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterStartsSkipTheDialog() {
        DataShare.init(app)
        DataShare.putValue("first", 1)
        val logo = Robolectric.buildActivity(LogoActivity::class.java, Intent(app, LogoActivity::class.java)).setup().get()
        // Checked before the looper is idled: with the flag already 1, setup alone must not add
        // the dialog.
        assertTrue(logo.supportFragmentManager.fragments.none { it is PrivacyDialogFragment })
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(logo).nextStartedActivity.component!!.className)
    }
}
