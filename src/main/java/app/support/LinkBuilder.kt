package app.support

import android.content.Intent
import android.net.Uri

/** Intents of the support links: web page, e-mail, share text, and a social handle's page. */
object LinkBuilder {
    fun web(url: String): Intent {
        val full = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
        return Intent(Intent.ACTION_VIEW, Uri.parse(full))
    }

    fun mailto(address: String): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))

    fun share(text: String, subject: String): Intent {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
        return Intent.createChooser(send, subject)
    }

    /** The configured social link: a full URL, or a host/path that [web] completes with https. */
    fun socialHandle(handle: String): String = handle.trim()
}
