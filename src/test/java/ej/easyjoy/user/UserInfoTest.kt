/*
 * Seeds a signed-in user before each test: token tok-7 is stored in DataShare, and a User row with
 * the same token is added through UserRepo. The test then opens UserInfoActivity against a
 * MockWebServer whose dispatcher records each request body by path and answers per path. Tests
 * drive the dialogs, poll with idleUntil until a toast appears, and then inspect the recorded
 * bodies and the database. tearDown clears the property, shuts the server and deletes the row, so
 * the next test's addUser starts clean.
 */
package ej.easyjoy.user

import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.db.CalDatabase
import ej.easyjoy.repo.UserRepo
import ej.easyjoy.user.weight.PasswordUpdateDialogFragment
import ej.easyjoy.vo.User
import ej.easyjoy.wxpay.cn.R
import kotlinx.coroutines.runBlocking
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
 * The older profile editor (UserInfoActivity; nothing in the app opens it, so it is started
 * directly) for a signed-in user stored in the local database, against a local user server
 * (MockWebServer): a field edited through its dialog is sent and stored; a password change checks
 * the repeated password and shows the server's refusal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoTest {
    private val server = MockWebServer()
    /**
     * Keyed by path without its query. A later request to the same path overwrites the earlier
     * body.
     */
    private val bodies = mutableMapOf<String, String>()
    /**
     * Read when the request is dispatched, so a test must set it before triggering the password
     * change.
     */
    private var passwordReply = ""

    @Before
    fun setUp() {
        DataShare.init(RuntimeEnvironment.getApplication())
        CalDatabase.init(RuntimeEnvironment.getApplication())
        // This is the same token as the stored user's. The password test checks that it survives a
        // refused change.
        DataShare.putValue("cal_user_token_key", "tok-7")
        // The user is parsed from JSON, so its fields are filled as a server reply would fill
        // them. bloodType "A" is what the screen shows as A型.
        val user = Gson().fromJson(
            """{"userIdentify":"u7","account":"13800000000","email":"","nickname":"小明","sex":1,
               "bloodType":"A","birthday":"1990-05-01","createTime":"2026-01-01","password":""}""",
            User::class.java
        )
        user.token = "tok-7"
        // runBlocking waits for the insert to finish before the activity opens and loads the user.
        runBlocking { UserRepo.get().addUser(user) }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Dropping the query makes the match depend on the path alone.
                val path = request.path!!.substringBefore('?')
                // The body is read once here and kept, so tests can inspect it after the reply has
                // been sent.
                bodies[path] = request.body.readUtf8()
                return when (path) {
                    "/api/user/updateUserInfo" -> MockResponse().setBody("""{"success":"true","code":"200","message":"ok","result":true}""")
                    "/api/user/checkAccountPassword" -> MockResponse().setBody(
                        """{"success":true,"code":200,"message":"ok","deviceIdentify":"d","result":{"isEmpty":false,"account":"13800000000"}}""")
                    "/api/user/updatePassword" -> MockResponse().setBody(passwordReply)
                    else -> MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                }
            }
        }
        server.start()
        System.setProperty("easyjoy.server.url", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("easyjoy.server.url")
        server.shutdown()
        // Removes the seeded row so the next setUp can add it again.
        runBlocking { UserRepo.get().deleteUserByToken("tok-7") }
    }

    /**
     * Runs the main looper and sleeps 20 ms per pass until done() holds or 10 s pass. It never
     * fails by itself, so the following assertion reports a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun open(): UserInfoActivity {
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // The nickname appears only after the stored user has loaded, so waiting for it means the
        // screen holds the user.
        idleUntil { activity.binding.nicknameView.text.toString() == "小明" }
        return activity
    }

    @Test
    fun bloodTypeChosenInItsDialogIsSentAndStored() {
        val activity = open()
        assertEquals("A型", activity.binding.bloodTypeView.text.toString())

        activity.binding.bloodTypeGroup.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The blood-type dialog is registered under the tag "birthday", so it is looked up by that
        // tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("birthday") as BloodChooseDialogFragment
        // The picker's index counts from 0 over A, B, AB and O, so value 2 selects AB, shown as
        // AB型.
        dialog.binding.bloodTypeChooseView.value = 2 // A, B, AB, O
        dialog.binding.confirmButton.performClick()
        // Confirming in the dialog only updates the view. Nothing is sent until the screen's own
        // confirm button.
        assertEquals("AB型", activity.binding.bloodTypeView.text.toString())

        activity.binding.confirmButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        val sent = bodies.getValue("/api/user/updateUserInfo")
        // The update sends the whole profile: the unchanged nickname goes along with the new blood
        // type.
        assertTrue(sent, sent.contains("\"bloodType\":\"AB\"") && sent.contains("\"nickname\":\"小明\""))
        // The local database row is updated with the new blood type as well.
        assertEquals("AB", runBlocking { UserRepo.get().getUserByToken("tok-7") }!!.bloodType)
    }

    @Test
    fun passwordChangeChecksTheRepeatThenShowsTheServerRefusal() {
        passwordReply = """{"success":false,"code":500,"message":"旧密码错误","deviceIdentify":"d","result":false}"""
        val activity = open()
        activity.binding.moreButton.performClick()
        // The more menu is a PopupWindow, read back through the application's shadow.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        menu.contentView.findViewById<TextView>(R.id.update_password_view).performClick()
        // Waiting for the tag shows the dialog was added. One more idle lets its views come up
        // before its binding is used.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("password_update") != null }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("password_update") as PasswordUpdateDialogFragment

        dialog.binding.passwordOldView.setText("old123")
        dialog.binding.password1View.setText("new123")
        dialog.binding.password2View.setText("new124")
        dialog.binding.confirmButton.performClick()
        // A repeat that does not match is refused locally, before any request.
        assertEquals("请校验二次确认密码是否正确", ShadowToast.getTextOfLatestToast())
        assertFalse(bodies.containsKey("/api/user/updatePassword"))

        dialog.binding.password2View.setText("new123")
        dialog.binding.confirmButton.performClick()
        // The server's message from the refusal reply is shown as the toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == "旧密码错误" }

        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast())
        val sent = bodies.getValue("/api/user/updatePassword")
        assertTrue(sent, sent.contains("\"oldPwd\":\"old123\"") && sent.contains("\"newPwd\":\"new123\""))
        // A refused change keeps the user signed in: the screen stays open and the token is
        // unchanged.
        assertFalse(activity.isFinishing)
        assertEquals("tok-7", DataShare.getString("cal_user_token_key", ""))
    }
}
