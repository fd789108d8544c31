package com.velteria.nm.account.ui

import android.app.AlertDialog
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import auth.NmUserProfile
import ej.easyjoy.account.AccountTestServer
import ej.easyjoy.account.LocalAccountStore
import ej.easyjoy.user.UserSettingsActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.util.concurrent.TimeUnit

/**
 * The account centre of a signed-in user: opened from the personal centre it shows the profile
 * and its change rows; changing the password asks for the current one first, refuses two
 * different new passwords and sends the new one with the proof.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountCentreTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val s = AccountTestServer

    @Before
    fun setUp() {
        s.start(app, mapOf(
            "GET /v1/entitlements" to { s.json("[]") },
            "POST /v1/tracking/active" to { s.json("{}") },
            "GET /oidc/me" to { s.json("""{"sub":"u-7","name":"小红","email":"xh@example.cn"}""") },
            "GET /api/my-account" to { s.json("""{"id":"u-7","name":"小红","username":"xiaohong","hasPassword":true}""") },
            "POST /api/verifications/password" to { s.json("""{"verificationRecordId":"vr-9"}""") },
            "POST /api/my-account/password" to { s.json("{}") },
        ), signedInAs = "u-7")
        runBlocking {
            LocalAccountStore.saveProfile(
                NmUserProfile("u-7", "小红", null, null, "xh@example.cn", null, null, JsonObject(emptyMap()))
            )
        }
    }

    @After
    fun tearDown() = s.stop()

    @Test
    fun personalCentreOpensTheAccountCentreWithTheProfile() {
        val settings = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        assertTrue(s.idleUntil { settings.binding.userNameView.text.toString() == "小红" })
        settings.binding.headGroup.performClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(NmAccountCenterActivity::class.java.name, started.component!!.className)

        val centre = Robolectric.buildActivity(NmAccountCenterActivity::class.java, started).setup().get()
        assertTrue(s.shownTexts(centre).toString(), s.idleUntil { s.shownTexts(centre).contains("xiaohong") })
        val shown = s.shownTexts(centre)
        assertTrue(shown.contains("小红"))
        assertTrue(shown.contains("用户 ID：u-7"))
        assertTrue(shown.contains("邮箱：xh@example.cn"))
        assertTrue(shown.containsAll(listOf("昵称", "用户名", "密码", "已设置", "退出登录")))
    }

    @Test
    fun passwordChangeNeedsProofAndTwoEqualPasswords() {
        val centre = Robolectric.buildActivity(NmAccountCenterActivity::class.java).setup().get()
        assertTrue(s.idleUntil { s.shownTexts(centre).contains("密码") })
        rowLabel(centre.window.decorView, "密码").let { (it.parent as View).performClick() }

        // The proof: the current password (the only way this account has).
        val proof = latestDialog { views<EditText>(it).size == 1 }
        views<EditText>(proof.window!!.decorView).single().setText("old-pass")
        proof.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val change = latestDialog { it !== proof.window!!.decorView && views<EditText>(it).size == 2 }
        val (first, again) = views<EditText>(change.window!!.decorView)
        first.setText("new-pass-1")
        again.setText("new-pass-2")
        ShadowToast.reset()
        change.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(s.idleUntil { ShadowToast.getTextOfLatestToast() == "两次输入的密码不一致" })
        assertTrue(change.isShowing)

        again.setText("new-pass-1")
        change.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(s.idleUntil { ShadowToast.getTextOfLatestToast() == "修改成功" })
        val sent = recorded()
        assertEquals("""{"password":"old-pass"}""", sent.single { it.path == "/api/verifications/password" }.body.readUtf8())
        val change1 = sent.single { it.path == "/api/my-account/password" }
        assertEquals("vr-9", change1.getHeader("logto-verification-id"))
        assertEquals("""{"password":"new-pass-1"}""", change1.body.readUtf8())
    }

    private fun latestDialog(match: (View) -> Boolean): AlertDialog {
        var dialog: AlertDialog? = null
        assertTrue(s.idleUntil {
            dialog = ShadowAlertDialog.getLatestAlertDialog()
            dialog?.isShowing == true && match(dialog!!.window!!.decorView)
        })
        return dialog!!
    }

    private fun recorded(): List<RecordedRequest> =
        generateSequence { s.server.takeRequest(100, TimeUnit.MILLISECONDS) }.toList()

    private fun rowLabel(root: View, label: String): TextView =
        views<TextView>(root).first { it.text.toString() == label && it.visibility == View.VISIBLE }

    private inline fun <reified T : View> views(root: View): List<T> = all(root).filterIsInstance<T>()

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
