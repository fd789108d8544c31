/*
 * Handles taps on the floating-ball switch and keeps the stored state_float_open flag and the
 * switch icon in step. Non-members are always forced off and shown the membership view. For
 * members, a tap turns an open ball off. A closed ball turns on only when overlay drawing is
 * allowed, after which other permissions are checked and an interstitial ad is shown.
 */
package ej.easyjoy.floatbutton

import android.os.Build
import android.provider.Settings
import android.view.View
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.permission.PermissionActivity
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentFloatSettingsBinding

class FloatStateToggleListener(private val binding: FragmentFloatSettingsBinding,
private val fragment: FloatSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.isVip) {// 非会员
            DataShare.putValue("state_float_open", 0)
            binding.floatStateButton.setImageResource(R.drawable.main_float_state_uncheck_icon)
            fragment.showNoVipView()
        } else {
            if (DataShare.getValue("state_float_open") == 1) {
                DataShare.putValue("state_float_open", 0)
                fragment.closeFloatWindow()
                binding.floatStateButton.setImageResource(R.drawable.main_float_state_uncheck_icon)
            } else {
                // Below Android M the overlay permission needs no runtime check, so
                // canDrawOverlays is called only on M and later.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(fragment.requireContext())) {
                    DataShare.putValue("state_float_open", 1)
                    binding.floatStateButton.setImageResource(R.drawable.main_float_state_check_icon)
                    fragment.showFloatWindow()
                    if (!PermissionActivity.getPermissionsComplete(fragment.requireContext())) {
                        fragment.showOtherPermissionsDialog()
                    }
                    fragment.showInterstitialAd()
                } else {
                    fragment.showPermissionDialog()
                    // Without that permission the flag and icon stay off while the permission
                    // dialog is shown.
                    DataShare.putValue("state_float_open", 0)
                    binding.floatStateButton.setImageResource(R.drawable.main_float_state_uncheck_icon)
                }
            }
        }
    }

}
