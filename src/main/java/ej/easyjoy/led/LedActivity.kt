/*
 * Shows the LED module inside the base module screen and sets its title. It then passes the
 * "is_vip" intent extra, defaulting to false, to the LedFragment declared in the layout.
 */
package ej.easyjoy.led

import android.os.Bundle
import android.view.LayoutInflater
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R

class LedActivity : BaseModuleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(this).inflate(R.layout.activity_led, null)
        setModuleContentView(contentView)
        val moduleTitle = this.getString(R.string.item_led)
        setModuleTitle(moduleTitle)
        var mIsVip = intent.getBooleanExtra("is_vip", false)
        // led_fragment looks the fragment up by id; the cast throws if it is absent or of another
        // type.
        val ledFragment = led_fragment as LedFragment
        ledFragment.setVipState(mIsVip)

    }
}
