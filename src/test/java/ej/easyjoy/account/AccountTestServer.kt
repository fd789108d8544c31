/*
 * Wires the app's account layer for a test and helps drive it the way a user would. Both start()
 * forms end in wire(), which sets the server key and rebuilds the singletons, and stop() undoes
 * that. signIn() chains the sign-in screen, the hosted flow activity and a HostedPage. HostedPage
 * speaks real HTTP to the server and returns the redirect target, which is handed to the flow's
 * WebViewClient. The results between these activities are passed by hand, because each activity is
 * built separately.
 */
package ej.easyjoy.account

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.storage.DefaultCalendarStore
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import auth.AuthSdk
import com.velteria.nm.account.ui.NmSignInActivity
import com.velteria.nm.auth.hosted.NmAuthFlowActivity
import ej.easyjoy.cal.constant.DataShare
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import network.standin.AccountStandInService
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The account layer of the tests wired as the app's start wires it, against the stand-in account
 * server (stubs/network/standin): [start]. Only error paths that need an answer the stand-in never
 * gives use the MockWebServer form of [start] (its routes).
 */
object AccountTestServer {
    /** Points nm.server.url at the stand-in (emptied) and wires the account layer to it. */
    fun start(app: Application) {
        // Emptied before wiring, so no users, codes or sessions from an earlier test remain.
        AccountStandInService.reset()
        wire(app, AccountStandInService.url())
    }

    /** The MockWebServer of error paths (answers the stand-in never gives). */
    val server: MockWebServer by lazy { MockWebServer().also { it.start() } }

    /**
     * Wires the account layer to [server] answering "METHOD /path" from [answers] (else 404). With
     * [signedInAs] a session of that user is stored first, as a previous sign-in would have left it.
     */
    fun start(app: Application, answers: Map<String, () -> MockResponse>, signedInAs: String? = null) {
        // Routes are keyed "METHOD /path" with the query dropped, so "GET /a?x=1" finds "GET /a";
        // each answer is invoked per request, and unknown routes get 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                answers[request.method + " " + request.path!!.substringBefore('?')]?.invoke() ?: MockResponse().setResponseCode(404)
        }
        // The session is written before wire() runs, so the rebuilt account layer finds the user
        // already signed in.
        if (signedInAs != null) {
            DataShare.init(app)
            // Token expiry one hour from now, so the stored tokens are not yet expired during the
            // test.
            val far = System.currentTimeMillis() + 3_600_000
            app.getSharedPreferences(DefaultCalendarStore.DEFAULT_NAME, Context.MODE_PRIVATE).edit()
                .putString(
                    "nm_auth_session|" + AccountConfig.APP_SLUG,
                    "{\"user_id\":\"$signedInAs\",\"refresh_token\":\"rt-1\",\"tokens\":{\"\":{\"token\":\"at-0\",\"expires_at\":$far},\"${AccountConfig.APP_SLUG}\":{\"token\":\"at-1\",\"expires_at\":$far}}}",
                ).commit()
        }
        wire(app, server.url("/").toString().trimEnd('/'))
    }

    private fun wire(app: Application, url: String) {
        // The key is set first, so the layers that AccountManager.init() rebuilds below pick up
        // this server; the resets drop the state of any earlier test.
        System.setProperty(AccountConfig.PROP_SERVER, url)
        DataShare.init(app)
        NetworkModule.reset()
        AuthSdk.reset()
        AccountManager.reset()
        AccountManager.init(app)
    }

    fun stop() {
        // Wrapped in runCatching so teardown still clears the key and resets the singletons if
        // signing out throws.
        runCatching { runBlocking { AccountManager.signOut() } }
        System.clearProperty(AccountConfig.PROP_SERVER)
        NetworkModule.reset()
        AuthSdk.reset()
        AccountManager.reset()
    }

    fun json(body: String): MockResponse = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * Runs the hosted sign-in from [signInIntent] (what the app started): the sign-in screen opens
     * the in-app browser on the server's page; [browse] fills the page in as the user would and
     * returns where the page sends the browser (null: the user backs out). Returns the sign-in
     * screen once [done] holds (by default: it finished).
     */
    fun signIn(
        signInIntent: Intent,
        done: (NmSignInActivity) -> Boolean = { it.isFinishing },
        browse: (page: HostedPage) -> String?,
    ): NmSignInActivity {
        val screen = Robolectric.buildActivity(NmSignInActivity::class.java, signInIntent).setup().get()
        var flowIntent: Intent? = null
        // check() throws "no sign-in page" when the screen has not started the flow for a result
        // within idleUntil's 10 s.
        check(idleUntil { flowIntent = shadowOf(screen).nextStartedActivityForResult?.intent; flowIntent != null }) { "no sign-in page" }
        val flow = Robolectric.buildActivity(NmAuthFlowActivity::class.java, flowIntent).setup().get()
        // single() requires exactly one WebView in the flow's window.
        val web = allViews(flow.window.decorView).filterIsInstance<WebView>().single()
        // The URL the flow loaded is fetched again over real HTTP, because the page the WebView
        // holds is not reachable from here.
        val target = browse(HostedPage(shadowOf(web).lastLoadedUrl))
        if (target != null) {
            @Suppress("DEPRECATION")
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, target)
        } else {
            @Suppress("DEPRECATION")
            flow.onBackPressed()
        }
        // The flow's result code and intent are handed to the sign-in screen, as the system would
        // on return.
        shadowOf(screen).receiveResult(flowIntent, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        check(idleUntil { done(screen) }) { "sign-in screen did not get there" }
        return screen
    }

    /** Signs [identifier] in with [password] through the hosted page. */
    fun signIn(app: Application, identifier: String, password: String): NmSignInActivity =
        signIn(Intent(app, NmSignInActivity::class.java)) { page -> page.withPassword(identifier, password) }

    /** The server's sign-in page as the in-app browser holds it: loaded, filled in, submitted. */
    class HostedPage(url: String) {
        /**
         * Redirects are not followed, so a 302 gives the caller its Location (the callback)
         * instead of fetching it.
         */
        private val http = OkHttpClient.Builder().followRedirects(false).build()
        /**
         * Loaded once on construction; every submit that does not redirect replaces it with the
         * new page.
         */
        var html: String = http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
            private set
        /**
         * The root of the page's URL; form actions are resolved against it.
         */
        private val origin = url.toHttpUrl().resolve("/")!!

        /** Submits the page's password form; the redirect target, or null when the page stays. */
        fun withPassword(identifier: String, password: String): String? =
            submit("/oidc/auth/sign-in", mapOf("identifier" to identifier, "password" to password))

        /** Asks for a code for [identifier], reads it as the user would ([read]) and submits it. */
        fun withCode(identifier: String, read: (String) -> String?): String? {
            submit("/oidc/auth/send-code", mapOf("identifier" to identifier))
            // The page returned by send-code must hold an identifier field; its value is what
            // read() receives, and a null from read() submits an empty code.
            val sentTo = Regex("name=\"identifier\" value=\"([^\"]*)\"").find(html)!!.groupValues[1]
            return submit("/oidc/auth/sign-in", mapOf("code" to read(sentTo).orEmpty()))
        }

        private fun submit(action: String, fields: Map<String, String>): String? {
            // The form is found by its exact markup; the lazy match with DOT_MATCHES_ALL spans
            // lines but stops at this form's own end, and !! throws when the page has no such
            // form.
            val form = Regex("<form method=\"post\" action=\"$action\">(.*?)</form>", RegexOption.DOT_MATCHES_ALL).find(html)!!.groupValues[1]
            val body = FormBody.Builder()
            // Hidden fields are copied with their entities decoded, &amp; last, so "&amp;lt;"
            // becomes "&lt;" and not "<".
            Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").findAll(form)
                .forEach { body.add(it.groupValues[1], it.groupValues[2].replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")) }
            // The caller's fields are added after the hidden ones, so a name present in both is
            // sent twice.
            fields.forEach { (k, v) -> body.add(k, v) }
            http.newCall(Request.Builder().url(origin.resolve(action)!!).post(body.build()).build()).execute().use {
                // A 302 ends the submit with its target; any other answer keeps the returned page,
                // such as a refusal, and yields null.
                if (it.code == 302) return it.header("Location")
                html = it.body!!.string()
                return null
            }
        }
    }

    /** The texts of the visible text views of [activity]. */
    fun shownTexts(activity: Activity): List<String> = shownTexts(activity.window.decorView)

    fun shownTexts(root: View): List<String> {
        // An INVISIBLE or GONE view hides its whole subtree; only leaf TextViews add text,
        // including empty text and the text of EditTexts.
        fun walk(v: View): List<String> =
            if (v.visibility != View.VISIBLE) emptyList()
            else if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else listOfNotNull((v as? android.widget.TextView)?.text?.toString())
        return walk(root)
    }

    /**
     * Pre-order: the root comes first, then each child's subtree in child order.
     */
    fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /** Runs the main looper until [done] holds (network calls run on their own threads). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        // Returns the last done() result instead of throwing, so idleUntil(500) { false } serves
        // as a plain wait of about 500 ms.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
