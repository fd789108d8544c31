/*
 * Tests UserSignInActivity, and the sign-up and forgotten-password screens it starts, against a
 * MockWebServer. The dispatcher answers per path from fields that each test sets before open():
 * loginModel, loginReply and checkAccountReply. Bodies of login and account-check requests are
 * collected in lists for later checks. open() waits for the screen's first request and then a
 * little longer, so that reply is applied before any input. setUp clears the token key, so any
 * token found afterwards came from the test's sign-in.
 */
package ej.easyjoy.user

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.db.CalDatabase
import ej.easyjoy.user.utils.GenSignInError
import ej.easyjoy.wxpay.cn.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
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
import org.robolectric.shadows.ShadowToast

/**
 * The older sign-in screen against a local user server (MockWebServer): input rules, a sign-in that
 * stores the token, a refused sign-in with the server's message, and the China Mobile one-tap
 * stand-in falling back to the password form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSignInTest {
    private val server = MockWebServer()
    /**
     * The getLoginModel result. With 0, the one-tap button stays hidden; with 1, it shows.
     */
    private var loginModel = 0
    private var loginReply = ""
    private var loginBodies = mutableListOf<String>()
    private var checkAccountReply = ""
    private var checkBodies = mutableListOf<String>()

    @Before
    fun setUp() {
        DataShare.init(RuntimeEnvironment.getApplication())
        CalDatabase.init(RuntimeEnvironment.getApplication())
        DataShare.putValue("cal_user_token_key", "")
        server.dispatcher = object : Dispatcher() {
            // The when runs for each request, so the fields' values at that moment decide the
            // reply.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path!!.substringBefore('?')) {
                "/api/user/getLoginModel" -> MockResponse().setBody("""{"success":true,"code":200,"message":"ok","result":$loginModel}""")
                "/api/user/register" -> MockResponse().setBody("""{"success":true,"code":"200","message":"ok","result":1}""")
                "/api/user/login" -> MockResponse().setBody(loginReply).also { loginBodies.add(request.body.readUtf8()) }
                "/api/user/resetPasswordCheckAccount" -> MockResponse().setBody(checkAccountReply).also { checkBodies.add(request.body.readUtf8()) }
                // No profile service here: the screen keeps the token it got.
                else -> MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
            }
        }
        server.start()
        System.setProperty("easyjoy.server.url", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("easyjoy.server.url")
        server.shutdown()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun open(): UserSignInActivity {
        val activity = Robolectric.buildActivity(UserSignInActivity::class.java).setup().get()
        // The first request shows the screen has asked the server. The short sleep and the extra
        // idle let that reply be posted and applied on the main thread.
        idleUntil { server.requestCount >= 1 }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun signInChecksInputThenStoresTheServerToken() {
        loginReply = """{"success":true,"code":200,"message":"ok","result":{"token":"tok-42","userIdentify":"u1","existBind":0}}"""
        val activity = open()
        val b = activity.binding

        b.signInButton.performClick()
        // Empty account or password is refused first, with no request.
        assertEquals("请输入账号或密码", ShadowToast.getTextOfLatestToast())
        b.accountView.setText("13800000000")
        // Five characters fail the format check, while the six-character "abc123" below passes it.
        b.passwordView.setText("abc12")
        b.signInButton.performClick()
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast())
        assertTrue(loginBodies.isEmpty())

        b.passwordView.setText("abc123")
        // The privacy box is ticked before the sign-in that is expected to go through.
        b.privacyConfirmButton.isChecked = true
        b.signInButton.performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // The token from the login reply is kept under cal_user_token_key even though every later
        // profile request is disconnected.
        assertEquals("tok-42", DataShare.getString("cal_user_token_key", ""))
        val body = loginBodies.single()
        assertTrue(body, body.contains("\"account\":\"13800000000\"") && body.contains("\"password\":\"abc123\""))
    }

    @Test
    fun refusedSignInShowsTheServerMessage() {
        loginReply = """{"success":false,"code":500,"message":"账号或密码错误","result":null}"""
        val activity = open()
        activity.binding.accountView.setText("13800000000")
        activity.binding.passwordView.setText("abc123")
        activity.binding.privacyConfirmButton.isChecked = true
        activity.binding.signInButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // A refused sign-in stores nothing, leaving the empty token that setUp wrote.
        assertEquals("", DataShare.getString("cal_user_token_key", ""))
    }

    @Test
    fun oneTapWithoutCarrierFallsBackToThePasswordForm() {
        loginModel = 1
        val activity = open()
        // The server offers one-tap: its button, hidden until then, shows; the silent try reports nothing.
        idleUntil { activity.binding.genButton.isShown }
        assertEquals(View.VISIBLE, activity.binding.genButton.visibility)

        activity.binding.genButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        // The toast must equal GenSignInError's message for 200002, so the screen reports the
        // one-tap failure through GenSignInError.
        assertEquals(GenSignInError.getErrorMessage(200002), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // After the failure, the password form's button is still shown.
        assertTrue(activity.binding.signInButton.isShown)
    }

    @Test
    fun signUpReturnsTheNewAccountAndTheSignInScreenUsesIt() {
        loginReply = """{"success":true,"code":200,"message":"ok","result":{"token":"tok-new","userIdentify":"u2","existBind":0}}"""
        val signIn = open()
        signIn.binding.signUpButton.performClick()
        // The sign-up screen is started for a result. Its intent is reused both to build
        // UserSignUpActivity and later to deliver the result back.
        val started = shadowOf(signIn).nextStartedActivityForResult
        assertEquals(UserSignUpActivity::class.java.name, started.intent.component!!.className)

        val signUp = Robolectric.buildActivity(UserSignUpActivity::class.java, started.intent).setup().get()
        signUp.binding.telephoneView.setText("13900000000")
        signUp.binding.password1View.setText("pass99")
        // A mismatched repeat is refused locally, before the register request.
        signUp.binding.password2View.setText("pass98")
        signUp.binding.signUpButton.performClick()
        assertEquals("请校验二次确认密码是否正确", ShadowToast.getTextOfLatestToast())
        signUp.binding.password2View.setText("pass99")
        signUp.binding.privacyConfirmButton.isChecked = true
        signUp.binding.signUpButton.performClick()
        idleUntil { signUp.isFinishing }
        val result = shadowOf(signUp)
        // Sign-up finishes with result code 4, which is handed back to the sign-in screen as is.
        assertEquals(4, result.resultCode)

        // The sign-in screen gets the pair back and signs in with it.
        shadowOf(signIn).receiveResult(started.intent, result.resultCode, result.resultIntent)
        idleUntil { signIn.isFinishing }
        assertEquals("tok-new", DataShare.getString("cal_user_token_key", ""))
        // single() confirms that exactly one login was sent, and that it used the newly registered
        // account.
        assertTrue(loginBodies.single().contains("\"account\":\"13900000000\""))
    }

    @Test
    fun forgottenPasswordChecksTheAccountThenAsksForCodeAndNewPassword() {
        checkAccountReply = """{"success":true,"code":200,"message":"ok","deviceIdentify":"","result":1}"""
        val signIn = open()
        signIn.binding.forgetPasswordButton.performClick()
        val started = shadowOf(signIn).nextStartedActivity
        assertEquals(ForgetPasswordActivity::class.java.name, started.component!!.className)

        val controller = Robolectric.buildActivity(ForgetPasswordActivity::class.java, started).setup()
        val forget = controller.get()
        // A short lookup over the whole activity's views.
        val view = { id: Int -> forget.findViewById<View>(id) }
        // First step: only the account field and 下一步 show.
        assertTrue(view(R.id.account_edit_view).isShown && view(R.id.next_button).isShown)
        assertFalse(view(R.id.password_1_view).isShown || view(R.id.commit_button).isShown)
        view(R.id.next_button).performClick()
        // An empty account is refused without a request. The later checkBodies.single() confirms
        // that only one check was sent.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast())

        (view(R.id.account_edit_view) as EditText).setText("a@example.com")
        view(R.id.next_button).performClick()
        idleUntil { view(R.id.forget_password_2_group).isShown }

        // The server wants a code (1): the reset step shows the account, the code field and its tips.
        assertTrue(checkBodies.single().contains("\"account\":\"a@example.com\""))
        assertFalse(view(R.id.forget_password_1_group).isShown)
        assertEquals("a@example.com", (view(R.id.account_view) as TextView).text.toString())
        assertTrue(view(R.id.code_view).isEnabled && view(R.id.code_tips_view).isShown && view(R.id.commit_button).isShown)
        // When the server wants a code, the account-checked mark stays hidden.
        assertFalse(view(R.id.account_checked_view).isShown)
        controller.pause().stop().destroy()
    }
}
