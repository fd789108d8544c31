/*
 * Guides the user through an ordered chain of permission steps, one card per step, and keeps the
 * current step as a string in DataShare under "permission_check_step_key". The chain runs init,
 * notification, other_xiaomi, auto_start, lock_app, bg_run, end and finally complete. On every
 * resume, checkPermissions reads the stored step and skips ahead through each step whose check
 * already passes. It stops at the first one that fails, collapsing earlier cards and expanding
 * that one. The lock_app and bg_run steps have no check here, so they advance only through button
 * clicks. When the step reaches end, it becomes complete, and from then on every card is shown
 * collapsed.
 */
package ej.easyjoy.permission

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.cal.activity.PrivacyActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.StatusBarUtils
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.floatbutton.CustomAccessibilityService
import ej.easyjoy.floatbutton.LockReceiver
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityXiaomiPermissionBinding

import com.hjq.permissions.XXPermissions

class XiaomiPermissionActivity : BaseActivity() {

    /**
     * Inflated in onCreate; every update method and scrollBottom dereferences it, so none of them
     * may run before onCreate has set the content view.
     */
    lateinit var binding: ActivityXiaomiPermissionBinding
    private var policyManager: DevicePolicyManager? = null
    private var powerManager: PowerManager? = null
    private var mComponentName: ComponentName? = null

    companion object {

        /**
         * Lets other screens ask whether the permission setup is finished without starting this
         * activity; the answer comes from XiaomiPermissionCheckUtils, not from the step string
         * stored here.
         */
        fun getPermissionsComplete(context: Context): Boolean {
            return XiaomiPermissionCheckUtils.getPermissionsComplete(context)
        }
    }

    /**
     * Each stage whose check passes stores the next step name and then calls this method again, so
     * one call can chain forward through several stages. For example, with accessibility,
     * notification and the other checks all granted, "init" moves to "notification", then
     * "other_xiaomi", then "auto_start", and stops there if auto start is missing. The recursion
     * ends because every stored step comes later in the order, and lock_app, bg_run and end never
     * recurse. A stored value of "complete", or any other value, matches no branch and leaves the
     * views unchanged.
     */
    private fun checkPermissions() {
        // The "init" default makes a first run, with nothing stored yet, start at the
        // accessibility stage.
        val step = DataShare.getStringValue("permission_check_step_key", "init")
        when (step) {
            "init" -> {
                //检查无障碍
                if (Tools.isAccessibilitySettingsOn(this)) {
                    // The step must be stored before the recursive call; otherwise the call would
                    // read "init" again and recurse without end.
                    DataShare.putValue("permission_check_step_key", "notification")
                    checkPermissions()
                } else {
                    updateAccessibilitySettingsView(true)
                }
            }

            "notification" -> {
                //检查通知，且在获取无障碍之后
                if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
                    DataShare.putValue("permission_check_step_key", "other_xiaomi")
                    checkPermissions()
                } else {
                    // By now the step is "notification", so the collapsed accessibility card shows
                    // its checkmark and the "next step" toast.
                    updateAccessibilitySettingsView(false)
                    updateNotificationSettingsView(true)
                }
            }

            "other_xiaomi" -> {
                //小米其他权限：悬浮窗权限及小米自定义权限
                if (XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW")
                    && XiaomiPermissionUtilities.isCustomPermissionGranted(10020)
                    && XiaomiPermissionUtilities.isCustomPermissionGranted(10021)
                ) {
                    DataShare.putValue("permission_check_step_key", "auto_start")
                    checkPermissions()
                } else {
                    // Earlier cards are drawn collapsed first, and the current card's expanded
                    // call then hides every group after it. Each later branch keeps this same
                    // order.
                    updateAccessibilitySettingsView(false)
                    updateNotificationSettingsView(false)
                    updateOtherSettingsView(true)
                }
            }

            "auto_start" -> {
                //小米自启动权限，判断系统参数判断自启动是否开启
                if (XiaomiPermissionUtilities.isCustomPermissionGranted(10008)) {
                    DataShare.putValue("permission_check_step_key", "lock_app")
                    checkPermissions()
                } else {
                    updateAccessibilitySettingsView(false)
                    updateNotificationSettingsView(false)
                    updateOtherSettingsView(false)
                    updateAutoStartSettingsView(true)
                }
            }

            "lock_app" -> {
                // Nothing checks the lock_app stage, so it stays expanded until
                // permissionLockAppHandButton moves the step on to bg_run.
                updateAccessibilitySettingsView(false)
                updateNotificationSettingsView(false)
                updateOtherSettingsView(false)
                updateAutoStartSettingsView(false)
                updateLockAppSettingsView(true)
            }

            "bg_run" -> {
                // Like lock_app, this stage advances only when one of the background-run buttons
                // stores "end".
                updateAccessibilitySettingsView(false)
                updateNotificationSettingsView(false)
                updateOtherSettingsView(false)
                updateAutoStartSettingsView(false)
                updateLockAppSettingsView(false)
                updateBackRunSettingsView(true)
            }

            "end" -> {
                //所有权限显示已授权
                updateAccessibilitySettingsView(false)
                updateNotificationSettingsView(false)
                updateOtherSettingsView(false)
                updateAutoStartSettingsView(false)
                updateLockAppSettingsView(false)
                updateBackRunSettingsView(false)
                DataShare.putValue("permission_check_step_key", "complete")
            }
        }
    }

    /**
     * Scrolling has to wait until layout is done, because before layout the new card heights are
     * unknown and fullScroll would stop short of the expanded card.
     */
    private fun scrollBottom() {
        //布局完成后滚动到底部
        val viewTreeObserver = binding.scrollView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.scrollView.post {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    // Inside the posted lambda, this refers to the anonymous listener, so this
                    // line unregisters it. The scroll therefore happens once for each call to
                    // scrollBottom, not on every later layout pass.
                    binding.scrollView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            }
        })
    }

    private fun showToast(content: String) {
        val toast = Toast.makeText(this, content, Toast.LENGTH_SHORT)
        // Places the toast at the top with a vertical offset of a quarter of
        // ViewUtils.getRealMaxHeight; a value of 2400 gives an offset of 600.
        toast.setGravity(Gravity.TOP, 0, ViewUtils.getRealMaxHeight(this) / 4)
        toast.show()
    }

    /**
     * Passing true makes accessibility the current card: its details open, its status icons are
     * hidden, and every later group is hidden. Passing false collapses it and shows either a
     * checkmark or the settings buttons, depending on the live accessibility check.
     */
    private fun updateAccessibilitySettingsView(scroll: Boolean) {
        if (scroll) {
            binding.accessibilitySettingChooseView.visibility = View.GONE
            binding.permissionAccessibilityExpandView.visibility = View.GONE
            binding.permissionAccessibilityCheckView.visibility = View.GONE
            binding.permissionAccessibilityDetailsGroup.visibility = View.VISIBLE

            binding.permissionNotificationGroup.visibility = View.GONE
            binding.otherSettingsGroup.visibility = View.GONE
            binding.autoStartSettingsGroup.visibility = View.GONE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE

            scrollBottom()
        } else {
            binding.permissionAccessibilityDetailsGroup.visibility = View.GONE
            binding.permissionAccessibilityExpandView.visibility = View.VISIBLE
            binding.permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            // The status comes from the live setting, not from the stored step, so the card
            // reflects changes made in system settings even when the step has not moved.
            if (Tools.isAccessibilitySettingsOn(this)) {
                binding.accessibilitySettingChooseView.visibility = View.GONE
                binding.permissionAccessibilityCheckView.visibility = View.VISIBLE
                binding.accessibilitySettingChooseBigView.visibility = View.GONE

                // The toast appears only while the step is exactly "notification", which means
                // accessibility was the last stage passed; it then shows on each resume until the
                // notification stage passes.
                if (DataShare.getStringValue("permission_check_step_key") == "notification") {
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
     * The group is made visible in both cases because an earlier expanded call for accessibility
     * may have hidden it.
     */
    private fun updateNotificationSettingsView(open: Boolean) {
        binding.permissionNotificationGroup.visibility = View.VISIBLE
        if (open) {
            binding.permissionNotificationAutoButton.visibility = View.GONE
            binding.permissionNotificationAutoBigButton.visibility = View.VISIBLE
            binding.permissionNotificationCheckView.visibility = View.GONE
            binding.permissionNotificationExpandView.visibility = View.GONE
            binding.permissionNotificationDetailsGroup.visibility = View.VISIBLE

            binding.otherSettingsGroup.visibility = View.GONE
            binding.autoStartSettingsGroup.visibility = View.GONE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE

            scrollBottom()
        } else {
            binding.permissionNotificationDetailsGroup.visibility = View.GONE
            binding.permissionNotificationExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            binding.permissionNotificationExpandView.visibility = View.VISIBLE
            // The large auto button is only for the expanded card; when collapsed, the small auto
            // button and the hand button take its place if the permission is still missing.
            binding.permissionNotificationAutoBigButton.visibility = View.GONE
            if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
                binding.permissionNotificationAutoButton.visibility = View.GONE
                binding.permissionNotificationCheckView.visibility = View.VISIBLE
                binding.permissionNotificationHandButton.visibility = View.GONE

                // Shows the "next step" toast only while the step sits right after this stage.
                if (DataShare.getStringValue("permission_check_step_key") == "other_xiaomi") {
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
     * The same expand and collapse pattern as the other cards. This card has no auto button, so a
     * missing grant only brings back the hand button.
     */
    private fun updateOtherSettingsView(scroll: Boolean) {
        binding.otherSettingsGroup.visibility = View.VISIBLE
        if (scroll) {
            binding.permissionOtherCheckView.visibility = View.GONE
            binding.permissionOtherExpandView.visibility = View.GONE
            binding.permissionOtherDetailsView.visibility = View.VISIBLE

            binding.autoStartSettingsGroup.visibility = View.GONE
            binding.otherSettingsTipsView.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE

            scrollBottom()
        } else {
            binding.permissionOtherDetailsView.visibility = View.GONE
            binding.permissionOtherExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            binding.permissionOtherExpandView.visibility = View.VISIBLE
            // The three checks must match the other_xiaomi branch of checkPermissions; if they
            // differ, the card could show a checkmark while the chain stays stuck on this stage,
            // or the reverse.
            if (XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW")
                && XiaomiPermissionUtilities.isCustomPermissionGranted(10020)
                && XiaomiPermissionUtilities.isCustomPermissionGranted(10021)
            ) {
                binding.permissionOtherCheckView.visibility = View.VISIBLE
                binding.permissionOtherHandButton.visibility = View.GONE

                if (DataShare.getStringValue("permission_check_step_key") == "auto_start") {
                    showToast(resources.getString(R.string.permission_next_toast_tips))
                }
            } else {
                binding.permissionOtherCheckView.visibility = View.GONE
                binding.permissionOtherHandButton.visibility = View.VISIBLE
            }

        }
    }

    /**
     * The expanded state hides only the groups after auto start, because the earlier cards were
     * already drawn by their own collapsed calls in checkPermissions.
     */
    private fun updateAutoStartSettingsView(scroll: Boolean) {
        Log.e("kdkfkkfkfk", "updateAutoStartSettingsView")
        binding.autoStartSettingsGroup.visibility = View.VISIBLE
        if (scroll) {
            binding.permissionAutoStartAutoButton.visibility = View.GONE
            binding.permissionAutoStartAutoBigButton.visibility = View.VISIBLE
            binding.permissionAutoStartCheckView.visibility = View.GONE
            binding.permissionAutoStartExpandView.visibility = View.GONE
            binding.permissionAutoStartDetailsView.visibility = View.VISIBLE

            binding.otherSettingsTipsView.visibility = View.GONE
            binding.lockAppSettingsGroup.visibility = View.GONE
            binding.backgroundRunSettingsGroup.visibility = View.GONE

            scrollBottom()
        } else {
            binding.permissionAutoStartDetailsView.visibility = View.GONE
            binding.permissionAutoStartExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
            binding.permissionAutoStartExpandView.visibility = View.VISIBLE
            binding.permissionAutoStartAutoBigButton.visibility = View.GONE
            // The same custom check as the auto_start branch of checkPermissions; the two have to
            // stay in step with each other.
            if (XiaomiPermissionUtilities.isCustomPermissionGranted(10008)) {
                binding.permissionAutoStartAutoButton.visibility = View.GONE
                binding.permissionAutoStartCheckView.visibility = View.VISIBLE
                binding.permissionAutoStartHandButton.visibility = View.GONE
                if (DataShare.getStringValue("permission_check_step_key") == "lock_app") {
                    showToast(resources.getString(R.string.permission_next_toast_tips))
                }
            } else {
                binding.permissionAutoStartAutoButton.visibility = View.VISIBLE
                binding.permissionAutoStartCheckView.visibility = View.GONE
                binding.permissionAutoStartHandButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The tips view is shown together with the lock card and stays visible for the rest of the
     * chain. Collapsing has no granted check, so no checkmark is ever shown here.
     */
    private fun updateLockAppSettingsView(scroll: Boolean) {
        binding.lockAppSettingsGroup.visibility = View.VISIBLE
        binding.otherSettingsTipsView.visibility = View.VISIBLE
        if (scroll) {
            binding.backgroundRunSettingsGroup.visibility = View.GONE
            binding.permissionLockAppDetailsView.visibility = View.VISIBLE
            scrollBottom()
        } else {
            binding.permissionLockAppDetailsView.visibility = View.GONE
            // A "bg_run" step means the lock button has already been pressed, so leaving this card
            // collapsed triggers the "next step" toast.
            if (DataShare.getStringValue("permission_check_step_key") == "bg_run") {
                showToast(resources.getString(R.string.permission_next_toast_tips))
            }
        }
    }

    private fun updateBackRunSettingsView(scroll: Boolean) {
        binding.otherSettingsTipsView.visibility = View.VISIBLE
        binding.backgroundRunSettingsGroup.visibility = View.VISIBLE
        if (scroll) {
            binding.permissionBackgroundRunDetailsView.visibility = View.VISIBLE
            scrollBottom()
        } else {
            binding.permissionBackgroundRunDetailsView.visibility = View.GONE
            // This shows the completion toast rather than the next-step toast. It fires only while
            // the step is "end", and checkPermissions changes that to "complete" right after this
            // call.
            if (DataShare.getStringValue("permission_check_step_key") == "end") {
                showToast(resources.getString(R.string.permission_complete_toast_tips))
            }
        }
    }

    /**
     * Runs after onCreate and again each time the user comes back from a settings screen, so the
     * cards are rebuilt from fresh permission checks.
     */
    override fun onResume() {
        super.onResume()
        //更新所有的view
        checkPermissions()
        // The step is read again after checkPermissions because the "end" branch may have just
        // changed it to "complete". In that case the collapsed redraw runs in the same resume.
        val step = DataShare.getStringValue("permission_check_step_key")
        if (step == "complete") {
            updateAccessibilitySettingsView(false)
            updateNotificationSettingsView(false)
            updateOtherSettingsView(false)
            updateAutoStartSettingsView(false)
            updateLockAppSettingsView(false)
            updateBackRunSettingsView(false)
        }
    }

    /**
     * The step is written before any views exist. When the new-user flag is false, which is also
     * the default, the step is forced to "complete", the guided chain is skipped, and onResume
     * only shows the collapsed summary.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!DataShare.getValue("permissions_is_new_user_1", false)) {
            DataShare.putValue("permission_check_step_key", "complete")
        }
        StatusBarUtils.setStatusBarColor(this, R.color.user_settings_bg_color)
        binding = ActivityXiaomiPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        policyManager = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        mComponentName = ComponentName(this, LockReceiver::class.java)
        // Each card has the same set of controls: an expand arrow that toggles its details, and a
        // title and buttons that open the matching settings. Auto buttons pass true to the
        // CustomAccessibilityService call, while titles and hand buttons pass false.
        binding.apply {
            backView.setOnClickListener {
                finish()
            }
            guideTipsView.setOnClickListener {
                val intent = Intent(this@XiaomiPermissionActivity, PrivacyActivity::class.java)
                intent.putExtra("title", "教程")
                intent.putExtra("url", "https://docs.example/permission-settings/")
                startActivity(intent)
            }
            accessibilitySettingChooseView.setOnClickListener {
                Tools.jumpToSettingPage(this@XiaomiPermissionActivity)
            }
            accessibilitySettingChooseBigView.setOnClickListener {
                Tools.jumpToSettingPage(this@XiaomiPermissionActivity)
            }
            permissionAccessibilityExpandView.setOnClickListener {
                // Visibility doubles as the open/closed state, so no separate flag is kept; the
                // arrow image is switched to match.
                if (permissionAccessibilityDetailsGroup.visibility == View.GONE) {
                    permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_check_image)
                    permissionAccessibilityDetailsGroup.visibility = View.VISIBLE
                } else {
                    permissionAccessibilityExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                    permissionAccessibilityDetailsGroup.visibility = View.GONE
                }
            }
            permissionAccessibilityTitleView.setOnClickListener {
                Tools.jumpToSettingPage(this@XiaomiPermissionActivity)
            }
            permissionNotificationExpandView.setOnClickListener {
                if (permissionNotificationDetailsGroup.visibility == View.GONE) {
                    permissionNotificationExpandView.setImageResource(R.drawable.permission_expand_check_image)
                    permissionNotificationDetailsGroup.visibility = View.VISIBLE
                } else {
                    permissionNotificationExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                    permissionNotificationDetailsGroup.visibility = View.GONE
                }
            }
            permissionNotificationTitleView.setOnClickListener {
                CustomAccessibilityService.checkPermissionNotification(
                    this@XiaomiPermissionActivity,
                    false
                )
            }
            permissionNotificationAutoButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionNotification(
                    this@XiaomiPermissionActivity,
                    true
                )
            }
            permissionNotificationAutoBigButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionNotification(
                    this@XiaomiPermissionActivity,
                    true
                )
            }
            permissionNotificationHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionNotification(
                    this@XiaomiPermissionActivity,
                    false
                )
            }

            permissionOtherExpandView.setOnClickListener {
                if (permissionOtherDetailsView.visibility == View.GONE) {
                    permissionOtherExpandView.setImageResource(R.drawable.permission_expand_check_image)
                    permissionOtherDetailsView.visibility = View.VISIBLE
                } else {
                    permissionOtherExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                    permissionOtherDetailsView.visibility = View.GONE
                }
            }
            permissionOtherTitleView.setOnClickListener {
                CustomAccessibilityService.checkPermissionsXiaomiOther(
                    this@XiaomiPermissionActivity,
                    false
                )
            }
            permissionOtherHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionsXiaomiOther(
                    this@XiaomiPermissionActivity,
                    false
                )
            }

            permissionAutoStartExpandView.setOnClickListener {
                if (permissionAutoStartDetailsView.visibility == View.GONE) {
                    permissionAutoStartDetailsView.visibility = View.VISIBLE
                    permissionAutoStartExpandView.setImageResource(R.drawable.permission_expand_check_image)
                } else {
                    permissionAutoStartDetailsView.visibility = View.GONE
                    permissionAutoStartExpandView.setImageResource(R.drawable.permission_expand_uncheck_image)
                }
            }
            permissionAutoStartTitleView.setOnClickListener {
                CustomAccessibilityService.checkPermissionAutoStart(
                    this@XiaomiPermissionActivity,
                    false
                )
            }
            permissionAutoStartAutoButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionAutoStart(
                    this@XiaomiPermissionActivity,
                    true
                )
            }
            permissionAutoStartAutoBigButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionAutoStart(
                    this@XiaomiPermissionActivity,
                    true
                )
            }
            permissionAutoStartHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionAutoStart(
                    this@XiaomiPermissionActivity,
                    false
                )
            }

            // This title and the background-run title toggle their details without changing any
            // arrow image.
            lockAppSettingsTitleView.setOnClickListener {
                if (permissionLockAppDetailsView.visibility == View.VISIBLE) {
                    permissionLockAppDetailsView.visibility = View.GONE
                } else {
                    permissionLockAppDetailsView.visibility = View.VISIBLE
                }
            }
            // After the settings call is made, the step moves from lock_app to bg_run, but only
            // when accessibility is on. The onResume that follows returning to this screen then
            // shows the bg_run card.
            permissionLockAppHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionLockApp(
                    this@XiaomiPermissionActivity,
                    false
                )
                //如果无障碍已开启，则更新DataShare
                if (Tools.isAccessibilitySettingsOn(this@XiaomiPermissionActivity)) {
                    // Only an exact "lock_app" step moves forward, so pressing this button later
                    // never moves a more advanced step back to bg_run.
                    if (DataShare.getStringValue("permission_check_step_key") == "lock_app") {
                        DataShare.putValue("permission_check_step_key", "bg_run")
                    }
                }
            }

            // Unlike the lock button, this one stores the step before making the settings call.
            // Either way, the new step is in place by the time onResume runs.
            permissionBackgroundRunAutoButton.setOnClickListener {
                //如果无障碍已开启，则更新DataShare
                if (Tools.isAccessibilitySettingsOn(this@XiaomiPermissionActivity)) {
                    // Only moves bg_run to end; a step in any other stage is left alone.
                    if (DataShare.getStringValue("permission_check_step_key") == "bg_run") {
                        DataShare.putValue("permission_check_step_key", "end")
                    }
                }
                CustomAccessibilityService.checkPermissionBackgroundRun(
                    this@XiaomiPermissionActivity,
                    true
                )

            }
            // The same rule as the auto button, except that false is passed to the settings call.
            permissionBackgroundRunHandButton.setOnClickListener {
                //如果无障碍已开启，则更新DataShare
                if (Tools.isAccessibilitySettingsOn(this@XiaomiPermissionActivity)) {
                    // Unlike the other step reads in this class, this one uses DataShare.getString
                    // instead of getStringValue.
                    if (DataShare.getString("permission_check_step_key") == "bg_run") {
                        DataShare.putValue("permission_check_step_key", "end")
                    }
                }
                CustomAccessibilityService.checkPermissionBackgroundRun(
                    this@XiaomiPermissionActivity,
                    false
                )
            }

            // Toggles the background-run details in the same way as the lock card title.
            backgroundRunSettingsTitleView.setOnClickListener {
                if (permissionBackgroundRunDetailsView.visibility == View.VISIBLE) {
                    permissionBackgroundRunDetailsView.visibility = View.GONE
                } else {
                    permissionBackgroundRunDetailsView.visibility = View.VISIBLE
                }
            }
        }
    }
}
