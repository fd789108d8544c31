/*
 * Runs a step-by-step permission guide whose progress is the string stored under
 * "permission_check_step_key" in DataShare. It moves through init, float_show, notification,
 * bg_run, other_vivo, lock_app, end and then complete. checkPermissions reads that key on every
 * onResume and advances past any step already granted. It then calls the update*SettingsView
 * methods in order, which expands the current step's section and collapses the earlier ones with a
 * check mark or a retry button. The steps from bg_run onward cannot be checked here, so the click
 * listeners set up in onCreate move the key forward before opening the matching settings page. The
 * next onResume then shows the result.
 */
package ej.easyjoy.permission

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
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
import ej.easyjoy.wxpay.cn.databinding.ActivityVivoPermissionBinding
import com.hjq.permissions.XXPermissions

/**
 * Each section of the layout has a title, an expand arrow, a details group and either a check mark
 * or choose buttons; the update methods below only toggle the visibility of these views.
 */
class VivoPermissionActivity: BaseActivity() {
    /**
     * Assigned in onCreate before any listener or update method can run, so every method below may
     * use it without a null check.
     */
    lateinit var binding: ActivityVivoPermissionBinding
    private lateinit var policyManager: DevicePolicyManager
    /**
     * Both fields are set in onCreate; mComponentName names LockReceiver in this package.
     */
    private lateinit var mComponentName: ComponentName

    /**
     * Drives the step machine. The three checkable steps move the key forward and recurse, so one
     * call can skip several granted steps. For example, with accessibility on and the overlay
     * granted, "init" becomes "float_show" and then "notification". If notification is not
     * granted, it stops there with the first two sections collapsed. The later steps only render,
     * and "complete" has no branch, so it leaves the views untouched.
     */
    private fun checkPermissions() {
        // A missing key is treated as "init", so a first run starts at the accessibility step.
        val stepKey = DataShare.getStringValue("permission_check_step_key", "init")
        when(stepKey) {
            "init" -> { //初始化步骤一
                // The recursion ends because each recursive call starts from a later key, and the
                // key only ever moves forward here.
                if (Tools.isAccessibilitySettingsOn(this)) {
                    DataShare.putValue("permission_check_step_key", "float_show")
                    checkPermissions()
                } else {
                    updateAccessibilitySettingsView(true)
                }
            }
            "float_show" -> { //步骤二
                // Debug log of the same overlay check made on the next line.
                Log.e("kfdkfkjgfkggkgk", "XXPermissions.isGranted(this, Permission.SYSTEM_ALERT_WINDOW=${XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW")}")
                if (XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW")) {
                    DataShare.putValue("permission_check_step_key", "notification")
                    checkPermissions()
                } else {
                    updateAccessibilitySettingsView(false)
                    updateFloatShowSettingsView(true)
                }
            }
            "notification" -> { //步骤三
                // Same pattern as the overlay step: passing moves the key to "bg_run", otherwise
                // the notification section is expanded below the two collapsed ones.
                if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
                    DataShare.putValue("permission_check_step_key", "bg_run")
                    checkPermissions()
                } else {
                    updateAccessibilitySettingsView(false)
                    updateFloatShowSettingsView(false)
                    updateNotificationSettingsView(true)
                }
            }
            "bg_run" -> { //步骤四
                // There is no grant check for this step, so the key stays at "bg_run" until
                // permissionBackgroundRunHandButton moves it on.
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateBackRunSettingsView(true)
            }
            "other_vivo" -> { //步骤五
                // Reached only after permissionBackgroundRunHandButton has set the key. Every
                // earlier section is redrawn collapsed, which also shows the toast for the step
                // just left.
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateBackRunSettingsView(false)
                updateOtherSettingsView(true)
            }
            "lock_app" -> { //步骤六
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateBackRunSettingsView(false)
                updateOtherSettingsView(false)
                updateLockAppSettingsView(true)
            }
            "end" -> { //步骤七
                // Set by permissionLockAppHandButton. Because the key is still "end" while
                // updateLockAppSettingsView(false) runs, the completion toast is shown once before
                // the key becomes "complete".
                updateAccessibilitySettingsView(false)
                updateFloatShowSettingsView(false)
                updateNotificationSettingsView(false)
                updateBackRunSettingsView(false)
                updateOtherSettingsView(false)
                updateLockAppSettingsView(false)
                updateBackRunSettingsView(false)
                // Once "complete", later resumes fall through the when and are redrawn by onResume
                // instead.
                DataShare.putValue("permission_check_step_key", "complete")
            }
        }
    }

    /**
     * Defers the scroll until the view tree has laid out the newly shown section, because
     * scrolling before layout would stop short of the new content.
     */
    private fun scrollBottom() {
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Posting runs fullScroll after the current layout pass. The listener removes
                // itself inside the post, so it acts only once per scrollBottom call.
                binding.scrollView.post {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    // Here this is the listener object, because a lambda has no this of its own.
                    binding.scrollView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            }
        })
    }

    private fun showToast(content: String) {
        val toast = Toast.makeText(this@VivoPermissionActivity, content, Toast.LENGTH_SHORT)
        // Places the toast a quarter of the screen height below the top. If getRealMaxHeight
        // returns 2400, the y offset is 600.
        toast.setGravity(Gravity.TOP, 0, ViewUtils.getRealMaxHeight(this@VivoPermissionActivity) / 4)
        toast.show()
    }

    /**
     * When true, shows only the accessibility details and hides every later section, since this is
     * the first step. When false, collapses it to an arrow and shows either a check mark or the
     * choose buttons, depending on the live accessibility state.
     */
    private fun updateAccessibilitySettingsView(isShow: Boolean) {
        if (isShow) {
            binding.accessibilitySettingChooseView.visibility = View.GONE
            binding.permissionAccessibilityExpandView.visibility = View.GONE
            binding.permissionAccessibilityCheckView.visibility = View.GONE
            binding.permissionAccessibilityDetailsGroup.visibility = View.VISIBLE
            binding.floatShowSettingsGroup.visibility = View.GONE
            binding.permissionNotificationGroup.visibility = View.GONE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE
            binding.otherSettingsGroup.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
        } else {
            binding.permissionAccessibilityDetailsGroup.visibility = View.GONE
            binding.permissionAccessibilityExpandView.visibility = View.VISIBLE
            binding.permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            // Rechecks the setting instead of trusting the step key, so a user who turns
            // accessibility off later sees the choose buttons again.
            if (Tools.isAccessibilitySettingsOn(this)) {
                binding.accessibilitySettingChooseView.visibility = View.GONE
                binding.permissionAccessibilityCheckView.visibility = View.VISIBLE
                binding.accessibilitySettingChooseBigView.visibility = View.GONE
                // The toast fires only while the key sits exactly one step past this section,
                // meaning on the resume right after the step was passed; later resumes find a
                // different key and stay silent.
                if (DataShare.getStringValue("permission_check_step_key") == "float_show") {
                    val nextChooseTips = resources.getString(R.string.permission_next_toast_tips)
                    showToast(nextChooseTips)
                }
            } else {
                binding.accessibilitySettingChooseView.visibility = View.VISIBLE
                binding.permissionAccessibilityCheckView.visibility = View.GONE
                binding.accessibilitySettingChooseBigView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The background-run group and the shared tips header stay visible whether or not this step is
     * current, because every step after it also needs them.
     */
    private fun updateBackRunSettingsView(isShow: Boolean) {
        binding.otherSettingsTipsView.visibility = View.VISIBLE
        binding.backgroundRunSettingsGroup.visibility = View.VISIBLE
        if (isShow) {
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.otherSettingsGroup.visibility = View.GONE
            binding.permissionBackgroundRunDetailsView.visibility = View.VISIBLE
            scrollBottom()
        } else {
            binding.permissionBackgroundRunDetailsView.visibility = View.GONE
            // "other_vivo" is set by the hand button just before the battery settings open, so the
            // toast appears when the user returns.
            if (DataShare.getStringValue("permission_check_step_key") == "other_vivo") {
                val nextChooseTips = resources.getString(R.string.permission_next_toast_tips)
                showToast(nextChooseTips)
            }
            // The grant state comes from VivoPermissionCheckUtils.isBatteryCheck. It decides
            // between the check mark and the retry buttons only when collapsed; the expanded form
            // shows the details regardless.
            if (VivoPermissionCheckUtils.isBatteryCheck(this)) {
                binding.permissionBackgroundRunSettingGroup.visibility = View.GONE
                binding.permissionBackgroundRunCheckView.visibility = View.VISIBLE
            } else {
                binding.permissionBackgroundRunSettingGroup.visibility = View.VISIBLE
                binding.permissionBackgroundRunCheckView.visibility = View.GONE
            }
        }
    }

    /**
     * Follows the same expand and collapse pattern as the accessibility section. When expanded, it
     * hides every later section so that only the current step and those before it are on screen.
     */
    private fun updateFloatShowSettingsView(isShow: Boolean) {
        binding.floatShowSettingsGroup.visibility = View.VISIBLE
        if (isShow) {
            binding.permissionFloatShowChooseView.visibility = View.GONE
            binding.permissionFloatShowChooseBigView.visibility = View.VISIBLE
            binding.permissionFloatShowCheckView.visibility = View.GONE
            binding.permissionFloatShowExpandView.visibility = View.GONE
            binding.permissionFloatShowDetailsGroup.visibility = View.VISIBLE
            binding.permissionNotificationGroup.visibility = View.GONE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE
            binding.otherSettingsGroup.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            scrollBottom()
        } else {
            binding.permissionFloatShowDetailsGroup.visibility = View.GONE
            binding.permissionFloatShowExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            binding.permissionFloatShowExpandView.visibility = View.VISIBLE
            binding.permissionFloatShowChooseBigView.visibility = View.GONE
            // The overlay permission is checked live through XXPermissions, so a revoked grant
            // shows the choose button again even after the key has moved on.
            if (XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW")) {
                binding.permissionFloatShowChooseView.visibility = View.GONE
                binding.permissionFloatShowCheckView.visibility = View.VISIBLE
                binding.permissionFloatShowChooseView.visibility = View.GONE
                // The key reaches "notification" only after the overlay check passed in
                // checkPermissions, which is when this toast fires.
                if (DataShare.getStringValue("permission_check_step_key") == "notification") {
                    val nextChooseTips = resources.getString(R.string.permission_next_toast_tips)
                    showToast(nextChooseTips)
                }
            } else {
                binding.permissionFloatShowChooseView.visibility = View.VISIBLE
                binding.permissionFloatShowCheckView.visibility = View.GONE
                binding.permissionFloatShowChooseView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Keeps the lock-app group and the tips header visible and only toggles the details. There is
     * no grant check, so collapsed never shows a check mark.
     */
    private fun updateLockAppSettingsView(isShow: Boolean) {
        binding.lockAppSettingsGroup.visibility = View.VISIBLE
        binding.otherSettingsTipsView.visibility = View.VISIBLE
        if (isShow) {
            binding.permissionLockAppDetailsView.visibility = View.VISIBLE
            scrollBottom()
        } else {
            binding.permissionLockAppDetailsView.visibility = View.GONE
            // Uses the completion message instead of the "next" message because this is the last
            // step.
            if (DataShare.getStringValue("permission_check_step_key") == "end") {
                val nextChooseTips = resources.getString(R.string.permission_complete_toast_tips)
                showToast(nextChooseTips)
            }
        }
    }

    /**
     * When collapsed and granted, hides both the auto and hand buttons; when not granted, shows
     * both so the user can choose either route.
     */
    private fun updateNotificationSettingsView(isShow: Boolean) {
        binding.permissionNotificationGroup.visibility = View.VISIBLE
        if (isShow) {
            binding.permissionNotificationAutoButton.visibility = View.GONE
            binding.permissionNotificationAutoBigButton.visibility = View.VISIBLE
            binding.permissionNotificationCheckView.visibility = View.GONE
            binding.permissionNotificationExpandView.visibility = View.GONE
            binding.permissionNotificationDetailsGroup.visibility = View.VISIBLE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE
            binding.otherSettingsGroup.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            scrollBottom()
        } else {
            binding.permissionNotificationDetailsGroup.visibility = View.GONE
            binding.permissionNotificationExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            binding.permissionNotificationExpandView.visibility = View.VISIBLE
            binding.permissionNotificationAutoBigButton.visibility = View.GONE
            // The same permission string is checked in checkPermissions, so this section and the
            // step machine agree on whether the step passed.
            if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
                binding.permissionNotificationAutoButton.visibility = View.GONE
                binding.permissionNotificationCheckView.visibility = View.VISIBLE
                binding.permissionNotificationHandButton.visibility = View.GONE
                // The key is "bg_run" right after checkPermissions passes the notification step,
                // which triggers the one-time toast.
                if (DataShare.getStringValue("permission_check_step_key") == "bg_run") {
                    val nextChooseTips = resources.getString(R.string.permission_next_toast_tips)
                    showToast(nextChooseTips)
                }
            } else {
                binding.permissionNotificationAutoButton.visibility = View.VISIBLE
                binding.permissionNotificationCheckView.visibility = View.GONE
                binding.permissionNotificationHandButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the other-settings group and the tips header whether or not this step is current.
     * Expanding also hides the lock-app group, since that step has not been reached.
     */
    private fun updateOtherSettingsView(isShow: Boolean) {
        binding.otherSettingsGroup.visibility = View.VISIBLE
        binding.otherSettingsTipsView.visibility = View.VISIBLE
        if (isShow) {
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.permissionOtherDetailsView.visibility = View.VISIBLE
            scrollBottom()
        } else {
            binding.permissionOtherDetailsView.visibility = View.GONE
            // "lock_app" is written by permissionOtherHandButton, so the toast appears on the
            // first resume after that click.
            if (DataShare.getStringValue("permission_check_step_key") == "lock_app") {
                val nextChooseTips = resources.getString(R.string.permission_next_toast_tips)
                showToast(nextChooseTips)
            }
        }
    }

    /**
     * Sets the step key before any view exists. onResume runs checkPermissions right after this,
     * so the key must already be final by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Users without the new-user flag (false when it is missing) skip the guide: the key is
        // forced to "complete", and onResume only draws the collapsed sections.
        val isNewUser = DataShare.getValue("permissions_is_new_user", false)
        if (!isNewUser) {
            DataShare.putValue("permission_check_step_key", "complete")
        }
        StatusBarUtils.setStatusBarColor(this, R.color.user_settings_bg_color)
        binding = ActivityVivoPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Looked up here so that the field is ready before any listener can use it.
        policyManager = this.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        mComponentName = ComponentName(this, LockReceiver::class.java)
        binding.apply {
            backView.setOnClickListener {
                finish()
            }
            // Opens an external web guide through ACTION_VIEW; whichever app handles the URI is
            // resolved by the system.
            guideTipsView.setOnClickListener {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val contentUrl = Uri.parse("https://guide.example/permission-settings/")
                intent.data = contentUrl
                startActivity(intent)
            }
            // The small and big choose buttons and the title all open the same settings page; the
            // result is read back in onResume.
            accessibilitySettingChooseView.setOnClickListener {
                Tools.jumpToSettingPage(this@VivoPermissionActivity)
            }
            accessibilitySettingChooseBigView.setOnClickListener {
                Tools.jumpToSettingPage(this@VivoPermissionActivity)
            }
            // Lets the user reopen a collapsed section's instructions by hand. The arrow image
            // follows the details' visibility.
            permissionAccessibilityExpandView.setOnClickListener {
                if (permissionAccessibilityDetailsGroup.visibility == View.GONE) {
                    permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_check_image)
                    permissionAccessibilityDetailsGroup.visibility = View.VISIBLE
                } else {
                    permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                    permissionAccessibilityDetailsGroup.visibility = View.GONE
                }
            }
            permissionAccessibilityTitleView.setOnClickListener {
                Tools.jumpToSettingPage(this@VivoPermissionActivity)
            }
            // Both this listener and a later one are registered on the same view;
            // setOnClickListener keeps only the last one, so the later listener, which also swaps
            // the arrow image, is the one in effect.
            permissionFloatShowExpandView.setOnClickListener {
                if (permissionFloatShowDetailsGroup.visibility == View.GONE) {
                    permissionFloatShowDetailsGroup.visibility = View.VISIBLE
                } else {
                    permissionFloatShowDetailsGroup.visibility = View.GONE
                }
            }
            // The overlay step is sent through checkPermissionsVivoOther with false, which is the
            // same call the other-settings hand button uses.
            permissionFloatShowTitleView.setOnClickListener {
                CustomAccessibilityService.checkPermissionsVivoOther(this@VivoPermissionActivity, false)
            }
            permissionFloatShowChooseView.setOnClickListener {
                CustomAccessibilityService.checkPermissionsVivoOther(this@VivoPermissionActivity, false)
            }
            permissionFloatShowChooseBigView.setOnClickListener {
                CustomAccessibilityService.checkPermissionsVivoOther(this@VivoPermissionActivity, false)
            }
            // This is the listener that stays active for the float-show arrow. It keeps the arrow
            // image in step with the details visibility.
            permissionFloatShowExpandView.setOnClickListener {
                if (permissionFloatShowDetailsGroup.visibility == View.GONE) {
                    permissionFloatShowExpandView.setImageResource(R.drawable.permission_expand_check_image)
                    permissionFloatShowDetailsGroup.visibility = View.VISIBLE
                } else {
                    permissionFloatShowExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                    permissionFloatShowDetailsGroup.visibility = View.GONE
                }
            }
            // Toggles only the details group; the arrow image is left as it is.
            permissionNotificationExpandView.setOnClickListener {
                if (permissionNotificationDetailsGroup.visibility == View.GONE) {
                    permissionNotificationDetailsGroup.visibility = View.VISIBLE
                } else {
                    permissionNotificationDetailsGroup.visibility = View.GONE
                }
            }
            permissionNotificationTitleView.setOnClickListener {
                CustomAccessibilityService.checkPermissionNotification(this@VivoPermissionActivity, false)
            }
            // Both auto buttons pass true, and the title and hand buttons pass false, to
            // checkPermissionNotification.
            permissionNotificationAutoButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionNotification(this@VivoPermissionActivity, true)
            }
            permissionNotificationAutoBigButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionNotification(this@VivoPermissionActivity, true)
            }
            permissionNotificationHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionNotification(this@VivoPermissionActivity, false)
            }
            // The key moves only when accessibility is on and the current step is exactly
            // "bg_run", so a repeat click or a later step cannot move it backwards. The key is
            // written before the settings open so that the next onResume shows the step as done.
            permissionBackgroundRunHandButton.setOnClickListener {
                if (Tools.isAccessibilitySettingsOn(this@VivoPermissionActivity) && DataShare.getStringValue("permission_check_step_key") == "bg_run") {
                    DataShare.putValue("permission_check_step_key", "other_vivo")
                }
                CustomAccessibilityService.checkPermissionBattery(this@VivoPermissionActivity, false)
            }
            // The title only toggles the details view; it does not open any settings.
            backgroundRunTitleView.setOnClickListener {
                if (permissionBackgroundRunDetailsView.visibility == View.VISIBLE) {
                    permissionBackgroundRunDetailsView.visibility = View.GONE
                } else {
                    permissionBackgroundRunDetailsView.visibility = View.VISIBLE
                }
            }
            otherSettingsTitleView.setOnClickListener {
                if (permissionOtherDetailsView.visibility == View.VISIBLE) {
                    permissionOtherDetailsView.visibility = View.GONE
                } else {
                    permissionOtherDetailsView.visibility = View.VISIBLE
                }
            }
            // Settings are opened first and the key is moved afterwards; both happen before the
            // activity pauses, so onResume on return sees "lock_app".
            permissionOtherHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionsVivoOther(this@VivoPermissionActivity, false)
                if (Tools.isAccessibilitySettingsOn(this@VivoPermissionActivity) && DataShare.getStringValue("permission_check_step_key") == "other_vivo") {
                    DataShare.putValue("permission_check_step_key", "lock_app")
                }
            }
            // Same toggle as the other titles, for the lock-app instructions.
            lockAppSettingsTitleView.setOnClickListener {
                if (permissionLockAppDetailsView.visibility == View.VISIBLE) {
                    permissionLockAppDetailsView.visibility = View.GONE
                } else {
                    permissionLockAppDetailsView.visibility = View.VISIBLE
                }
            }
            // The final manual step sets "end", which checkPermissions turns into "complete" on
            // the next resume after showing the completion toast.
            permissionLockAppHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionLockApp(this@VivoPermissionActivity, false)
                if (Tools.isAccessibilitySettingsOn(this@VivoPermissionActivity) && DataShare.getStringValue("permission_check_step_key") == "lock_app") {
                    DataShare.putValue("permission_check_step_key", "end")
                }
            }
        }
    }

    /**
     * checkPermissions must run before the "complete" check because it may itself write "complete"
     * during the "end" step, in which case the block below redraws the collapsed view at once.
     */
    override fun onResume() {
        super.onResume()
        checkPermissions()
        // Each section is redrawn collapsed, with its live check marks or buttons, every time a
        // finished user returns.
        if (DataShare.getStringValue("permission_check_step_key") == "complete") {
            updateAccessibilitySettingsView(false)
            updateFloatShowSettingsView(false)
            updateNotificationSettingsView(false)
            updateBackRunSettingsView(false)
            updateOtherSettingsView(false)
            updateLockAppSettingsView(false)
        }
    }

    companion object {
        /**
         * Lets other screens ask whether the whole guide is done without starting this activity;
         * the answer comes entirely from VivoPermissionCheckUtils.
         */
        fun getPermissionsComplete(context: Context): Boolean {
            return VivoPermissionCheckUtils.getPermissionsComplete(context)
        }
    }

}
