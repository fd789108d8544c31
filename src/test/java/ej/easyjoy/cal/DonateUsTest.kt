/*
 * Covers DonateUsActivity's amount check and the pay result handling in WXPayEntryActivity, which
 * both use the static showPayToast flag and CalApplication.member. setUp and tearDown reset the
 * flag so a test that sets it does not leak into the next. member is cleared first, so any VIP
 * record could only come from the code under test.
 */
package ej.easyjoy.cal

import android.Manifest
import android.app.Application
import android.os.Environment
import android.os.Looper
import android.widget.EditText
import com.tencent.mm.opensdk.modelpay.PayResp
import ej.easyjoy.cal.activity.DonateUsActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.wxapi.WXPayEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/**
 * The older donation screen (nothing in the app opens it) and its WeChat pay callback: an amount
 * below one fen is refused before any order is made, and a WeChat success reaching the older
 * callback thanks the donor but records no VIP.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DonateUsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
        DonateUsActivity.showPayToast = false
        CalApplication.member = null
    }

    @After
    fun tearDown() {
        DonateUsActivity.showPayToast = false
    }

    @Test
    fun anAmountBelowOneFenIsRefusedAndNoOrderIsMade() {
        // Read permission and a registered storage size are provided before the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000)
        val activity = Robolectric.buildActivity(DonateUsActivity::class.java).setup().get()

        // 0.001 is below one fen (0.01), so the click must stop at the amount check.
        activity.findViewById<EditText>(R.id.pay_fee_edit).setText("0.001")
        activity.findViewById<android.view.View>(R.id.to_wx).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast())
        // The flag staying false is how the test tells that no order was started.
        assertFalse(DonateUsActivity.showPayToast)
    }

    @Test
    fun aWeChatSuccessAtTheOlderCallbackThanksButGrantsNoVip() {
        // Set as a pending donation would leave it, so the callback has a flag to clear after
        // showing its thanks.
        DonateUsActivity.showPayToast = true
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()

        // errCode 0 is the WeChat SDK's success code.
        activity.onResp(PayResp().apply { errCode = 0 })

        assertEquals("感谢您的支持！", ShadowToast.getTextOfLatestToast())
        assertNull(CalApplication.member)
        assertFalse(DonateUsActivity.showPayToast)
        assertTrue(activity.isFinishing)
    }
}
