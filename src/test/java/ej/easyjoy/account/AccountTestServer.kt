package ej.easyjoy.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.velteria.nm.account.ui.NmSignInActivity
import org.robolectric.Robolectric
import android.content.Context
import app.storage.DefaultCalendarStore
import android.os.Looper
import android.util.Base64
import auth.AuthSdk
import ej.easyjoy.cal.constant.DataShare
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

/**
 * The account platform of the tests: one MockWebServer answering the sign-in, catalog, order and
 * entitlement calls from [routes], and the account layer wired to it as the app's start wires it.
 */
object AccountTestServer {
    val server: MockWebServer by lazy { MockWebServer().also { it.start() } }

    /** Answers by "METHOD /path" (query left out); unknown calls get 404. */
    @Volatile
    var routes: Map<String, () -> MockResponse> = emptyMap()

    /**
     * Wires the account layer to the server. With [signedInAs] a session of that user is stored
     * first, as a previous sign-in would have left it.
     */
    fun start(app: Application, answers: Map<String, () -> MockResponse>, signedInAs: String? = null) {
        routes = answers
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val key = request.method + " " + request.path!!.substringBefore('?')
                return routes[key]?.invoke() ?: MockResponse().setResponseCode(404)
            }
        }
        System.setProperty(AccountConfig.PROP_SERVER, server.url("/").toString().trimEnd('/'))
        DataShare.init(app)
        if (signedInAs != null) {
            val far = System.currentTimeMillis() + 3_600_000
            app.getSharedPreferences(DefaultCalendarStore.DEFAULT_NAME, Context.MODE_PRIVATE).edit()
                .putString(
                    "nm_auth_session|" + AccountConfig.APP_SLUG,
                    "{\"user_id\":\"$signedInAs\",\"refresh_token\":\"rt-1\",\"tokens\":{\"\":{\"token\":\"at-0\",\"expires_at\":$far},\"${AccountConfig.APP_SLUG}\":{\"token\":\"at-1\",\"expires_at\":$far}}}",
                ).commit()
        }
        NetworkModule.reset()
        AuthSdk.reset()
        AccountManager.reset()
        AccountManager.init(app)
    }

    fun stop() {
        runCatching { runBlocking { AccountManager.signOut() } }
        System.clearProperty(AccountConfig.PROP_SERVER)
        NetworkModule.reset()
        AuthSdk.reset()
        AccountManager.reset()
    }

    fun json(body: String): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /** An unsigned JWT with the given subject. */
    fun jwt(sub: String): String {
        fun part(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return part("""{"alg":"none"}""") + "." + part("""{"sub":"$sub"}""") + ".sig"
    }

    /**
     * Opens the hosted sign-in screen and answers its page with an authorization code (with the
     * request's own state unless [state] is given). Returns the sign-in screen.
     */
    fun signInThroughHostedPage(app: Application, state: String? = null): NmSignInActivity {
        val activity = Robolectric.buildActivity(NmSignInActivity::class.java, Intent(app, NmSignInActivity::class.java))
            .setup().get()
        val shadow = shadowOf(activity)
        var page: Intent? = null
        check(idleUntil { page = shadow.nextStartedActivityForResult?.intent; page != null }) { "sign-in page not opened" }
        val authorize = Uri.parse(page!!.getStringExtra("nm_authorize_uri"))
        val sent = state ?: authorize.getQueryParameter("state")
        shadow.receiveResult(page, Activity.RESULT_OK,
            Intent().setData(Uri.parse("nmmulticalculator://oauth/callback?code=c-1&state=$sent")))
        return activity
    }

    /** The texts of the visible text views of [activity]. */
    fun shownTexts(activity: Activity): List<String> {
        fun walk(v: android.view.View): List<String> =
            if (v.visibility != android.view.View.VISIBLE) emptyList()
            else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else listOfNotNull((v as? android.widget.TextView)?.text?.toString())
        return walk(activity.window.decorView)
    }

    /** Runs the main looper until [done] holds (network calls run on their own threads). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
