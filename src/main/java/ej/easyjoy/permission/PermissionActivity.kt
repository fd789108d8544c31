/*
 * Walks a first-time user through five permission steps in a fixed order: accessibility, floating
 * window, notification, background run and app lock. The current step is kept as a string under
 * "permission_check_step_key" in DataShare. checkPermissions reads that step and moves it forward
 * while the checked permission is granted. It then opens the section for the first pending step
 * and collapses the earlier ones. onResume reruns it each time the screen returns, the last two
 * steps advance only from their buttons, and finish reports whether everything is complete.
 */
package ej.easyjoy.permission

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.StatusBarUtils
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.floatbutton.CustomAccessibilityService
import ej.easyjoy.floatbutton.LockReceiver
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityPermissionBinding

import com.hjq.permissions.XXPermissions

/**
 * Holds no step in fields: click handlers, onResume and the update methods each reread the step
 * from DataShare, so they always act on the same current value.
 */
class PermissionActivity : BaseActivity() {
    private var powerManager: PowerManager? = null
    private var policyManager: DevicePolicyManager? = null
    private var mComponentName: ComponentName? = null

    /**
     * Assigned in onCreate before any listener is set, and onResume runs after onCreate, so the
     * update methods never reach it uninitialized.
     */
    lateinit var binding: ActivityPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag defaults to false, so any user without it set gets the step forced to
        // "complete". onResume then draws every section collapsed, and checkPermissions, which has
        // no "complete" branch, changes nothing.
        val isNew = DataShare.getValue("permissions_is_new_user", false)
        if (!isNew) {
            DataShare.putValue("permission_check_step_key", "complete")
        }
        StatusBarUtils.setStatusBarColor(this, R.color.user_settings_bg_color)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        powerManager = getSystemService(POWER_SERVICE) as PowerManager

        policyManager = getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager
        mComponentName = ComponentName(this, LockReceiver::class.java)
        binding.apply {
            backView.setOnClickListener {
                finish()
            }

            // Hands the guide page to whichever app handles ACTION_VIEW for a web address; the
            // step is not touched.
            guideTipsView.setOnClickListener {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse("https://guide.example/permission-settings/")
                }
                startActivity(intent)
            }

            //1.无障碍服务权限
//          1.1 设置无障碍权限
            accessibilitySettingChooseView.setOnClickListener {
                // The choose view, the big choose view and the title all lead to the same settings
                // jump; only the later grant check in checkPermissions moves the step on.
                Tools.jumpToSettingPage(this@PermissionActivity)
            }
            accessibilitySettingChooseBigView.setOnClickListener {
                Tools.jumpToSettingPage(this@PermissionActivity)
            }
            // Flips the details by their current visibility and swaps the arrow image to match;
            // updateAccessibilitySettingsView(false) resets both to the collapsed look.
            permissionAccessibilityExpandView.setOnClickListener {
                if (permissionAccessibilityDetailsGroup.visibility == View.GONE) {
                    permissionAccessibilityDetailsGroup.visibility = View.VISIBLE
                    permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_check_image)
                } else {
                    permissionAccessibilityDetailsGroup.visibility = View.GONE
                    permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                }
            }
            permissionAccessibilityTitleView.setOnClickListener {
                Tools.jumpToSettingPage(this@PermissionActivity)
            }

//            2.悬浮窗权限
//          2.1设置悬浮窗权限
            permissionFloatShowExpandView.setOnClickListener {
                if (permissionFloatShowDetailsGroup.visibility == View.GONE) {
                    permissionFloatShowDetailsGroup.visibility = View.VISIBLE
                    permissionFloatShowExpandView.setImageResource(R.drawable.permission_expand_check_image)
                } else {
                    permissionFloatShowDetailsGroup.visibility = View.GONE
                    permissionFloatShowExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                }
            }
            permissionFloatShowTitleView.setOnClickListener {
                // The title takes the same manual path as the hand button, with false as the
                // second argument.
                CustomAccessibilityService.checkPermissionFloatShow(
                    this@PermissionActivity,
                    false
                )
            }

            // Both auto buttons pass true. The small one is shown on a collapsed, ungranted row,
            // while the big one is shown only while the section is open.
            permissionFloatShowAutoButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionFloatShow(this@PermissionActivity, true)
            }
            permissionFloatShowAutoBigButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionFloatShow(this@PermissionActivity, true)
            }
            permissionFloatShowHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionFloatShow(this@PermissionActivity, false)
            }

//          3.通知权限
//          3.1设置通知权限
            permissionNotificationExpandView.setOnClickListener {
                // Same expand toggle as the other sections; the arrow image tracks the details
                // visibility.
                if (permissionNotificationDetailsGroup.visibility == View.GONE) {
                    permissionNotificationDetailsGroup.visibility = View.VISIBLE
                    permissionNotificationExpandView.setImageResource(R.drawable.permission_expand_check_image)
                } else {
                    permissionNotificationDetailsGroup.visibility = View.GONE
                    permissionNotificationExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                }
            }
            permissionNotificationTitleView.setOnClickListener {
                // The title and the hand button both pass false; the auto buttons below pass true.
                CustomAccessibilityService.checkPermissionNotification(
                    this@PermissionActivity,
                    false
                )
            }

            permissionNotificationAutoButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionNotification(this@PermissionActivity, true)
            }
            permissionNotificationAutoBigButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionNotification(this@PermissionActivity, true)
            }
            permissionNotificationHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionNotification(
                    this@PermissionActivity,
                    false
                )
            }

//          4.后台运行权限
//          4.1设置后台运行权限
            backgroundRunSettingsTitleView.setOnClickListener {
                // Toggles only the details, with no arrow image; every checkPermissions pass
                // through updateBackRunSettingsView overwrites this visibility.
                if (permissionBackgroundRunDetailsView.visibility == View.VISIBLE) {
                    permissionBackgroundRunDetailsView.visibility = View.GONE
                } else {
                    permissionBackgroundRunDetailsView.visibility = View.VISIBLE
                }
            }
            permissionBackgroundRunAutoButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionBackgroundRun(
                    this@PermissionActivity,
                    true
                )
                // Advances only when accessibility is on and the step is still "bg_run", so a
                // repeat tap, or a tap from a later step, leaves the step alone. No
                // checkPermissions call follows, so the lock section opens on the next onResume.
                if (Tools.isAccessibilitySettingsOn(this@PermissionActivity)) {
                    if (DataShare.getStringValue("permission_check_step_key") == "bg_run") {
                        DataShare.putValue(
                            "permission_check_step_key",
                            "lock_app"
                        )
                    }
                }
            }
            permissionBackgroundRunHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionBackgroundRun(
                    this@PermissionActivity,
                    false
                )
                // Same guarded move to "lock_app" as the auto button, with false passed for the
                // manual path.
                if (Tools.isAccessibilitySettingsOn(this@PermissionActivity)) {
                    if (DataShare.getStringValue("permission_check_step_key") == "bg_run") {
                        DataShare.putValue(
                            "permission_check_step_key",
                            "lock_app"
                        )
                    }
                }
            }


//          5.锁定APP权限
//          5.1设置锁定APP权限
            lockAppSettingsTitleView.setOnClickListener {
                // Plain visibility toggle, overwritten by updateBackRunSettingsView and
                // updateLockAppSettingsView whenever checkPermissions runs.
                if (permissionLockAppDetailsView.visibility == View.VISIBLE) {
                    permissionLockAppDetailsView.visibility = View.GONE
                } else {
                    permissionLockAppDetailsView.visibility = View.VISIBLE
                }
            }
            permissionLockAppHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionLockApp(this@PermissionActivity, false)
                // Unlike the background-run buttons, this reruns checkPermissions at once. The
                // "end" branch then collapses every section, shows the completion toast and stores
                // "complete".
                if (Tools.isAccessibilitySettingsOn(this@PermissionActivity)) {
                    if (DataShare.getStringValue("permission_check_step_key") == "lock_app") {
                        DataShare.putValue("permission_check_step_key", "end")
                        checkPermissions()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so a permission granted in system settings moves the
        // step on with no callback. At "complete" each section is drawn collapsed with its granted
        // or pending state.
        val permissionCheckStep = DataShare.getStringValue("permission_check_step_key")
        if (permissionCheckStep == "complete") {
            updateAccessibilitySettingsView(false)
            updateFloatShowSettingsView(false)
            updateNotificationSettingsView(false)
            updateBackRunSettingsView(false)
            updateLockAppSettingsView(false)
        }
        checkPermissions()
    }

    /**
     * Recursion happens only after the step is written forward, so one call passes through at most
     * init, float_show and notification and then stops at a step without recursion. Trace: with
     * accessibility and the floating window granted but notification not, "init" becomes
     * "float_show", then "notification", which opens the notification section under two collapsed
     * ones.
     */
    private fun checkPermissions() {
        // A missing key reads as "init"; any value without a branch, such as "complete", leaves
        // views and step as they are.
        when (DataShare.getStringValue("permission_check_step_key", "init")) {
            "init" -> {
                if (Tools.isAccessibilitySettingsOn(this@PermissionActivity)) {
                    DataShare.putValue("permission_check_step_key", "float_show")
                    checkPermissions()
                } else {
                    // The open accessibility section hides every later group, so nothing else is
                    // drawn until accessibility is on.
                    updateAccessibilitySettingsView(true)
                }
            }
            "float_show" -> {
                // The step moves on only when XXPermissions.isGranted returns true for this name.
                // Otherwise the float section opens under a collapsed accessibility section.
                if (XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW")) {
                    DataShare.putValue("permission_check_step_key", "notification")
                    checkPermissions()
                } else {
                    // The step is now "float_show", so this collapse also shows the next-step
                    // toast.
                    updateAccessibilitySettingsView(false)
                    updateFloatShowSettingsView(true)
                }
            }
            "notification" -> {
                if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
                    DataShare.putValue("permission_check_step_key", "bg_run")
                    checkPermissions()
                } else {
                    updateAccessibilitySettingsView(false)
                    // The step is "notification" here, so this collapse shows the next-step toast.
                    updateFloatShowSettingsView(false)
                    updateNotificationSettingsView(true)
                }
            }

            "bg_run" -> {
                // No grant is checked for this step: it leaves "bg_run" only through the
                // background-run buttons.
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateBackRunSettingsView(true)
            }
            "lock_app" -> {
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                // updateBackRunSettingsView always hides the lock-app details, so it must run
                // before updateLockAppSettingsView(true) opens them; it also shows the next-step
                // toast, since the step is "lock_app".
                updateBackRunSettingsView(false)
                updateLockAppSettingsView(true)
            }
            "end" -> {
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                // Runs while the step is still "end", so the completion toast appears. "complete"
                // is written only afterwards, which keeps later resumes from repeating the toast.
                updateLockAppSettingsView(false)
                updateBackRunSettingsView(false)
                DataShare.putValue("permission_check_step_key", "complete")
            }
        }
    }

    private fun scrollBottom() {
        // Waits for the next layout pass so a newly shown section has its height before the
        // scroll. The scroll is posted to run after that pass, and the listener removes itself in
        // the same posted step so later layouts do not keep pulling the view down.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.scrollView.post {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    binding.scrollView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            }
        })
    }

    private fun updateAccessibilitySettingsView(isOpen: Boolean) {
        // Opening hides the choose buttons, arrow, check mark, tips and every later group, leaving
        // only the details; other sections become visible again only when their own update method
        // runs.
        if (isOpen) {
            binding.apply {
                accessibilitySettingChooseView.visibility = View.GONE
                permissionAccessibilityExpandView.visibility = View.GONE
                permissionAccessibilityCheckView.visibility = View.GONE
                permissionAccessibilityDetailsGroup.visibility = View.VISIBLE
                permissionFloatShowGroup.visibility = View.GONE
                permissionNotificationGroup.visibility = View.GONE
                otherSettingsTipsView.visibility = View.GONE
                lockAppSettingsGroup.visibility = View.GONE
                backgroundRunSettingGroup.visibility = View.GONE
            }
            scrollBottom()
        } else {
            binding.apply {
                permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                permissionAccessibilityDetailsGroup.visibility = View.GONE
                permissionAccessibilityExpandView.visibility = View.VISIBLE
                // The collapsed row shows a check mark when accessibility is on, or the choose
                // buttons when it is not. The toast fires only when the step is the one just after
                // this section.
                if (Tools.isAccessibilitySettingsOn(this@PermissionActivity)) {
                    accessibilitySettingChooseView.visibility = View.GONE
                    permissionAccessibilityCheckView.visibility = View.VISIBLE
                    accessibilitySettingChooseBigView.visibility = View.GONE
                    if (DataShare.getStringValue("permission_check_step_key") == "float_show") {
                        val tip = resources.getString(R.string.permission_next_toast_tips)
                        showToast(tip)
                    }
                } else {
                    accessibilitySettingChooseView.visibility = View.VISIBLE
                    permissionAccessibilityCheckView.visibility = View.GONE
                    accessibilitySettingChooseBigView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun updateFloatShowSettingsView(isOpen: Boolean) {
        // Made visible in both branches, which undoes the hide done by an open accessibility
        // section.
        binding.permissionFloatShowGroup.visibility = View.VISIBLE
        if (isOpen) {
            binding.apply {
                // While open, the big auto button replaces the small one, and the arrow is hidden,
                // so the section cannot be collapsed by hand.
                permissionFloatShowAutoButton.visibility = View.GONE
                permissionFloatShowAutoBigButton.visibility = View.VISIBLE
                permissionFloatShowCheckView.visibility = View.GONE
                permissionFloatShowExpandView.visibility = View.GONE
                permissionFloatShowDetailsGroup.visibility = View.VISIBLE
                permissionNotificationGroup.visibility = View.GONE
                otherSettingsTipsView.visibility = View.GONE
                lockAppSettingsGroup.visibility = View.GONE
                backgroundRunSettingGroup.visibility = View.GONE
            }
            scrollBottom()
        } else {
            binding.apply {
                permissionFloatShowExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                permissionFloatShowDetailsGroup.visibility = View.GONE
                permissionFloatShowExpandView.visibility = View.VISIBLE
                permissionFloatShowAutoBigButton.visibility = View.GONE
                // While XXPermissions.isGranted returns false for this name, the small auto and
                // hand buttons stay available after collapsing. The big auto button is only shown
                // while the section is open.
                if (XXPermissions.isGranted(this@PermissionActivity, "android.permission.SYSTEM_ALERT_WINDOW")) {
                    permissionFloatShowAutoButton.visibility = View.GONE
                    permissionFloatShowCheckView.visibility = View.VISIBLE
                    permissionFloatShowHandButton.visibility = View.GONE
                    // Toasts only while the step is "notification", the step right after this one.
                    if (DataShare.getStringValue("permission_check_step_key") == "notification") {
                        val tip = resources.getString(R.string.permission_next_toast_tips)
                        showToast(tip)
                    }
                } else {
                    permissionFloatShowAutoButton.visibility = View.VISIBLE
                    permissionFloatShowCheckView.visibility = View.GONE
                    permissionFloatShowHandButton.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun updateNotificationSettingsView(isOpen: Boolean) {
        // Visible in both branches; this undoes hides from an open accessibility or
        // floating-window section.
        binding.permissionNotificationGroup.visibility = View.VISIBLE
        if (isOpen) {
            binding.apply {
                // Opening leaves the floating-window group as it is and hides only the tips,
                // lock-app and background-run groups below it.
                permissionNotificationAutoButton.visibility = View.GONE
                permissionNotificationAutoBigButton.visibility = View.VISIBLE
                permissionNotificationCheckView.visibility = View.GONE
                permissionNotificationExpandView.visibility = View.GONE
                permissionNotificationDetailsGroup.visibility = View.VISIBLE
                otherSettingsTipsView.visibility = View.GONE
                lockAppSettingsGroup.visibility = View.GONE
                backgroundRunSettingGroup.visibility = View.GONE
            }
            scrollBottom()
        } else {
            binding.apply {
                permissionNotificationExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                permissionNotificationDetailsGroup.visibility = View.GONE
                permissionNotificationExpandView.visibility = View.VISIBLE
                permissionNotificationAutoBigButton.visibility = View.GONE
                // Same collapsed layout as the floating-window row: a check mark when granted, or
                // the small auto and hand buttons when not.
                if (XXPermissions.isGranted(this@PermissionActivity, "android.permission.NOTIFICATION_SERVICE")) {
                    permissionNotificationAutoButton.visibility = View.GONE
                    permissionNotificationCheckView.visibility = View.VISIBLE
                    permissionNotificationHandButton.visibility = View.GONE
                    // Toasts only while the step is "bg_run", the step right after notification.
                    if (DataShare.getStringValue("permission_check_step_key") == "bg_run") {
                        val tip = resources.getString(R.string.permission_next_toast_tips)
                        showToast(tip)
                    }
                } else {
                    permissionNotificationAutoButton.visibility = View.VISIBLE
                    permissionNotificationCheckView.visibility = View.GONE
                    permissionNotificationHandButton.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun updateBackRunSettingsView(isOpen: Boolean) {
        binding.apply {
            backgroundRunSettingGroup.visibility = View.VISIBLE
            // Always collapses the lock-app details, so a caller opening the lock section must
            // call this first.
            permissionLockAppDetailsView.visibility = View.GONE
            if (isOpen) {
                permissionBackgroundRunDetailsView.visibility = View.VISIBLE
                // The tips view is shown only by an open background-run or lock-app section; every
                // earlier open section hides it.
                otherSettingsTipsView.visibility = View.VISIBLE
                scrollBottom()
            } else {
                permissionBackgroundRunDetailsView.visibility = View.GONE
                // Toasts only while the step is "lock_app", so it fires once the background-run
                // buttons have moved the step on.
                if (DataShare.getStringValue("permission_check_step_key") == "lock_app") {
                    val tip = resources.getString(R.string.permission_next_toast_tips)
                    showToast(tip)
                }
            }
        }
    }

    private fun updateLockAppSettingsView(isOpen: Boolean) {
        binding.apply {
            // The lock-app group stays visible after either branch, so at "complete" it shows as a
            // collapsed row.
            lockAppSettingsGroup.visibility = View.VISIBLE
            if (isOpen) {
                permissionLockAppDetailsView.visibility = View.VISIBLE
                otherSettingsTipsView.visibility = View.VISIBLE
                scrollBottom()
            } else {
                permissionLockAppDetailsView.visibility = View.GONE
                // Uses the completion text rather than the next-step text, and only while the step
                // is "end".
                if (DataShare.getStringValue("permission_check_step_key") == "end") {
                    val tip = resources.getString(R.string.permission_complete_toast_tips)
                    showToast(tip)
                }
            }
        }
    }

    // EasyMirror opens this screen for a result (action_cal_permission_settings) and reads is_permission.
    override fun finish() {
        // The flag is worked out at the moment of closing, and the back arrow also closes through
        // here, so every exit returns a result.
        setResult(RESULT_OK, Intent().putExtra("is_permission", getPermissionsComplete(this)))
        super.finish()
    }

    private fun showToast(tips: String) {
        val toast = Toast.makeText(this, tips, Toast.LENGTH_SHORT)
        // Shown near the top, offset down by a quarter of the value from
        // ViewUtils.getRealMaxHeight; for example, 2000 gives an offset of 500.
        toast.setGravity(Gravity.TOP, 0, ViewUtils.getRealMaxHeight(this) / 4)
        toast.show()
    }

    companion object {
        /**
         * In the companion so callers without an instance can ask; the answer comes from
         * CurrencyPermissionCheckUtils, given only the context.
         */
        fun getPermissionsComplete(context: Context): Boolean {
            return CurrencyPermissionCheckUtils.getPermissionsComplete(context)
        }
    }

}
