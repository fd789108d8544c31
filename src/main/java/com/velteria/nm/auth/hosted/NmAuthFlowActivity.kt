package com.velteria.nm.auth.hosted

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * In-app browser of the hosted sign-in: shows the server's authorize page and, when the page
 * sends the browser to the app's own scheme (`<nativeScheme>://oauth/...`), returns that URL as
 * the result data (RESULT_OK). Back cancels.
 */
class NmAuthFlowActivity : Activity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val start = intent.getStringExtra(EXTRA_AUTHORIZE_URI)
        if (start.isNullOrEmpty()) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handle(request.url)

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                handle(Uri.parse(url))
        }
        setContentView(webView)
        if (savedInstanceState == null) webView.loadUrl(start) else webView.restoreState(savedInstanceState)
    }

    /** http(s) stays in the page; any other scheme is the callback to the app. */
    private fun handle(uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") return false
        setResult(RESULT_OK, Intent().setData(uri))
        finish()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::webView.isInitialized) webView.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            setResult(RESULT_CANCELED)
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_AUTHORIZE_URI = "nm_authorize_uri"

        @JvmStatic
        fun createIntent(context: Context, authorizeUri: String): Intent =
            Intent(context, NmAuthFlowActivity::class.java).putExtra(EXTRA_AUTHORIZE_URI, authorizeUri)
    }
}
