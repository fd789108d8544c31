/*
 * Guides the user through a fixed sequence of permission steps and stores the current step in
 * DataShare under "permission_check_step_key". The steps run init, float_show, notification,
 * lock_app, auto_start, bg_run, end and finally complete. On each onResume, checkPermissions reads
 * the stored step, advances it when the checked permission is already granted, and then calls the
 * update*SettingsView methods: true expands the current section and hides the ones after it, and
 * false collapses a section into a check mark or action buttons. The click handlers open system
 * settings through Tools and CustomAccessibilityService. For lock_app, auto_start and bg_run, the
 * handlers advance the stored step themselves, so coming back from settings triggers onResume and
 * moves the screen to the next section.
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
import android.widget.Toast
import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.StatusBarUtils
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.floatbutton.CustomAccessibilityService
import ej.easyjoy.floatbutton.LockReceiver
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityOppoPermissionBinding
import com.hjq.permissions.XXPermissions

/**
 * Every view change goes through binding, which onCreate assigns before onResume can run, so the
 * update methods can use it without a null check.
 */
class OppoPermissionActivity : BaseActivity() {
    private lateinit var powerManager: PowerManager
    private lateinit var policyManager: DevicePolicyManager
    private lateinit var mComponentName: ComponentName
    lateinit var binding: ActivityOppoPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When "permissions_is_new_user" is false or unset, the step is forced to "complete", so
        // onResume skips the guided flow and shows every section collapsed.
        if (!DataShare.getValue("permissions_is_new_user", false)) {
            DataShare.putValue(
                "permission_check_step_key",
                "complete"
            )
        }

        StatusBarUtils.setStatusBarColor(this, R.color.user_settings_bg_color)

        // binding has to be inflated and set as the content view before the listeners below are
        // attached and before onResume calls the update methods.
        binding = ActivityOppoPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        policyManager = getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager
        mComponentName = ComponentName(this, LockReceiver::class.java)


        binding.backView.setOnClickListener {
            finish()
        }

        // Sends the help page's web address to whatever app handles ACTION_VIEW for it.
        binding.guideTipsView.setOnClickListener {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val url = "https://support.example/permission-settings/"
            val viewChooser = Uri.parse(url)
            intent.data = viewChooser
            startActivity(intent)
        }

        // Both this small view and the big view below open the same settings page;
        // updateAccessibilitySettingsView decides which of the two is shown.
        binding.accessibilitySettingChooseView.setOnClickListener {
            Tools.jumpToSettingPage(this)
        }

        binding.accessibilitySettingChooseBigView.setOnClickListener {
            Tools.jumpToSettingPage(this)
        }

        // Toggles the accessibility details by hand and swaps the expand icon to match the new
        // state.
        binding.permissionAccessibilityExpandView.setOnClickListener {
            if (binding.permissionAccessibilityDetailsGroup.visibility == View.GONE) {
                binding.permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_check_image)
                binding.permissionAccessibilityDetailsGroup.visibility = View.VISIBLE
            } else {
                binding.permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                binding.permissionAccessibilityDetailsGroup.visibility = View.GONE
            }
        }

        binding.permissionAccessibilityTitleView.setOnClickListener() {
            Tools.jumpToSettingPage(this)
        }

        // The Auto and AutoBig buttons pass true and the hand button and title pass false; how the
        // flag is used is decided inside CustomAccessibilityService.
        binding.permissionFloatShowAutoButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionFloatShow(this, true)
        }

        binding.permissionFloatShowAutoBigButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionFloatShow(this, true)
        }

        binding.permissionFloatShowHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionFloatShow(this, false)
        }

        binding.permissionFloatShowTitleView.setOnClickListener {
            CustomAccessibilityService.checkPermissionFloatShow(this, false)
        }

        binding.permissionFloatShowExpandView.setOnClickListener {
            if (binding.permissionFloatShowDetailsGroup.visibility == View.GONE) {
                binding.permissionFloatShowDetailsGroup.visibility = View.VISIBLE
            } else {
                binding.permissionFloatShowDetailsGroup.visibility = View.GONE
            }
        }

        binding.permissionNotificationAutoButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionNotification(this, true)
        }

        binding.permissionNotificationAutoBigButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionNotification(this, true)
        }

        binding.permissionNotificationTitleView.setOnClickListener {
            CustomAccessibilityService.checkPermissionNotification(this, false)
        }

        binding.permissionNotificationHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionNotification(this, false)
        }

        binding.permissionNotificationExpandView.setOnClickListener {
            if (binding.permissionNotificationDetailsGroup.visibility == View.GONE) {
                binding.permissionNotificationDetailsGroup.visibility = View.VISIBLE
            } else {
                binding.permissionNotificationDetailsGroup.visibility = View.GONE
            }
        }

        // The lock-app step has no permission check in checkPermissions, so this press counts as
        // completion. If accessibility is on and the step is lock_app, it becomes auto_start
        // before settings open, and the next onResume shows auto_start. If accessibility is off,
        // the step is left unchanged.
        binding.permissionLockAppHandButton.setOnClickListener {
            if (Tools.isAccessibilitySettingsOn(this)) {
                val currentStep = DataShare.getStringValue("permission_check_step_key")
                if (currentStep == "lock_app") {
                    DataShare.putValue(
                        "permission_check_step_key",
                        "auto_start"
                    )
                }
            }
            CustomAccessibilityService.checkPermissionLockApp(this, false)
        }

        // Pressing the title only shows or hides the lock-app details and leaves the stored step
        // unchanged.
        binding.lockAppSettingsTitleView.setOnClickListener {
            if (binding.permissionLockAppDetailsView.visibility == View.VISIBLE) {
                binding.permissionLockAppDetailsView.visibility = View.GONE
            } else {
                binding.permissionLockAppDetailsView.visibility = View.VISIBLE
            }
        }

        // Advances auto_start to bg_run only when that is the current step, so pressing this
        // button again at a later step cannot move the flow backwards or skip a step.
        binding.permissionAutoStartAutoButton.setOnClickListener {
            if (Tools.isAccessibilitySettingsOn(this)) {
                val currentStep = DataShare.getStringValue("permission_check_step_key")
                if (currentStep == "auto_start") {
                    DataShare.putValue(
                        "permission_check_step_key",
                        "bg_run"
                    )
                }
            }
            CustomAccessibilityService.checkPermissionAutoStart(this, true)
        }

        // Applies the same step rule as the auto button; only the flag passed to
        // checkPermissionAutoStart differs.
        binding.permissionAutoStartHandButton.setOnClickListener {
            if (Tools.isAccessibilitySettingsOn(this)) {
                val currentStep = DataShare.getStringValue("permission_check_step_key")
                if (currentStep == "auto_start") {
                    DataShare.putValue(
                        "permission_check_step_key",
                        "bg_run"
                    )
                }
            }
            CustomAccessibilityService.checkPermissionAutoStart(this, false)
        }

        binding.autoStartSettingsTitleView.setOnClickListener{
            if (binding.permissionAutoStartDetailsView.visibility == View.VISIBLE) {
                binding.permissionAutoStartDetailsView.visibility = View.GONE
            } else {
                binding.permissionAutoStartDetailsView.visibility = View.VISIBLE
            }
        }

        // Advances bg_run to end. On the next onResume, checkPermissions collapses every section
        // and stores complete.
        binding.permissionBackgroundRunAutoButton.setOnClickListener {
            if (Tools.isAccessibilitySettingsOn(this)) {
                val currentStep = DataShare.getStringValue("permission_check_step_key")
                if (currentStep == "bg_run") {
                    DataShare.putValue(
                        "permission_check_step_key",
                        "end"
                    )
                }
            }
            CustomAccessibilityService.checkPermissionBackgroundRun(this, true)
        }

        // Applies the same bg_run-to-end rule as the auto button and passes false to the service
        // call.
        binding.permissionBackgroundRunHandButton.setOnClickListener {
            if (Tools.isAccessibilitySettingsOn(this)) {
                val currentStep = DataShare.getStringValue("permission_check_step_key")
                if (currentStep == "bg_run") {
                    DataShare.putValue(
                        "permission_check_step_key",
                        "end"
                    )
                }
            }
            CustomAccessibilityService.checkPermissionBackgroundRun(this, false)
        }

        binding.backgroundRunSettingsTitleView.setOnClickListener {
            if (binding.permissionBackgroundRunDetailsView.visibility == View.VISIBLE) {
                binding.permissionBackgroundRunDetailsView.visibility = View.GONE
            } else {
                binding.permissionBackgroundRunDetailsView.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Runs on the first show and on each return from a settings page, so a permission granted
     * there is picked up immediately.
     */
    override fun onResume() {
        super.onResume()
        checkPermissions()
        // The step is read again after checkPermissions because the "end" branch may have just
        // stored complete. For complete, which checkPermissions does not handle, this renders
        // every section collapsed.
        val currentStep = DataShare.getStringValue("permission_check_step_key")
        if (currentStep == "complete") {
            updateAccessibilitySettingsView(false)
            updateFloatShowSettingsView(false)
            updateNotificationSettingsView(false)
            updateLockAppSettingsView(false)
            updateAutoStartSettingsView(false)
            updateBackRunSettingsView(false)
        }
    }

    /**
     * Reads the stored step, with "init" when none is stored. Each granted step stores the next
     * one and calls itself, so one call can advance several steps. For example, with accessibility
     * on and overlay granted, init moves to float_show and then to notification, and the screen
     * renders the notification step. The recursion stops at the first ungranted step or at
     * lock_app, because the branches from lock_app onward never call back. A value with no branch,
     * such as complete, leaves the views unchanged.
     */
    private fun checkPermissions() {
        val currentStep = DataShare.getStringValue("permission_check_step_key", "init")
        when (currentStep) {
            "init" -> {
                // Accessibility is the first requirement: until it is on, no later section is
                // reachable.
                if (Tools.isAccessibilitySettingsOn(this)) {
                    DataShare.putValue("permission_check_step_key", "float_show")
                    checkPermissions()
                } else {
                    // true makes the accessibility section the only expanded section and hides
                    // every section after it.
                    updateAccessibilitySettingsView(true)
                }
            }
            "float_show" -> {
                // float_show and notification advance only when XXPermissions.isGranted returns
                // true for the named permission. lock_app, auto_start and bg_run are never verified
                // here; they advance from the button handlers instead.
                if (XXPermissions.isGranted(
                        this,
                        "android.permission.SYSTEM_ALERT_WINDOW"
                    )
                ) {
                    DataShare.putValue("permission_check_step_key", "notification")
                    checkPermissions()
                } else {
                    // Earlier sections are drawn collapsed first, then the current section is
                    // expanded; the same order is used in each branch below.
                    updateAccessibilitySettingsView(false)
                    updateFloatShowSettingsView(true)
                }
            }
            "notification" -> {
                if (XXPermissions.isGranted(
                        this,
                        "android.permission.NOTIFICATION_SERVICE"
                    )
                ) {
                    DataShare.putValue("permission_check_step_key", "lock_app")
                    checkPermissions()
                } else {
                    updateAccessibilitySettingsView(false)
                    updateFloatShowSettingsView(false)
                    updateNotificationSettingsView(true)
                }
            }
            "lock_app" -> {
                // The collapsed earlier sections recheck their permissions live, so a permission
                // revoked after its step passed shows its buttons again while the stored step
                // stays at lock_app.
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateLockAppSettingsView(true)
            }
            "auto_start" -> {
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateLockAppSettingsView(false)
                updateAutoStartSettingsView(true)
            }
            "bg_run" -> {
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateLockAppSettingsView(false)
                updateAutoStartSettingsView(false)
                updateBackRunSettingsView(true)
            }
            "end" -> {
                // Every section is drawn collapsed while the step is still "end", which lets
                // updateBackRunSettingsView show the completion toast.
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateLockAppSettingsView(false)
                updateAutoStartSettingsView(false)
                updateBackRunSettingsView(false)
                // complete is stored only after the views are drawn. If it were stored first, the
                // "end" check in updateBackRunSettingsView would fail and no completion toast
                // would appear.
                DataShare.putValue("permission_check_step_key", "complete")
            }
        }
    }

    /**
     * true expands the details, hides the expand and check views, and hides all later sections and
     * the tips header. false collapses the details and shows either the check mark or the choose
     * buttons, based on the live accessibility state rather than the stored step.
     */
    private fun updateAccessibilitySettingsView(visibility: Boolean) {
        if (visibility) {
            binding.accessibilitySettingChooseView.visibility = View.GONE
            binding.permissionAccessibilityExpandView.visibility = View.GONE
            binding.permissionAccessibilityCheckView.visibility = View.GONE
            binding.permissionAccessibilityDetailsGroup.visibility = View.VISIBLE
            binding.permissionFloatShowGroup.visibility = View.GONE
            binding.permissionNotificationGroup.visibility = View.GONE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.autoStartSettingsGroup.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE
        } else {
            binding.permissionAccessibilityDetailsGroup.visibility = View.GONE
            binding.permissionAccessibilityExpandView.visibility = View.VISIBLE
            binding.permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            if (Tools.isAccessibilitySettingsOn(this)) {
                binding.accessibilitySettingChooseView.visibility = View.GONE
                binding.permissionAccessibilityCheckView.visibility = View.VISIBLE
                binding.accessibilitySettingChooseBigView.visibility = View.GONE
                //提示下一步
                val currentStep = DataShare.getStringValue("permission_check_step_key")
                // This toast appears on every resume while the step waits at float_show, because
                // the float_show branch redraws this section each time.
                if (currentStep == "float_show") {
                    val toastTips: String = resources.getString(R.string.permission_next_toast_tips)
                    showToast(toastTips)
                }
            } else {
                binding.accessibilitySettingChooseView.visibility = View.VISIBLE
                binding.permissionAccessibilityCheckView.visibility = View.GONE
                binding.accessibilitySettingChooseBigView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The float-show group is made visible in both modes because the previous section's true mode
     * hides it.
     */
    private fun updateFloatShowSettingsView(visibility: Boolean) {
        binding.permissionFloatShowGroup.visibility = View.VISIBLE
        // true shows only the big auto button and hides the small auto button, the check mark and
        // the expand icon, along with every section after this one.
        if (visibility) {
            binding.permissionFloatShowAutoButton.visibility = View.GONE
            binding.permissionFloatShowAutoBigButton.visibility = View.VISIBLE

            binding.permissionFloatShowCheckView.visibility = View.GONE
            binding.permissionFloatShowExpandView.visibility = View.GONE
            binding.permissionFloatShowDetailsGroup.visibility = View.VISIBLE
            binding.permissionNotificationGroup.visibility = View.GONE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.autoStartSettingsGroup.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE
        } else {
            // In collapsed mode the big button is always hidden, and the small auto and hand
            // buttons are shown only when the permission is not granted.
            binding.permissionFloatShowDetailsGroup.visibility = View.GONE
            binding.permissionFloatShowExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            binding.permissionFloatShowExpandView.visibility = View.VISIBLE
            binding.permissionFloatShowAutoBigButton.visibility = View.GONE
            // The overlay permission is queried again here instead of trusting the stored step, so
            // the check mark always matches the current grant state.
            if (XXPermissions.isGranted(
                    this,
                    "android.permission.SYSTEM_ALERT_WINDOW"
                )
            ) {
                binding.permissionFloatShowAutoButton.visibility = View.GONE
                binding.permissionFloatShowCheckView.visibility = View.VISIBLE

                binding.permissionFloatShowHandButton.visibility = View.GONE

                //提示下一步
                val currentStep = DataShare.getStringValue("permission_check_step_key")
                // A step of notification means this permission has just been passed, so the user
                // is prompted to move on.
                if (currentStep == "notification") {
                    val toastTips: String = resources.getString(R.string.permission_next_toast_tips)
                    showToast(toastTips)
                }
            } else {
                binding.permissionFloatShowAutoButton.visibility = View.VISIBLE
                binding.permissionFloatShowCheckView.visibility = View.GONE

                binding.permissionFloatShowHandButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This follows the same pattern as the float-show view. true hides only the sections after
     * notifications, and false picks the check mark or the buttons from XXPermissions.isGranted.
     */
    private fun updateNotificationSettingsView(visibility: Boolean) {
        // Made visible in both modes because the two earlier sections hide this group while they
        // are expanded.
        binding.permissionNotificationGroup.visibility = View.VISIBLE
        if (visibility) {
            binding.permissionNotificationAutoButton.visibility = View.GONE
            binding.permissionNotificationAutoBigButton.visibility = View.VISIBLE
            binding.permissionNotificationCheckView.visibility = View.GONE
            binding.permissionNotificationExpandView.visibility = View.GONE
            binding.permissionNotificationDetailsGroup.visibility = View.VISIBLE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.autoStartSettingsGroup.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE
        } else {
            binding.permissionNotificationDetailsGroup.visibility = View.GONE
            binding.permissionNotificationExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            binding.permissionNotificationExpandView.visibility = View.VISIBLE
            binding.permissionNotificationAutoBigButton.visibility = View.GONE
            if (XXPermissions.isGranted(
                    this,
                    "android.permission.NOTIFICATION_SERVICE"
                )
            ) {
                binding.permissionNotificationAutoButton.visibility = View.GONE
                binding.permissionNotificationCheckView.visibility = View.VISIBLE

                binding.permissionNotificationHandButton.visibility = View.GONE

                //提示下一步
                val currentStep = DataShare.getStringValue("permission_check_step_key")
                if (currentStep == "lock_app") {
                    val toastTips: String = resources.getString(R.string.permission_next_toast_tips)
                    showToast(toastTips)
                }
            } else {
                binding.permissionNotificationAutoButton.visibility = View.VISIBLE
                binding.permissionNotificationCheckView.visibility = View.GONE

                binding.permissionNotificationHandButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The tips header and the lock-app group are always shown here because the earlier sections'
     * true mode hides them.
     */
    private fun updateLockAppSettingsView(visibility: Boolean) {
        binding.otherSettingsTipsView.visibility = View.VISIBLE
        binding.lockAppSettingsGroup.visibility = View.VISIBLE

        // true hides the auto-start and background-run sections so lock-app is the last one shown.
        if (visibility) {
            binding.autoStartSettingsGroup.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE
            binding.permissionLockAppDetailsView.visibility = View.VISIBLE
        } else {
            // No permission query is made here, so collapsed mode has no check mark or button
            // swap; it only hides the details.
            binding.permissionLockAppDetailsView.visibility = View.GONE

            //提示下一步
            val currentStep = DataShare.getStringValue("permission_check_step_key")
            // The stored step is auto_start only after the lock-app button has advanced it, which
            // is when the next-step toast appears.
            if (currentStep == "auto_start") {
                val toastTips: String = resources.getString(R.string.permission_next_toast_tips)
                showToast(toastTips)
            }
        }
    }

    /**
     * Follows the lock-app pattern one step later: true hides only the background-run section
     * after it.
     */
    private fun updateAutoStartSettingsView(visibility: Boolean) {
        binding.otherSettingsTipsView.visibility = View.VISIBLE
        binding.autoStartSettingsGroup.visibility = View.VISIBLE
        if (visibility) {
            binding.backgroundRunSettingsGroup.visibility = View.GONE
            binding.permissionAutoStartDetailsView.visibility = View.VISIBLE
        } else {
            binding.permissionAutoStartDetailsView.visibility = View.GONE

            //提示下一步
            val currentStep = DataShare.getStringValue("permission_check_step_key")
            // The stored step is bg_run only after an auto-start button has advanced it.
            if (currentStep == "bg_run") {
                val toastTips: String = resources.getString(R.string.permission_next_toast_tips)
                showToast(toastTips)
            }
        }
    }

    /**
     * As the last section, true has no later section to hide and only expands its own details.
     */
    private fun updateBackRunSettingsView(visibility: Boolean) {
        binding.otherSettingsTipsView.visibility = View.VISIBLE
        binding.backgroundRunSettingsGroup.visibility = View.VISIBLE
        if (visibility) {
            binding.permissionBackgroundRunDetailsView.visibility = View.VISIBLE
        } else {
            binding.permissionBackgroundRunDetailsView.visibility = View.GONE

            //提示下一步
            val currentStep = DataShare.getStringValue("permission_check_step_key")
            // This condition is reached only from the "end" branch of checkPermissions, before
            // complete is stored, and it shows the completion text instead of the next-step text.
            if (currentStep == "end") {
                val toastTips: String = resources.getString(R.string.permission_complete_toast_tips)
                showToast(toastTips)
            }
        }
    }

    /**
     * Toast提示
     */
    private fun showToast(content: String) {
        // The toast is placed at the top with a downward offset of a quarter of the real maximum
        // height, using integer division; for a height of 2400 px the offset is 600 px.
        val toast = Toast.makeText(this, content, Toast.LENGTH_SHORT)
        val realMaxHeight = ViewUtils.getRealMaxHeight(this)
        val offsetHeight = realMaxHeight / 4
        toast.setGravity(Gravity.TOP, 0, offsetHeight)
        toast.show()
    }

    companion object {
        /**
         * 检查华为权限是否都开启
         * true 表示所有权限设置完成，false表示权限没有全部设置
         */
        fun getPermissionsComplete(context: Context): Boolean {
            // The result comes from HuaweiPermissionCheckUtils and does not read the step stored
            // by this activity.
            return HuaweiPermissionCheckUtils.getPermissionsComplete(context)
        }
    }
}
