/*
 * Has no @Config application, so Robolectric builds the manifest's Application, and that
 * application's own start is what gets checked. The key is set in @BeforeClass, so it is in place
 * when that start happens. AccountTestServer.stop() in @AfterClass clears the key and resets the
 * singletons for later classes.
 */
package ej.easyjoy.account

import auth.AuthSdk
import ej.easyjoy.cal.CalApplication
import network.standin.AccountStandInService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's own start wires the account layer to the server of the setting: nobody is signed in. */
@RunWith(RobolectricTestRunner::class)
class AppStartWiringTest {
    @Test
    fun applicationStartInitialisesAccounts() {
        assertEquals(CalApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        assertFalse(AccountManager.isSignedIn())
        assertFalse(AccountManager.isVip())
        // Compared as exact strings, so the SDK must keep the endpoint just as the key gives it.
        assertEquals(System.getProperty(AccountConfig.PROP_SERVER), AuthSdk.config.endpoint())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtStandIn() {
            System.setProperty(AccountConfig.PROP_SERVER, AccountStandInService.url())
        }

        @AfterClass
        @JvmStatic
        fun clear() {
            AccountTestServer.stop()
        }
    }
}
