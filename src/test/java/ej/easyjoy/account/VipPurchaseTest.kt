package ej.easyjoy.account

import android.app.Activity
import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.catalog.Checkout
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.repo.SubscribeRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The VIP plans come from the catalog; a purchase that does not complete leaves the user unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipPurchaseTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val s = AccountTestServer

    private val catalog = """{"services":[{"service_key":"vipsub","service_name":"会员","description":"去广告、全部主题",
        "plans":[{"plan_id":"p-month","plan_name":"月度会员","short_description":"30 天","price_amount":12.0,"status":"active"},
                 {"plan_id":"p-year","plan_name":"年度会员","short_description":"365 天","price_amount":98.5,"status":"active"},
                 {"plan_id":"p-old","plan_name":"旧套餐","price_amount":6,"status":"retired"}]}]}"""

    @After
    fun tearDown() = s.stop()

    @Test
    fun plansShownAndUnfinishedPaymentStaysUnpaid() {
        s.start(app, mapOf(
            "GET /v1/catalog/multicalculator/service-plans" to { s.json(catalog) },
            "POST /v1/devices/register" to { s.json("""{"device_ref":"dev-1"}""") },
            "POST /v1/orders/precheck" to { s.json("""{"allowed":true}""") },
            "POST /v1/orders" to { s.json("""{"id":"o-1","order_no":"NO-1","status":"pending"}""") },
            "POST /v1/orders/o-1/pay" to { s.json("""{"payment_params":{"partner_id":"p","prepay_id":"w1","nonce_str":"n","timestamp":"1700000000","sign":"x"}}""") },
            "POST /v1/orders/NO-1/pay" to { s.json("""{"payment_params":{"partner_id":"p","prepay_id":"w1","nonce_str":"n","timestamp":"1700000000","sign":"x"}}""") },
            "GET /v1/entitlements" to { s.json("[]") },
        ), signedInAs = "u-7")

        val goods = runBlocking { CatalogGoods.vipGoods(AccountManager.pay.catalog()) }
        assertEquals(listOf("月度会员", "年度会员"), goods.map { it.name })
        assertEquals(listOf("12", "98.5"), goods.map { it.salePrice })

        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = runBlocking {
            AccountManager.checkout.purchase(activity, goods[0].identify!!, "wechat") { true }
        }
        // No WeChat app on this device: the channel cannot pay, nothing is unlocked.
        assertEquals(Checkout.Result.Unavailable, result)
        assertEquals(false, runBlocking { AccountManager.syncVip() })
        assertFalse(AccountManager.isVip())
        assertFalse(DataShare.getValue("ad_hide_state", false))
    }

    @Test
    fun activeEntitlementMakesVipAndIsStoredLocally() {
        s.start(app, mapOf(
            "GET /v1/entitlements" to {
                s.json("""[{"row_kind":"subscription","service_key":"vipsub","service_name":"会员","status":"active",
                    "expires_at":"2099-01-01T00:00:00Z","expires_at_local":"2099-01-01"}]""")
            },
        ), signedInAs = "u-8")

        assertEquals(true, runBlocking { AccountManager.syncVip() })
        assertTrue(AccountManager.isVip())
        assertTrue(DataShare.getValue("ad_hide_state", false))
        val rows = runBlocking { SubscribeRepo.get().getUserGoodsByToken("u-8") }
        assertEquals(listOf("2099-01-01"), rows.map { it.effictEndTime })
    }
}
