/*
 * Hosts the feedback screen inside a module activity: it inflates the layout, attaches the
 * navigation graph, sets the title and routes both the title-bar left button and system back
 * through one exit path. On exit it looks at the current navigation destination. If that is a
 * UserFeedbackFragment with uncommitted input, a DataNoCommitDialogFragment asks before finishing;
 * otherwise the activity finishes at once.
 */
package ej.easyjoy.user

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityUserFeedBackBinding

class UserFeedbackActivity : BaseModuleActivity() {
    lateinit var binding: ActivityUserFeedBackBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already in place while the base class's
        // onCreate runs.
        setHideMainBanner(true)
        super.onCreate(savedInstanceState)
        binding = ActivityUserFeedBackBinding.inflate(layoutInflater)
        setModuleContentView(binding.root)
        // The feedback graph is an xml resource (aapt here has no navigation type), so it is set here.
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.setGraph(R.xml.user_feedback_navigation)
        setModuleTitle("我要吐槽")
        findViewById<CustomTitleBar>(R.id.custom_titleBar).setRightButtonVisible(View.GONE)
        findViewById<CustomTitleBar>(R.id.custom_titleBar).setLeftButtonOnclickListener {
            backActivity()
        }
    }

    // Asks for confirmation before leaving while feedback input has not been committed
    private fun backActivity() {
        val host =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return finish()
        val fragmentManager = host.childFragmentManager
        // The NavHost child manager's primary navigation fragment is the destination currently
        // shown; only the feedback form itself is checked for unsaved input.
        if (fragmentManager.primaryNavigationFragment is UserFeedbackFragment) {
            val fragment = fragmentManager.primaryNavigationFragment as UserFeedbackFragment
            if (!fragment.isNoInputContent()) {
                val dataNoCommitDialogFragment = DataNoCommitDialogFragment()
                dataNoCommitDialogFragment.setOnConfirmListener(object :
                    DataNoCommitDialogFragment.OnConfirmListener {
                    override fun onClick() {
                        // The activity closes only when the dialog is confirmed; dismissing it any
                        // other way leaves the user on the form.
                        finish()
                    }

                })
                dataNoCommitDialogFragment.show(
                    supportFragmentManager,
                    "data_no_commit"
                )
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * super is not called, so system back never pops the navigation back stack and always goes
     * through the unsaved-input check.
     */
    override fun onBackPressed() {
        backActivity()
    }
}
