/*
 * Shows a guidance dialog for one of five checks, chosen by the fragment's tag: auto start,
 * background run, lock app, lock screen or accessibility settings. onViewCreated uses the tag to
 * set the title, the message and the setting button's label, and to wire both buttons. Pressing
 * the setting button stores a "first_" flag in DataShare and then opens a system or in-app page.
 * The confirm button stays hidden while that flag reads 0, and onResume checks it again when the
 * user comes back. Confirming stores the tag's own key as 1, hands the tag to the listener and
 * dismisses the dialog.
 */
package ej.easyjoy.floatbutton

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentPermissionTipsDialogBinding

import java.util.Timer
import java.util.TimerTask

class PermissionTipsDialogFragment : DialogFragment() {
    /**
     * Optional callback, set through setOnConfirmListener. A confirm click calls it only if it has
     * been set.
     */
    private var onConfirmListener: OnConfirmListener? = null
    private var isCanConfirm = false

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    /**
     * Assigned in onCreateView, so the view callbacks that run after it (onViewCreated, onStart,
     * onResume) can use it.
     */
    lateinit var binding: FragmentPermissionTipsDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPermissionTipsDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCanConfirm = false
        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The tag is the one passed when the fragment was shown. A tag that matches no
                // branch stores nothing here. The accessibility case also stores nothing, but it
                // still reaches the listener call below.
                when (tag) {
                    "auto_start_check" -> {
                        DataShare.putValue("auto_start_check", 1)
                    }
                    "background_run_check" -> {
                        DataShare.putValue("background_run_check", 1)
                    }
                    "lock_app_check" -> {
                        DataShare.putValue("lock_app_check", 1)
                    }
                    "lock_screen_check" -> {
                        DataShare.putValue("lock_screen_check", 1)
                    }
                    "accessibility_setting_check" -> {
                    }
                }
                // The fragment has to be shown with a non-null tag, otherwise this assertion
                // throws.
                onConfirmListener?.onConfirm(tag!!)
                dismiss()
            }
        })

        binding.settingButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                when (tag) {
                    "auto_start_check" -> {
                        // The flag is written before the settings page opens. When the user
                        // returns, onResume reads it as nonzero and shows the confirm button.
                        DataShare.putValue("first_auto_start_check", 1)
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:" + requireContext().packageName)
                        startActivity(intent)
                        val toast = Toast.makeText(requireContext(), R.string.auto_start_use_tips, Toast.LENGTH_LONG)
                        // The toast is pinned near the top, offset by a quarter of
                        // ViewUtils.getMaxHeight. For example, a value of 2400 puts it 600 px
                        // down.
                        toast.setGravity(Gravity.TOP, 0, ViewUtils.getMaxHeight(requireContext()) / 4)
                        // The 10 000 ms window with a 2 s repeat shows the toast at roughly 0, 2,
                        // 4, 6 and 8 s before it is cancelled.
                        showTipsToast(toast, 1000 * 10)
                    }
                    "background_run_check" -> {
                        DataShare.putValue("first_background_run_check", 1)
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:" + requireContext().packageName)
                        requireContext().startActivity(intent)
                        val toast = Toast.makeText(requireContext(), R.string.background_run_use_tips, Toast.LENGTH_LONG)
                        toast.setGravity(Gravity.TOP, 0, ViewUtils.getMaxHeight(requireContext()) / 4)
                        showTipsToast(toast, 1000 * 10)
                    }
                    "lock_app_check" -> {
                        DataShare.putValue("first_lock_app_check", 1)
                        // This branch opens an in-app guide activity instead of system settings,
                        // so no toast hint is shown.
                        val intent2 = Intent(requireContext(), LockAppGuideActivity::class.java)
                        startActivity(intent2)
                    }
                    "lock_screen_check" -> {
                        DataShare.putValue("first_lock_screen_check", 1)
                        val intent1 = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent1.data = Uri.parse("package:" + requireContext().packageName)
                        startActivity(intent1)
                        val toast = Toast.makeText(requireContext(), R.string.lock_screen_tips, Toast.LENGTH_LONG)
                        toast.setGravity(Gravity.TOP, 0, ViewUtils.getMaxHeight(requireContext()) / 4)
                        showTipsToast(toast, 1000 * 10)
                    }
                    "accessibility_setting_check" -> {
                        // No "first_" flag is recorded for this case. onResume instead decides the
                        // outcome from Tools.isAccessibilitySettingsOn.
                        Tools.jumpToSettingPage(requireContext())
                    }
                }
            }
        })
        // Fills in the texts for the current tag. An unknown tag keeps whatever the layout
        // defines.
        when (tag) {
            "auto_start_check" -> {
                binding.settingButton.text = "去设置"
                binding.title.text = resources.getString(R.string.guide_confirm_title_auto_start)
                binding.message.text = resources.getString(R.string.guide_confirm_message_auto_start)
                // A stored value of 0 hides confirm, so the user must go through the setting
                // button first. Any other value shows it.
                if (DataShare.getValue("first_auto_start_check") == 0) {
                    binding.confirmButton.visibility = View.GONE
                } else {
                    binding.confirmButton.visibility = View.VISIBLE
                }
            }
            "background_run_check" -> {
                binding.title.text =
                    resources.getString(R.string.guide_confirm_title_background_run)
                binding.message.text =
                    resources.getString(R.string.guide_confirm_message_background_run)
                binding.settingButton.text = "去设置"
                if (DataShare.getValue("first_background_run_check") == 0) {
                    binding.confirmButton.visibility = View.GONE
                } else {
                    binding.confirmButton.visibility = View.VISIBLE
                }
            }
            "lock_app_check" -> {
                binding.title.text = resources.getString(R.string.guide_confirm_title_lock_app)
                binding.message.text = resources.getString(R.string.guide_confirm_message_lock_app)
                binding.settingButton.text = "去查看"
                if (DataShare.getValue("first_lock_app_check") == 0) {
                    binding.confirmButton.visibility = View.GONE
                } else {
                    binding.confirmButton.visibility = View.VISIBLE
                }
            }
            "lock_screen_check" -> {
                binding.settingButton.text = "去设置"
                binding.title.text = resources.getString(R.string.guide_confirm_title_auto_start)
                binding.message.text =
                    resources.getString(R.string.guide_confirm_message_lock_screen)
                if (DataShare.getValue("first_lock_screen_check") == 0) {
                    binding.confirmButton.visibility = View.GONE
                } else {
                    binding.confirmButton.visibility = View.VISIBLE
                }
            }
            "accessibility_setting_check" -> {
                binding.settingButton.text = "去设置"
                binding.title.text =
                    resources.getString(R.string.guide_confirm_title_accessibility_setting)
                binding.message.text =
                    resources.getString(R.string.guide_confirm_message_accessibility_setting)
                // Confirm is always hidden for accessibility. The dialog closes itself in onResume
                // once the setting is on.
                binding.confirmButton.visibility = View.GONE
            }
        }
    }

    // Re-shows the toast every 2 seconds until the given time has passed
    private fun showTipsToast(toast: Toast, time: Int) {
        // The timer's thread repeats the toast. The second timer below stops both the toast and
        // this timer.
        val timer = Timer()
        // The first run has zero delay, and later runs come every 2000 ms after the previous one.
        timer.schedule(object : TimerTask() {
            override fun run() {
                toast.show()
            }
        }, 0, 2000)
        // A one-shot task fires after the given number of milliseconds and ends the repetition.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                toast.cancel()
                timer.cancel()
            }
        }, time.toLong())
    }

    override fun onResume() {
        super.onResume()
        // This runs again whenever the user returns from the opened page. It refreshes confirm
        // visibility from the same flags onViewCreated used, because the setting click may have
        // changed them in the meantime.
        when (tag) {
            "auto_start_check" -> if (DataShare.getValue("first_auto_start_check") == 0) {
                binding.confirmButton.visibility = View.GONE
            } else {
                binding.confirmButton.visibility = View.VISIBLE
            }
            "lock_app_check" -> if (DataShare.getValue("first_lock_app_check") == 0) {
                binding.confirmButton.visibility = View.GONE
            } else {
                binding.confirmButton.visibility = View.VISIBLE
            }
            "background_run_check" -> if (DataShare.getValue("first_background_run_check") == 0) {
                binding.confirmButton.visibility = View.GONE
            } else {
                binding.confirmButton.visibility = View.VISIBLE
            }
            "lock_screen_check" -> if (DataShare.getValue("first_lock_screen_check") == 0) {
                binding.confirmButton.visibility = View.GONE
            } else {
                binding.confirmButton.visibility = View.VISIBLE
            }
            "accessibility_setting_check" -> if (Tools.isAccessibilitySettingsOn(
                    requireContext()
                )
            ) {
                // The dialog is dismissed without calling onConfirmListener, so the listener only
                // hears about explicit confirm clicks.
                dismiss()
            } else {
                binding.confirmButton.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window are needed here. onStart runs after the dialog has been
        // created, which is why the layout is adjusted at this point.
        val window = dialog!!.window
        // A transparent background lets the layout's own shape show without the default dialog
        // frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // The width is five sixths of the screen width in pixels. For example, a 1080 px wide
        // screen gives a 900 px dialog. The height is left as the window already has it.
        params.width = width * 5 / 6
        window.attributes = params
    }

    /**
     * Receives the tag of the dialog the user confirmed, after that tag's key has been stored in
     * DataShare.
     */
    interface OnConfirmListener {
        fun onConfirm(tag: String)
    }
}
