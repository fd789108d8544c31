/*
 * Runs a step-by-step permission setup screen that keeps its progress as a string in DataShare
 * under permission_check_step_key and shows it as a column of expandable sections.
 * checkPermissions reads that string and expands the section for the current step. For the
 * accessibility, overlay and notification steps it moves on by itself when the permission is
 * already granted, and it calls itself again after each write. The background, lock and battery
 * steps move on only from button clicks, and only while the accessibility service is on. onResume
 * reruns this walk each time the user comes back from a settings page, so changes made there show
 * up then. The update*SettingsView methods share one pattern: expanding a section hides every
 * later section and scrolls to the bottom, and collapsing it shows its status plus a toast when
 * the step has just moved past it.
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
import ej.easyjoy.wxpay.cn.databinding.ActivityHuaweiPermissionBinding

import com.hjq.permissions.XXPermissions

/**
 * The step string moves in the order init, float_show, notification, bg_eject, lock_app, the
 * battery step, end and complete. An unknown value or complete leaves checkPermissions doing
 * nothing.
 */
class HuaweiPermissionActivity : BaseActivity() {

    /**
     * These three fields are set in onCreate from the LockReceiver component and from two system
     * services, and they are null before then.
     */
    private var mComponentName: ComponentName? = null
    /**
     * The binding is assigned in onCreate before the first onResume. Every update method reads it,
     * so calling one of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityHuaweiPermissionBinding
    private var powerManager: PowerManager? = null
    private var policyManager: DevicePolicyManager? = null

    // Walks the permission steps in order, advancing past steps that are already granted.
    private fun checkPermissions() {
        // The step is read again from storage on each call, so each recursive call sees the value
        // just written. Example: with accessibility on and the overlay granted but notifications
        // not, init writes float_show and recurses, float_show writes notification and recurses,
        // and notification expands its section. That is at most three recursions, because bg_eject
        // and later steps never write the key here.
        val permissionStep = DataShare.getStringValue("permission_check_step_key", "init")
        when (permissionStep) {
            "notification" -> {
                // When XXPermissions reports the notification permission as granted, the step
                // moves to bg_eject without waiting for a click.
                if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
                    DataShare.putValue("permission_check_step_key", "bg_eject")
                    checkPermissions()
                } else {
                    // Collapsing the earlier sections here draws their check marks. The collapsed
                    // overlay section shows the next-step toast, because its condition, step equal
                    // to notification, is true at this point.
                    updateAccessibilitySettingsView(false)
                    updateFloatShowSettingsView(false)
                    updateNotificationSettingsView(true)
                }
            }
            "bg_eject" -> {
                // From here on this method checks no permission. The key changes only when one of
                // the section buttons wired in onCreate is pressed.
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateBackEjectSettingsView(true)
            }
            "lock_app" -> {
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateBackEjectSettingsView(false)
                updateLockAppSettingsView(true)
            }
            "other_huawei" -> {
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateBackEjectSettingsView(false)
                updateLockAppSettingsView(false)
                updateOtherSettingsView(true)
            }
            "end" -> {
                // The completion toast appears because updateOtherSettingsView(false) still reads
                // end. Only afterwards is complete written, so later passes show no toast.
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateBackEjectSettingsView(false)
                updateLockAppSettingsView(false)
                updateOtherSettingsView(false)
                DataShare.putValue("permission_check_step_key", "complete")
            }
            "float_show" -> {
                if (XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW")) {
                    DataShare.putValue("permission_check_step_key", "notification")
                    checkPermissions()
                } else {
                    updateAccessibilitySettingsView(false)
                    updateFloatShowSettingsView(true)
                }
            }
            "init" -> {
                // If the accessibility service is on, the walk jumps to the overlay step.
                // Otherwise only the accessibility section is expanded, and that also hides every
                // later group.
                if (Tools.isAccessibilitySettingsOn(this)) {
                    DataShare.putValue("permission_check_step_key", "float_show")
                    checkPermissions()
                } else {
                    updateAccessibilitySettingsView(true)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Shows the message near the top of the screen, a quarter of the way down, using the height
     * that ViewUtils.getRealMaxHeight returns. For a height of 2400 the offset is 600.
     */
    private fun showToast(message: String?) {
        val toast = Toast.makeText(this@HuaweiPermissionActivity, message, Toast.LENGTH_SHORT)
        val yOffset = ViewUtils.getRealMaxHeight(this@HuaweiPermissionActivity) / 4
        toast.setGravity(Gravity.TOP, 0, yOffset)
        toast.show()
    }

    /**
     * Scrolls only after the next layout pass, because the sections just made visible have no size
     * until then. The listener removes itself inside the posted block so that later layouts do not
     * keep pulling the view to the bottom.
     */
    private fun scrollBottom() {
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.scrollView.post {
                    // 滚动到底
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    // Here this refers to the listener object, because the post lambda does not
                    // rebind it.
                    binding.scrollView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            }
        })
    }

    /**
     * Expanding shows the accessibility instructions and hides every later group, so only this
     * section stays on screen. Collapsing shows the live accessibility state: a check mark when
     * the service is on, the choose buttons when it is off.
     */
    private fun updateAccessibilitySettingsView(isExpand: Boolean) {
        if (isExpand) {
            binding.accessibilitySettingChooseView.visibility = View.GONE
            binding.permissionAccessibilityExpandView.visibility = View.GONE
            binding.permissionAccessibilityCheckView.visibility = View.GONE
            binding.permissionAccessibilityDetailsGroup.visibility = View.VISIBLE
            binding.permissionFloatShowGroup.visibility = View.GONE
            binding.permissionNotificationGroup.visibility = View.GONE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.backgroundEjectSettingsGroup.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.otherSettingsGroup.visibility = View.GONE
            scrollBottom()
        } else {
            binding.permissionAccessibilityDetailsGroup.visibility = View.GONE
            binding.permissionAccessibilityExpandView.visibility = View.VISIBLE
            binding.permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            if (Tools.isAccessibilitySettingsOn(this)) {
                binding.accessibilitySettingChooseView.visibility = View.GONE
                binding.permissionAccessibilityCheckView.visibility = View.VISIBLE
                binding.accessibilitySettingChooseBigView.visibility = View.GONE
                val permissionStep = DataShare.getStringValue("permission_check_step_key")
                // The toast appears only when the step has just moved one past this section. So of
                // the collapsed sections, only the one finished most recently shows a toast.
                if (permissionStep == "float_show") {
                    // next
                    showToast(resources.getString(R.string.permission_next_toast_tips))
                }
            } else {
                binding.accessibilitySettingChooseView.visibility = View.VISIBLE
                binding.permissionAccessibilityCheckView.visibility = View.GONE
                binding.accessibilitySettingChooseBigView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Makes the overlay group visible before anything else, because expanding the accessibility
     * section hides it. Expanding this section hides the notification group and every group after
     * it.
     */
    private fun updateFloatShowSettingsView(isExpand: Boolean) {
        binding.permissionFloatShowGroup.visibility = View.VISIBLE

        if (isExpand) {
            binding.permissionFloatShowAutoButton.visibility = View.GONE
            binding.permissionFloatShowAutoBigButton.visibility = View.VISIBLE
            binding.permissionFloatShowCheckView.visibility = View.GONE
            binding.permissionFloatShowExpandView.visibility = View.GONE
            binding.permissionFloatShowDetailsGroup.visibility = View.VISIBLE
            binding.permissionNotificationGroup.visibility = View.GONE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.backgroundEjectSettingsGroup.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.otherSettingsGroup.visibility = View.GONE
            scrollBottom()
        } else {
            binding.permissionFloatShowDetailsGroup.visibility = View.GONE
            binding.permissionFloatShowExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            binding.permissionFloatShowExpandView.visibility = View.VISIBLE
            binding.permissionFloatShowAutoBigButton.visibility = View.GONE
            // The grant is checked again here rather than taken from the step. If the permission
            // is revoked in settings, its buttons come back even though the step has moved on.
            if (XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW")) {
                binding.permissionFloatShowAutoButton.visibility = View.GONE
                binding.permissionFloatShowCheckView.visibility = View.VISIBLE
                binding.permissionFloatShowHandButton.visibility = View.GONE
                val permissionStep = DataShare.getStringValue("permission_check_step_key")
                if (permissionStep == "notification") {
                    // next
                    showToast(resources.getString(R.string.permission_next_toast_tips))
                }
            } else {
                binding.permissionFloatShowAutoButton.visibility = View.VISIBLE
                binding.permissionFloatShowCheckView.visibility = View.GONE
                binding.permissionFloatShowHandButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Follows the same pattern as the overlay section. The group is made visible first, because
     * the two earlier expand paths hide it.
     */
    private fun updateNotificationSettingsView(isExpand: Boolean) {
        binding.permissionNotificationGroup.visibility = View.VISIBLE

        if (isExpand) {
            binding.permissionNotificationAutoButton.visibility = View.GONE
            binding.permissionNotificationAutoBigButton.visibility = View.VISIBLE
            binding.permissionNotificationCheckView.visibility = View.GONE
            binding.permissionNotificationExpandView.visibility = View.GONE
            binding.permissionNotificationDetailsGroup.visibility = View.VISIBLE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.backgroundEjectSettingsGroup.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.otherSettingsGroup.visibility = View.GONE
            scrollBottom()
        } else {
            binding.permissionNotificationDetailsGroup.visibility = View.GONE
            binding.permissionNotificationExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            binding.permissionNotificationExpandView.visibility = View.VISIBLE
            binding.permissionNotificationAutoBigButton.visibility = View.GONE
            // The live grant decides between the check mark and the buttons, whatever the step
            // says.
            if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
                binding.permissionNotificationAutoButton.visibility = View.GONE
                binding.permissionNotificationCheckView.visibility = View.VISIBLE
                binding.permissionNotificationHandButton.visibility = View.GONE
                val permissionStep = DataShare.getStringValue("permission_check_step_key")
                if (permissionStep == "bg_eject") {
                    // next
                    showToast(resources.getString(R.string.permission_next_toast_tips))
                }
            } else {
                binding.permissionNotificationAutoButton.visibility = View.VISIBLE
                binding.permissionNotificationCheckView.visibility = View.GONE
                binding.permissionNotificationHandButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This section has no grant check. Collapsing it only hides the details, and the shared tips
     * view is shown together with this section and each later one.
     */
    private fun updateBackEjectSettingsView(isExpand: Boolean) {
        binding.backgroundEjectSettingsGroup.visibility = View.VISIBLE
        binding.otherSettingsTipsView.visibility = View.VISIBLE

        if (isExpand) {
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.otherSettingsGroup.visibility = View.GONE
            binding.permissionBackgroundEjectDetailsView.visibility = View.VISIBLE
            scrollBottom()
        } else {
            binding.permissionBackgroundEjectDetailsView.visibility = View.GONE
            val permissionStep = DataShare.getStringValue("permission_check_step_key")
            // The step is lock_app only after one of this section's buttons has been pressed, so
            // the toast follows that click.
            if (permissionStep == "lock_app") {
                showToast(resources.getString(R.string.permission_next_toast_tips))
            }
        }
    }

    /**
     * Expanding hides only the battery group, since the groups before this one are meant to stay
     * visible.
     */
    private fun updateLockAppSettingsView(isExpand: Boolean) {
        binding.lockAppSettingsGroup.visibility = View.VISIBLE
        binding.otherSettingsTipsView.visibility = View.VISIBLE

        if (isExpand) {
            binding.otherSettingsGroup.visibility = View.GONE
            binding.permissionLockAppDetailsView.visibility = View.VISIBLE
            scrollBottom()
        } else {
            binding.permissionLockAppDetailsView.visibility = View.GONE
            val permissionStep = DataShare.getStringValue("permission_check_step_key")
            if (permissionStep == "other_huawei") {
                showToast(resources.getString(R.string.permission_next_toast_tips))
            }
        }
    }

    /**
     * Last section. Expanding it has no later groups to hide.
     */
    private fun updateOtherSettingsView(isExpand: Boolean) {
        binding.otherSettingsGroup.visibility = View.VISIBLE
        binding.otherSettingsTipsView.visibility = View.VISIBLE

        if (isExpand) {
            binding.permissionBatteryDetailsView.visibility = View.VISIBLE
            scrollBottom()
        } else {
            binding.permissionBatteryDetailsView.visibility = View.GONE
            val permissionStep = DataShare.getStringValue("permission_check_step_key")
            // Matching end rather than complete limits the completion toast to the one pass in
            // which checkPermissions handles end.
            if (permissionStep == "end") {
                showToast(resources.getString(R.string.permission_complete_toast_tips))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // If checkPermissions has just turned end into complete, the block below collapses
        // everything a second time, with no toasts. If the key was already complete,
        // checkPermissions does nothing and this block alone draws the finished state.
        checkPermissions()
        val permissionStep = DataShare.getStringValue("permission_check_step_key")
        if (permissionStep == "complete") {
            updateAccessibilitySettingsView(false)
            updateFloatShowSettingsView(false)
            updateNotificationSettingsView(false)
            updateBackEjectSettingsView(false)
            updateLockAppSettingsView(false)
            updateOtherSettingsView(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This value holds the new-user flag despite its name. When it is false, which is also the
        // default passed here, the step is marked complete before the first onResume, so the
        // guided walk never runs.
        val permissionStep = DataShare.getValue("permissions_is_new_user", false)
        if (!permissionStep) {
            DataShare.putValue("permission_check_step_key", "complete")
        }
        // Sets the status bar color before the layout is inflated.
        StatusBarUtils.setStatusBarColor(this, R.color.user_settings_bg_color)
        binding = ActivityHuaweiPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        policyManager =  getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        mComponentName = ComponentName(this, LockReceiver::class.java)

        // Init view click listener.
        binding.backView.setOnClickListener {
            finish()
        }
        // Opens the guide page through a generic VIEW intent and lets the system choose the app
        // that shows it.
        binding.guideTipsView.setOnClickListener {
            val intent =  Intent()
            intent.action = "android.intent.action.VIEW"
            val contentUrl = "https://guide.example/permission-settings/"
            intent.data = Uri.parse(contentUrl)
            startActivity(intent)
        }
        // Three views open the accessibility settings page through Tools.jumpToSettingPage. The
        // step updates in onResume after the user returns.
        binding.accessibilitySettingChooseView.setOnClickListener {
            Tools.jumpToSettingPage(this)
        }
        binding.accessibilitySettingChooseBigView.setOnClickListener {
            Tools.jumpToSettingPage(this)
        }
        // Toggles the instructions by hand. Unlike the other sections, this one also swaps the
        // arrow image.
        binding.permissionAccessibilityExpandView.setOnClickListener {
            if (binding.permissionAccessibilityDetailsGroup.visibility == View.GONE) {
                binding.permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_check_image)
                binding.permissionAccessibilityDetailsGroup.visibility = View.VISIBLE
            } else {
                binding.permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                binding.permissionAccessibilityDetailsGroup.visibility = View.GONE
            }
        }
        binding.permissionAccessibilityTitleView.setOnClickListener {
            Tools.jumpToSettingPage(this)
        }
        binding.permissionFloatShowExpandView.setOnClickListener {
            if (binding.permissionFloatShowDetailsGroup.visibility == View.GONE) {
                binding.permissionFloatShowDetailsGroup.visibility = View.VISIBLE
            } else {
                binding.permissionFloatShowDetailsGroup.visibility = View.GONE
            }
        }
        binding.permissionFloatShowTitleView.setOnClickListener {
            // The title and the hand button pass false to checkPermissionFloatShow, and the two
            // auto buttons pass true. The step is not changed here, because checkPermissions picks
            // up the grant in onResume.
            CustomAccessibilityService.checkPermissionFloatShow(this, false)
        }
        binding.permissionFloatShowAutoButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionFloatShow(this, true)
        }
        binding.permissionFloatShowAutoBigButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionFloatShow(this, true)
        }
        binding.permissionFloatShowHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionFloatShow(this, false)
        }
        binding.permissionNotificationExpandView.setOnClickListener {
            if (binding.permissionNotificationDetailsGroup.visibility == View.GONE) {
                binding.permissionNotificationDetailsGroup.visibility = View.VISIBLE
            } else {
                binding.permissionNotificationDetailsGroup.visibility = View.GONE
            }
        }
        // Uses the same false and true split as the overlay buttons. The grant moves the step on
        // in onResume.
        binding.permissionNotificationTitleView.setOnClickListener {
            CustomAccessibilityService.checkPermissionNotification(this, false)
        }
        binding.permissionNotificationAutoButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionNotification(this, true)
        }
        binding.permissionNotificationAutoBigButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionNotification(this, true)
        }
        binding.permissionNotificationHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionNotification(this, false)
        }
        // Toggles the lock details only. It changes no step.
        binding.lockAppSettingsTitleView.setOnClickListener {
            if (binding.permissionLockAppDetailsView.visibility == View.VISIBLE) {
                binding.permissionLockAppDetailsView.visibility = View.GONE
            } else {
                binding.permissionLockAppDetailsView.visibility = View.VISIBLE
            }
        }
        binding.permissionLockAppHandButton.setOnClickListener {
            // The step moves on as soon as the button is pressed, not after anything is verified.
            // It moves only while accessibility is on and the step is exactly lock_app, so
            // pressing the button at another step leaves the key alone. The new section appears on
            // the next onResume.
            CustomAccessibilityService.checkPermissionLockApp(this, false)
            if (Tools.isAccessibilitySettingsOn(this)) {
                val permissionStep = DataShare.getStringValue("permission_check_step_key")
                if (permissionStep == "lock_app") {
                    DataShare.putValue("permission_check_step_key", "other_huawei")
                }
            }
        }
        binding.permissionBatteryAutoButton.setOnClickListener {
            // Both battery buttons move the step from the battery step to end under the same
            // conditions. The next onResume then closes the walk and writes complete.
            CustomAccessibilityService.checkPermissionsHuweiBattery(this, true)
            if (Tools.isAccessibilitySettingsOn(this)) {
                val permissionStep = DataShare.getStringValue("permission_check_step_key")
                if (permissionStep == "other_huawei") {
                    DataShare.putValue("permission_check_step_key", "end")
                }
            }
        }
        binding.permissionBatteryHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionsHuweiBattery(this, false)
            if (Tools.isAccessibilitySettingsOn(this)) {
                val permissionStep = DataShare.getStringValue("permission_check_step_key")
                if (permissionStep == "other_huawei") {
                    DataShare.putValue("permission_check_step_key", "end")
                }
            }
        }
        // Toggles the battery details inside the last group.
        binding.otherSettingsTitleView.setOnClickListener {
            if (binding.permissionBatteryDetailsView.visibility == View.VISIBLE) {
                binding.permissionBatteryDetailsView.visibility = View.GONE
            } else {
                binding.permissionBatteryDetailsView.visibility = View.VISIBLE
            }
        }
        binding.permissionBackgroundEjectAutoButton.setOnClickListener {
            // Both background buttons move the step from bg_eject to lock_app only while
            // accessibility is on.
            CustomAccessibilityService.checkPermissionBackgroundEject(this, true)
            if (Tools.isAccessibilitySettingsOn(this)) {
                val permissionStep = DataShare.getStringValue("permission_check_step_key")
                if (permissionStep == "bg_eject") {
                    DataShare.putValue("permission_check_step_key", "lock_app")
                }
            }
        }
        binding.permissionBackgroundEjectHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionBackgroundEject(this, false)
            if (Tools.isAccessibilitySettingsOn(this)) {
                val permissionStep = DataShare.getStringValue("permission_check_step_key")
                if (permissionStep == "bg_eject") {
                    DataShare.putValue("permission_check_step_key", "lock_app")
                }
            }
        }
        // Toggles the background details only, whatever the step is.
        binding.backgroundEjectSettingsTitleView.setOnClickListener {
            if (binding.permissionBackgroundEjectDetailsView.visibility == View.VISIBLE) {
                binding.permissionBackgroundEjectDetailsView.visibility = View.GONE
            } else {
                binding.permissionBackgroundEjectDetailsView.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Delegates to the utility class's getPermissionsComplete, so callers need no instance of
         * this activity.
         */
        fun getPermissionsComplete(context: Context): Boolean {
            return HuaweiPermissionCheckUtils.getPermissionsComplete(context)
        }
    }
}
