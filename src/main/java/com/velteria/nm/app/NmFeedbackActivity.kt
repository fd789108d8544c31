package com.velteria.nm.app

/**
 * The feedback page [app.rating.FeedbackLauncher] opens: the server's `/v1/feedback/page` in the
 * in-app web view, titled with the feedback label and coloured with the caller's accent. The device
 * ref is sent as the `X-Device-Ref` header, as the API client does on its calls.
 */
class NmFeedbackActivity : NmWebPageActivity() {
    override val pageUrl: String? get() = intent.getStringExtra("nm_feedback_url")
    override val pageTitle: String get() = getString(R.string.rate_feedback)
    override val accent: Int get() = intent.getIntExtra("nm_feedback_accent", 0xFF2196F3.toInt())

    override fun load(url: String) {
        val ref = intent.getStringExtra("nm_feedback_device_ref")
        if (ref == null) webView.loadUrl(url) else webView.loadUrl(url, mapOf("X-Device-Ref" to ref))
    }
}
