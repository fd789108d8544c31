package ej.easyjoy.account

import android.app.Application
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.repo.SubscribeRepo
import kotlinx.coroutines.runBlocking
import network.standin.AccountStandInService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Membership comes only from an entitlement on the server; once granted it is stored locally. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipPurchaseTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val s = AccountTestServer

    @Before
    fun setUp() = s.start(app)

    @After
    fun tearDown() = s.stop()

    @Test
    fun grantedEntitlementMakesVipAndIsStoredLocally() {
        val user = AccountStandInService.addUser("小明", "13812345678", null, "secret-123")
        s.signIn(app, "13812345678", "secret-123")
        // Before any grant, syncVip() reports false and the local flag stays unset.
        assertEquals(false, runBlocking { AccountManager.syncVip() })
        assertFalse(DataShare.getValue("ad_hide_state", false))

        // The grant is made on the server only; nothing local changes until the next sync.
        AccountStandInService.grant(user, "vipsub", 30)
        assertEquals(true, runBlocking { AccountManager.syncVip() })
        assertTrue(AccountManager.isVip())
        assertTrue(DataShare.getValue("ad_hide_state", false))
        // Exactly one entry, the grant just made.
        assertEquals(1, runBlocking { SubscribeRepo.get().getUserGoodsByToken(user) }.size)
    }
}
