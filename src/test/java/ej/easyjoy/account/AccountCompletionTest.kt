package ej.easyjoy.account

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.velteria.nm.account.ui.NmSignInActivity
import network.standin.AccountStandInService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A new user who signs up on the hosted page with a phone code has no password: after sign-in the
 * completion dialog asks for one, refuses an empty or mismatched entry and a missing reset code,
 * and sets it once the code sent to the phone is entered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountCompletionTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val s = AccountTestServer

    @Before
    fun setUp() = s.start(app)

    @After
    fun tearDown() = s.stop()

    @Test
    fun passwordStepChecksItsFieldsAndSetsThePassword() {
        var root: ViewGroup? = null
        // done is polled until a shown dialog's content view contains the title text; the matching
        // root is kept for the rest of the test.
        s.signIn(Intent(app, NmSignInActivity::class.java), done = {
            root = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<View>(android.R.id.content) as? ViewGroup }
                .firstOrNull { "完善账号信息" in s.shownTexts(it) }
            root != null
        }) { page -> page.withCode("13900001111") { AccountStandInService.lastCode(it) } }
        val userId = LocalAccountStore.currentKey()
        assertFalse(AccountStandInService.hasPassword(userId))
        assertTrue(s.shownTexts(root!!).any { it.startsWith("验证码已发送至") })

        // The destructuring requires at least three EditTexts in tree order: the code field, then
        // the password, then its repeat.
        val (code, pwd1, pwd2) = s.allViews(root!!).filterIsInstance<EditText>()
        // last{} takes the final view with this text, should an earlier view carry the same text.
        val done = s.allViews(root!!).filterIsInstance<TextView>().last { it.text.toString() == "完成" }
        fun confirm(): String? {
            ShadowToast.reset()
            done.performClick()
            // Waits at most 2 s; with no toast by then, confirm() returns null.
            s.idleUntil(2_000) { ShadowToast.getTextOfLatestToast() != null }
            return ShadowToast.getTextOfLatestToast()
        }
        // With every field empty the click shows no toast at all.
        assertNull(confirm())
        pwd1.setText("abc12345")
        pwd2.setText("abc12346")
        assertEquals("两次输入的密码不一致", confirm())
        pwd2.setText("abc12345")
        // The passwords now match but no code has been typed, so the step fails verification.
        assertEquals("验证失败，请重试", confirm())

        // Kept so the wait below can tell a freshly sent code from the one used to sign in.
        val signInCode = AccountStandInService.lastCode("13900001111")
        val send = s.allViews(root!!).filterIsInstance<TextView>().first { it.text.toString() == "获取验证码" }
        send.performClick()
        // The dialog holds the new code's handle once the send has returned and its countdown shows.
        assertTrue(s.idleUntil { AccountStandInService.lastCode("13900001111") != signInCode && send.text.endsWith("s") })
        // The newest code sent to the phone, which the dialog's send has just produced.
        code.setText(AccountStandInService.lastCode("13900001111"))
        assertEquals("密码已设置", confirm())
        assertTrue(AccountStandInService.hasPassword(userId))
    }
}
