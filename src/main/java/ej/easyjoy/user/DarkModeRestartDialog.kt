/*
 * Asks the user to confirm a dark-mode change that needs an app restart. The new mode is saved and
 * the app restarted only on confirmation; cancelling leaves the stored setting untouched.
 */
package ej.easyjoy.user

import androidx.fragment.app.FragmentActivity
import ej.easyjoy.base.AppRestarter
import ej.easyjoy.cal.constant.DarkModeSetting
import ej.easyjoy.wxpay.cn.R

object DarkModeRestartDialog {

    fun confirm(activity: FragmentActivity, mode: Int) {
        // Choosing the mode already in effect shows no dialog.
        if (mode == DarkModeSetting.current()) return

        TipsDialogFragment().apply {
            setTitle(activity.getString(R.string.theme_restart_title))
            setMessage(activity.getString(R.string.theme_restart_message))
            setOnCancelClickListener(
                activity.getString(R.string.theme_restart_cancel),
                object : TipsDialogFragment.OnCancelClickListener {
                    override fun onClick() {}
                },
            )
            setOnConfirmClickListener(
                activity.getString(R.string.theme_restart_confirm),
                object : TipsDialogFragment.OnConfirmClickListener {
                    override fun onClick() {
                        // The mode is saved before restarting so that the restarted app reads the
                        // new value.
                        DarkModeSetting.save(mode)
                        AppRestarter.restart(activity)
                    }
                },
            )
        }.show(activity.supportFragmentManager, "dark_mode_restart")
    }

    fun confirmToggle(activity: FragmentActivity, enabled: Boolean) {
        confirm(
            activity,
            if (enabled) 1 else 0,
        )
    }
}
