/*
 * Wraps one GenAuthnHelper in a process-wide singleton and funnels every SDK callback into the
 * single registered GenLoginListener. A caller registers with addLoginListener, may pre-fetch with
 * getMobile, then calls implicitLogin or displayLogin. Both requests build the shared token
 * callback through initListener on first use. A failed getMobile clears the listener, so a later
 * implicitLogin returns without a request until a listener is added again.
 */
package ej.easyjoy.user

import android.content.Context
import android.util.Log
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.cmic.gen.sdk.auth.GenTokenListener
import org.json.JSONObject

/**
 * China Mobile one-tap sign-in for the older user screens: pre-fetches the number (getMobile),
 * asks for a token silently (implicitLogin) or through the carrier page (displayLogin), and hands
 * the result to the registered [GenLoginListener] as (code, token). The token is null unless the
 * SDK answered 103000.
 */
class GenLoginManager private constructor(context: Context) {

    interface GenLoginListener {
        fun checkGenToken(code: Int, token: String?)
    }

    /**
     * The helper is taken with the application context, so the singleton does not hold the
     * activity that created it.
     */
    private val helper: GenAuthnHelper = GenAuthnHelper.getInstance(context.applicationContext)
    private var loginListener: GenLoginListener? = null
    private var tokenListener: GenTokenListener? = null

    companion object {
        const val APP_ID = "YOUR_GEN_APP_ID"
        const val APP_KEY = "YOUR_GEN_APP_KEY"
        const val SUCCESS_CODE = "103000"
        private var instance: GenLoginManager? = null

        @JvmStatic
        fun getInstance(context: Context): GenLoginManager {
            synchronized(GenLoginManager::class.java) {
                // The first caller's context builds the instance; later contexts are ignored.
                if (instance == null) instance = GenLoginManager(context)
                return instance!!
            }
        }
    }

    fun addLoginListener(listener: GenLoginListener) {
        loginListener = listener
    }

    /** Builds the SDK callback that turns its JSON into (code, token) for the registered listener. */
    fun initListener() {
        // The SDK timeout is set to 8000 every time the token callback is rebuilt.
        helper.setOverTime(8000)
        tokenListener = object : GenTokenListener {
            override fun onGetTokenComplete(requestCode: Int, result: JSONObject?) {
                val resultCode = result?.optString("resultCode") ?: ""
                // The token is read only for "103000". Any other code, or a null result, gives a
                // null token.
                val token = if (resultCode == SUCCESS_CODE) result?.optString("token") else null
                Log.e("GenLoginManager", "resultCode=$resultCode")
                // The code passed on is resultCode as a number, 103000 on success. A missing or
                // non-numeric resultCode falls back to requestCode.
                loginListener?.checkGenToken(resultCode.toIntOrNull() ?: requestCode, token)
            }
        }
    }

    /** Pre-fetches the number; only a failure is reported (a success is followed by a token request). */
    fun getMobile() {
        helper.getPhoneInfo(APP_ID, APP_KEY, object : GenTokenListener {
            override fun onGetTokenComplete(requestCode: Int, result: JSONObject?) {
                val resultCode = result?.optString("resultCode") ?: ""
                if (resultCode != SUCCESS_CODE) {
                    loginListener?.checkGenToken(resultCode.toIntOrNull() ?: requestCode, null)
                    // Dropping the listener after this report stops later callbacks from reaching
                    // it.
                    loginListener = null
                }
            }
        })
    }

    /** Asks for a token without a page (number check). */
    fun implicitLogin() {
        if (loginListener == null) return
        // tokenListener is built lazily, so callers need no explicit initListener before a
        // request.
        if (tokenListener == null) initListener()
        helper.mobileAuth(APP_ID, APP_KEY, tokenListener)
    }

    /** Opens the carrier's sign-in page. */
    fun displayLogin() {
        // Unlike implicitLogin, this sends the request whether or not a listener is registered;
        // with none, the result reaches nobody.
        if (tokenListener == null) initListener()
        helper.loginAuth(APP_ID, APP_KEY, tokenListener)
    }

    fun quitGenAuthor() {
        helper.quitAuthActivity()
    }
}
