/*
 * Sets the fragment's member flag to true only for goods with status 1; a null result or any other
 * status also turns the stored floating-ball flag and its icon off.
 */
package ej.easyjoy.floatbutton

import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.vo.UserGoods
import ej.easyjoy.wxpay.cn.R

class FloatVipStateUpdate(private val fragment: FloatSettingsFragment, private val userGoods: UserGoods?) {
    fun run() {
        fragment.isVip = userGoods?.status == 1
        if (!fragment.isVip) {
            fragment.binding.floatStateButton.setImageResource(R.drawable.main_float_state_uncheck_icon)
            DataShare.putValue("state_float_open", 0)
        }
    }

}
