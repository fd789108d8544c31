/*
 * onCreate inflates activity_booking, hands its root to BaseModuleActivity through
 * setModuleContentView and sets the title. On a first creation only, it then places HomeFragment
 * into the booking_content frame.
 */
package ej.easyjoy.booking.ui.home

import android.os.Bundle
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityBookingBinding

/**
 * The bookkeeping tool (记账本) as the tools page starts it: the module frame with its title and
 * HomeFragment, the month list, in activity_booking's frame.
 */
class BookingActivity : BaseModuleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBookingBinding.inflate(layoutInflater)
        setModuleContentView(binding.root)
        setModuleTitle(getString(R.string.item_booking))
        // After a re-creation the fragment manager restores HomeFragment itself.
        if (savedInstanceState == null) {
            // replace leaves a single HomeFragment in the frame, whatever the frame held before.
            supportFragmentManager.beginTransaction()
                .replace(R.id.booking_content, HomeFragment())
                .commit()
        }
    }
}
