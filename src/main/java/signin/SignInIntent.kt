/*
 * Builds the explicit intent that names NmSignInActivity, using the calling activity as its
 * context.
 */
package signin

import android.app.Activity
import android.content.Intent
import com.velteria.nm.account.ui.NmSignInActivity

/** The intent that opens the hosted sign-in screen; it answers RESULT_OK once signed in. */
object SignInIntent {
    @JvmStatic
    fun create(caller: Activity): Intent = Intent(caller, NmSignInActivity::class.java)
}
