package ej.easyjoy.account

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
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

/** After sign-in, an account without a password gets the completion dialog, which checks its fields. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountCompletionTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val s = AccountTestServer

    @Before
    fun setUp() {
        s.start(app, mapOf(
            "POST /v1/devices/register" to { s.json("""{"device_ref":"dev-1"}""") },
            "POST /oidc/token" to { s.json("""{"access_token":"${s.jwt("u-5")}","refresh_token":"rt-5","expires_in":3600}""") },
            "GET /oidc/me" to { s.json("""{"sub":"u-5","name":"小红","email":"xh@example.cn"}""") },
            "GET /v1/entitlements" to { s.json("[]") },
            "POST /v1/tracking/active" to { s.json("{}") },
            "GET /api/my-account" to { s.json("""{"id":"u-5","hasPassword":false,"primaryEmail":"xh@example.cn"}""") },
        ))
    }

    @After
    fun tearDown() = s.stop()

    @Test
    fun passwordStepRefusesEmptyAndMismatchedPasswords() {
        s.signInThroughHostedPage(app)
        var root: ViewGroup? = null
        assertTrue(s.idleUntil {
            root = ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.content) as? ViewGroup
            root != null && texts(root!!).contains("完善账号信息")
        })
        assertTrue(texts(root!!).contains("验证码已发送至 x***@example.cn"))
        val inputs = views<EditText>(root!!)
        val (pwd1, pwd2) = inputs.takeLast(2)
        val done = views<TextView>(root!!).last { it.text.toString() == "完成" }

        ShadowToast.reset()
        done.performClick()
        s.idleUntil(300) { false }
        assertNull(ShadowToast.getTextOfLatestToast())

        pwd1.setText("abc12345")
        pwd2.setText("abc12346")
        done.performClick()
        assertTrue(s.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())

        pwd2.setText("abc12345")
        ShadowToast.reset()
        done.performClick()
        assertTrue(s.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        // The reset code was never sent: the password is not set without it.
        assertEquals("验证失败，请重试", ShadowToast.getTextOfLatestToast())
    }

    private fun texts(group: ViewGroup): List<String> = views<TextView>(group).map { it.text.toString() }

    private inline fun <reified T : View> views(group: ViewGroup): List<T> = allViews(group).filterIsInstance<T>()

    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()
}
