package ej.easyjoy.account

import auth.AuthSdk
import ej.easyjoy.cal.CalApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's own start wires the account layer: nobody is signed in, the server is this machine's setting. */
@RunWith(RobolectricTestRunner::class)
class AppStartWiringTest {
    @Test
    fun applicationStartInitialisesAccounts() {
        assertEquals(CalApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        assertFalse(AccountManager.isSignedIn())
        assertFalse(AccountManager.isVip())
        assertEquals(AccountConfig.serverUrl(), AuthSdk.config.endpoint())
    }
}
