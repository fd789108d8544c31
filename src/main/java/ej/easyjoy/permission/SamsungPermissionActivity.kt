/*
 * Runs a step-by-step permission setup screen whose progress is a step string stored in DataShare
 * under "permission_check_step_key", moving through init, float_show, notification, lock_app,
 * bg_run, end and complete. On each resume, checkPermissions reads the step and skips forward past
 * steps that are already granted. It then calls the update*SettingsView methods so that finished
 * rows collapse into a status line and the current row expands with details and scrolls into view.
 * The first three steps advance by runtime checks, while lock_app and bg_run advance only when
 * their buttons are tapped with accessibility on. Button taps hand off to Tools or
 * CustomAccessibilityService, and the next onResume picks up the new step.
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
import ej.easyjoy.wxpay.cn.databinding.ActivitySamsungPermissionBinding

import com.hjq.permissions.XXPermissions

/**
 * Every update method and checkPermissions reads binding, so none of them may run before onCreate
 * has inflated it.
 */
class SamsungPermissionActivity : BaseActivity() {

    lateinit var binding: ActivitySamsungPermissionBinding
    private lateinit var powerManager: PowerManager
    private lateinit var policyManager: DevicePolicyManager
    /**
     * Points at LockReceiver and is built in onCreate together with the two system-service handles
     * above.
     */
    private lateinit var mComponentName: ComponentName

    companion object {
        /**
         * Works without an activity instance and leaves the whole check to
         * SamsungPermissionCheckUtils, so it does not read the step key used by this screen.
         */
        fun getPermissionsComplete(context: Context): Boolean {
            return SamsungPermissionCheckUtils.getPermissionsComplete(context)
        }
    }

    /**
     * Each branch whose permission is already granted writes the next step and calls itself again,
     * so one call can move several steps. For example, with accessibility on and overlay granted
     * but notification not, init goes to float_show, then to notification, and the call ends with
     * the notification row expanded. The recursion stops because lock_app, bg_run and end never
     * call back. "complete", or any other stored value, matches no branch and changes nothing
     * here.
     */
    private fun checkPermissions() {
        // A missing key counts as "init", so a first run starts at the accessibility step.
        val step = DataShare.getStringValue("permission_check_step_key", "init")
        when(step) {
            "init" -> {
                if(Tools.isAccessibilitySettingsOn(this)) {
                    DataShare.putValue("permission_check_step_key", "float_show")
                    checkPermissions()
                } else {
                    // Expanding the accessibility row also hides every later row, because nothing
                    // after it has been reached yet.
                    updateAccessibilitySettingsView(true)
                }
            }
            "float_show" -> {
                if(XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW")) {
                    DataShare.putValue("permission_check_step_key", "notification")
                    checkPermissions()
                } else {
                    // Earlier rows are collapsed before the current row expands. The expanding
                    // call hides only the rows that come after it, so this order leaves one row
                    // open.
                    updateAccessibilitySettingsView(false)
                    updateFloatShowSettingsView(true)
                }
            }
            "notification" -> {
                if(XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
                    DataShare.putValue("permission_check_step_key", "lock_app")
                    checkPermissions()
                } else {
                    updateAccessibilitySettingsView(false)
                    updateFloatShowSettingsView(false)
                    updateNotificationSettingsView(true)
                }
            }
            "lock_app" -> {
                // No runtime check exists for lock_app, so the flow waits here until the lock-app
                // hand button is tapped with accessibility on.
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateLockAppSettingsView(true)
            }
            "bg_run" -> {
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateLockAppSettingsView(false)
                updateBackRunSettingsView(true)
            }
            "end" -> {
                // The back-run row collapses while the key still reads "end", which is what lets
                // its completion toast fire. The key becomes "complete" only afterwards, so the
                // toast shows once.
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateLockAppSettingsView(false)
                updateBackRunSettingsView(false)
                DataShare.putValue("permission_check_step_key", "complete")
            }
        }
    }

    /**
     * A one-shot layout listener is added, and the scroll is posted so that fullScroll runs after
     * layout, when the newly shown details have their final height. Each call adds its own
     * listener, and that listener removes itself after its first run.
     */
    private fun scrollBottom() {
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                //为了让scrollView每次都滚动到底部
                binding.scrollView.post {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    //滚动一次就移除全局的布局变化监听
                    binding.scrollView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            }
        })
    }

    private fun showToast(toastTips: String) {
        // For a real screen height of 2400 px, the toast sits 600 px below the top edge.
        val toast = Toast.makeText(this, toastTips, Toast.LENGTH_SHORT)
        //设置Toast显示的位置，同时设置X轴和Y轴的偏移
        toast.setGravity(Gravity.TOP, 0, ViewUtils.getRealMaxHeight(this)/4)
        toast.show()
    }

    /**
     * With true, this row's details open and all later rows plus the tips view are hidden. With
     * false, the row collapses to a check mark if the accessibility service is on, or to the two
     * choose buttons if it is not.
     */
    private fun updateAccessibilitySettingsView(showDetails: Boolean) {
        if (showDetails) {
            binding.accessibilitySettingChooseView.visibility = View.GONE
            binding.permissionAccessibilityExpandView.visibility = View.GONE
            binding.permissionAccessibilityCheckView.visibility = View.GONE
            binding.permissionAccessibilityDetailsGroup.visibility = View.VISIBLE
            binding.permissionFloatShowGroup.visibility = View.GONE
            binding.permissionNotificationGroup.visibility = View.GONE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE
            scrollBottom()
        } else {
            binding.permissionAccessibilityDetailsGroup.visibility = View.GONE
            binding.permissionAccessibilityExpandView.visibility = View.VISIBLE
            binding.permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            if (Tools.isAccessibilitySettingsOn(this)) {
                binding.accessibilitySettingChooseView.visibility = View.GONE
                binding.permissionAccessibilityCheckView.visibility = View.VISIBLE
                binding.accessibilitySettingChooseBigView.visibility = View.GONE
                // The "next" toast appears while the step is float_show, the value written just
                // after this step passes. checkPermissions calls this with false on every resume
                // spent at float_show, so the toast repeats until overlay is granted.
                if(DataShare.getStringValue("permission_check_step_key") == "float_show") {
                    val toastTips = resources.getString(R.string.permission_next_toast_tips)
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
     * The overlay row is always made visible here, since this is only called once the flow has
     * reached or passed it. Collapsed mode shows the check mark when XXPermissions.isGranted
     * returns true for the overlay permission, otherwise the small auto button and the manual
     * button.
     */
    private fun updateFloatShowSettingsView(showDetails: Boolean) {
        binding.permissionFloatShowGroup.visibility = View.VISIBLE
        if (showDetails) {
            binding.permissionFloatShowAutoButton.visibility = View.GONE
            binding.permissionFloatShowAutoBigButton.visibility = View.VISIBLE
            binding.permissionFloatShowCheckView.visibility = View.GONE
            binding.permissionFloatShowExpandView.visibility = View.GONE
            binding.permissionFloatShowDetailsGroup.visibility = View.VISIBLE
            // Only rows after the overlay row are hidden here; the accessibility row above it is
            // collapsed by the caller first.
            binding.permissionNotificationGroup.visibility = View.GONE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE
            scrollBottom()
        } else {
            binding.permissionFloatShowDetailsGroup.visibility = View.GONE
            binding.permissionFloatShowExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            binding.permissionFloatShowExpandView.visibility = View.VISIBLE
            binding.permissionFloatShowAutoBigButton.visibility = View.GONE
            if (XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW")) {
                binding.permissionFloatShowAutoButton.visibility = View.GONE
                binding.permissionFloatShowCheckView.visibility = View.VISIBLE
                binding.permissionFloatShowHandButton.visibility = View.GONE
                // Same pattern as the accessibility row: the toast appears while the step is
                // notification, the step right after this one.
                if(DataShare.getStringValue("permission_check_step_key") == "notification") {
                    val toastTips = resources.getString(R.string.permission_next_toast_tips)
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
     * Same layout rules as the overlay row, keyed on XXPermissions.isGranted for the notification
     * string.
     */
    private fun updateNotificationSettingsView(showDetails: Boolean) {
        binding.permissionNotificationGroup.visibility = View.VISIBLE
        if (showDetails) {
            binding.permissionNotificationAutoButton.visibility = View.GONE
            binding.permissionNotificationAutoBigButton.visibility = View.VISIBLE
            binding.permissionNotificationCheckView.visibility = View.GONE
            binding.permissionNotificationExpandView.visibility = View.GONE
            binding.permissionNotificationDetailsGroup.visibility = View.VISIBLE
            // The tips view is hidden so that it appears again only from the lock-app step on.
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE
            scrollBottom()
        } else {
            binding.permissionNotificationDetailsGroup.visibility = View.GONE
            binding.permissionNotificationExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            binding.permissionNotificationExpandView.visibility = View.VISIBLE
            binding.permissionNotificationAutoBigButton.visibility = View.GONE
            if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
                binding.permissionNotificationAutoButton.visibility = View.GONE
                binding.permissionNotificationCheckView.visibility = View.VISIBLE
                binding.permissionNotificationHandButton.visibility = View.GONE
                // The toast here depends on the step key reading lock_app, the step right after
                // this one.
                if(DataShare.getStringValue("permission_check_step_key") == "lock_app") {
                    val toastTips = resources.getString(R.string.permission_next_toast_tips)
                    showToast(toastTips)
                }
            } else {
                binding.permissionNotificationAutoButton.visibility = View.VISIBLE
                binding.permissionNotificationCheckView.visibility = View.GONE
                binding.permissionNotificationHandButton.visibility = View.VISIBLE
            }
        }
    }

    private fun updateLockAppSettingsView(showDetails: Boolean) {
        // The group and the tips view are always shown, because this is called only at lock_app or
        // at a later step.
        binding.lockAppSettingsGroup.visibility = View.VISIBLE
        binding.otherSettingsTipsView.visibility = View.VISIBLE
        if (showDetails) {
            // In details mode only the background-run row is hidden, since it is the one row below
            // this one.
            binding.backgroundRunSettingsGroup.visibility = View.GONE
            binding.permissionLockAppDetailsView.visibility = View.VISIBLE
            scrollBottom()
        } else {
            binding.permissionLockAppDetailsView.visibility = View.GONE
            // Collapsed mode shows the "next" toast only when the step key still reads lock_app.
            if(DataShare.getStringValue("permission_check_step_key") == "lock_app") {
                val toastTips = resources.getString(R.string.permission_next_toast_tips)
                showToast(toastTips)
            }
        }
    }

    private fun updateBackRunSettingsView(showDetails: Boolean) {
        // Both the tips view and this group are shown in either mode.
        binding.otherSettingsTipsView.visibility = View.VISIBLE
        binding.backgroundRunSettingsGroup.visibility = View.VISIBLE
        if (showDetails) {
            binding.permissionBackgroundRunDetailsView.visibility = View.VISIBLE
            scrollBottom()
        } else {
            binding.permissionBackgroundRunDetailsView.visibility = View.GONE
            // The completion toast, rather than the "next" toast, appears only while the step is
            // "end"; checkPermissions calls this just before writing "complete".
            if(DataShare.getStringValue("permission_check_step_key") == "end") {
                val toastTips = resources.getString(R.string.permission_complete_toast_tips)
                showToast(toastTips)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Users without the new-user flag, which defaults to false, skip the guided flow. The step
        // is forced to "complete" before the first onResume, so they see only the collapsed status
        // rows.
        if(!DataShare.getValue("permissions_is_new_user", false)) {
            DataShare.putValue("permission_check_step_key", "complete")
        }
        StatusBarUtils.setStatusBarColor(this, R.color.user_settings_bg_color)
        // The binding is inflated and set as content before any listener is attached or any view
        // is touched.
        binding = ActivitySamsungPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both system services and the component name are set up once here, after the content
        // view.
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        policyManager = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        mComponentName = ComponentName(this, LockReceiver::class.java)


        binding.backView.setOnClickListener {
            finish()
        }

        // Opens the guide page through a plain VIEW intent handled by whatever app claims it.
        binding.guideTipsView.setOnClickListener {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val content_url = Uri.parse("https://guide.example/permission-settings/")
            intent.data = content_url
            startActivity(intent)
        }

        // Both choose buttons open the accessibility settings; the step advances on return, when
        // onResume runs checkPermissions.
        binding.accessibilitySettingChooseView.setOnClickListener {
            Tools.jumpToSettingPage(this)
        }
        binding.accessibilitySettingChooseBigView.setOnClickListener {
            Tools.jumpToSettingPage(this)
        }
        // A manual toggle that also swaps the expand icon between the checked and unchecked
        // images.
        binding.permissionAccessibilityExpandView.setOnClickListener {
            if(binding.permissionAccessibilityDetailsGroup.visibility == View.GONE) {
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
        // This toggle changes only the details group, leaving the icon as the update method last
        // set it.
        binding.permissionFloatShowExpandView.setOnClickListener {
            if(binding.permissionFloatShowDetailsGroup.visibility == View.GONE) {
                binding.permissionFloatShowDetailsGroup.visibility = View.VISIBLE
            } else {
                binding.permissionFloatShowDetailsGroup.visibility = View.GONE
            }
        }
        // The title and hand button pass false and the auto buttons pass true; what that flag
        // changes is decided inside CustomAccessibilityService.
        binding.permissionFloatShowTitleView.setOnClickListener {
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
        // Same toggle as the overlay row, and it too leaves the icon unchanged.
        binding.permissionNotificationExpandView.setOnClickListener {
            if(binding.permissionNotificationDetailsGroup.visibility == View.GONE) {
                binding.permissionNotificationDetailsGroup.visibility = View.VISIBLE
            } else {
                binding.permissionNotificationDetailsGroup.visibility = View.GONE
            }
        }
        // The notification buttons follow the overlay pattern: true for both auto buttons, false
        // for the title and the hand button.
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
        // Toggles the lock-app details by their current visibility, whether or not that row is the
        // active step.
        binding.lockAppSettingsTitleView.setOnClickListener {
            if(binding.permissionLockAppDetailsView.visibility == View.VISIBLE) {
                binding.permissionLockAppDetailsView.visibility = View.GONE
            } else {
                binding.permissionLockAppDetailsView.visibility = View.VISIBLE
            }
        }
        // The helper is called first, and the step moves from lock_app to bg_run only if
        // accessibility is on and the flow is still at lock_app. Nothing is redrawn now; the
        // bg_run row appears on the next onResume.
        binding.permissionLockAppHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionLockApp(this, false)
            if(Tools.isAccessibilitySettingsOn(this)) {
                if(DataShare.getStringValue("permission_check_step_key") == "lock_app") {
                    DataShare.putValue("permission_check_step_key", "bg_run")
                }
            }
        }
        // The step moves to "end" before the helper is launched. On return, onResume collapses
        // every row, shows the completion toast and stores "complete". The key does not move if
        // accessibility is off or the step is not bg_run.
        binding.permissionBackgroundRunAutoButton.setOnClickListener {
            if(Tools.isAccessibilitySettingsOn(this)) {
                if(DataShare.getStringValue("permission_check_step_key") == "bg_run") {
                    DataShare.putValue("permission_check_step_key", "end")
                }
            }
            CustomAccessibilityService.checkPermissionBackgroundRun(this, true)
        }
        // Same advance as the auto button, followed by the helper with false.
        binding.permissionBackgroundRunHandButton.setOnClickListener {
            if(Tools.isAccessibilitySettingsOn(this)) {
                if(DataShare.getStringValue("permission_check_step_key") == "bg_run") {
                    DataShare.putValue("permission_check_step_key", "end")
                }
            }
            CustomAccessibilityService.checkPermissionBackgroundRun(this, false)
        }
        // Toggles the background-run details in the same way as the lock-app title.
        binding.backgroundRunSettingsTitleView.setOnClickListener {
            if(binding.permissionBackgroundRunDetailsView.visibility == View.VISIBLE) {
                binding.permissionBackgroundRunDetailsView.visibility = View.GONE
            } else {
                binding.permissionBackgroundRunDetailsView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * checkPermissions runs first and can itself turn "end" into "complete". When it does, the
     * block below collapses every row a second time. The key then reads "complete", not "end", so
     * the completion toast does not repeat.
     */
    override fun onResume() {
        super.onResume()
        checkPermissions()
        // The "complete" step is handled only here, because checkPermissions has no branch for it.
        // Every row is drawn in collapsed status form, and in that state none of the step-matched
        // toasts can fire.
        if(DataShare.getStringValue("permission_check_step_key") == "complete") {
            updateAccessibilitySettingsView(false)
            updateFloatShowSettingsView(false)
            updateNotificationSettingsView(false)
            updateLockAppSettingsView(false)
            updateBackRunSettingsView(false)
        }
    }

}
