/*
 * Shows the feedback screen, themed for dark or light mode, and guards leaving it. Both the
 * toolbar back icon and the system back key go through backActivity. That method asks the current
 * feedback fragment whether anything has been typed, and either closes at once or shows a
 * confirmation dialog first.
 */
package ej.easyjoy.server

import android.os.Bundle

import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.common.R
import ej.easyjoy.wxpay.cn.databinding.ActivityUserFeedBackBinding

class UserFeedbackActivity : BaseActivity() {

    lateinit var binding: ActivityUserFeedBackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title background and back icon are switched together, so the icon always contrasts
        // with the bar behind it.
        if (isDark()) {
            binding.titleView.setBackgroundResource(R.color.black)
            binding.backView.setImageResource(ej.easyjoy.wxpay.cn.R.drawable.main_back_light_icon)
        } else {
            binding.titleView.setBackgroundResource(R.color.white)
            binding.backView.setImageResource(ej.easyjoy.wxpay.cn.R.drawable.main_back_icon)
        }

        binding.backView.setOnClickListener {
            backActivity()
        }
    }

    private fun backActivity() {
        // The visible destination is the navigation host's primaryNavigationFragment, not the host
        // itself. A missing host yields null and falls through to finish().
        val navHostFragment = supportFragmentManager.findFragmentById(ej.easyjoy.wxpay.cn.R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment
        if (navHostFragment is UserFeedbackFragment) {
            if (navHostFragment.isNoInputContent()) {
                finish()
            } else {
                // Finishing is deferred to the dialog's confirm callback, so typed content is
                // discarded only when the user agrees.
                val dialog = DataNoCommitDialogFragment()
                dialog.setOnConfirmListener(object : DataNoCommitDialogFragment.OnConfirmListener {
                    override fun onClick() {
                        finish()
                    }
                })
                dialog.show(supportFragmentManager, "data_no_commit")
            }
        } else {
            finish()
        }
    }

    /**
     * Does not call super, so system back can only close the screen through the same unsaved-input
     * check.
     */
    override fun onBackPressed() {
        backActivity()
    }
}
