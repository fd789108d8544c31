package ej.easyjoy.account

import android.app.Application
import android.view.View
import ej.easyjoy.user.PayDialogFragment
import ej.easyjoy.user.UserVipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The VIP page lists the catalog's plans; paying with WeChat on a phone without WeChat ends unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val s = AccountTestServer

    @After
    fun tearDown() = s.stop()

    @Test
    fun plansListedAndPaymentWithoutWeChatStaysUnpaid() {
        s.start(app, mapOf(
            "GET /v1/catalog/multicalculator/service-plans" to {
                s.json("""{"services":[{"service_key":"vipsub","plans":[
                    {"plan_id":"p-month","plan_name":"月度会员","price_amount":12},
                    {"plan_id":"p-year","plan_name":"年度会员","price_amount":98}]}]}""")
            },
            "GET /v1/entitlements" to { s.json("[]") },
            "POST /v1/devices/register" to { s.json("""{"device_ref":"dev-1"}""") },
            "POST /v1/orders/precheck" to { s.json("""{"allowed":true}""") },
            "POST /v1/orders" to { s.json("""{"id":"o-1","order_no":"NO-1","status":"pending"}""") },
            "POST /v1/orders/NO-1/pay" to {
                s.json("""{"payment_params":{"partner_id":"p","prepay_id":"w1","nonce_str":"n","timestamp":"1700000000","sign":"x"}}""")
            },
        ), signedInAs = "u-9")

        val activity = Robolectric.buildActivity(UserVipActivity::class.java).setup().get()
        val list = activity.binding.goodsRecyclerView
        assertTrue(s.idleUntil { (list.adapter?.itemCount ?: 0) == 2 })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(first.toString(), (first as? android.view.ViewGroup)?.let { hasText(it, "月度会员") } ?: false)

        first.performClick()
        assertTrue(s.idleUntil { activity.supportFragmentManager.findFragmentByTag("pay") != null })
        val sheet = activity.supportFragmentManager.findFragmentByTag("pay") as PayDialogFragment
        assertEquals("月度会员", sheet.binding.goodsNameView.text.toString())

        sheet.binding.wechatPayButton.performClick()
        assertTrue(s.idleUntil { ShadowToast.getLatestToast() != null })
        assertEquals("微信", ShadowToast.getTextOfLatestToast())
        assertFalse(AccountManager.isVip())
    }

    private fun hasText(group: android.view.ViewGroup, text: String): Boolean =
        (0 until group.childCount).any { i ->
            when (val v = group.getChildAt(i)) {
                is android.widget.TextView -> v.text.toString() == text
                is android.view.ViewGroup -> hasText(v, text)
                else -> false
            }
        }
}
