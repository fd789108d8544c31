/*
 * Robolectric tests of the account centre against AccountTestServer, with one added user who is
 * signed in during setUp. The first goes from UserSettingsActivity's head row to
 * NmAccountCenterActivity and reads the profile texts. The second steps through the proof dialog
 * and the new-password dialog, checking each refusal by its toast and by the dialog staying open.
 * It then verifies the change through the session repository. The helpers poll for the latest
 * matching alert dialog and find views in pre-order across a view tree.
 */
package com.velteria.nm.account.ui

import android.app.AlertDialog
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import account.sessionRepository
import auth.AuthSdk
import ej.easyjoy.account.AccountTestServer
import ej.easyjoy.user.UserSettingsActivity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The account centre of a user signed in through the hosted page (stand-in server): opened from
 * the personal centre it shows the profile and its change rows; changing the password asks for
 * the current one first (a wrong one is refused), refuses two different new passwords and then
 * really changes it on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountCentreTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val s = AccountTestServer

    @Before
    fun setUp() {
        // The server starts before the user is added and signed in, so both calls go to it.
        s.start(app)
        AccountStandInService.addUser("小红", "13912345678", "xh@example.cn", "secret-123")
        s.signIn(app, "13912345678", "secret-123")
    }

    @After
    fun tearDown() = s.stop()

    @Test
    fun personalCentreOpensTheAccountCentreWithTheProfile() {
        val settings = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        // Waits until the profile name is shown, so the click below acts on a loaded profile.
        assertTrue(s.idleUntil { settings.binding.userNameView.text.toString() == "小红" })
        settings.binding.headGroup.performClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(NmAccountCenterActivity::class.java.name, started.component!!.className)

        val centre = Robolectric.buildActivity(NmAccountCenterActivity::class.java, started).setup().get()
        assertTrue(s.idleUntil { s.shownTexts(centre).contains("昵称") })
        val shown = s.shownTexts(centre)
        assertTrue(shown.toString(), shown.containsAll(listOf("小红", "邮箱：xh@example.cn", "手机：13912345678")))
        // Masked forms: an 11-digit phone keeps its first three and last four digits around four
        // stars. The email keeps only its first character before the @, followed by three stars.
        assertTrue(shown.toString(), shown.containsAll(listOf("139****5678", "x***@example.cn", "密码", "已设置", "退出登录")))
    }

    @Test
    fun passwordChangeNeedsProofAndTwoEqualPasswords() {
        val centre = Robolectric.buildActivity(NmAccountCenterActivity::class.java).setup().get()
        assertTrue(s.idleUntil { s.shownTexts(centre).contains("已设置") })
        (rowLabel(centre.window.decorView, "密码").parent as View).performClick()

        // The proof: phone code, email code or the current password; the user takes the password.
        val proof = latestDialog { s.shownTexts(it).containsAll(listOf("手机验证码", "邮箱验证码", "密码")) }
        rowLabel(proof.window!!.decorView, "密码").performClick()
        val current = views<EditText>(proof.window!!.decorView).single()
        current.setText("wrong-pass")
        // Resets the toast record so that the assertion below sees only a toast raised by this
        // attempt.
        ShadowToast.reset()
        proof.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(s.idleUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" })
        // A refused proof leaves the dialog open for another try.
        assertTrue(proof.isShowing)
        current.setText("secret-123")
        proof.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Skips the proof dialog's tree and waits for a dialog with exactly two text fields.
        val change = latestDialog { it !== proof.window!!.decorView && views<EditText>(it).size == 2 }
        val (first, again) = views<EditText>(change.window!!.decorView)
        first.setText("new-pass-1")
        again.setText("new-pass-2")
        change.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(s.idleUntil { ShadowToast.getTextOfLatestToast() == "两次输入的密码不一致" })
        // A mismatch leaves the change dialog open with both fields kept.
        assertTrue(change.isShowing)

        again.setText("new-pass-1")
        change.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(s.idleUntil { ShadowToast.getTextOfLatestToast() == "修改成功" })
        assertFalse(change.isShowing)
        // The server now takes the new password and no longer the old one.
        runBlocking { AuthSdk.sessionRepository.account.verifyPassword("new-pass-1") }
        // The old password must now be refused, so only a failure of this call passes.
        assertTrue(runCatching { runBlocking { AuthSdk.sessionRepository.account.verifyPassword("secret-123") } }.isFailure)
    }

    /** The latest alert dialog, once it shows and [match] holds for its views. */
    private fun latestDialog(match: (View) -> Boolean): AlertDialog {
        // Polls through s.idleUntil, re-reading the latest alert dialog each round, and fails the
        // test if no showing dialog matches in time.
        var dialog: AlertDialog? = null
        assertTrue(s.idleUntil {
            dialog = ShadowAlertDialog.getLatestAlertDialog()
            dialog?.isShowing == true && match(dialog!!.window!!.decorView)
        })
        return dialog!!
    }

    private fun rowLabel(root: View, label: String): TextView =
        views<TextView>(root).first { it.text.toString() == label && it.visibility == View.VISIBLE }

    private inline fun <reified T : View> views(root: View): List<T> = all(root).filterIsInstance<T>()

    /**
     * Pre-order: root first, then each child's subtree in child order.
     */
    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
