package ej.easyjoy.account

import android.app.Activity
import android.os.Bundle
import app.support.NmAppSupport

/**
 * Entry for "Our More Products" and Feedback/Help: the more-products action opens the products
 * page, anything else shows the feedback prompt and finishes once it is done.
 */
class SupportEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent or any other action falls through to the feedback prompt.
        if (intent?.action == ACTION_MORE_APPS) {
            NmAppSupport.openInBrowser(this)
            // Finishes right after handing off to the browser, since this activity shows nothing
            // itself.
            finish()
        } else {
            // Finishing waits for the prompt's callback, so the activity stays alive while the
            // prompt is up.
            NmAppSupport.openFeedback(this) { finish() }
        }
    }

    private companion object {
        const val ACTION_MORE_APPS = "action_our_more_product"
    }
}
