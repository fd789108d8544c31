package ej.easyjoy.account

import android.app.Application
import android.view.View
import com.velteria.nm.account.ui.NmSignInActivity
import ej.easyjoy.user.PayDialogFragment
import ej.easyjoy.user.UserVipActivity
import network.standin.AccountStandInService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The VIP page lists the plans on sale in the server's catalog; paying with WeChat on a phone
 * without WeChat ends with its message, the order stays unpaid and the user is no member. A
 * signed-out user is sent to sign-in instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val s = AccountTestServer

    @Before
    fun setUp() = s.start(app)

    @After
    fun tearDown() = s.stop()

    @Test
    fun plansListedAndPaymentWithoutWeChatStaysUnpaid() {
        val user = AccountStandInService.addUser("小明", "13812345678", null, "secret-123")
        s.signIn(app, "13812345678", "secret-123")

        val activity = Robolectric.buildActivity(UserVipActivity::class.java).setup().get()
        val list = activity.binding.goodsRecyclerView
        // The catalog arrives asynchronously, so the list is polled until it has items.
        assertTrue(s.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        assertEquals(3, list.adapter!!.itemCount) // the retired plan is not on sale
        // Forcing a 1080×1920 layout makes the list bind the holders, which
        // findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(s.shownTexts(first).contains("月度会员"))

        // Clicking a plan shows the pay sheet under the tag "pay".
        first.performClick()
        assertTrue(s.idleUntil { activity.supportFragmentManager.findFragmentByTag("pay") != null })
        val sheet = activity.supportFragmentManager.findFragmentByTag("pay") as PayDialogFragment
        assertEquals("月度会员", sheet.binding.goodsNameView.text.toString())

        // Toasts are cleared, so the one awaited below comes from this click.
        ShadowToast.reset()
        sheet.binding.wechatPayButton.performClick()
        assertTrue(s.idleUntil { ShadowToast.getLatestToast() != null })
        assertEquals("微信", ShadowToast.getTextOfLatestToast())
        // Each order text carries its status after its first space; exactly one order exists, and
        // it is still pending.
        assertEquals(listOf("pending"), AccountStandInService.orders(user).map { it.substringAfter(' ') })
        assertFalse(AccountManager.isVip())
    }

    @Test
    fun signedOutUserIsSentToSignIn() {
        val activity = Robolectric.buildActivity(UserVipActivity::class.java).setup().get()
        // Without a session the page finishes itself rather than loading plans.
        assertTrue(s.idleUntil { activity.isFinishing })
        assertEquals(NmSignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
